/*
 * Extends list removal so that each removed column is put back into the available-columns tree.
 * After the base class removes the list entries, it walks the removed ColumnData values from last
 * to first. For each one it finds the parent node recorded in its tree path, appends a node under
 * that parent through the tree model and scrolls it into view.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector.handler;

import com.nokia.oss.desuic.uiclib.tablecolumnselector.ColumnData;

import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class TreeBasedDeselectingActionListener extends DeselectingActionListener {

    private final JTree availableColumnTree;

    public TreeBasedDeselectingActionListener(JTree availableColumnTree, JList selectedColumnsList) {
        super(selectedColumnsList);
        this.availableColumnTree = availableColumnTree;
    }
    
    void move(Object[] movables, int[] indices) {
        super.move(movables, indices);
        DefaultTreeModel treeModel = (DefaultTreeModel) availableColumnTree.getModel();
        availableColumnTree.clearSelection();
        DefaultMutableTreeNode childNode = null;
        for (int i = indices.length - 1; i > -1; i--) {
            // movables and indices come from the same selection, so movables[i] is the entry
            // removed at indices[i]; the cast requires the list to hold ColumnData.
            ColumnData columnData = (ColumnData) movables[i];
            TreePath parentPath = columnData.getPath().getParentPath();
            DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) parentPath.getLastPathComponent();
            Object[] objectArray = columnData.getPath().getPath();
            // A node is reinserted only when some element of the stored path has a toString equal
            // to the column's text.
            for (int j = 0; j < objectArray.length; j++) {
                if (objectArray[j].toString().equals(columnData.getText())) {
                    Object lastComponent = objectArray[objectArray.length - 1];
                    // The stored last path component is reused when it is a node with no parent,
                    // as it is after removal from the tree; otherwise it is wrapped in a new node.
                    childNode = lastComponent instanceof DefaultMutableTreeNode
                            && ((DefaultMutableTreeNode) lastComponent).getParent() == null
                            ? (DefaultMutableTreeNode) lastComponent
                            : new DefaultMutableTreeNode(lastComponent);
                    // Appending at the child count places the node after its existing siblings,
                    // and insertNodeInto notifies the tree of the change.
                    treeModel.insertNodeInto(childNode, parentNode, parentNode.getChildCount());
                    availableColumnTree.scrollPathToVisible(new TreePath(childNode.getPath()));
                }
            }
        }
    }
}
