/*
 * A button action that opens a tree chooser for the parent node and passes an approved choice to
 * the controller's updateParent, which refreshes the parent field and fires change events. Chooser
 * settings live in one static Properties object shared by every instance. It is created on first
 * use, and each call then overwrites it with this instance's template values.
 */
package com.nokia.oss.desfil.fledit.wizards;

import com.nokia.oss.desexp.explor.DomainEntityChooser;
import com.nokia.oss.desexp.explor.NodeFilter;
import com.nokia.oss.desfil.flclie.util.Messages;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import org.openide.nodes.Node;

public class SelectParentAction extends AbstractAction {
    private static final long serialVersionUID = 1L;

    /**
     * Shared by all instances; only domainEntityType and relation change between calls.
     */
    private static Properties theProperties;

    private final Component panel;

    private final CreationController creationController;

    private Properties template;

    private NodeFilter folderFilter;

    public SelectParentAction(Component panel,
            CreationController creationController, NodeFilter folderFilter,
            Properties template) {
        super(Messages.getString("SelectParent.buttonName")); //$NON-NLS-1$

        this.creationController = creationController;
        this.panel = panel;
        this.folderFilter = folderFilter;
        this.template = template;
    }

    public void actionPerformed(ActionEvent arg0) {
        DomainEntityChooser folderChooser = createDomainEntityChooser();
        folderChooser.addFilter(folderFilter);
        int option = folderChooser.showSelectDialog(panel);
        // Any answer other than approve, such as cancel, leaves the current parent unchanged.
        if (option == JFileChooser.APPROVE_OPTION) {
            Node parentFolder = folderChooser.getSelectedNode();
            creationController.updateParent(parentFolder);
        }
    }

    DomainEntityChooser createDomainEntityChooser() {
        return new DomainEntityChooser(getProperties());
    }

    /**
     * Fixed settings for the chooser: a tree view with a hidden toolbar, rooted at path "/" and
     * shown as "Root".
     */
    private static synchronized void createProperties() {
        theProperties = new Properties();
        theProperties.setProperty("approveButton", Messages
                .getString("CreateNew.SelectParent.approveButtonName"));
        theProperties.setProperty("title", Messages
                .getString("CreateNew.SelectParent.titleName"));
        theProperties.setProperty("viewClass",
                DomainEntityChooser.TREE_VIEW);
        theProperties.setProperty("hideToolbar", "yes");
        theProperties.setProperty("rootNodePath", "/");
        theProperties.setProperty("rootNodeName", "Root");
    }

    /**
     * Returns the shared object, not a copy, after filling it with this instance's template, so
     * the values from the most recent call are the ones in effect.
     */
    public Properties getProperties() {
        if (theProperties == null) {
            createProperties();
        }
        populateTemplate(template);
        return theProperties;
    }

    /**
     * The template must contain both keys: Properties, being a Hashtable, rejects a null value
     * with a NullPointerException.
     */
    private void populateTemplate(Properties template) {
        theProperties.setProperty("domainEntityType", template
                .getProperty("domainEntityType"));
        theProperties.setProperty("relation", template.getProperty("relation"));

    }
}
