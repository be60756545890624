/*
 * Removes the selected entries from the selected-columns list when its action fires. It reuses the
 * base class's selection checks and leaves the list with nothing selected.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector.handler;

import java.awt.event.ActionEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;

public class DeselectingActionListener extends SelectedColumnsMovingActionListener {    
    private final DefaultListModel selectedModel;

    public DeselectingActionListener(JList selectedColumnsList) {
        super(selectedColumnsList);
        this.selectedModel = (DefaultListModel) selectedColumnsList.getModel();
    }

    /**
     * No entry is protected here, so any non-empty selection is removed.
     */
    boolean isNonMovableSelected() {
        return false;
    }

    public void actionPerformed(ActionEvent e) {        
        super.actionPerformed(e);
        // The base class reselects the old indices after move, and this clears that stale
        // selection.
        selectedColumnsList.clearSelection();
    }
    
    void move(Object[] movables, int[] indices) {
        // Removing from the highest index down keeps lower indices valid. With indices {1,3},
        // index 3 goes first, so index 1 still names the same entry.
        for (int i = indices.length - 1; i > -1; i--) {
            selectedModel.removeElementAt(indices[i]);          
        }
    }
}
