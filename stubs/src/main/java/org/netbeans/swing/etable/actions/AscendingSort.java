// Stand-in for NetBeans' org.netbeans.swing.etable.actions.AscendingSort (no longer in the served org-netbeans-swing-outline): sorts the selected column ascending.
package org.netbeans.swing.etable.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.netbeans.swing.etable.ETable;

/** Put in an ETable's action map; sorts the selected column of the table that fired it, ascending. */
public class AscendingSort extends AbstractAction {

    public void actionPerformed(ActionEvent e) {
        if (!(e.getSource() instanceof ETable)) {
            return;
        }
        ETable table = (ETable) e.getSource();
        int column = table.getSelectedColumn();
        if (column < 0) {
            return;
        }
        table.setColumnSorted(table.convertColumnIndexToModel(column), true, 1);
    }
}
