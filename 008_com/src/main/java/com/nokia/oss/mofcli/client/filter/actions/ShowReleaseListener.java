/*
 * Reacts to the show-release checkbox. It stores the checkbox state in the controller, empties the
 * search text field, reloads the class outline with the same flag and repaints the filter UI.
 */
package com.nokia.oss.mofcli.client.filter.actions;

import com.nokia.oss.mofcli.client.filter.controller.ClassFilterController;
import com.nokia.oss.mofcli.client.filter.ui.ObjectClassFilterUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * Checkbox to show/hide interface releases in tree/list view.
 *
 * @see ObjectClassFilterUI
 */
public class ShowReleaseListener implements ActionListener {

    private final ObjectClassFilterUI classSelector;

    public ShowReleaseListener(ObjectClassFilterUI classSelector) {
        this.classSelector = classSelector;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        processEvent(event);
    }

    void processEvent(ActionEvent event) {
        JCheckBox checkbox = (JCheckBox) event.getSource();
        ClassFilterController controller = classSelector.getController();
        // The controller keeps this flag, and SearchObjectClassAction reads it through
        // isShowRelease when it reloads during a search, so searches after this change use the
        // same setting.
        controller.setShowRelease(checkbox.isSelected());
        //clear search text box
        classSelector.getpTextField().setText("");
        //reload as per check box selection
        classSelector.getClassListOutline().reload(checkbox.isSelected());
        classSelector.repaint();
    }
}
