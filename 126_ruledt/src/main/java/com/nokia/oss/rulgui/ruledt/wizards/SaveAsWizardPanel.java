/*
 * Adapts the Save As panel to the wizard panel contract. It creates the panel, which creates its
 * own controller, seeds it with the initial parent and name, and forwards validity checks and
 * change listener registration to that controller. It is always a finish panel, offers no help and
 * stores no settings.
 */
package com.nokia.oss.rulgui.ruledt.wizards;

import java.awt.Component;

import javax.swing.event.ChangeListener;

import org.openide.WizardDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

/**
 * "Save As" wizard panel visual model class.
 */
public class SaveAsWizardPanel implements WizardDescriptor.FinishablePanel {

    private final SaveAsPanel mySaveAsPanel;

    /**
     * Creates new SaveAsWizardPanel.
     * 
     * @param parent
     *            the parent node to be displayed
     * @param name
     *            the name to be displayed
     */
    public SaveAsWizardPanel(Node parent, String name) {
        this.mySaveAsPanel = new SaveAsPanel();
        // setModel runs in the constructor, so the name and parent fields show the initial values
        // before the panel is displayed.
        getController().setModel(parent, name);
    }

    public boolean isFinishPanel() {
        return true;
    }

    public Component getComponent() {
        return getMySaveAsPanel();
    }

    public HelpCtx getHelp() {
        return null;
    }

    public boolean isValid() {
        // Once a descriptor has been set on the controller, this call also refreshes the wizard's
        // error message as a side effect of the check.
        return getController().isValid();
    }

    public SaveAsController getController() {
        return this.mySaveAsPanel.getMyController();
    }

    private SaveAsPanel getMySaveAsPanel() {
        if (this.mySaveAsPanel == null) {
            createMySaveAsPanel(this.mySaveAsPanel);
        }
        return this.mySaveAsPanel;
    }

    private void createMySaveAsPanel(SaveAsPanel saveAsPanel) {
        if (saveAsPanel != null) {
            saveAsPanel = new SaveAsPanel();
        }
    }

    public void addChangeListener(ChangeListener l) {
        getController().addChangeListener(l);
    }

    public void removeChangeListener(ChangeListener l) {
        getController().removeChangeListener(l);
    }

    public void readSettings(Object settings) {
        // nothing to do
    }

    public void storeSettings(Object settings) {
        // nothing to do
    }

}
