/*
 * Renders the object list: after the superclass sets colors and default text, a
 * PermissionObjectNode gets its presentation as the text and an HTML tooltip of ID, presentation
 * and description. Other values keep what the superclass set.
 */
package com.nokia.oss.pem.gui.utils;

import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationObject;
import com.nokia.oss.pem.gui.nodes.PermissionObjectNode;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a PermissionObjectNode of the object list by its presentation, with its ID, presentation
 * and description in the tooltip.
 */
public class PermissionObjectListRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof PermissionObjectNode) {
            PermissionObjectNode node = (PermissionObjectNode) value;
            PEMAuthorizationObject object = node.getDataObject();
            // The same presentation text the node uses as its display name.
            setText(node.getPermissionObjectPresentation());
            // An object without a presentation has no description; the concatenation below then
            // shows the word "null".
            String objDesc = object.getPresentation() == null ? null : object.getPresentation().getDescription();
            // The html wrapper lets the tooltip break into three lines at each <br>.
            setToolTipText("<html>ID: " + object.getObjectName() + "<br>" + "Presentation: "
                    + node.getPermissionObjectPresentation() + "<br>" + "Description: " + objDesc + "</html>");
        }
        return this;
    }
}
