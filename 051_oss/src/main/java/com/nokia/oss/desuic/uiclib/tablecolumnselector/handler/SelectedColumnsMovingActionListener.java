/*
 * Serves as the template for buttons that act on the selected-columns list. The action does
 * nothing when the selection is empty or a subclass reports a non-movable entry. Otherwise it
 * passes the selected values and their indices to move, then reselects those indices.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector.handler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JList;

public abstract class SelectedColumnsMovingActionListener implements ActionListener {
    public static final String UP = "up"; 
    public static final String DOWN = "down"; 
    final JList selectedColumnsList;

    public SelectedColumnsMovingActionListener(JList selectedColumnsList) {
        this.selectedColumnsList = selectedColumnsList;
    }

    public void actionPerformed(ActionEvent e) {
        if (selectedColumnsList.isSelectionEmpty()) {
            return;
        }

        if (isNonMovableSelected()) {
            return;
        }
        
        // Values and indices are read before move, so both arrays describe the same selection even
        // though move may change the model.
        Object[] movables = selectedColumnsList.getSelectedValues();
        int[] indices = selectedColumnsList.getSelectedIndices();
        move(movables, indices);
        // Reselects the original index positions; after a removal these may point at other entries
        // or past the end.
        selectedColumnsList.setSelectedIndices(indices);
    }
       
    abstract void move(Object[] movables, int[] indices);
    abstract boolean isNonMovableSelected(); 
}
