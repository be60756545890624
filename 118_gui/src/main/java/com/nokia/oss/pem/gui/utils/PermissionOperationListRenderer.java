/*
 * Renders the operation list: after the superclass sets colors and default text, a
 * PermissionOperationNode gets its presentation as the text and an HTML tooltip of ID,
 * presentation and description. Other values keep what the superclass set.
 */
package com.nokia.oss.pem.gui.utils;

import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizedOperation;
import com.nokia.oss.pem.gui.nodes.PermissionOperationNode;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a PermissionOperationNode of the operation list by its presentation, with its ID,
 * presentation and description in the tooltip.
 */
public class PermissionOperationListRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof PermissionOperationNode) {
            PermissionOperationNode node = (PermissionOperationNode) value;
            PEMAuthorizedOperation operation = node.getDataObject();
            // The same presentation text the node uses as its display name.
            setText(node.getPermissionOperationPresentation());
            // An operation without a presentation has no description; the concatenation below then
            // shows the word "null".
            String opDesc = operation.getPresentation() == null ? null : operation.getPresentation().getDescription();
            // The html wrapper lets the tooltip break into three lines at each <br>.
            setToolTipText("<html>ID: " + operation.getName() + "<br>" + "Presentation: "
                    + node.getPermissionOperationPresentation() + "<br>" + "Description: " + opDesc + "</html>");
        }
        return this;
    }
}
