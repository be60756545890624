/*
 * Renders table cells for system permission nodes, showing the permission object's presentation,
 * or the object name when that is blank, plus an HTML tooltip with ID, presentation and
 * description. Any other value gets the default rendering.
 */
package com.nokia.oss.pem.gui.utils;

import com.nokia.oss.interfaces.pemmanagement.PEMSystemPermission;
import com.nokia.oss.pem.gui.nodes.SystemPermissionNode;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer for the system permissions 
 * 
 */
public class PermissionObjectRenderer extends DefaultTableCellRenderer {

    /**
     * Constructor.
     *  
     */
    public PermissionObjectRenderer() {
        super();
    }

    /**
     * Just check if the incoming is a {@link SystemPermissionNode} object and
     * display its property value. In other cases use the standard method.
     */
    @Override
    public void setValue(Object obj) {
        if (obj instanceof SystemPermissionNode) {
            PEMSystemPermission perm = ((SystemPermissionNode) obj).getDataObject();

            String present = null;
            String objPres;
            String objDesc;
            
            // A missing object or presentation leaves the cell text empty and fills the tooltip
            // with placeholder strings.
            if (perm.getPermissionObject() == null) {
                present = "";
                objPres = "NULL Obj Pres";
                objDesc = "NULL Obj DESC";
            } else if (perm.getPermissionObject().getPresentation() == null) {
                present = "";
                objPres = "NULL Obj Pres";
                objDesc = "NULL obj DESC";
            } else {
                present = perm.getPermissionObject().getPresentation().getPresentation();
                objPres = perm.getPermissionObject().getPresentation().getPresentation();
                objDesc = perm.getPermissionObject().getPresentation().getDescription();
                // A null or whitespace-only presentation falls back to the object name, while
                // objPres keeps the original value for the tooltip.
                if (present == null || "".equals(present.trim())) {
                    present = perm.getObjectName();
                }
            }
            
            // Stereotyped permissions append the stereotype value, so presentation "Alarm" with
            // value "X" shows "Alarm:X".
            if (perm.isStereoType()) {
                setText(present + ":" + perm.getStereoTypeValue());
            } else {
                setText(present);
            }
            setToolTipText("<html>ID: " + perm.getObjectName() + "<br>" + "Presentation: " + objPres + "<br>" 
                           + "Description: " + objDesc + "</html>");
        } else {
            super.setValue(obj);
        }
    }
}
