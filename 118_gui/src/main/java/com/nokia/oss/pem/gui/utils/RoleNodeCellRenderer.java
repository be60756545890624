/*
 * Renders a RoleNode list cell with the node's presentation name and its 16x16 color icon, after
 * the superclass has set colors and the default text.
 */
package com.nokia.oss.pem.gui.utils;

import com.nokia.oss.pem.gui.nodes.RoleNode;

import java.awt.Component;
import java.beans.BeanInfo;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * Shows a RoleNode in a list by its presentation name and its node icon.
 */
public class RoleNodeCellRenderer extends DefaultListCellRenderer {

    private static final long serialVersionUID = 1L;

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof RoleNode) {
            RoleNode node = (RoleNode) value;
            setText(node.getPresentationName());
            // The node gives an Image, so a new ImageIcon is wrapped around it on each render.
            setIcon(new ImageIcon(node.getIcon(BeanInfo.ICON_COLOR_16x16)));
        }
        return this;
    }
}
