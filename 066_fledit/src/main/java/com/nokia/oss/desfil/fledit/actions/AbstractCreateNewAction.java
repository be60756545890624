package com.nokia.oss.desfil.fledit.actions;

import com.nokia.oss.desexp.explor.AbstractCreateAndFocusO2MLAction;
import com.nokia.oss.desexp.explor.NodeFilter;
import com.nokia.oss.desfil.fledit.wizards.CreationWizardPanel;

import java.awt.Dialog;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.WizardDescriptor;
import org.openide.nodes.Node;

/**
 * Abstract class for creating a folder or rule. 
 */
public abstract class AbstractCreateNewAction extends
        AbstractCreateAndFocusO2MLAction {
    
    /**
     * Name of the instance to be created.
     */
    protected String myInstanceName;
    
    /** Action type for folder. */
    private static final String FOLDER_ACTION = "Folder";
    
    /** Property key to indicate whether the call is from file menu. */
    protected static final String CALL_FROM_FILE_MENU = "fromFileMenu";
    
    private static final Logger LOGGER = Logger.getLogger(AbstractCreateNewAction.class.getName());
    
    /** 
     * Perform action. A modal dialog is shown to select the name and 
     * the location in the explorer tree. 
     * @param nodes the selected nodes.
     */
    @Override
    protected void performAction(final Node[] nodes) {
        for (Node node : nodes) {
            LOGGER.log(Level.FINEST, "Perform Action Called for a folder or rule, Name: " + node.getName());
        }
        
        // The starting location for the wizard. It may be null, since the shown implementations
        // return null when no selected node qualifies.
        Node parent = findParent(nodes);
        
        LOGGER.log(Level.FINER, "Done finding the parent of all nodes");
        
        // Root selection is enabled only when the action type is exactly "Folder", compared
        // case-sensitively.
        boolean rootEnable = getActionType().equals(FOLDER_ACTION);
        String name = getDefaultInstanceName();
        NodeFilter myFilter = getNodeFilter(rootEnable);
        Properties myProperties = getProperties();
        // getDefaultInstanceName must not return null, or trim throws here. The trimmed default
        // name is what the wizard panel gets for its help context.
        String nameForhelpCtxt = name.trim();
        
        LOGGER.log(Level.INFO, "Creating panel wizard");
        CreationWizardPanel wizardPanel = new CreationWizardPanel(
                parent, 
                name, 
                rootEnable, 
                myFilter, 
                myProperties,
                getActionType(),
                nameForhelpCtxt);
        LOGGER.log(Level.INFO, "Creating wizard descriptor");
        WizardDescriptor descriptor = new WizardDescriptor(
                new WizardDescriptor.Panel[] { wizardPanel });
        // getDefaultInstanceName is called a second time here, so it should return the same value
        // on each call.
        wizardPanel.getController().setWizardDescriptor(descriptor, getDefaultInstanceName());
        LOGGER.log(Level.INFO, "Creating dialog");
        Dialog dialog = DialogDisplayer.getDefault().createDialog(descriptor);
        // The dialog is modal, so this blocks until the wizard closes and the descriptor value
        // read below is final.
        dialog.setVisible(true);
        // Only Finish creates anything; on cancel or close the name and parent chosen in the
        // wizard are dropped.
        if (WizardDescriptor.FINISH_OPTION.equals(descriptor.getValue())) {
            // Must be set before creation, because fillAttributes and the post-processing hook
            // read the name back through getInstanceName.
            myInstanceName = wizardPanel.getController().getName();
            parent = wizardPanel.getController().getParent();
            createFilterTreeItem(parent);
            
            for (Node node : nodes) {
                LOGGER.log(Level.INFO, "Folder or Rule successfully created, Name: " + node.getName());
            }
        }
        for (Node node : nodes) {
            LOGGER.log(Level.INFO, "Exiting perform action, Name: " + node.getName());
        }
    }
    


    /**
     * The chosen parent is passed as the only selected node, so the shown fillAttributes sees a
     * one-element selection; a null parent there puts the entity at the root.
     */
    protected void createFilterTreeItem(Node parent) {
        super.performAction(new Node [] {parent});
    }
    /**
     * Gets instance name attribute.
     * @return Instance name.
     */
    protected String getInstanceName() {
        // Null until a wizard has been finished; after that the last finished name is kept across
        // later invocations.
        if (myInstanceName == null) {
            return getDefaultInstanceName();
        } else {
            return myInstanceName;
        }
    }
    /**
     * Gets node filter for dialog to be shown to select 
     * a location.
     * @param rootEnable boolean
     * @return NodeFilter
     */
    protected abstract NodeFilter getNodeFilter(boolean rootEnable);
    
    /**
     * Gets properties to be used in the dialog.
     * 
     * @return Properties
     */
    protected abstract Properties getProperties();

    /**
     * Gets action type, will be used fot title of the modal dialog.
     * @return String
     */
    protected abstract String getActionType();

    /** 
     * Gets name that will be used by default for the folder or rule to be created. 
     * @return String
     */
    protected abstract String getDefaultInstanceName();
    
    /**
     * Finds an appropriate parent node for a new folder or rule.
     * @param allNodes Selected nodes.
     * @return Node
     */
    protected abstract Node findParent(Node [] allNodes);

}
