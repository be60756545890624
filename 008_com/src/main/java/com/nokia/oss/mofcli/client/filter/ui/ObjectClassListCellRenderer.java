/*
 * Renders each entry of the chosen-class list with one reused label that shows an
 * ObjectClassTreeNode's display text and icon on a white background.
 */
package com.nokia.oss.mofcli.client.filter.ui;

import com.nokia.oss.mofcli.client.filter.model.ObjectClassTreeNode;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class ObjectClassListCellRenderer extends JLabel implements ListCellRenderer
{
    private static final long serialVersionUID = 1L;

    public ObjectClassListCellRenderer()
    {
        // The label must be opaque for the white background to paint. The icon and text are 8 px
        // apart.
        setOpaque(true);
        setIconTextGap(8);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
        // Values of any other type leave the label as last set. isSelected and cellHasFocus are
        // not read, so selected cells look the same as the others.
        if(value instanceof ObjectClassTreeNode)
        {
            ObjectClassTreeNode node = (ObjectClassTreeNode) value;
            setBackground(Color.WHITE);
            setText(node.getDisplay());
            setIcon(node.getIcon());
        }
        return this;
    }
}
