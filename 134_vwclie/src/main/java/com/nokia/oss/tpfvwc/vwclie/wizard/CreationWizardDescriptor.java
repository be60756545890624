package com.nokia.oss.tpfvwc.vwclie.wizard;

import java.awt.Component;

import javax.swing.event.ChangeListener;

import org.openide.WizardDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

/**
 * Create View Wizard Descriptor
 * 
 * 
 */
public class CreationWizardDescriptor implements WizardDescriptor.FinishablePanel {

    /** View to display */
    private CreationWizardPanel myPanel;

    /**
     * Creates a new instance of View Create Wizard.
     *
     * @param isRootEnabled true if creating a root node is allowed.
     */
    public CreationWizardDescriptor(
        Node parent, 
        String name, 
        String type, 
        boolean isRootEnabled) {

        // The panel is built first, then the model is pushed in. Change events fired by setModel
        // reach no wizard listener yet, since none is attached at this point.
        myPanel = new CreationWizardPanel(type, isRootEnabled);
        myPanel.getController().setModel(parent, name);
    }

    /**
     * Returns true if this is a finish panel. Finish panel means that the 
     * wizard can be finished when this panel is displayed. A finish panel
     * is also a panel that must be valid before the wizard can be finished 
     * successfully. Therefore the wizard get notified via
     * <code>ChangeListener</code> whenever the validity of this panel 
     * changes. Therefore each panel that wants to become invoke adding and
     * removing <code>ChangeListener</code>s at all time. The validity 
     * <code>isValid</code> of this panel must be correct.
     *
     * @return Always true, a finish panel. 
     */
    public boolean isFinishPanel() {
        // Because this is always a finish panel, Finish follows isValid directly.
        return true;
    }

    /**
     * Returns the visual component of the panel displayed inside the wizard.
     *
     * @return Returns the visual component of the panel.
     */    
    public Component getComponent () {
        return myPanel;
    }

    /**
     * Method from Help interface. The panel currently does not provide any 
     * help.
     *
     * @return null - No help provided.
     */
    public HelpCtx getHelp () {
        // The descriptor returns no help, even though the panel keeps its own help context, which
        // the controller switches between root and child folder.
        return null;
    }

    /**
     * Reads settings from data and stores data in panel.
     *
     * @param settings Settings to store. Currently not used
     */
    public void readSettings (Object settings) {
    }

    /**
     * Stores settings. Currently not used.
     *
     * @param settings Data read from wizard.
     */
    public void storeSettings (Object settings) {
    }

    /**
     * Checks whether the entered data is valid, so the panel can be finished.
     *
     * @return true if the entered data is valid
     */
    public boolean isValid() {
        // Validation has side effects: it rewrites the wizard error message and the invalid-entry
        // markers of the fields.
        return getController().isValid();
    }

    /**
     * Adds a listener to the controller of the panel.
     *
     * @param l the listener to be added.
     */
    public void addChangeListener(final ChangeListener l) {
        // The controller fires to these listeners on name, parent and root changes.
        getController().addChangeListener(l);
    }

    /**
     * Removes a listener from the controller of the panel.
     *
     * @param l the listener to be removed.     
     */
    public void removeChangeListener(final ChangeListener l) {
        getController().removeChangeListener(l);
    }

    /**
     * Gets the controller of the panel.
     */
    public CreationWizardController getController() {
        return myPanel.getController();
    }

    /**
     * Sets help context of panel.
     */
    public void setHelpCtx(String helpCtx) {
        myPanel.setHelpCtx(helpCtx);        
    }    
}
