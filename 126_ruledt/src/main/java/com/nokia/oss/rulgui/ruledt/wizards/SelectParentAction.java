/*
 * Button action that opens a tree chooser over rule folders. When the user approves a choice, it
 * passes the chosen node to the Save As controller, which stores it and fires a change event. The
 * chooser's configuration is a Properties object held in a static field, built lazily on first use
 * and then shared by every instance. FOLDER_FILTER limits which selections are acceptable.
 */
package com.nokia.oss.rulgui.ruledt.wizards;

import com.nokia.oss.desexp.explor.DomainEntityChooser;
import com.nokia.oss.desexp.explor.DomainEntityFilter;
import com.nokia.oss.desexp.explor.NodeFilter;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.AbstractAction;

import org.openide.nodes.Node;

/**
 * Action to select a parent folder for a wizard.
 */
public class SelectParentAction extends AbstractAction {
    private static final long serialVersionUID = 1L;
    /**
     * Static and created once, so the first instance's getPropertiesInstance decides the object
     * that all later instances reuse.
     */
    private static Properties theProperties;
    private final Component myPanel;
    private final SaveAsController myController;

    /**
     * Rule folder filter
     */
    private static final NodeFilter FOLDER_FILTER = new DomainEntityFilter() {
        @Override
        public String getDescription() {
            return PropertiesHandler.getMessage(SaveAsWizardPanel.class, "SelectParent.description");
        }

        @Override
        protected boolean acceptEntities(DomainEntity[] entities) {
            // Accepts exactly one selected entity whose key is a RuleEntityKey that is not a rule
            // and whose parentFolder attribute is non-null. For example, selecting two folders, a
            // rule, or an entity without a parentFolder is rejected.
            boolean isAccepted = entities.length == 1;

            if (isAccepted) {
                DomainEntityKey key = entities[0].getKey();
                DomainEntity obj = (DomainEntity) entities[0].getAttributeValue("parentFolder");
                isAccepted = ((Object) key instanceof RuleEntityKey);
                if (isAccepted) {
                    isAccepted = ((obj != null) && ((!((RuleEntityKey) (Object) key).isRule()) ? true : false));
                }
            }

            return isAccepted;
        }
    };

    /**
     * Creates new SelectParentAction.
     * 
     * @param newPanel
     *            the panel containing the name field
     * @param newController
     *            tne wizard's controller
     */
    public SelectParentAction(Component newPanel, SaveAsController newController) {
        super(PropertiesHandler.getMessage(SaveAsPanel.class, "SelectParent.buttonName"));
        this.myController = newController;
        this.myPanel = newPanel;
    }

    /**
     * Call the folder chooser dialog and handle the response.
     * 
     * @param event
     *            the event to handle
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        // A new chooser is created on each click, each with the shared properties and the folder
        // filter.
        DomainEntityChooser folderChooser = new DomainEntityChooser(getProperties());
        folderChooser.addFilter(FOLDER_FILTER);
        int option = folderChooser.showSelectDialog(this.myPanel);
        // 0: selection approved
        if (option == 0) {
            Node parentFolder = folderChooser.getSelectedNode();
            // updateParent also fires the controller's change event, so the wizard panel's
            // listeners are notified; on cancel nothing changes.
            this.myController.updateParent(parentFolder);
        }
    }

    private void createProperties() {
        // Configures the chooser for a tree view of RULCLI_Rule entities along the
        // RULCLI_RuleFolder children relation, rooted at path "/", with the toolbar hidden.
        theProperties = getPropertiesInstance();
        theProperties.setProperty("approveButton", PropertiesHandler.getMessage(SaveAsWizardPanel.class, "selectApprovebutton"));
        theProperties.setProperty("title", PropertiesHandler.getMessage(SaveAsWizardPanel.class, "selectParentTitle"));
        theProperties.setProperty("viewClass", DomainEntityChooser.TREE_VIEW);
        theProperties.setProperty("domainEntityType", "RULCLI_Rule");
        theProperties.setProperty("relation", "RULCLI_RuleFolder#children");
        theProperties.setProperty("hideToolbar", "yes");
        theProperties.setProperty("rootNodePath", "/");
        theProperties.setProperty("rootNodeName", "Root");
    }

    /**
     * Gets the properties.
     * 
     * @return the properties
     */
    protected Properties getPropertiesInstance() {
        // Overridable hook for supplying the Properties object; it is called only while the shared
        // properties have not yet been built.
        return new Properties();
    }

    /**
     * Gets the properties.
     * 
     * @return the properties
     */
    public Properties getProperties() {
        if (theProperties == null) {
            createProperties();
        }
        return theProperties;
    }
}
