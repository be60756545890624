/*
 * Builds the double selection list used by GroupsInRoleEditor, passing the group lists, icon and
 * component names to the base panel; groups are sorted by PEMGroupComparator and drawn by
 * GroupCellRenderer.
 */
package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.pem.gui.cache.PEMGroupComparator;
import com.nokia.oss.pem.gui.utils.GroupCellRenderer;

import java.util.List;

public class GroupsInRoleEditorPanel extends AbstractEditorPanelForPEM
{
   private static final long serialVersionUID = 1L;

   private static final String DIALOG_VIEW_NAME = "AttachGroupToRoleDialogView";
   
   private static final String ROLE_DOUBLE_SELECTION_LIST = "GroupsInRoleDoubleSelectionList";
   
   private static final String ICON_ROLES_IN_GROUP = "com/nokia/oss/interfaces/uimodule/imagelibrary/dialogs/oes_edit_groups_in_roles_32.png"; 
   
   private GroupsInRoleEditor editor;
   
   public GroupsInRoleEditorPanel(List<PEMGroup> allGroups, List<PEMGroup> selectedGroups, GroupsInRoleEditor editor)
   {
      super(allGroups, selectedGroups, ICON_ROLES_IN_GROUP, ROLE_DOUBLE_SELECTION_LIST, DIALOG_VIEW_NAME);
      
      this.setComparator(new PEMGroupComparator());
      
      this.setCellRenderer(new GroupCellRenderer());
      
      this.editor = editor;
   }

   /**
    * Forwards the base panel's change flag to the editor's setValid, so the dialog's validity
    * follows whether the selection has changed.
    */
   @Override
   protected void changesDetected(boolean hasDetected)
   {
      editor.setValid(hasDetected);
   }
}
