package com.nokia.oss.desuic.uiclib.tablecolumnselector.util;

import javax.swing.tree.DefaultMutableTreeNode;

import org.netbeans.swing.etable.TableColumnSelector.TreeNode;

/**
 * Interface for converting TableColumnSelector.TreeNode structure to
 * javax.swing.tree.DefaultMutableTreeNode structure.
 */
public interface TreeNodeConverter {

    /**
     * Converts TableColumnSelector.TreeNode -structure to DefaultMutableTreeNode -structure
     *
     * @param treeNode Root node of the tree to convert.
     * @return Root node of the converted data for root treeNode.
     */
    DefaultMutableTreeNode convert(TreeNode treeNode);
}
