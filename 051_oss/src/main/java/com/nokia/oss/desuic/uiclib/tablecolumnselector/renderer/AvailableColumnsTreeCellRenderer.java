/*
 * Draws the available-columns tree so that only leaves not yet in the selected-columns model
 * appear enabled. Branch nodes and leaves already chosen are drawn disabled. The model is checked
 * on every paint, so list changes show once the tree repaints.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector.renderer;

import java.awt.Component;

import javax.swing.DefaultListModel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class AvailableColumnsTreeCellRenderer extends DefaultTreeCellRenderer {
    private static final long serialVersionUID = 1L;
    private final DefaultListModel selectedModel;
    
    public AvailableColumnsTreeCellRenderer(DefaultListModel selectedModel) {
        this.selectedModel = selectedModel;
    }
    
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                  boolean leaf, int row, boolean hasFocus) {
        // The superclass sets text, colors and icon first, and the calls after it override that
        // setup.
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        setLeafIcon(null);
        // The cast requires every tree node to be a DefaultMutableTreeNode.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
        enableOrDisable(node);
        return this;
    }
    
    private void enableOrDisable(DefaultMutableTreeNode node) {
        if (!node.isLeaf()) {
            setEnabled(false);
        } else if (isInSelectedColumns(node)) {
            setEnabled(false);
        } else {
            setEnabled(true);
        }
    }

    private boolean isInSelectedColumns(DefaultMutableTreeNode node) {
        // Matching compares the node's user object with list entries by equals.
        return selectedModel.indexOf(node.getUserObject()) != -1;
    }
}
