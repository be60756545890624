/*
 * Shows a list of system permissions in a JTable, with one row per permission wrapped in a
 * SystemPermissionNode. Both constructors build the model first and then attach renderers to the
 * first three columns.
 */
package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.interfaces.pemmanagement.PEMSystemPermission;
import com.nokia.oss.pem.gui.nodes.SystemPermissionNode;
import com.nokia.oss.pem.gui.utils.CtxRootRenderer;
import com.nokia.oss.pem.gui.utils.PermissionObjectRenderer;
import com.nokia.oss.pem.gui.utils.PermissionOperationRenderer;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

public class PermissionTable extends JTable
{
   private static final long serialVersionUID = 1L;

   private List<PEMSystemPermission> permissions = new ArrayList<PEMSystemPermission>();
   PEMSystemPermission perm;
   
   public PermissionTable()
   {
      super();
      buildSelectedPermissionsTable();
   }
   
   /**
    * Keeps the given list reference; a null list is allowed and yields an empty table.
    */
   public PermissionTable(List<PEMSystemPermission> permissions)
   {
      this.permissions = permissions;
      buildSelectedPermissionsTable();
   }

   private void buildSelectedPermissionsTable()
   {
      this.setModel(createPermissionTableModel(permissions));
      this.setName("PermissionTable");
      this.setShowGrid(false);
      setUpRenderers();
   }
   
   /**
    * Requires the model to have at least three columns; columns 0, 1 and 2 get CtxRootRenderer,
    * PermissionObjectRenderer and PermissionOperationRenderer in that order.
    */
   public void setUpRenderers()
   {
      this.getColumnModel().getColumn(0).setCellRenderer(new CtxRootRenderer());
      this.getColumnModel().getColumn(1).setCellRenderer(new PermissionObjectRenderer());
      this.getColumnModel().getColumn(2).setCellRenderer(new PermissionOperationRenderer());
   }
   
   public PermissionTableModel createPermissionTableModel(List<PEMSystemPermission> permissions)
   {
      PermissionTableModel tm = new PermissionTableModel();
      // A null or empty list gets the same empty model as the other path, so callers always
      // receive a non-null model.
      if(permissions != null && permissions.size()!=0)
      {
         for (PEMSystemPermission perm : permissions)
         {
            SystemPermissionNode permNode = new SystemPermissionNode(perm);
            tm.addRow(permNode);
         }
         return tm;
      }
      return tm;
   }
   
}
