/*
 * Provides a JTree as the available-columns view. createAvailableColumnsContainer must run before
 * the other tree methods, because it creates the tree they use. Lookup and removal walk the tree
 * breadth first and match only leaves whose user object's toString equals the column name, so
 * inner nodes never match. Array input is not supported, and setAvailableColumnsArray always
 * throws.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import com.nokia.oss.desuic.uiclib.tablecolumnselector.renderer.AvailableColumnsTreeCellRenderer;

import java.awt.Container;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class TreeBasedComponents extends AbstractComponents {
    private JTree availableColumnsTree;

    public TreeBasedComponents() {
    }

    @Override
    public void setAvailableColumnsTree(TreeNode root) {
        // The whole model is replaced. Later lookups cast the root to DefaultMutableTreeNode, so
        // the root must be of that type.
        availableColumnsTree.setModel(new DefaultTreeModel(root));
    }
    
    public DefaultMutableTreeNode getNodeFromTree(Object obj){
        return getNodeFromSubTree((DefaultMutableTreeNode) availableColumnsTree.getModel().getRoot(), obj);     
    }

    @Override
    protected boolean objectExistsInAvailableColumns(Object selectedObject) {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) availableColumnsTree.getModel().getRoot();
        return getNodeFromSubTree(root, selectedObject) != null;
    }

    /**
     * Returns the first matching leaf in breadth-first order, so with duplicate names the
     * shallowest leaf wins. Returns null when nothing matches. A null objectToSearch throws on the
     * first leaf.
     */
    public static DefaultMutableTreeNode getNodeFromSubTree(DefaultMutableTreeNode subTreeRoot, Object objectToSearch) {
        Enumeration<DefaultMutableTreeNode> allNodes = (Enumeration) subTreeRoot.breadthFirstEnumeration();

        while (allNodes.hasMoreElements()) {
            DefaultMutableTreeNode current = allNodes.nextElement();
            if (current.isLeaf() && objectToSearch.equals(current.getUserObject().toString())) {
                return current;
            }
        }

        return null;
    }

    @Override
    Container createAvailableColumnsContainer() {
        availableColumnsTree = new JTree();
        availableColumnsTree.setName("AvailableColumnsTree");
        // The renderer is given selectedModel, which this class inherits and does not set.
        availableColumnsTree.setCellRenderer(new AvailableColumnsTreeCellRenderer(selectedModel));

        return availableColumnsTree;
    }


    @Override
    public JComponent getAvailableColumnsComponent() {
        return availableColumnsTree;
    }
    
    @Override
    public JScrollPane getAvailableColumnsContainer() {
        return availableColumnsPane;
    }

    @Override
    public void setAvailableColumnsArray(String[] availableColumns) {
        throw new RuntimeException(getClass() + " doesn't support array based available columns list.");
    }

    /**
     * Removes every leaf whose name matches, not just the first. The result is the ColumnData for
     * the last leaf removed, or null if none matched. Each path is taken before the node is
     * detached, while it still leads up from the root.
     */
    @Override
    public Object removeFromAvailableColumns(String column) {
        Object result = null;
        DefaultTreeModel treeModel = (DefaultTreeModel) availableColumnsTree.getModel();
        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) treeModel.getRoot();
        Enumeration<DefaultMutableTreeNode> allNodes = (Enumeration) rootNode.breadthFirstEnumeration();

        while (allNodes.hasMoreElements()) {
            DefaultMutableTreeNode current = allNodes.nextElement();
            if (current.isLeaf()) {
                if (column.equals(current.getUserObject().toString())) {
                    TreeNode[] treeNodes = current.getPath();
                    TreePath path = new TreePath(treeNodes);
                    ColumnData columnData = new ColumnData(path, column);
                    treeModel.removeNodeFromParent(current);
                    
                    result = columnData;
                }
            }
        }
        return result;
    }
}
