package com.nokia.oss.mofcli.client.filter.actions;

import com.nokia.oss.mofcli.client.filter.ui.ObjectClassFilterUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

/**
 * Listener for radio buttons that make switches between include and exclude filter type.
 *
 */
public class FilterTypeListener implements ActionListener {

    private final ObjectClassFilterUI classSelector;

    /**
     * Constructor that uses specified {@code classSelector} parameter to check status of {@link JRadioButton}.
     *
     * @param classSelector object that holds reference to the object class filter UI
     */
    public FilterTypeListener(ObjectClassFilterUI classSelector) {
        this.classSelector = classSelector;
    }

    /**
     * Updates the filter type settings.
     *
     * @param e event that contains {@link JRadioButton} that has been clicked
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        JRadioButton radioButton = (JRadioButton) e.getSource();
        // The source must be a JRadioButton. Any button whose name is not exactly
        // "IncludeRadioButton" sets the filter type to exclude.
        classSelector.setFilterTypeAsIncluded(radioButton.getName().equals("IncludeRadioButton"));
    }
}
