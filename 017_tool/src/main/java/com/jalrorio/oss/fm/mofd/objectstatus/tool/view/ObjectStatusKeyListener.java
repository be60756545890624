/*
 * Makes Enter in a combo box send a "comboBoxChanged" action to the combo box's first action
 * listener and close the popup. Every key press first sets the action command to
 * "comboBoxMovement".
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;

/**
 *
 * This class is used for firing action based on key events such as Enter.
 *
 *
 */
public class ObjectStatusKeyListener extends KeyAdapter {

    private static final String COMBO_BOX_MOVEMENT = "comboBoxMovement";
    private JComboBox comboBox = null;

    public ObjectStatusKeyListener(JComboBox comboBox) {
        this.comboBox = comboBox;
    }

    @Override
    public void keyPressed(KeyEvent evt) {
        // Set on every key press, so action events the combo box fires while keys move the
        // selection carry "comboBoxMovement" rather than a change command.
        comboBox.setActionCommand(COMBO_BOX_MOVEMENT);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            ActionListener[] listener = comboBox.getActionListeners();
            ActionEvent event = getActionEvent();
            // Only the first listener is notified, so at least one must be registered. Afterwards
            // the command is restored to the JComboBox default, "comboBoxChanged".
            listener[0].actionPerformed(event);
            comboBox.setActionCommand("comboBoxChanged");
            comboBox.setPopupVisible(false);
        }
    }

    ActionEvent getActionEvent() {
        return new ActionEvent(comboBox, ActionEvent.ACTION_PERFORMED, "comboBoxChanged");
    }

    @Override
    public void keyReleased(KeyEvent evt) {
    }

    @Override
    public void keyTyped(KeyEvent evt) {
    }
}
