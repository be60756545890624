package com.nokia.oss.tpfvwc.vwclie.wizard;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;
import com.nokia.oss.tpfvwc.vwclie.view.ViewDataAspect;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Panel for selecting the name and parents of the node to be added to the view
 * hierarchy.
 * 
 * 
 */
class CreationWizardPanel extends DFPanel implements HelpCtx.Provider {

    // ===========================================================================
    // CONSTANTS
    // ===========================================================================
    
    /** Name of non selected parent. */
    static final String ROOT_NAME= 
        NbBundle.getMessage(CreationWizardDescriptor.class, "CreationWizardPanel.rootObject");

    
    /** Localized Help Context ID */
    private String helpID = null;

    
    // ===========================================================================
    // DATA
    // ===========================================================================

    
    // UI
    
    /** Input of parent. */
    DFTextField myParent;
    
    /** Browse button */
    JButton myBrowse;
    
    /** Root flag */
    JCheckBox myRoot;
    
    /** Input of name. */
    DFTextField myName;
    
    // Listeners
    
    /** Listening on selecting a root */
    private transient ChangeListener myRootListener;
    
    /** Listen on changing a name */
    private transient DocumentListener myNameListener;

    
    // Controller
    
    /** Controller of panel */
    private CreationWizardController myController = new CreationWizardController(this);
    
    /** Name of step */
    private String myStepName;
    
    /**
     * Construct this wizard panel.
     *
     * @param type Type of implementation object (folder, label,...)
     */
    public CreationWizardPanel(String type, boolean isMultiplicity) {
        // The type string selects resource keys: nameLabel, panelName and stepName, each with the
        // type appended. Every type passed in needs all three entries. The second argument is used
        // as the root-enabled flag.
        buildUi(type, isMultiplicity);

        myStepName = NbBundle.getMessage(CreationWizardDescriptor.class,  
            "CreationWizardDescriptor.stepName." + type);
        
    }

    /**
     * Builds up the ui.
     *
     * @param type Type of implementation object (folder, label)
     */
    protected void buildUi(String type, boolean isRootEnabled) {
        // Vars
        boolean folderPanel = ViewDataAspect.FOLDER_VALUE_IMPLEMENTATION_TYPE.equals(type);            
        
        // Panel        
        JPanel panel = new DFPanel();
        // The grid has three columns: label, field, and the Browse button in the parent row.
        panel.setLayout(new GridBagLayout ());

        GridBagConstraints gc;
                        
        JLabel label;
            
        // Name
        gc = new GridBagConstraints ();
        label = new DFLabel(NbBundle.getMessage(CreationWizardDescriptor.class, "CreationWizardPanel.nameLabel." + type));
        
        label.setFocusable(false);
        gc.gridx = 0;
        gc.gridy = 0;
        gc.weightx = 0.0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 5, 5, 5);
        panel.add(label, gc);

        gc = new GridBagConstraints ();
        myName = new DFTextField();
        myName.setName("CreationWizardPanel.myName");
        // The name field is mandatory. Its invalid marker is also driven by the controller through
        // setInvalidEntry.
        myName.setMandatoryEntry(true);
        myName.setFocusable(true);
        gc.gridx = 1;
        gc.gridy = 0;
        gc.weightx = 2.0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        panel.add (myName, gc);

        // Parent
        gc = new GridBagConstraints ();
        label = new DFLabel(NbBundle.getMessage(CreationWizardDescriptor.class, "CreationWizardPanel.parentLabel"));
        label.setFocusable(false);
        gc.gridx = 0;
        gc.gridy = 1;
        gc.weightx = 0.0;
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(5, 5, 5, 5);
        panel.add(label, gc);

        gc = new GridBagConstraints ();
        myParent = new DFTextField ();
        myParent.setName("CreationWizardPanel.myParent");
        // The parent field is read-only and unfocusable. It changes only through Browse or the
        // root checkbox, both of which go through the controller.
        myParent.setFocusable(false);
        myParent.setEditable(false);
        gc.gridx = 1;
        gc.gridy = 1;
        gc.weightx = 2.0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        panel.add (myParent, gc);

        gc = new GridBagConstraints ();
        // The controller field initializer runs before the constructor body, so getController is
        // already non-null here.
        myBrowse = new JButton(new SelectParentAction(this, getController()));
        myBrowse.setName("CreationWizardPanel.myBrowse");
        myBrowse.setFocusable(true);
        gc.gridx = 2;
        gc.gridy = 1;
        gc.weightx = 0.0;
        gc.insets = new Insets (5, 5, 5, 5);
        panel.add(myBrowse, gc);

        // Root Selection
        myRoot = new JCheckBox(NbBundle.getMessage(CreationWizardDescriptor.class, "CreationWizardPanel.rootLabel"));
        myRoot.setName("CreationWizardPanel.myRoot");
        myRoot.setFocusable(true);
        // For non-folder types this value is overridden below.
        myRoot.setEnabled(isRootEnabled);
        
        // Only folders may become a root. For other types the checkbox is created but never added,
        // and it is forced disabled, so it can never count as a root choice.
        if (folderPanel) {
            gc = new GridBagConstraints ();
            gc.gridx = 1;
            gc.gridy = 2;
            gc.gridwidth = 3;
            gc.weightx = 2.0;
            gc.anchor = GridBagConstraints.WEST;
            gc.insets = new Insets(5, 5, 5, 5);
            panel.add(myRoot, gc);            
        }
        else {
            myRoot.setEnabled(false);
            
        }        
        // Add panel to this panel
        setLayout(new BorderLayout ());
        // NORTH keeps the form at the top at its preferred height instead of stretching it.
        add(panel, BorderLayout.NORTH);
        
        // Set name of dialog
        setName(NbBundle.getMessage(CreationWizardPanel.class, "CreationWizardPanel.panelName." + type));
    }

    /**
     * Gets an Controller of this panel.
     *
     * @return Returns the controller of this panel.
     */
    CreationWizardController getController() {
        return myController;
    }

    /**
     * Add listeners if this panel is added.
     */
    public void addNotify () {
        super.addNotify ();

        // The null checks stop listeners from being added twice if addNotify repeats. removeNotify
        // resets the fields, so a later re-add attaches fresh listeners.
        if (myRootListener == null) {
            // Add listener to updates on selecting a root.
            myRootListener = new CreateChangeListener ();
            myRoot.addChangeListener(myRootListener);
        }
    
        if (myNameListener == null) {
            // Add listener to updates on changing name.
            myNameListener = new CreateDocumentListener();
            myName.getDocument().addDocumentListener(myNameListener);
        }
        
        // Validating on display makes the error message and field markers match the initial model.
        // This needs the wizard descriptor to be set on the controller already.
        getController().isValid();
    }

    /**
     * Removes the listeners if this panel is removed, because this panel is no
     * more part of wizard.
     */
    public void removeNotify () {
        super.removeNotify ();

        if (myRootListener != null) {
            // Remove panel as listener to updates on selecting a root.
            myRoot.removeChangeListener(myRootListener);
            myRootListener = null;
        }

        if (myNameListener != null) {
            // Remove panel as listener to updates on changing name.
            myName.getDocument().removeDocumentListener(myNameListener);
            myNameListener = null;
        }
    }

    /**
     * Getter for automatic wizard name this can be overridden by subclasses
     *
     * @return Name
     */
    public String getStepName() {
        return myStepName;
    }

    /**
     * Method from Help interface.
     *
     * @return help context for the currently set help id
     */
    public HelpCtx getHelpCtx() {

        // helpID is null until the controller sets it through updateRoot.
        return new HelpCtx(helpID);                
    }
    
    /**
     * Sets the help id of the panel.
     */
    public void setHelpCtx(String HelpCtx) {
        helpID = HelpCtx;
    }    

    /**
     * Implements a change listener as member class to listen if another root
     * was choosen.
     */
    public class CreateChangeListener implements ChangeListener {

        /**
         * Called if the state of the selected root has changed. This way the
         * changes was reported to the controller to validate and perform
         * needed actions upon the new root.
         */
        public void stateChanged(ChangeEvent event) {
            // Every checkbox state change, not only selection, reaches updateRoot and fires a
            // validation event.
            getController().updateRoot();
        }
    }

    /**
     * Implements a document listener to listen on changing the name.
     */
    public class CreateDocumentListener implements DocumentListener {

        /**
         * If an attribute of the name was changed update the controller for
         * updating wizard.
         *
         * @param event change event giving text information, this currently
         *    not used.
         */
        public void changedUpdate (DocumentEvent event) {
            // All three document callbacks only revalidate; the event content is not read.
            getController().updateName();
        }

        /**
         * If a name was inserted fire update the controller for updating
         * wizard.
         *
         * @param event change event giving text information, this currently
         *    not used.
         */
        public void insertUpdate (DocumentEvent event) {
            getController().updateName();
        }

        /**
         * If a name was removed fire update the controller for updating
         * wizard.
         *
         * @param event change event giving text information, this currently
         *    not used.
         */
        public void removeUpdate(DocumentEvent event) {
            getController().updateName();
        }
    }
}
