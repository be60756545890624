package com.nokia.oss.desexp.explor;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desser.serreg.MenuUtils;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.EditActionTag;

import java.beans.PropertyVetoException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.actions.RenameAction;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.RequestProcessor;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Represents the generic node actions which creates a new node and makes it
 * active. Contains features of basic creating of action from context menu.
 */
public abstract class AbstractCreateAndFocusAction extends SRNodeAction {
    /**
     * runnable class.
     */
    private class CreationRunnable implements Runnable {

        /**
         * The selection as it was when the action fired; the background run works on this array,
         * not on any later selection.
         */
        private Node[] myNodes;

        public CreationRunnable(final Node[] nodes) {
            myNodes = nodes;
        }

        /**
         * Creates the entity by fetching the creation template, filling the
         * required attributes and creating it. After creation it tries to
         * activate the newly created node.
         */
        public void run() {
            DomainEntity template = null;
            try {
                DomainModel model = DomainModel.getDefault();
                // A fresh creation template is fetched on every run, so values filled in by one
                // run never carry over to the next.
                template = model.getCreationTemplate(getEntityType());
                // Subclass values are filled in before createEntity, so they become part of the
                // created entity; an exception here skips both creation and focusing.
                fillAttributes(template, myNodes);
                DomainEntity created = model.createEntity(template);
                // Focusing is only tried once creation has succeeded.
                tryFocusNode(created, myNodes);
            } catch (AgentException e) {
                // Failures are reported through the ErrorManager and not rethrown, because nothing
                // on the request processor thread would catch them.
                ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
            } catch (ModelException e) {
                ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
            }
        }
    }

    /**
     * Class logger object
     */
    private static Logger logger = Logger.getLogger(AbstractCreateAndFocusAction.class.getPackage().getName());

    /**
     * Default constructor.
     */
    public AbstractCreateAndFocusAction() {}

    /**
     * Standard constructor for nodeAction.
     * 
     * @param nodes
     *            - the nodes which are selected at the time of performing
     *            action.
     */
    public AbstractCreateAndFocusAction(final Node[] nodes) {
        super(nodes);
    }

    /**
     * This method checks if the action should be enabled.
     * 
     * @param nodes
     *            - the nodes which are selected at the time of performing
     *            action.
     * @return boolean - determine the enabling of an action.
     */
    protected abstract boolean enable(final Node[] nodes);

    /**
     * Starts the creation of the entity in a background request.
     * 
     * @param nodes
     *            - the nodes which are selected at the time of performing
     *            action.
     */
    protected void performAction(final Node[] nodes) {
        // The creation is posted to the default RequestProcessor, so this method returns before
        // the entity exists.
        RequestProcessor.getDefault().post(new CreationRunnable(nodes));
    }

    /**
     * Method to be implemented by the subclasses in order to fill the given
     * template with values. Sub classes must set only user editable attributes.
     * 
     * @param template
     *            the template which contains initial values for the fields.
     *            Template may be modified.
     * @param nodes
     *            here we retrieve the parent node from the selected nodes to fill
     *            in the created DomainEntity
     * @throws AgentException
     *             if the attributes cannot be filled.
     * @throws ModelException
     *             if the model fails while filling the attributes.
     */
    protected abstract void fillAttributes(final DomainEntity template, final Node[] nodes) throws AgentException, ModelException;

    /**
     * Returns the entity type id to be created by this method.
     * 
     * @return the entity type string from {@link DomainEntityType} or null.
     */
    protected abstract String getEntityType();

    /**
     * Retrieving the name of the action.
     * 
     * @return the name of the action.
     */
    public abstract String getName();

    /**
     * Will try to focus the node in explorer.
     * 
     * @param created
     *            domain entity which has been created
     * @param selection
     *            currently selected node
     */
    private void tryFocusNode(final DomainEntity created, final Node[] selection) {
        WindowManager manager = WindowManager.getDefault();
        TopComponent.Registry registry = manager.getRegistry();
        // Only the component that is active when creation finishes is used; if another kind of
        // window is active by then, nothing is focused.
        TopComponent component = registry.getActivated();
        if (component instanceof DomainEntityExplorer) {
            DomainEntityExplorer explorer = (DomainEntityExplorer) component;
            // The root context is the fallback parent; only a selection of exactly one node
            // replaces it, while an empty or multiple selection keeps the root.
            Node parent = explorer.getExplorerManager().getRootContext();
            if (selection.length == 1) {
                parent = selection[0];
            }
            focusInExplorer(created, parent, explorer);
        }
    }

    /**
     * Will try to focus the node within the explorer root.
     * 
     * @param created
     *            the newly created entity
     * @param parent
     *            the parent node where the node was added.
     * @param explorer
     *            the explorer in which the entity was added.
     */
    private void focusInExplorer(final DomainEntity created, final Node parent, final DomainEntityExplorer explorer) {
        String type = getExplorerType(explorer);
        // Only entities whose type id matches the explorer's type are shown here; if the explorer
        // writes no type, the value is null and never matches.
        if (!created.getTypeId().equals(type)) {
            return;
            // cannot display this entity here.
        }
        try {
            // The new node is added straight into the parent's children rather than waiting for a
            // refresh.
            DomainEntityChildrenBase children = insertNewChild(created, parent);
            if (children == null) {
                return;
            }
            ServiceRegistryNode node = findNodeForEntity(children, created);
            // The node may not be present in the children yet, so this waits for each pending
            // children request and searches again until the node is found.
            while (node == null) {
                children.waitOnRequest();
                node = findNodeForEntity(children, created);
            }
            // The node is made the explored context and the selection before rename and edit run,
            // so both actions act on it.
            explorer.getExplorerManager().setExploredContextAndSelection(node, new Node[] { node });
            // Rename runs first and edit second, both on the new node only.
            MenuUtils.executeAction(RenameAction.class, new Node[] { node });
            MenuUtils.executeAction(EditActionTag.class, new Node[] { node });
        } catch (PropertyVetoException e) {
            // A vetoed selection is reported only as informational; agent failures are reported as
            // exceptions.
            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL, e);
        } catch (AgentException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.EXCEPTION, e);
        } catch (EntityDeletedException e) {
            // A deleted entity is logged at FINEST only; the user is not notified.
            logger.log(Level.FINEST, " Entity Deleted Exception" + e.getLocalizedMessage());
        }
    }

    /**
     * This method finds a node for entity
     * 
     * @param children
     *            the contained children are searched for the correct entity.
     * @param entity
     *            the domain entity for which we want get the node.
     * @return the created node. Returns null if none found.
     */
    private ServiceRegistryNode findNodeForEntity(final Children children, final DomainEntity entity) {
        ServiceRegistryNode found = null;
        // Children that are not ServiceRegistryNode are skipped. The first one whose entity is
        // equal is returned, and null if none matches.
        Node[] nodeChildren = children.getNodes();
        for (int i = 0; i < nodeChildren.length; i++) {
            Node child = nodeChildren[i];
            if (child instanceof ServiceRegistryNode) {
                ServiceRegistryNode srnode = (ServiceRegistryNode) child;
                if (srnode.getDomainEntity().equals(entity)) {
                    found = srnode;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * This class inserts new node into the existing nodes which are already
     * expanded.
     * 
     * @param created
     *            the newly created domain entity.
     * @param parent
     *            the parent node of the new entity.
     * @return the children into which child was added.
     * @throws EntityDeletedException
     *             occurred while expanding the parent node
     * @throws AgentException
     *             if the nodeFactory fails to be called.
     */
    private DomainEntityChildrenBase insertNewChild(final DomainEntity created, final Node parent) throws EntityDeletedException,
            AgentException {
        Children children = parent.getChildren();
        // Only DomainEntityChildrenBase can build and add a node for the entity; any other kind of
        // children gets null back.
        if (children instanceof DomainEntityChildrenBase) {
            DomainEntityChildrenBase entityChildren = (DomainEntityChildrenBase) children;
            Node node = entityChildren.nodeFactory(created);
            entityChildren.add(new Node[] { node });
            return entityChildren;
        }
        return null;
    }

    /**
     * Query the domain entity explorer for its type.
     * 
     * @param explorer
     *            from which we want to get the type.
     * @return the explorer entity type
     */
    private String getExplorerType(final DomainEntityExplorer explorer) {
        Properties props = new Properties();
        // The explorer's type is read from the settings it writes, under the key
        // "domainEntityType"; it is null when that key is absent.
        explorer.writeSettings(props);
        return props.getProperty("domainEntityType");
    }

}
