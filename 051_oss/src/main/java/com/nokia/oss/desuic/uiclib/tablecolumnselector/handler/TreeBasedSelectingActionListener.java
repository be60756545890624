/*
 * Moves the nodes selected in the available-columns tree into the selected-columns list when its
 * action fires. Each selected path becomes a ColumnData holding the path and the node's user
 * object text. That entry is appended to the list model and its node is detached from the tree.
 * The new list entries are then selected, and those paths are removed from the tree selection.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector.handler;

import com.nokia.oss.desuic.uiclib.tablecolumnselector.ColumnData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class TreeBasedSelectingActionListener implements ActionListener {
    private final JTree availableColumnsTree;
    private final DefaultListModel selectedModel;
    private final JList selectedColumnsList;


    public TreeBasedSelectingActionListener(JTree availableColumnsTree, JList selectedColumnsList) {
        this.availableColumnsTree = availableColumnsTree;
        this.selectedModel = (DefaultListModel) selectedColumnsList.getModel();
        this.selectedColumnsList = selectedColumnsList;
    }

    public void actionPerformed(ActionEvent e) {
        int selectionCount = availableColumnsTree.getSelectionCount();
        // With nothing selected there is nothing to move, and getSelectionPaths would return null.
        if (selectionCount < 1) {
            return;
        }

        TreePath[] paths = availableColumnsTree.getSelectionPaths();
         
        selectedColumnsList.setSelectedIndices(setIndices(selectionCount, paths));
        availableColumnsTree.getSelectionModel().removeSelectionPaths(paths);
    }

    /**
     * Appends each path's column to the end of the list model, detaches its node from the tree,
     * and returns the list positions used.
     */
    protected int[] setIndices(int selectionCount, TreePath[] paths) {
        DefaultTreeModel treeModel = (DefaultTreeModel) availableColumnsTree.getModel();
        int[] indices = new int[selectionCount];
        for (int i = 0; i < selectionCount; i++) {
            // Each insert lands at the current size, so for a list of 2 entries, three paths get
            // indices 2, 3 and 4.
            indices[i] = selectedModel.getSize();
            TreePath treePath = paths[i];
            String name = ((DefaultMutableTreeNode) treePath.getLastPathComponent()).getUserObject().toString();
            // The full path is kept so the deselecting listener can find the parent node to
            // restore the column under.
            ColumnData columnData = new ColumnData(treePath, name);
            selectedModel.insertElementAt(columnData, indices[i]);
            // treePath still holds the removed node as its last component, and the deselecting
            // side later reuses that node.
            treeModel.removeNodeFromParent(((DefaultMutableTreeNode) treePath.getLastPathComponent()));
        }
        return indices;
    }
}
