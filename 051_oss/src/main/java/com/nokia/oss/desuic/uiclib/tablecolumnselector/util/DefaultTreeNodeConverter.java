package com.nokia.oss.desuic.uiclib.tablecolumnselector.util;

import javax.swing.tree.DefaultMutableTreeNode;

import org.netbeans.swing.etable.TableColumnSelector.TreeNode;

/**
 * Default implementation for TreeNodeConverter
 */
public class DefaultTreeNodeConverter implements TreeNodeConverter {

    @Override
    public DefaultMutableTreeNode convert(TreeNode treeNode) {
        // Null input yields null, so a null root converts to an empty result rather than an
        // exception.
        DefaultMutableTreeNode convertedTreeNode = null;

        if (treeNode != null) {
            // Create the root node
            convertedTreeNode = new DefaultMutableTreeNode(treeNode.getText());

            // If it's not a leaf node -> Do this method for the children under this node
            if (!treeNode.isLeaf()) {
                // getChildren is only asked of non-leaf nodes, so leaves become childless nodes.
                convertChildren(treeNode, convertedTreeNode);
            }
        }

        return convertedTreeNode;
    }

    /**
     * Recurses through convert, so stack depth grows with tree depth; children keep their source
     * order.
     */
    private void convertChildren(TreeNode treeNode, DefaultMutableTreeNode convertedTreeNode) {
        TreeNode[] treeNodes = treeNode.getChildren();

        for (int i = 0; i < treeNodes.length; i++) {
            convertedTreeNode.add(convert(treeNodes[i]));
        }
    }
}
