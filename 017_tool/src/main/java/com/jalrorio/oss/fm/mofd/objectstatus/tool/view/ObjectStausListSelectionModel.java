/*
 * Row selection model that the tree table and its tree share. Clearing is ignored unless a flag in
 * ObjectStatusHelper is set, and a clear that goes through resets the flag, so each forced clear
 * needs the flag set again. getSelectedObjects maps each selected view row back through the sorter
 * to a tree row and collects the GUI objects of those nodes.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.jalsalor.widgets.table.PTableModelSorter;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.ObjectStatusHelper;

import java.util.HashSet;
import java.util.Set;

import javax.swing.DefaultListSelectionModel;
import javax.swing.tree.TreePath;

public class ObjectStausListSelectionModel extends DefaultListSelectionModel {
    private static final long serialVersionUID = 6477261245075935L;
    private ObjectStatusTreeTable statusTreeTable;

    public ObjectStausListSelectionModel(ObjectStatusTreeTable table) {
        statusTreeTable = table;
    }

    /**
     * clears the tree selection if it is forced.
     */
    @Override
    public void clearSelection() {
        if (ObjectStatusHelper.isClear()) {
            super.clearSelection();
            ObjectStatusHelper.setClear(false);
        }
    }

    /**
     * @return the selected object data
     */
    public Set<ObjectStatusData> getSelectedObjects() {
        // A HashSet drops duplicate objects, and an empty selection returns an empty set, not
        // null.
        Set<ObjectStatusData> selectedNodes = new HashSet<>();
        if (!this.isSelectionEmpty()) {
            for (int selectedRow : statusTreeTable.getSelectedRows()) {
                PTableModelSorter model = (PTableModelSorter) statusTreeTable.getModel();
                // Each view row goes through the sorter to its original index, which is used as
                // the tree row, e.g. view row 2 that was originally row 5 yields the node at tree
                // row 5.
                TreePath path = getPath(model.getOriginalIndex(selectedRow));
                ObjectStatusTreeNode node = (ObjectStatusTreeNode) path.getLastPathComponent();
                selectedNodes.add(node.getGuiObject());
            }
        }
        return selectedNodes;
    }

    private TreePath getPath(int row) {
        return statusTreeTable.getTree().getPathForRow(row);
    }
}
