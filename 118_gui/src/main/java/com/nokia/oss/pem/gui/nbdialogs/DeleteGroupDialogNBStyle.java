/*
 * Shows a confirmation dialog for deleting one or more groups. On confirm, actionOnDelete first
 * removes each selected GroupNode's key from its parent's children, so the nodes leave the tree at
 * once. It then passes the item list to the data model through a WorkerThread. The return action
 * refreshes the group and role views if the thread result is true, and shows a failure message
 * otherwise. The items appear in a disabled list that shows at most five rows.
 */
package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.nodes.GroupExplorerRootChildren;
import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.GroupsChangeNotifier;
import com.nokia.oss.pem.gui.nodes.RoleNodeChildren;
import com.nokia.oss.pem.gui.nodes.RolesChangeNotifier;
import com.nokia.oss.pem.gui.utils.CommonUtils;
import com.nokia.oss.pem.gui.utils.GuiUtils;
import com.nokia.oss.pem.gui.utils.ReturnActionIF;
import com.nokia.oss.pem.gui.utils.ThreadCallActionIF;
import com.nokia.oss.pem.gui.utils.WorkerThread;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JList;
import javax.swing.JScrollPane;

import org.openide.nodes.Children;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * <dl>
 * <dt><b>Class information: </b>
 * <dd> This is the delete group action that will remove a group node from the explorer
 * </dl>
 */

@edu.umd.cs.findbugs.annotations.SuppressWarnings("BC_IMPOSSIBLE_CAST")
public class DeleteGroupDialogNBStyle extends AbstractNBStyleDeleteDialog {

    /**
     * The simple class name is used as the prefix of the trace messages.
     */
    private static final String CLASS_NAME = DeleteGroupDialogNBStyle.class.getSimpleName();

   public DeleteGroupDialogNBStyle(List items, List nodes, String titleKey, String yesKey, String noKey, String promptTextKey, String multiDeletePromptKey, String warningText) {
       super(items, nodes, titleKey, yesKey, noKey, promptTextKey, multiDeletePromptKey, warningText);
       CommonUtils.logTrace("PEMAppDeleteGroupDialogNBStyle created..");
   }
   
    /**
     * Removes the selected group nodes from the tree and deletes the groups
     *  
     */
    @Override
    public void actionOnDelete() {
        CommonUtils.logTrace("DeleteGroupDialogNBStyle - actionOnDelete() called");
        // The nodes are removed from the tree before the backend deletion starts, so they
        // disappear whatever the deletion's outcome. A true result then triggers a full refresh
        // through the notifiers.
        removeNodesFromTree();
        deleteGroup(itemsToDelete);
    }

    /**
     * Remove the node from the tree
     */
    private void removeNodesFromTree() {
        final String FUNC_NAME = "removeNodesFromTree()";
        Iterator iterator = nodesToDelete.iterator();
        GroupNode myGroup = null;
        List<GroupNode> myGroupList = new ArrayList<GroupNode>();
        // get parent
        Children children = null;
        while (iterator.hasNext()) {
            myGroup = (GroupNode) iterator.next();
            CommonUtils.logTrace(MessageFormat.format("{0}::{1}: about to remove node for group <{2}> from tree",CLASS_NAME,FUNC_NAME,myGroup));
            myGroupList.add(myGroup);
            // A node with no parent is only logged and skipped, so the loop goes on with the
            // remaining groups.
            if( null != myGroup.getParentNode() ) {
                children = myGroup.getParentNode().getChildren();
                // A group node can sit under the explorer root or under a role node, and both hold
                // PEMGroup keys. Under any other children type the node is left in place and only
                // the trace entry below is written.
                if (children instanceof GroupExplorerRootChildren) {
                    ((GroupExplorerRootChildren)children).removeKey((PEMGroup)myGroup.getDataObject());
                } else if (children instanceof RoleNodeChildren) {
                    ((RoleNodeChildren)children).removeKey((PEMGroup)myGroup.getDataObject());
                }
                CommonUtils.logTrace(MessageFormat.format("key {0} removed from {1}",myGroup.getDataObject(),myGroup.getParentNode()));                
            } else {
            	CommonUtils.logTrace(MessageFormat.format("{0}::{1}: could not find parent node of group {2}",CLASS_NAME,FUNC_NAME,myGroup)); 
            }
        }
        
    }
    
    /**
     * 
     * @param groups the groups to delete
     */
    private void deleteGroup(List groups) {
        CommonUtils.logTrace("deleteGroup(" + groups + ")");
        
        // The delete call and the reaction to its result are split into two objects, which are
        // defined below.
        new WorkerThread(new DeleteGroupInThread(groups), new DeleteGroupInThreadReturnAction(), false);
        
    }
    
    /**
     * As a static nested class it holds only the group list, not the dialog.
     */
    private static class DeleteGroupInThread implements ThreadCallActionIF {
        
        private final List groups;
               
        public DeleteGroupInThread(List theGroups) {
            groups = theGroups;
        }
             
        public Object performCallInThread() throws Exception {
            CommonUtils.logTrace(getClass().getName()+"RemoveGroupAction.DeleteGroupInThread - performCallInThread()");
           
            // All groups are deleted in a single model call. TRUE is returned only if that call
            // does not throw.
            PEMDataModel.getInstance().deleteGroup(groups);
            
            return Boolean.TRUE;
        }
    }

    private static class DeleteGroupInThreadReturnAction implements ReturnActionIF {
        
        
        public void performReturnAction(Object param) {
            // The result is unboxed, so it must be a non-null Boolean. Both notifiers fire because
            // groups also appear as keys under role nodes in the tree.
            if ((Boolean) param) {
                GroupsChangeNotifier.changed();
                RolesChangeNotifier.changed();
            } else {
                
                String grpdeletionFailed = NbBundle.getMessage(PEMDataModel.class, "GroupDeletionFailedMessage");
                GuiUtils.showErrorDialogUsingMessage(grpdeletionFailed);
            }
            CommonUtils.logTrace(getClass().getName()+"RemoveGroupAction.DeleteGroupInThreadReturnAction - performReturnAction()");
        }
    }
    
    @Override
     protected JScrollPane buildScrollPane() {
         // The list shows the raw items, using each item's toString text.
         JList list = new JList(itemsToDelete.toArray());
         list.setFixedCellWidth(200);         
         // The visible rows equal the item count, up to five. For example, 3 items show 3 rows,
         // and 8 items show 5 rows with a scroll bar.
         if (itemsToDelete.size() < 5) {
             list.setVisibleRowCount(itemsToDelete.size());  
         } else
             list.setVisibleRowCount(5);                 
         // Disabling the list makes it display-only, so the user cannot change what is being
         // deleted.
         list.setEnabled(false);        
         return new JScrollPane(list);
     }
     
    @Override
    protected HelpCtx getHelpContext() {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "DeleteGroupDialogHelp"));
    }
}
