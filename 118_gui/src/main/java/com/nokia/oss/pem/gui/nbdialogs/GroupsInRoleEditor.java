/*
 * Edits which groups are attached to one role in a dialog. The constructor splits the given groups
 * into power and non-power lists. Only the non-power groups go to a GroupsInRoleEditorPanel for
 * selection, while the power groups are held back. On OK the selection is compared with the
 * starting list and the role or group tree is updated locally at once. The full selected name list
 * and the removed names are then sent to PEMDataModel through a SwingRequest, whose finish step
 * fires both change notifiers.
 */
package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.pem.gui.PEMDataModel;
import com.nokia.oss.pem.gui.cache.PEMGroupComparator;
import com.nokia.oss.pem.gui.nodes.GroupNode;
import com.nokia.oss.pem.gui.nodes.GroupsChangeNotifier;
import com.nokia.oss.pem.gui.nodes.RoleExplorerRootNode;
import com.nokia.oss.pem.gui.nodes.RoleFolderChildren;
import com.nokia.oss.pem.gui.nodes.RoleFolderNode;
import com.nokia.oss.pem.gui.nodes.RoleNode;
import com.nokia.oss.pem.gui.nodes.RoleNodeChildren;
import com.nokia.oss.pem.gui.nodes.RolesChangeNotifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class GroupsInRoleEditor extends AbstractEditor
{
   private final static String CLASS_NAME = GroupsInRoleEditor.class.getSimpleName();
   
   private static final int DIALOG_WIDTH = 810;
   private static final int DIALOG_HEIGHT = 610;
   
   private String myRoleName;
   /**
    * Non-power groups attached to the role when the dialog opened; onOKClick compares the final
    * selection against this list.
    */
   private List<PEMGroup> myCurrentGroups;
   /**
    * Non-power groups offered for selection; power groups are never placed in the panel.
    */
   private List<PEMGroup> myAllGroups;
   private List<PEMGroup> myPowerGroups;
   /**
    * Node being edited; the type of its parent decides which tree onOKClick updates locally.
    */
   private RoleNode myRoleNode;
   
   public GroupsInRoleEditor(List<PEMGroup> currentGroups, List<PEMGroup> allGroups, RoleNode roleNode)
   {
      super(NbBundle.getMessage(PEMDataModel.class,"GroupsInRoleDialogHeader", roleNode.getPresentationName()));
      
      myRoleNode = roleNode;
      myRoleName = roleNode.getRoleName();

      myCurrentGroups = composePowerGroupList(currentGroups, false);
      myAllGroups = composePowerGroupList(allGroups, false);
      // power groups are kept apart and re-added to the tree keys on OK
      myPowerGroups = composePowerGroupList(currentGroups, true);

      // All three lists are set above this call because createPanel passes myAllGroups and
      // myCurrentGroups to the panel.
      constructEditor();
      
      setDialogSize(DIALOG_WIDTH, DIALOG_HEIGHT);
   }
   
   protected void createPanel()
   {
      final String FUNC_NAME="createPanel";
      myTraceLogger.entering(CLASS_NAME, "createPanel");
      
      GroupsInRoleEditorPanel pane = new GroupsInRoleEditorPanel(myAllGroups, myCurrentGroups, this);
      setPanel(pane);
      
      myTraceLogger.exiting(CLASS_NAME, "createPanel");
   }

   protected HelpCtx getHelpContext()
   {
      return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, "EditGroupsInRoleDialogHelp"));
   }
   
   /**
    * Works out which groups were removed, then updates the tree at once and sends the change to
    * the model in the background. The tree therefore changes before the model call finishes; a
    * failed call is logged and the tree is refreshed from the model.
    */
   protected void onOKClick()
   {
      final String FUNC_NAME="onOKClick";
      myTraceLogger.entering(CLASS_NAME, "onOKClick");
      
      List<String> addedGroups = new ArrayList<String>();
      List<String> removedGroups = new ArrayList<String>(); 
      @SuppressWarnings("unchecked")
      List<PEMGroup> newList = ((GroupsInRoleEditorPanel)getPanel()).getDoubleSelListComponent().getSelectedValues();
      List<String> parsedGroupList = new ArrayList<String>();
      
      // Example: starting groups {A, B} and selection {B, C} give removedGroups [A],
      // parsedGroupList [B, C] and addedGroups [C]; membership is tested with contains, so it
      // follows PEMGroup equality.
      for(PEMGroup element : myCurrentGroups)
      {
         if(!newList.contains(element))
         {
            removedGroups.add(element.getName());
         }
      }
      
      for(PEMGroup element : newList)
      {
         parsedGroupList.add(element.getName());
         if(!myCurrentGroups.contains(element))
         {
            addedGroups.add(element.getName());
         }

      }
      
      // The parent type decides the local update; for any other parent no node keys change here,
      // and only the notifiers fired after the model call refresh the tree.
      Node parentNode = myRoleNode.getParentNode();
      if(parentNode instanceof RoleExplorerRootNode)
      {
         // The role's children become the selected groups plus the held-back power groups, sorted,
         // so power groups stay visible even though the panel never showed them.
         newList.addAll(myPowerGroups);
         Collections.sort(newList, new PEMGroupComparator());
         doTheQuickRoleTreeUpdate(newList);
      }
      else if(parentNode instanceof RoleFolderNode)
      {
         // Under a role folder the role sits beneath a group node; if that group was deselected,
         // the role no longer belongs there and its key is removed from the folder.
         GroupNode roleGrandParent = (GroupNode)parentNode.getParentNode();
         if (!newList.contains(roleGrandParent.getDataObject()))
         {
            newList.addAll(myPowerGroups);
            Collections.sort(newList, new PEMGroupComparator());
            doTheQuickGroupTreeUpdate();
         }
      }
      
      myTraceLogger.log(Level.FINER, "Calling setGroupsToRole. myRoleName={0}, parsedGroupList={1}, removedGroups={2}", new Object[]{myRoleName,parsedGroupList,removedGroups});
      setGroupsToRole(myRoleName, parsedGroupList, removedGroups);
      
      myTraceLogger.exiting(CLASS_NAME, "onOKClick");
   }
   
   private void doTheQuickRoleTreeUpdate(List<PEMGroup> newKeys)
   {
      // Assumes the role node's children are RoleNodeChildren; any other type throws
      // ClassCastException.
      RoleNodeChildren roleChild = (RoleNodeChildren)myRoleNode.getChildren();
      roleChild.setNewKeys(newKeys);
   }
   
   private void doTheQuickGroupTreeUpdate()
   {
      ((RoleFolderChildren)myRoleNode.getParentNode().getChildren()).removeKey((PEMRole)myRoleNode.getDataObject());
   }
   
   /**
    * Returns a new Vector holding, in input order, the groups whose isPowerGroup() equals isPower.
    * Empty input gives an empty Vector, and a null collection throws NullPointerException in the
    * loop.
    */
   private Vector<PEMGroup> composePowerGroupList(Collection<PEMGroup> groups, boolean isPower)
   {
      final String FUNC_NAME="composePowerGroupList";
      myTraceLogger.entering(CLASS_NAME, "composePowerGroupList", new Object[]{groups, isPower});
      
      Vector<PEMGroup> nonPowerGroups = new Vector<PEMGroup>();
      
      for(PEMGroup pgroup : groups)
      {
         if(pgroup.isPowerGroup() == isPower)
         {
            nonPowerGroups.add(pgroup);
         }
      }
      
      myTraceLogger.exiting(CLASS_NAME, "composePowerGroupList", nonPowerGroups);
      return nonPowerGroups;
   }
   
   private void setGroupsToRole(String role, Collection<String> addedGroups, Collection<String>removedGroups)
   {
      final String FUNC_NAME="composePowerGroupList";
      myTraceLogger.entering(CLASS_NAME, "composePowerGroupList", new Object[]{role, addedGroups, removedGroups});
      
      final String myRole = role;
      SwingRequest worker = new SwingRequest()
      {
         // Holds a failure caught in construct so that finished can log it.
         Exception ex = null;

         @Override
         protected Object construct()
         {
            try
            {
               PEMDataModel.getInstance().setGroupsToRole(myRole, addedGroups, removedGroups);
            }
            catch(Exception e)
            {
               ex = e;
            }
            return null;
         }

         @Override
         protected void finished()
         {
            // A failure is only logged; no message is shown and nothing is retried.
            if(ex != null)
            {
               myTraceLogger.log(Level.WARNING, "Error occurred in construct()", ex);
            }
            // Also after a failure, so the tree changed locally shows the stored state again.
            GroupsChangeNotifier.changed();
            RolesChangeNotifier.changed();
            myTraceLogger.finer("Finished the worker in setGroupsToRole()");
         }
      };
      
      myTraceLogger.finer("Starting the worker in setGroupsToRole()");
      worker.post();
      
      myTraceLogger.exiting(CLASS_NAME, "composePowerGroupList");
   }
}
