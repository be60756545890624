/*
 * Shows a confirmation dialog for deleting roles. On confirm, actionOnDelete removes each selected
 * RoleNode's key from its parent's children, then passes the item list to the data model through a
 * WorkerThread. A true result refreshes both the group and role views, and any other Boolean shows
 * a failure message. Unlike the group dialog, the list shows the nodes through
 * RoleNodeCellRenderer, and the first item's name comes from the first node's presentation name.
 */
package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.nodes.GroupsChangeNotifier;
import com.nokia.oss.pem.gui.nodes.RoleExplorerRootChildren;
import com.nokia.oss.pem.gui.nodes.RoleFolderChildren;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.nodes.RolesChangeNotifier;
import com.nokia.oss.pem.gui.utils.CommonUtils;
import com.nokia.oss.pem.gui.utils.GuiUtils;
import com.nokia.oss.pem.gui.utils.ReturnActionIF;
import com.nokia.oss.pem.gui.utils.RoleNodeCellRenderer;
import com.nokia.oss.pem.gui.utils.ThreadCallActionIF;
import com.nokia.oss.pem.gui.utils.WorkerThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JList;
import javax.swing.JScrollPane;

import org.openide.nodes.Children;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class DeleteRoleDialogNBStyle extends AbstractNBStyleDeleteDialog {

    
    /**
     * constructor in Netbean dialog style
     * @param items
     * @param nodes
     * @param titleKey
     * @param yesKey
     * @param noKey
     * @param promptTextKey
     * @param multiDeletePromptKey
     * @param warningText
     */
    public DeleteRoleDialogNBStyle(List items, List nodes, String titleKey, String yesKey, String noKey, String promptTextKey, String multiDeletePromptKey, String warningText) {
        // All keys and lists are passed to the base class unchanged. This class reads only its
        // nodesToDelete and itemsToDelete fields.
        super(items, nodes, titleKey, yesKey, noKey, promptTextKey, multiDeletePromptKey, warningText);

        CommonUtils.logTrace("DeleteRoleDialogNBStyle created..");
    }
    
    /**
     * Removes the selected role nodes from the tree and deletes the roles
     *  
     */
    @Override
    public void actionOnDelete() {
        CommonUtils.logTrace("DeleteRoleDialogNBStyle - actionOnDelete() called");
        // The tree is updated before the backend call is posted, so removed nodes stay hidden even
        // if the deletion later fails.
        removeNodesFromTree();
        deleteRole(itemsToDelete);
    }

    /**
     * Remove the node from the tree
     */
    private void removeNodesFromTree() {
        Iterator iterator = nodesToDelete.iterator();
        
        RoleNode myRole = null;
        
        List myRoleList = new ArrayList();
                
        // get parent
        Children child = null;
                 
        while (iterator.hasNext()) {
                myRole = (RoleNode) iterator.next();
            
            myRoleList.add(myRole);                        
            // There is no parent check here, so every selected node must still be attached to a
            // parent, or getParentNode() yields null and this line throws.
            child = myRole.getParentNode().getChildren(); 
            
            // Roles are keyed by PEMRole under the explorer root and under role folders. Under any
            // other children type the node stays in the tree.
            if (child instanceof RoleExplorerRootChildren) {
                ((RoleExplorerRootChildren)child).removeKey((PEMRole)myRole.getDataObject());
            } else if (child instanceof RoleFolderChildren) {
                ((RoleFolderChildren)child).removeKey((PEMRole)myRole.getDataObject());
            }
            // This message goes to standard output rather than to the CommonUtils trace used
            // elsewhere in the class.
            System.out.println("key " + myRole.getDataObject() + " removed from " + myRole.getParentNode());

        }
        
    }
    
    /**
     * delete role
     * @param roles the roles to delete
     */
    private void deleteRole(List roles) {
        CommonUtils.logTrace("deleteRole(" + roles + ")");
        
        // The role list is handed to the worker together with the action that reacts to its
        // result.
        new WorkerThread(new DeleteRoleInThread(roles), new DeleteRoleInThreadReturnAction(), false);
        
    }
    
    /**
     * As a static nested class it keeps only the role list and holds no reference to the dialog.
     */
    private static class DeleteRoleInThread implements ThreadCallActionIF {
        
        private final List roles;
               
        public DeleteRoleInThread(List theRoles) {
            roles = theRoles;
        }
             
        public Object performCallInThread() throws Exception {
            CommonUtils.logTrace(getClass().getName()+"RemoveRoleAction.DeleteRoleInThread - performCallInThread(" + roles + ")");
           
            // All roles are deleted in one model call. The success trace and the TRUE result are
            // reached only if it does not throw.
            PEMDataModel.getInstance().deleteRole(roles);
            CommonUtils.logTrace(getClass().getName()+"RemoveRoleAction.DeleteRoleInThread - performCallInThread() executed succesfully, returning true");
            return Boolean.TRUE;
        }
    }

    private static class DeleteRoleInThreadReturnAction implements ReturnActionIF {
        
        
        public void performReturnAction(Object param) {
            CommonUtils.logTrace(getClass().getName()+"RemoveRoleAction.DeleteRoleInThreadReturnAction - performReturnAction(" + param + ")");
            
            // The result is unboxed, so it must be a non-null Boolean; true refreshes both trees.
            if ((Boolean) param) {
                CommonUtils.logTrace(getClass().getName()+"RemoveRoleAction.DeleteRoleInThreadReturnAction - calling refresh notifiers..");
                GroupsChangeNotifier.changed();
                RolesChangeNotifier.changed();
            } else {
                String roleDeletionFailed = NbBundle.getMessage(PEMDataModel.class, "RoleDeletionFailedMessage");
                GuiUtils.showErrorDialogUsingMessage(roleDeletionFailed);
            }
        }
    }
    
    @Override
     protected JScrollPane buildScrollPane() {
         // The list shows the nodes, not the raw items, and the renderer decides how each node
         // looks.
         JList list = new JList(nodesToDelete.toArray());
         list.setCellRenderer(new RoleNodeCellRenderer());            
         
         list.setFixedCellWidth(200);
         // At most five rows are visible. For example, 2 roles show 2 rows, and 7 roles show 5
         // rows and scroll.
         if (itemsToDelete.size() < 5) {
             list.setVisibleRowCount(nodesToDelete.size());
         } else
             list.setVisibleRowCount(5);                 
         // Disabling the list keeps it display-only.
         list.setEnabled(false);        
         return new JScrollPane(list);
     }
   
    /**
     * returns the first item on the list
     * @return the presentation name of the first role node
     */
    @Override
     protected String getFirstItemName() {
        // The node list must be non-empty and start with a RoleNode, or get(0) or the cast throws.
        return ((RoleNode)nodesToDelete.get(0)).getPresentationName();    
    }
     
    @Override
    protected HelpCtx getHelpContext() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "DeleteRoleDialogHelp"));
    }
}
