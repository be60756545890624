/*
 * Routes a sort button's click to the sort-up or sort-down action, chosen by the button's name
 * ("SortUpButton" or "SortDownButton"). Any other name finds no entry, and the call on null
 * throws. Focus goes back to the button only if it is still enabled after the step.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JList;

public class SortingActionListener implements ActionListener {
    private HashMap<String, SortingColumns> sortingMap = new HashMap<String, SortingColumns>();

    public SortingActionListener(JList selectedColumnsList) {
        sortingMap.put("SortUpButton", new SortUp(selectedColumnsList));
        sortingMap.put("SortDownButton", new SortDown(selectedColumnsList));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JButton button = (JButton) e.getSource();
        sortingMap.get(button.getName()).sort(button);
        if (button.isEnabled()) {
            button.requestFocusInWindow();
        }
    }

}
