// Stand-in for the NetBeans etable sort actions (org.netbeans.swing.etable.actions, not in the served outline module): sorts an ETable ascending by its selected column.
package org.netbeans.swing.etable.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.netbeans.swing.etable.ETable;

public class AscendingSort extends AbstractAction {
    public void actionPerformed(ActionEvent e) {
        sort(e, true);
    }

    /** Sorts the table that sent the event by its selected (else first) column, as the only sort key. */
    static void sort(ActionEvent e, boolean ascending) {
        if (!(e.getSource() instanceof ETable)) {
            return;
        }
        ETable table = (ETable) e.getSource();
        if (table.getColumnCount() == 0) {
            return;
        }
        int column = Math.max(table.getSelectedColumn(), 0);
        ClearSort.clear(table);
        table.setColumnSorted(table.convertColumnIndexToModel(column), ascending, 1);
    }
}
