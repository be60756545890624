/*
 * Enables the given button when the JList that fired the selection event has entries and disables
 * it when the list's model is empty. The event source must be a JList, because it is cast without
 * a check.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SelectVisibleColumnsDialogListListener implements ListSelectionListener {
    private JButton jbutton;

    public SelectVisibleColumnsDialogListListener(JButton jbutton) {
        this.jbutton = jbutton;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        JList list = (JList) e.getSource();
        if (list.getModel().getSize() == 0) {
            jbutton.setEnabled(false);
        } else {
            if (!jbutton.isEnabled()) {
                jbutton.setEnabled(true);
            }
        }

    }

}
