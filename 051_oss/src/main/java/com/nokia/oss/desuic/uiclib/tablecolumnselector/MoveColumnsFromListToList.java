/*
 * Moves only the selected entries of a source list into a destination list. perform reads the
 * selected values and indices before changing anything, then appends those elements to the
 * destination in ascending index order. It sorts the destination if its name is
 * "AvailableColumnsList", selects and focuses the moved entries at their new positions, removes
 * them from the source, and then has the dialog, if present, refresh its button states. Both lists
 * need a DefaultListModel.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JList;

public class MoveColumnsFromListToList implements ColumnsListActionPerformer {

    private JList sourceList;
    private JList destinationList;
    private DefaultColumnSelectorDialog defaultColumnSelectorDialog = null;

    public MoveColumnsFromListToList(JList sourceList, JList destList,
            DefaultColumnSelectorDialog defaultColumnSelectorDialog) {
        this.sourceList = sourceList;
        this.destinationList = destList;
        this.defaultColumnSelectorDialog = defaultColumnSelectorDialog;
    }

    @Override
    public void perform() {
        // Values and indices are captured before any model change, because removing from the
        // source shifts the positions of later rows.
        Object[] movables = sourceList.getSelectedValues();
        int[] indices = sourceList.getSelectedIndices();

        int[] selectedInSelectedList = new int[movables.length];

        moveToDestination(indices, selectedInSelectedList);
        if (destinationList.getName().equals("AvailableColumnsList")) {
            sort(destinationList);
        }
        // The selection is set after sorting, so the located rows match the destination's final
        // order.
        setFocusOnJustMovedItem(movables);
        remove(movables, indices);
        if (null != defaultColumnSelectorDialog) {
            defaultColumnSelectorDialog.updateButtonStates();
        }

    }

    private void sort(JList destinationList2) {
        Object[] arrayOfColumns = ((DefaultListModel) destinationList2.getModel()).toArray();
        Arrays.sort(arrayOfColumns);

        for (int i = 0; i < arrayOfColumns.length; i++) {
            ((DefaultListModel) destinationList2.getModel()).setElementAt(arrayOfColumns[i], i);
        }
    }

    /**
     * Rows are removed from the highest selected index down. Going upward would shift the rows
     * after each removal: for a selection of [2, 5], removing row 2 first would make the old row 6
     * the new row 5, and that wrong row would then be deleted.
     */
    private void remove(Object[] movables, int[] indices) {
        for (int i = indices.length - 1; i > -1; i--) {
            ((DefaultListModel) sourceList.getModel()).removeElementAt(indices[i]);
        }
    }

    private void moveToDestination(int[] selectedInAvailableList, int[] selectedInSelectedList) {
        for (int i = 0; i < selectedInAvailableList.length; i++) {
            Object object = sourceList.getModel().getElementAt(selectedInAvailableList[i]);
            ((DefaultListModel) destinationList.getModel()).addElement(object);
        }
    }

    /**
     * Each moved value is found at its first equal entry in the destination. With duplicate
     * values, several moved entries select the same row. A value that is not found leaves its slot
     * at the array default 0, which selects row 0.
     */
    private void setFocusOnJustMovedItem(Object[] movable) {
        int[] selectedInSelectedList = new int[movable.length];

        for (int i = 0; i < movable.length; i++) {
            for (int j = 0; j < destinationList.getModel().getSize(); j++) {
                if (destinationList.getModel().getElementAt(j).equals(movable[i])) {
                    selectedInSelectedList[i] = j;
                    break;
                }

            }

        }
        destinationList.setSelectedIndices(selectedInSelectedList);
        destinationList.requestFocusInWindow();
    }

}
