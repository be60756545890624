/*
 * Moves each selected entry up one row by swapping it with its upper neighbour, and the selection
 * follows. The loop runs top-down, so adjacent selected rows move as a block. When an entry lands
 * on row 0, this button is disabled and the sort-down button is enabled. That button is reached
 * through the button's grandparent, cast to DefaultColumnSelectorDialog.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;

public class SortUp implements SortingColumns {

    private JList selectedList;
    
    public SortUp(JList selectedList) {
        this.selectedList = selectedList;
    }

    @Override
    public void sort(JButton button) {
        int[] index = selectedList.getSelectedIndices();
        DefaultListModel model = (DefaultListModel) selectedList.getModel();
        int[] newIndex = new int[index.length];
        // An empty selection makes this index lookup throw. If the top row is already selected,
        // nothing moves and the button's state is left unchanged.
        if (index[0] == 0) {
            return;
        }
    
        for (int i =0; i < index.length; i++) {
            Object object = selectedList.getModel().getElementAt(index[i]);
            newIndex[i] = index[i] - 1;
            if (newIndex[i] == 0 ) {
                ((DefaultColumnSelectorDialog) button.getParent().getParent()).getSortDownButton().setEnabled(true);
                button.setEnabled(false);
                
            }
            Object prevObject = model.getElementAt(newIndex[i]);
            model.setElementAt(object, newIndex[i]);
            model.setElementAt(prevObject, index[i]);
    
        }

        selectedList.setSelectedIndices(newIndex);

    }
}
