// Stand-in for the NetBeans etable sort actions (org.netbeans.swing.etable.actions, not in the served outline module): shows an ETable's rows in model order again.
package org.netbeans.swing.etable.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.event.TableModelEvent;

import org.netbeans.swing.etable.ETable;
import org.netbeans.swing.etable.ETableColumnModel;

public class ClearSort extends AbstractAction {
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof ETable) {
            clear((ETable) e.getSource());
        }
    }

    static void clear(ETable table) {
        if (table.getColumnModel() instanceof ETableColumnModel) {
            ((ETableColumnModel) table.getColumnModel()).clearSortedColumns();
            table.tableChanged(new TableModelEvent(table.getModel()));
        }
    }
}
