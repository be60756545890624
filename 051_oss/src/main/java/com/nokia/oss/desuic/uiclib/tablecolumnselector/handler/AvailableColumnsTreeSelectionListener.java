/*
 * Reacts to selection changes in the tree of available columns. It enables the right-arrow button
 * only while the tree has a selection, clears the selection in the selected-columns list, and
 * removes from the tree selection any node whose user object already appears in the list model.
 * The list model is read once, at construction, as a DefaultListModel.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector.handler;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class AvailableColumnsTreeSelectionListener implements TreeSelectionListener {

    private final JTree availableColumnsTree;
    private final DefaultListModel selectedModel;
    private JButton rightArrowButton;
    private JList selectedList;

    public AvailableColumnsTreeSelectionListener(JTree availableColumnsTree, JList selectedList,JButton rightArrowButton) {
        this.availableColumnsTree = availableColumnsTree;
        this.selectedModel = (DefaultListModel) selectedList.getModel();
        this.rightArrowButton = rightArrowButton;
        this.selectedList = selectedList;
    }

    public void valueChanged(TreeSelectionEvent e) {
        // This runs before the early return, so the button is also disabled by the event that
        // empties the selection.
        rightArrowButton.setEnabled(!availableColumnsTree.isSelectionEmpty());
        
        if (availableColumnsTree.isSelectionEmpty()) {
            return;
        }
        
        selectedList.clearSelection();
        TreePath[] paths = availableColumnsTree.getSelectionPaths();
        int selectionCount = availableColumnsTree.getSelectionCount();
        for (int i = 0; i < selectionCount; i++) {
            DefaultMutableTreeNode lastPathComponent = (DefaultMutableTreeNode) paths[i].getLastPathComponent();
            if (selectedModel.indexOf(lastPathComponent.getUserObject()) != -1) {
                /* Drop paths already in the selected list; null entries are skipped by setSelectionPaths. */
                paths[i] = null;
            }
        }
        // When any path was dropped, this changes the selection and re-enters valueChanged with
        // the smaller set; if every path was dropped, that pass disables the button.
        availableColumnsTree.setSelectionPaths(paths);
    }
}
