/*
 * Deletes the filters and folders selected as service registry nodes, after an authorization check
 * and a modal yes/no confirmation. enable decides availability from the Authorizer in the default
 * Lookup and from each node's FilterEntityKey. performAction runs doConfirm, which uses
 * prepareMessage to fill the message and title fields and then blocks on a modal dialog whose
 * ButtonListener sets isDeletionConfirmed. After a yes, a Runnable queued on the Swing event
 * thread sorts the nodes, with addDeletableChildNodes walking their subtrees, into deletable,
 * blocked and default-filter sets. It passes the first set to delete and reports the other two in
 * one message; instance() lazily creates and returns one shared object.
 */
package com.nokia.oss.desfil.fledit.actions;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.editor.FilterEditorTool;
import com.nokia.oss.desfil.fledit.editor.FilterOpenTool;
import com.nokia.oss.desfil.fledit.util.FilterEntry;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.desser.serreg.cookies.DeleteCookie;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.windows.WindowManager;

public class DeleteFilterAction extends O2MLNodeAction implements DeleteCookie, Node.Cookie, HelpCtx.Provider, AuthorizableAction {

    /**
     * Receives an info entry when unpinning fails in delete, and a severe entry with the exception
     * when a deletion fails in notifyError.
     */
    private static final Logger LOG = Logger.getLogger(DeleteFilterAction.class.getName());
    /**
     * Shared by getHelpCtx and the confirmation dialog's descriptor, so the action and its dialog
     * open the same help topic.
     */
    private static final HelpCtx HELP_CTX = new HelpCtx("mondtools,Deleting Filters Help"); // NOI18N
    /**
     * message and title are written by prepareMessage and read by getDialogDescriptor, so
     * prepareMessage must run before each dialog is built.
     */
    private String message = "";
    private String title = "";
    public static final String DELETE_FAILED = "deleteFailed"; // NOI18N
    /**
     * Volatile so that the unsynchronized first read in instance() sees a fully constructed object
     * published by another thread.
     */
    private static volatile DeleteFilterAction theDeleteFilterAction = null;
    /**
     * Set by createDialog and disposed by ButtonListener through getDialog; the modal wait ends
     * when it is disposed.
     */
    private Dialog dialog = null;
    /**
     * Written only by ButtonListener while the modal dialog is open, and read by
     * getConfirmationResult after the dialog closes.
     */
    private boolean isDeletionConfirmed = false;

    /**
     * Double-checked locking: the synchronized block is entered only while the field is still
     * null, and the second check stops two threads from each creating an object.
     */
    public static DeleteFilterAction instance() {
        if (theDeleteFilterAction == null) {
            synchronized (DeleteFilterAction.class) {
                if (theDeleteFilterAction == null) {
                    theDeleteFilterAction = new DeleteFilterAction();
                }
            }
        }
        return theDeleteFilterAction;
    }

    /**
     * Compares the entity with the default filter, which is rebuilt from its stringified form on
     * each call. Returns false when that form equals "NULL" in any letter case, or when
     * DomainEntity.instance returns null for it.
     */
    public boolean isDefaultFilter(DomainEntity entity) {
        boolean isDefaultFilterValue = false;
        String defaultFilterName = null;
        DomainEntity defaultFilter = null;
        defaultFilterName = FilterEntry.getDefaultFilterEntityStringified();
        // A null result from getDefaultFilterEntityStringified would throw here, so that method is
        // expected to return a string.
        if (!defaultFilterName.equalsIgnoreCase("NULL")) {
            defaultFilter = DomainEntity.instance(defaultFilterName);
            if (defaultFilter != null) {
                if (defaultFilter.equals(entity)) {
                    isDefaultFilterValue = true;
                }
            }
        }
        return isDefaultFilterValue;
    }

    /**
     * All four conditions must hold. The caller must have delete rights, the key must be a
     * FilterEntityKey with a non-zero primary key, and neither the editor tool nor the open tool
     * may have the entity open.
     */
    public boolean isDeleteAllowed(DomainEntity entity) {
        Authorizer auth = Lookup.getDefault().lookup(Authorizer.class);
        boolean authorized = false;
        // With no Authorizer registered in the default Lookup, authorized stays false and deletion
        // is refused.
        if (auth != null) {
            authorized = auth.authorize(this);
        }
        boolean isFilterKey = entity.getKey() instanceof FilterEntityKey;
        if (isFilterKey) {
            FilterEntityKey key = (FilterEntityKey) entity.getKey();
            // A primary key of 0 turns isFilterKey false, so such an entity is never deletable.
            isFilterKey &= key.getPrimaryKey() != 0;
        }

        return authorized &&
                isFilterKey &&
                FilterEditorTool.find(entity) == null &&
                FilterOpenTool.find(entity) == null;
    }

    /**
     * Takes a pin from each entity and hands it back through unpin, then removes the whole
     * collection through the default DomainModel. An AgentException from deleteEntities propagates
     * to the caller; in performAction it reaches notifyError.
     */
    public void delete(EntityCollection entities) throws AgentException {
        try {
            EntityIterator entityIter = entities.iterator();
            while (entityIter.hasNext()) {
                DomainEntity de = entityIter.next();
                Pin p = de.pin();
                de.unpin(p);
            }
        }
        catch (EntityDeletedException e) {
            LOG.info("Exception while unpinning entities in delete()"); // NOI18N 
        }

        DomainModel.getDefault().deleteEntities(entities);
    }

    protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {
        return null;
    }

    protected DomainEntityType getType() {
        return null;
    }

    /**
     * Example: two registry nodes whose keys are FilterEntityKeys with primary keys 5 and 0 give
     * result true for the first and false for the second, so the action is disabled. An empty
     * selection also yields false.
     */
    protected boolean enable(Node[] nodes) {
        boolean result = false;
        Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
        boolean authorized = false;
        if (authorizer != null) {
            // Authorization is asked for even when the selection is empty, and its result is
            // combined only at the return.
            authorized = authorizer.authorize(this);
        }
        // enabled only if every selected node is a service registry node
        // with a non-zero primary key and the user is authorized
        if (nodes.length > 0) {
            result = true;
            for (int i = 0; i < nodes.length; i++) {
                // Once result is false the remaining nodes are skipped, so the cast below only
                // runs on a node that passed the instanceof check.
                if (result) {
                    result &= nodes[i] instanceof ServiceRegistryNode;
                    if (result) {
                        ServiceRegistryNode srNode = (ServiceRegistryNode) nodes[i];
                        DomainEntity entity = srNode.getDomainEntity();
                        result &= entity.getKey() instanceof FilterEntityKey
                                && ((FilterEntityKey) entity.getKey()).getPrimaryKey() != 0;
                    }
                }
            }
        }
        return result && authorized;
    }

    /**
     * Looks up the resource key "Delete" without the class-name prefix that prepareMessage adds.
     */
    public String getName() {
        return Messages.getString(DeleteFilterAction.class, "Delete");
    }

    /**
     * doConfirm runs on the calling thread and blocks on the modal dialog. Only a confirmed,
     * non-empty selection queues the deletion; the length check short-circuits, so an empty array
     * shows no dialog.
     */
    protected void performAction(Node[] nodeArray) {
        final Node[] nodes = nodeArray;
        if (nodes.length > 0 && doConfirm(nodes)) {
            Runnable delete = new Runnable() {

                public void run() {
                    DomainEntity fetchedEntity = null;
                    // All three sets are created for the same entity type name; each node's entity
                    // lands in exactly one of them.
                    EntitySet entitiesToDelete = new EntitySet("DESFIL_Filter"); //NOI18N 
                    EntitySet entitiesCantDelete = new EntitySet("DESFIL_Filter"); //NOI18N 
                    EntitySet entitiesCantDeleteDefault = new EntitySet("DESFIL_Filter"); //NOI18N 
                    // for each node we check if it is the default filter
                    // or if it is not deletable
                    // otherwise we put it on the list to be deleted                    

                    for (int i = 0; i < nodes.length; i++) {
                        // The cast relies on enable having accepted only ServiceRegistryNode
                        // instances.
                        ServiceRegistryNode srNode = (ServiceRegistryNode) nodes[i];
                        fetchedEntity = srNode.getDomainEntity();
                        // A node that cannot be destroyed goes straight to the blocked set,
                        // without the default-filter or child checks.
                        if (srNode.canDestroy()) {
                            if (!isDefaultFilter(fetchedEntity)) {
                                // check if this is parent node of a hierarchy,
                                // if is so, check if the whole hierarchy can be deleted
                                boolean canDelete = true;
                                // A parent is added to the deletable set only when every leaf
                                // below it passes. The walk still files each leaf of the subtree
                                // into one of the three sets.
                                if (srNode.getChildren().getNodesCount() != 0) {
                                    Node[] childrenNode = srNode.getChildren().getNodes();
                                    // check every child for deletion
                                    for (int count = 0; count < childrenNode.length; count++) {
                                        // Child nodes are cast without a check, so every child of
                                        // a registry node is expected to be a ServiceRegistryNode.
                                        ServiceRegistryNode node = (ServiceRegistryNode) childrenNode[count];
                                        // A child reports false when any leaf in its subtree
                                        // is blocked, which blocks this parent.
                                        boolean canDeleteChild = addDeletableChildNodes(node,
                                                (EntityCollection) entitiesToDelete,
                                                (EntityCollection) entitiesCantDelete,
                                                (EntityCollection) entitiesCantDeleteDefault);
                                        if (!canDeleteChild) {
                                            canDelete = false;
                                        }
                                    }
                                }
                                if (canDelete) {
                                    ((EntityCollection) entitiesToDelete).add(fetchedEntity);
                                } else {
                                    ((EntityCollection) entitiesCantDelete).add(fetchedEntity);
                                }
                            } else {
                                ((EntityCollection) entitiesCantDeleteDefault).add(fetchedEntity);
                            }
                        } else {
                            ((EntityCollection) entitiesCantDelete).add(fetchedEntity);
                        }
                    }
                    // One try covers both the deletion and the notice, so an AgentException from
                    // delete skips the notice about blocked entities.
                    try {
                        // delete first the possible deletable entities
                        if (!((EntityCollection) entitiesToDelete).isEmpty()) {
                            delete((EntityCollection) entitiesToDelete);
                        }
                        // notify the user  the non deletable entities and list them
                        if (!((EntityCollection) entitiesCantDeleteDefault).isEmpty() ||
                                !((EntityCollection) entitiesCantDelete).isEmpty()) {

                            String strErrorMsg = ""; //NOI18N
                            // Picks the message key. More than one blocked entity, or exactly one
                            // plus any default filter, gives "CantDeleteMultiple". Exactly one
                            // blocked entity alone gives "CantDelete". No blocked entity but at
                            // least one default filter gives "CantDeleteDefault".
                            if (((EntityCollection) entitiesCantDelete).size() > 1) {
                                strErrorMsg = "CantDeleteMultiple"; //NOI18N 
                            } else if (((EntityCollection) entitiesCantDelete).size() == 1) {
                                if (!((EntityCollection) entitiesCantDeleteDefault).isEmpty()) {
                                    strErrorMsg = "CantDeleteMultiple"; //NOI18N 
                                } else {
                                    strErrorMsg = "CantDelete"; //NOI18N 
                                }
                            } else {
                                strErrorMsg = "CantDeleteDefault"; //NOI18N
                            }
                            // still delete the possible deletable ones and list the non deletable ones
                            if (!strErrorMsg.equals("")) { //NOI18N
                                String delMsg = Messages.getString(DeleteFilterAction.class, strErrorMsg);
                                NotifyDescriptor.Message nd = new NotifyDescriptor.Message(delMsg);
                                // The notice says nothing about which entities were deleted; the
                                // deletion above has already run by this point.
                                DialogDisplayer.getDefault().notify(nd);
                                ((EntityCollection) entitiesCantDeleteDefault).clear();
                                ((EntityCollection) entitiesCantDelete).clear();
                            }
                        }

                    } catch (AgentException agentException) {
                        notifyError(agentException);
                    }
                }
            };

            SwingUtilities.invokeLater(delete);
        }
    }

    /**
     * Logs the failure with its stack trace at SEVERE, then shows the localized DELETE_FAILED text
     * in an error dialog.
     */
    protected void notifyError(AgentException agentException) {
        LOG.log(Level.SEVERE, "Delete Filter Operation Failed", agentException);
        String errorMessage = Messages.getString(DeleteFilterAction.class, DELETE_FAILED);
        NotifyDescriptor.Message message = new NotifyDescriptor.Message(errorMessage, NotifyDescriptor.ERROR_MESSAGE);
        DialogDisplayer.getDefault().notify(message);
    }

    /**
     * Walks the subtree under srNode. Only leaves are classified into the three collections, and
     * inner nodes are never added to any of them. Returns false when any leaf in the subtree is
     * the default filter or cannot be destroyed.
     */
    private boolean addDeletableChildNodes(ServiceRegistryNode srNode, EntityCollection referencesToDelete, EntityCollection referencesCantDelete, EntityCollection referencesCantDeleteDefault) {
        // Stays true only while no leaf below this node is blocked. Any false result from a
        // recursive call turns it false, but the loop still visits every remaining sibling.
        boolean canDeleteChild = true;
        DomainEntity fetchedEntity = null;
        Node[] nodeChildren = srNode.getChildren().getNodes();
        // A node with children is never classified itself. Only childless nodes are tested with
        // canDestroy and isDefaultFilter.
        if (nodeChildren.length != 0) {
            for (Node childNode : nodeChildren) {
                ServiceRegistryNode srChildNode = (ServiceRegistryNode) childNode;
                // An inner node returns false when any node below it is blocked.
                if (!addDeletableChildNodes(srChildNode, referencesToDelete, referencesCantDelete, referencesCantDeleteDefault)) {
                    canDeleteChild = false;
                }
            }
        } else {
            fetchedEntity = srNode.getDomainEntity();
            if (srNode.canDestroy()) {
                if (!isDefaultFilter(fetchedEntity)) {
                    referencesToDelete.add(fetchedEntity);
                } else {
                    referencesCantDeleteDefault.add(fetchedEntity);
                    canDeleteChild = false;
                }
            } else {
                referencesCantDelete.add(fetchedEntity);
                canDeleteChild = false;
            }
        }
        return canDeleteChild;
    }

    /**
     * Counts filters against everything else, where a key that is not a FilterEntityKey also
     * counts as a folder. Example: three nodes, two filters and one folder, give counts 2 and 1,
     * so both flags stay false and the mixed "Objects" texts are used.
     */
    private boolean doConfirm(Node[] sel) {
        int filterCount = 0;
        boolean onlyFilters = false;

        int folderCount = 0;
        boolean onlyFolders = false;

        for (Node tempNode : sel) {
            ServiceRegistryNode srNode = (ServiceRegistryNode) tempNode;
            DomainEntity entity = srNode.getDomainEntity();
            boolean isFilterKey = entity.getKey() instanceof FilterEntityKey;
            if (isFilterKey) {
                FilterEntityKey key = (FilterEntityKey) entity.getKey();
                if (key.isFilter()) {
                    filterCount++;
                } else {
                    folderCount++;
                }
            } else {
                folderCount++;
            }
        }
        // For a non-empty selection at most one of the two flags can be true, because each node
        // adds to exactly one counter.
        if (filterCount == sel.length) {
            onlyFilters = true;
        }
        if (folderCount == sel.length) {
            onlyFolders = true;
        }
        // Fills message and title before getConfirmationResult builds the dialog, which reads
        // both.
        prepareMessage(sel, onlyFilters, onlyFolders);
        return getConfirmationResult();
    }

    private void prepareMessage(Node[] sel, boolean onlyFilters, boolean onlyFolders) {
        // A single node's display name is substituted into the message. For several nodes the
        // count is substituted instead, except in the folders-only text, which takes no argument.
        if (sel.length == 1) {
            if (onlyFilters) {
                // set the confirmation message
                message = Messages.getString(DeleteFilterAction.class, getMessageKeyWithClassName("MSG_ConfirmDeleteFilter"), new Object[]{sel[0].getDisplayName()});
                title = Messages.getString(DeleteFilterAction.class, getMessageKeyWithClassName("MSG_ConfirmDeleteFilterTitle"));
            } else if (onlyFolders) {
                // set the confirmation message
                message = Messages.getString(DeleteFilterAction.class, getMessageKeyWithClassName("MSG_ConfirmDeleteObject"), new Object[]{sel[0].getDisplayName()});
                title = Messages.getString(DeleteFilterAction.class, getMessageKeyWithClassName("MSG_ConfirmDeleteFolderTitle"));
            } else {
                // set the confirmation message
                message = Messages.getString(DeleteFilterAction.class, getMessageKeyWithClassName("MSG_ConfirmDeleteObject"), new Object[]{sel[0].getDisplayName()});
                title = Messages.getString(DeleteFilterAction.class, getMessageKeyWithClassName("MSG_ConfirmDeleteObjectTitle"));
            }
        } else {
            if (onlyFilters) {
                // set the confirmation message
                message = Messages.getString(DeleteFilterAction.class, getMessageKeyWithClassName("MSG_ConfirmDeleteFilters"), new Object[]{sel.length});
                title = Messages.getString(DeleteFilterAction.class, getMessageKeyWithClassName("MSG_ConfirmDeleteFiltersTitle"));
            } else {
                if (onlyFolders) {
                    // set the confirmation message
                    message = Messages.getString(DeleteFilterAction.class, getMessageKeyWithClassName("MSG_ConfirmDeleteFolders"));
                    title = Messages.getString(DeleteFilterAction.class, getMessageKeyWithClassName("MSG_ConfirmDeleteFoldersTitle"));
                } else {
                    // set the confirmation message
                    message = Messages.getString(DeleteFilterAction.class, getMessageKeyWithClassName("MSG_ConfirmDeleteObjects"), new Object[]{sel.length});
                    title = Messages.getString(DeleteFilterAction.class, getMessageKeyWithClassName("MSG_ConfirmDeleteObjectsTitle"));
                }
            }
        }
    }

    public HelpCtx getHelpCtx() {
        return HELP_CTX;
    }

    /**
     * createDialog blocks because the dialog is modal. The flag is cleared first and only the
     * button listener sets it, so closing the dialog without a button leaves it false.
     */
    protected boolean getConfirmationResult() {
        // Resetting first stops a yes from an earlier dialog from being reused.
        isDeletionConfirmed = false;
        createDialog();
        return isDeletionConfirmed;
    }

    private void createDialog() {
        DialogDescriptor dialogDescriptor = getDialogDescriptor();
        // createDialog on the displayer only builds the dialog; setVisible below is what opens it
        // and blocks.
        dialog = getDefaultDialogDisplayer().createDialog(dialogDescriptor);
        Frame frame = getWindowManager().getMainWindow();
        // getMainWindow is called without a null check, so a main window must exist when the
        // dialog is created.
        dialog.setIconImage(frame.getIconImage());
        dialog.setResizable(false);
        focusOnNoButton(dialog);
        dialog.pack();
        // The dialog must be packed first, so that its final size is known when it is centred over
        // the main window.
        dialog.setLocationRelativeTo(frame); // Centres the dialog over the main window.
        dialog.setVisible(true);
    }

    /**
     * Returns the platform default, and like getDefaultDialogDisplayer and createButtonListener it
     * can be replaced by overriding.
     */
    WindowManager getWindowManager() {
        return WindowManager.getDefault();
    }

    // Gives focus to the "No" button so that deletion
    // is not the default choice.
    private void focusOnNoButton(Component component) {
        // Matches the button label exactly. If no button in the tree has this text, focus and
        // default settings stay as the dialog left them.
        String buttonText = "No"; //NOI18N
        if (component instanceof Container) {
            Container container = (Container) component;
            int componentCount = container.getComponentCount();
            for (int i = 0; i < componentCount; i++) {
                Component insideComponent = container.getComponent(i);
                if (insideComponent instanceof JButton) {
                    JButton jButton = (JButton) insideComponent;
                    if (buttonText.equals(jButton.getText())) {
                        jButton.setDefaultCapable(true);
                        jButton.requestFocus();
                        // The return ends only the current level of the recursion, so outer levels
                        // keep scanning their remaining components.
                        return;
                    }
                } else {
                    // Any component that is not a JButton is searched depth-first; components that
                    // are not Containers end the recursion.
                    focusOnNoButton(insideComponent);
                }
            }
        }
    }

    protected DialogDescriptor getDialogDescriptor() {
        // The dialog is modal with yes and no buttons and no default button. The listener passed
        // last handles the button presses in place of the usual closing behaviour.
        return new DialogDescriptor(
                message,
                title,
                true/** Modal */
                ,
                DialogDescriptor.YES_NO_OPTION, /** Button Option */
                null/** Default Button */
                ,
                DialogDescriptor.BOTTOM_ALIGN, /** Button Alignment */
                HELP_CTX, /** HelpContext */
                createButtonListener());
    }

    ButtonListener createButtonListener() {
        return new ButtonListener();
    }

    /**
     * Records the choice and then disposes the dialog, which releases the blocked setVisible call
     * in createDialog.
     */
    private class ButtonListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            // Any source other than YES_OPTION, including NO_OPTION, counts as a refusal.
            if (DialogDescriptor.YES_OPTION.equals(source)) {
                isDeletionConfirmed = true;
            } else {
                isDeletionConfirmed = false;
            }
            getDialog().dispose();
        }
    }

    protected DialogDisplayer getDefaultDialogDisplayer() {
        return DialogDisplayer.getDefault();
    }

    /**
     * Implementation of AuthorizableAction.
     *
     * @return the object to be authorized
     */
    public String getObjectName() {
        // This object name and the operation name below form the fixed pair that authorize(this)
        // checks, in both enable and isDeleteAllowed.
        return "EVENT_FILTER"; // NOI18N
    }

    /**
     * Implementation of AuthorizableAction.
     *
     * @return the operation to be authorized
     */
    public String getOperationName() {
        return "FILTER_DELETE"; // NOI18N
    }

    /**
     * Implementation of AuthorizableAction.
     *
     * @param objectName not used
     * @throws UnsupportedOperationException
     */
    public void setObjectName(String objectName) {
        // The pair cannot be changed, so both setters reject every call.
        throw new UnsupportedOperationException();
    }

    /**
     * Implementation of AuthorizableAction.
     *
     * @param operationName not used
     * @throws UnsupportedOperationException
     */
    public void setOperationName(String operationName) {
        throw new UnsupportedOperationException();
    }

    Dialog getDialog() {
        return dialog;
    }

    /**
     * Replaces the dialog that ButtonListener disposes.
     */
    void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Example: "MSG_ConfirmDeleteFilter" becomes "DeleteFilterAction.MSG_ConfirmDeleteFilter".
     * Only the confirmation texts use this prefix; the name, error and failure keys are looked up
     * as they stand.
     */
    private String getMessageKeyWithClassName(String key) {
        return "DeleteFilterAction." + key; //NOI18N 
    }
}
