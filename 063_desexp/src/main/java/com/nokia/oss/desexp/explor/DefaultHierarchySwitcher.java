/*
 * Finds a selected domain entity in an explorer tree and selects it there, off the calling thread.
 * performSwitch and performSearch store the explorer, the relation and the target entity in shared
 * fields, set a wait cursor, and start a new thread running one of two Runnables. Both Runnables
 * call findNode, which gets the entity path from DomainModel and walks the explorer tree one level
 * per path entity. The two Runnables differ in step order and error reporting, and both reset the
 * cursor when done. switchEnabled decides whether a single node's relation leads to a non-root
 * related entity.
 */
package com.nokia.oss.desexp.explor;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipKey;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;

import java.awt.Cursor;
import java.awt.Dialog;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

public class DefaultHierarchySwitcher implements HierarchySwitcher, Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Explorer, relation and target entity are written by performSwitch or performSearch and then
     * read by the background Runnables and findNode.
     */
    private DomainEntityExplorer myExplorer = null;
    private String myRelation = null;
    private DomainEntity myTargetDE = null;
    private static final Logger logger = Logger.getLogger(DefaultHierarchySwitcher.class.getPackage().getName());

    /*
     * Thread object to search for selected domain entity in the entity tree
     */
    private Runnable myVisualizePathInExplorerRequest = new Runnable() {

        // Sets the found node as both explored context and selection, expands it, selects it
        // again, then activates and focuses the explorer.
        public void run() {
            Node myTargetNode;

            try {
                myTargetNode = findNode();
                myExplorer.getExplorerManager().setExploredContextAndSelection(myTargetNode, new Node[] { myTargetNode });
                scrollRectToVisibleNode(myTargetNode);
                myExplorer.getExplorerManager().setSelectedNodes((new Node[] { myTargetNode }));
                myExplorer.requestActive();
                myExplorer.grabFocus();
            } catch (Exception e) {
                String message = getFromBundle("ActionFailed");
                logger.log(Level.INFO, message, e.getStackTrace());

                // A visible error report is given only when the explorer component has this exact
                // name; other explorers only log the failure.
                if ("com_nokia_oss_mofcli_client_mof_explorer".equals(((TopComponent) myExplorer).getName())) {
                    ErrorManager.getDefault().annotate(e, e.getMessage());
                    ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
                }
            } finally {
                // Resets the wait cursor set by performSwitch on every path, whether the lookup
                // succeeded or threw.
                myExplorer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }

    };
    /**
     * Unlike the switch request, this one activates the explorer first and selects the node
     * without changing the explored context. A missing node shows an info dialog and a deleted
     * entity shows an error, both only in the object explorer; any other exception is always
     * notified.
     */
    private Runnable mySearchPathInExplorerRequest = new Runnable() {

        public void run() {
            Node myTargetNode;

            try {
                myTargetNode = findNode();
                myExplorer.requestActive();
                myExplorer.grabFocus();
                scrollRectToVisibleNode(myTargetNode);
                myExplorer.getExplorerManager().setSelectedNodes(new Node[] { myTargetNode });
                myExplorer.repaint();
            } catch (ObjectNotFoundException e) {
                logger.log(Level.INFO, e.getMessage());

                if (isObjectExplorer()) {
                    showInfoDialog(e.getMessage());
                }
            } catch (EntityDeletedException e) {
                logger.log(Level.INFO, e.getMessage());

                if (isObjectExplorer()) {
                    ErrorManager.getDefault().annotate(e, getFromBundle("ActionFailed"));
                    ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
                }
            } catch (Exception e) {
                logger.log(Level.INFO, e.getMessage());

                ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, e);
            } finally {
                myExplorer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }

        // Casts the explorer to TopComponent, so it requires a DomainEntityExplorer that is a
        // TopComponent.
        boolean isObjectExplorer() {
            return "com_nokia_oss_mofcli_client_mof_explorer".equals(((TopComponent) myExplorer).getName());
        }
    };

    /**
     * Walks the path from the root to the target entity and returns the matching node.
     *
     * @throws EntityDeletedException
     * @throws AgentException
     * @throws ObjectNotFoundException
     */
    Node findNode() throws EntityDeletedException, AgentException, ObjectNotFoundException {
        Node myTargetNode = null;
        DomainEntityChildrenBase childrenbase = null;

        // The path is ordered from the root, and each entity is matched against one tree level.
        // For example, with path [A, B], A is sought among the root's children and B among A's
        // children.
        DomainEntity[] entities = DomainModel.getDefault().findPathFromRoot(myTargetDE, myRelation);
        Node node = getRoot();

        for (DomainEntity domainEntity : entities) {
            Children childnodes = node.getChildren();

            // A level whose children are not DomainEntityChildrenBase is skipped, and node stays
            // as it was for the next entity.
            if (childnodes instanceof DomainEntityChildrenBase) {
                childrenbase = (DomainEntityChildrenBase) childnodes;

                Node[] nodes = childrenbase.waitOnNodes();
                myTargetNode = null;

                // set pointer to the next node in the list now!
                for (Node childNode : nodes) {
                    // node advances with each child checked, so after the break it is the match
                    // and becomes the parent searched at the next level.
                    node = childNode;

                    if (childNode instanceof ServiceRegistryNode) {
                        ServiceRegistryNode ser_Node = (ServiceRegistryNode) childNode;
                        logger.log(Level.FINEST,
                                " key for Service Registry Node from object explorer is: " + ser_Node.getDomainEntityKey());
                        logger.log(Level.FINEST, " key for selected object is: " + domainEntity.getKey());

                        // A child matches only if both the domain entity key and the display name
                        // are equal.
                        if (ser_Node.getDomainEntityKey().equals(domainEntity.getKey())
                                && ser_Node.getDisplayName().equals(domainEntity.getDisplayName())) {
                            myTargetNode = ser_Node;

                            break;
                        }
                    }
                } // for nodes

                // throw exception if no matching node was found
                if (myTargetNode == null) {
                    // A miss at any level aborts the whole walk rather than returning a partial
                    // path.
                    throw new ObjectNotFoundException(getFromBundle("ActionFailed"));
                }
            }

            logger.log(Level.FINEST, " Target object to be set as selected in object explorer " + myTargetNode);
        } // for entities

        // This is the match for the last path entity, or null if the path was empty.
        return myTargetNode;
    }

    private void showInfoDialog(String message) {
        // The descriptor is modal and has OK as its only option, so the dialog blocks until
        // dismissed.
        DialogDescriptor infoDialog = getDialogDescriptor();
        infoDialog.setMessage(message);
        infoDialog.setMessageType(NotifyDescriptor.INFORMATION_MESSAGE);

        Dialog myDialog = DialogDisplayer.getDefault().createDialog(infoDialog);
        myDialog.setVisible(true);
    }

    /**
     * Gets the dialogDescriptor attribute of the DefaultHierarchySwitcher object
     *
     * @return The dialogDescriptor value
     */
    DialogDescriptor getDialogDescriptor() {
        // No title-independent message is set here; showInfoDialog sets the message and type
        // afterwards.
        DialogDescriptor infoDialog = new DialogDescriptor(null, getFromBundle("InfoDialogName"), true,
                new Object[] { NotifyDescriptor.OK_OPTION }, NotifyDescriptor.OK_OPTION,
                DialogDescriptor.DEFAULT_ALIGN, null, null);

        return infoDialog;
    }

    /**
     * Gets the root attribute of the DefaultHierarchySwitcher object
     *
     * @return The root value
     */
    Node getRoot() {
        // The tree walk in findNode starts from this explored root context, not from the current
        // selection.
        return myExplorer.getExplorerManager().getRootContext();
    }

    /**
     * Shows the selected entity in the explorer in a background thread.
     */
    public void performSwitch(Node[] selectedNodes, DomainEntityExplorer explorer, String relation) {
        // Requires selectedNodes[0] to be a ServiceRegistryNode; only the first selected node is
        // used.
        myExplorer = explorer;
        myRelation = relation;
        myExplorer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        myTargetDE = ((ServiceRegistryNode) selectedNodes[0]).getDomainEntity();

        // start lookup thread
        Thread thread = new Thread(myVisualizePathInExplorerRequest);
        // The tree walk and node waits run on this new thread rather than the caller's.
        thread.start();
    }

    /**
     * Searches and selects the selected entity in the explorer in a background thread.
     */
    public void performSearch(Node[] selectedNodes, DomainEntityExplorer explorer, String relation) {
        // Same setup as performSwitch, but it runs the search request.
        myExplorer = explorer;
        myRelation = relation;
        myExplorer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        myTargetDE = ((ServiceRegistryNode) selectedNodes[0]).getDomainEntity();

        // start lookup thread
        Thread thread = new Thread(mySearchPathInExplorerRequest);
        thread.start();
    }

    /**
     * Gets the switchEnabled attribute of the DefaultHierarchySwitcher object
     *
     * @return The switchEnabled value
     */
    public boolean switchEnabled(Node[] nodes, String relation) {
        boolean enable = false;

        // Enabled only for exactly one selected node that is a ServiceRegistryNode.
        if ((nodes.length == 1) && (nodes[0] instanceof ServiceRegistryNode)) {
            ServiceRegistryNode serviceRegNode = (ServiceRegistryNode) nodes[0];
            DomainEntity domEntity = serviceRegNode.getDomainEntity();
            Pin pin = null;

            try {
                if (domEntity.isRelationshipSupported(relation)) {
                    // The entity stays pinned while its relationship is read, and the finally
                    // block releases the pin.
                    pin = domEntity.pin();

                    RelationshipKey key = domEntity.getRelationship(relation, pin).getType().getForeignKey();
                    // Disabled when the foreign key reports this entity as root or its aspect is
                    // not supported.
                    if (!key.isRoot(domEntity) && domEntity.isAspectSupported(key.getAspectId(domEntity))) {
                        DomainEntity relatedDE = key.getAttributeValue(domEntity);

                        // Enabled only when the foreign key actually resolves to a related entity.
                        if (relatedDE != null) {
                            enable = true;
                        }

                    }
                }

            } catch (AgentException e) {
                // Agent and deletion failures leave the result false.
                logger.log(Level.FINEST, e.toString());
            } catch (EntityDeletedException ignore) {
                // ignore
            } finally {
                // pin stays null if isRelationshipSupported or pin() failed, so unpin is skipped
                // then.
                if (pin != null) {
                    domEntity.unpin(pin);
                }
            }

        }

        return enable;
    }

    private void scrollRectToVisibleNode(Node n) {
        EntityTreeViewIF view = myExplorer.getView();
        // Scrolling is done only by asking the view to expand the node.
        view.expandNode(n);
    }

    protected String getFromBundle(String attribute) {
        // Keys are prefixed with "DefaultHierarchySwitcher.", and the bundle is looked up for the
        // runtime class, so a subclass reads its own bundle.
        return NbBundle.getBundle(getClass()).getString("DefaultHierarchySwitcher." + attribute);
    }

    /**
     * Method for saving state of domain entity explorer view.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        // Only the default field serialization is done, with no extra state written.
        out.defaultWriteObject();
    }

    /**
     * Method for loading state of domain entity explorer view.
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores just the default fields that writeObject wrote.
        in.defaultReadObject();
    }

}
