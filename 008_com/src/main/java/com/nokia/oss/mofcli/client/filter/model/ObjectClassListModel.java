/*
 * Swing list model behind the list of selected classes, holding ObjectClassTreeNodes in insertion
 * order. Its add and remove methods report the whole list range as changed rather than only the
 * affected rows.
 */
package com.nokia.oss.mofcli.client.filter.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.AbstractListModel;

public class ObjectClassListModel extends AbstractListModel {

    private static final long serialVersionUID = 1L;
    private static final int BATCH_SIZE = 50;
    private List<ObjectClassTreeNode> selectedNodes = new ArrayList<ObjectClassTreeNode>();

    /**
     * Fires intervalAdded over 0 to the last index, split into batches above BATCH_SIZE; a last
     * index of 120 gives (0,50), (51,100) and (101,120). An empty collection fires nothing.
     */
    public void addElements(Collection<ObjectClassTreeNode> nodesToBeAdded) {
        selectedNodes.addAll(nodesToBeAdded);
        int index = selectedNodes.size() - 1;
        if (!nodesToBeAdded.isEmpty()) {
            if (index > BATCH_SIZE) {
                fireAddEventsInBatches(index);
            } else {
                fireIntervalAdded(this, 0, index);
            }
        }
    }

    private void fireAddEventsInBatches(int index) {
        int i = 0;
        int j = BATCH_SIZE;
        for (; j < index; j += BATCH_SIZE) {
            fireIntervalAdded(this, i, j);
            i = j + 1;
        }
        fireIntervalAdded(this, i, index);
    }

    public int getSize() {
        return selectedNodes.size();
    }

    public void clear() {
        int index = getSize() - 1;
        selectedNodes.clear();

        if (index >= 0) {
            fireIntervalRemoved(this, 0, index);
        }
    }

    /**
     * Returns the live list, so changes made through it bypass the change events.
     */
    public List<ObjectClassTreeNode> getSelectedNodesInList() {
        return selectedNodes;
    }

    public Object getElementAt(int index) {
        return selectedNodes.get(index);
    }

    /**
     * The removal event covers the size before removal, even when no element matched.
     */
    public void removeElements(Collection<ObjectClassTreeNode> nodesToBeRemoved) {
        int index = getSize() - 1;
        selectedNodes.removeAll(nodesToBeRemoved);
        if(index >= 0)
        {
            fireIntervalRemoved(this, 0, index);
        }
    }
}
