/*
 * Supplies the outline's per-node text, icon and tooltip by casting each node to
 * ObjectClassTreeNode, and leaves colours to the outline's defaults.
 */
package com.nokia.oss.mofcli.client.filter.ui;

import com.nokia.oss.mofcli.client.filter.model.ObjectClassTreeNode;

import java.awt.Color;

import javax.swing.Icon;

import org.netbeans.swing.outline.RenderDataProvider;

public class OutlineRenderDataProvider implements RenderDataProvider
{
    public Color getBackground(Object node)
    {
        // Returning null keeps the outline's default background, and the same holds for the
        // foreground.
        return null;
    }

    public String getDisplayName(Object node)
    {
        // A node of any other type throws ClassCastException here, in getIcon and in
        // getTooltipText.
        return ((ObjectClassTreeNode)node).getDisplay();
    }

    public Color getForeground(Object node)
    {
        return null;
    }

    public Icon getIcon(Object node)
    {
        return ((ObjectClassTreeNode)node).getIcon();
    }

    public String getTooltipText(Object node)
    {
        return ((ObjectClassTreeNode)node).getTooltipTextDisplay();
    }

    public boolean isHtmlDisplayName(Object node)
    {
        // Display names are treated as plain text, not HTML.
        return false;
    }
}
