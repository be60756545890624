/*
 * Moves each selected entry of the list one row down by swapping it with its lower neighbour, and
 * the selection follows. The loop runs from the last selected index upward, so adjacent selected
 * rows shift as a block. For example, with rows [1, 2] selected in a 4-row list, row 2 first swaps
 * with row 3, then row 1 swaps with row 2, and the new selection is [2, 3].
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;

public class SortDown implements SortingColumns {
    private JList selectedList;

    public SortDown(JList selectedColumnsList) {
        this.selectedList = selectedColumnsList;
    }

    @Override
    public void sort(JButton button) {
        int[] index = selectedList.getSelectedIndices();
        int[] newIndex = new int[index.length];

        // The selection must be non-empty, or this index lookup throws. When the lowest selected
        // row is already the last row, nothing moves and the button is disabled.
        if (index[index.length - 1] == selectedList.getModel().getSize() - 1) {
            button.setEnabled(false);
            return;
        }

        for (int i = index.length - 1; i > -1; i--) {
            Object object = selectedList.getModel().getElementAt(index[i]);
            newIndex[i] = index[i] + 1;

            DefaultListModel defaultListModel = (DefaultListModel) selectedList.getModel();
            Object prevObject = defaultListModel.getElementAt(newIndex[i]);
            defaultListModel.setElementAt(object, newIndex[i]);
            defaultListModel.setElementAt(prevObject, index[i]);

        }

        // The button is disabled once the moved block reaches the bottom row.
        if (newIndex[index.length - 1] == selectedList.getModel().getSize() - 1) {
            button.setEnabled(false);
        }

        selectedList.setSelectedIndices(newIndex);
    }
}
