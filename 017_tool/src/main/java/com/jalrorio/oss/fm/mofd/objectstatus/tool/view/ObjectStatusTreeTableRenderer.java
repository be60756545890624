/*
 * Renders the tree-column cells of the object status tree table: the base renderer builds the
 * label, then for object status nodes the text is replaced by the node's display text and the icon
 * is removed; other values keep the base rendering.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.jalsalor.widgets.treetable.TreeTableTreeCellRenderer;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;

/**
 * This panel defines how to render the nodes in object status tool.
 * 
 * 
 */
public class ObjectStatusTreeTableRenderer extends TreeTableTreeCellRenderer {
    private static final long serialVersionUID = -3716393200445313314L;

    public ObjectStatusTreeTableRenderer(ObjectStatusTreeTable treeTable) {
        super(treeTable);
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selection, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // The cast assumes the base renderer returns a JLabel; any other component would throw
        // ClassCastException.
        JLabel component = (JLabel) super.getTreeCellRendererComponent(tree, value, selection, expanded, leaf, row, hasFocus);
        if (value instanceof ObjectStatusTreeNode) {
            ObjectStatusTreeNode node = (ObjectStatusTreeNode) value;
            component.setText(node.getDisplayText());
            // Clearing the icon shows text only, whatever icon the base renderer set.
            component.setIcon(null);
        }

        return component;
    }

}
