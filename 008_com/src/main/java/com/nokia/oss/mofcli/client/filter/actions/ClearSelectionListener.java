/*
 * Handles the clear-selection action. It asks the object-class filter UI to reset every class to
 * its default selected or unselected state, then repaints the UI so the reset shows at once.
 */
package com.nokia.oss.mofcli.client.filter.actions;

import com.nokia.oss.mofcli.client.filter.ui.ObjectClassFilterUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clear selection, it will reset everything to default selection/deselection.
 *
 */
public class ClearSelectionListener implements ActionListener {

    private ObjectClassFilterUI classSelector;

    public ClearSelectionListener(ObjectClassFilterUI classSelector) {
        this.classSelector = classSelector;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        processEvent(e);
    }

    void processEvent(ActionEvent e) {
        classSelector.clearSelection();
        classSelector.repaint();
    }

}
