/*
 * Moves every entry of one Swing list into another as a single column-selector action. perform
 * copies all source elements to the end of the destination and sorts the destination when its name
 * is "AvailableColumnsList". It then empties the source, asks the dialog (when one was given) to
 * refresh its buttons, and selects and focuses the destination's first row. Both lists must use a
 * DefaultListModel, because each step casts to it.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.JList;

public class MoveAllTableColumns implements ColumnsListActionPerformer {

    private JList sourceList;
    private JList destinationList;
    private DefaultColumnSelectorDialog defaultColumnSelectorDialog;

    public MoveAllTableColumns(JList sourceList, JList destList,
            DefaultColumnSelectorDialog defaultColumnSelectorDialog) {
        this.sourceList = sourceList;
        this.destinationList = destList;
        this.defaultColumnSelectorDialog = defaultColumnSelectorDialog;
    }

    @Override
    public void perform() {
        moveToDestination();
        // getName must return non-null here, or this comparison throws.
        if (destinationList.getName().equals("AvailableColumnsList")) {
            sort(destinationList);
        }
        
        ((DefaultListModel) sourceList.getModel()).removeAllElements();

        if (null != defaultColumnSelectorDialog) {
            defaultColumnSelectorDialog.updateButtonStates();
        }
        destinationList.setSelectedIndex(0);
        destinationList.requestFocusInWindow();
    }

    private void moveToDestination() {
        for (int i = 0; i < sourceList.getModel().getSize(); i++) {
            Object object = sourceList.getModel().getElementAt(i);
            ((DefaultListModel) destinationList.getModel()).addElement(object);
        }
    }
    
    /**
     * Arrays.sort needs the model's elements to be mutually Comparable. The sorted array is
     * written back index by index, so the model's size is unchanged.
     */
    private void sort(JList list) {
        Object[] arrayOfColumns = ((DefaultListModel) list.getModel()).toArray();
        Arrays.sort(arrayOfColumns);

        for (int i = 0; i < arrayOfColumns.length; i++) {
            ((DefaultListModel) list.getModel()).setElementAt(arrayOfColumns[i], i);
        }
    }

}
