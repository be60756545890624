/*
 * Adapts the creation panel to the wizard's finishable-panel interface. The constructor builds the
 * panel and seeds its controller with the starting parent and name. Validity checks and change
 * listeners are delegated to that controller. The panel always reports itself as a finish panel,
 * builds its help id from a name, and does nothing when asked to read or store settings.
 */
package com.nokia.oss.desfil.fledit.wizards;

import com.nokia.oss.desexp.explor.NodeFilter;

import java.awt.Component;
import java.util.Properties;

import javax.swing.event.ChangeListener;

import org.openide.WizardDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

/**
 * 
 * 
 * This class acts as the complete panel for the wizard along with the other
 * wizardpanel.
 * 
 */
public class CreationWizardPanel implements WizardDescriptor.FinishablePanel {
    private CreationPanel creationPanel;

    private String nameForHelpCntxt;

    /**
     * setModel runs before any wizard listener can be added, so the change event it fires reaches
     * an empty listener list.
     */
    public CreationWizardPanel(Node parentNode, String displayName,
            boolean rootEnable, NodeFilter nodeFilter, Properties properties,
            String actionType, String nameForhelpCtxt) {
        creationPanel = new CreationPanel(rootEnable, nodeFilter, properties,
                actionType);
        creationPanel.getMyController().setModel(parentNode, displayName);
        this.nameForHelpCntxt = nameForhelpCtxt;
    }

    public boolean isFinishPanel() {
        return true;
    }

    public boolean isValid() {
        return creationPanel.getMyController().isValid();
    }

    public void addChangeListener(ChangeListener arg0) {
        getController().addChangeListener(arg0);
    }

    public CreationController getController() {
        return creationPanel.getMyController();
    }

    public void removeChangeListener(ChangeListener arg0) {
        creationPanel.getMyController().removeChangeListener(arg0);
    }

    public Component getComponent() {
        return creationPanel;
    }

    /**
     * With nameForHelpCntxt "Folder", the help id becomes "mondtools,Creating Folder Help".
     */
    public HelpCtx getHelp() {
        StringBuilder aHelpCtxtid = new StringBuilder();
        aHelpCtxtid.append("Creating ");
        aHelpCtxtid.append(nameForHelpCntxt);
        aHelpCtxtid.append(" Help");
        return new HelpCtx("mondtools" + "," + aHelpCtxtid.toString());
    }

    public void readSettings(Object arg0) {
    }

    public void storeSettings(Object arg0) {
    }
}
