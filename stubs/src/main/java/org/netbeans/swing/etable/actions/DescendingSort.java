// Stand-in for the NetBeans etable sort actions (org.netbeans.swing.etable.actions, not in the served outline module): sorts an ETable descending by its selected column.
package org.netbeans.swing.etable.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class DescendingSort extends AbstractAction {
    public void actionPerformed(ActionEvent e) {
        AscendingSort.sort(e, false);
    }
}
