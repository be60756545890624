package com.nokia.oss.pem.gui.comp;

import com.nokia.oss.pem.gui.PEMConstants;
import com.nokia.oss.pem.gui.cache.PEMGUIRole;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

import org.openide.util.Utilities;

/**
 * Cell renderer to draw available and selected roles: the presentation (the role name when it has
 * none), with the role's ID and description as the tooltip.
 */
public class RoleCellRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = 1L;

    private static final ImageIcon ROLE_ICON = new ImageIcon(Utilities.loadImage(
            PEMConstants.RESOURCE_BASE_OBJECTS + "oes_default_role.png", true));

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof PEMGUIRole) {
            PEMGUIRole role = (PEMGUIRole) value;
            String text = role.toString();
            setText("".equals(text) ? role.getName() : text);
            setIcon(ROLE_ICON);
            setToolTipText("<html>ID: " + role.getName() + "<br>Description: " + role.getDescription() + "</html>");
        }
        return this;
    }
}
