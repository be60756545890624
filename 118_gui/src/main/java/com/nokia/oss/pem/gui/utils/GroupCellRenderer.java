/*
 * Renders list cells for groups. The superclass first sets colors, border and a default text from
 * the value, and only a PEMGroup value then gets its name, the group icon and its description as
 * the tooltip.
 */
package com.nokia.oss.pem.gui.utils;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.pem.gui.PEMConstants;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

import org.openide.util.Utilities;

/**
 * Shows a PEMGroup in a list by its name, with its description as the tooltip.
 */
public class GroupCellRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = 1L;

    /**
     * Loaded once for the class and shared by every cell this renderer draws.
     */
    private static final ImageIcon GROUP_ICON = new ImageIcon(Utilities.loadImage(
            PEMConstants.RESOURCE_BASE_OBJECTS + "group_normal_16.gif", true));

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        // Called first so selection and focus colors apply; values that are not groups keep the
        // superclass text.
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof PEMGroup) {
            PEMGroup group = (PEMGroup) value;
            setText(group.getName());
            setIcon(GROUP_ICON);
            setToolTipText(group.getDescription());
        }
        // The one renderer component is reused for every cell the list paints.
        return this;
    }
}
