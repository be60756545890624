// Stand-in for NetBeans' org.netbeans.swing.etable.actions.ClearSort (no longer in the served org-netbeans-swing-outline): clears the sorting of the table.
package org.netbeans.swing.etable.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import javax.swing.event.TableModelEvent;

import org.netbeans.swing.etable.ETable;
import org.netbeans.swing.etable.ETableColumnModel;

/** Put in an ETable's action map; clears the sorting of the table that fired it. */
public class ClearSort extends AbstractAction {

    public void actionPerformed(ActionEvent e) {
        if (!(e.getSource() instanceof ETable)) {
            return;
        }
        ETable table = (ETable) e.getSource();
        ((ETableColumnModel) table.getColumnModel()).clearSortedColumns();
        table.tableChanged(new TableModelEvent(table.getModel()));
    }
}
