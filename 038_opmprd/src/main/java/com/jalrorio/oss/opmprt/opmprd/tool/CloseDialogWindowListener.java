package com.jalrorio.oss.opmprt.opmprd.tool;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Activities to do when a Show Log or Show Object DN dialog is closed from its window: the same as
 * its Close button does.
 */
public class CloseDialogWindowListener extends WindowAdapter {

    private final CloseDialogActionListener closeAction;

    /**
     * 
     * @param jButton JButton that opened the dialog
     * @param jPanel JPanel that holds the button
     */
    public CloseDialogWindowListener(JButton jButton, JPanel jPanel) {
        this.closeAction = new CloseDialogActionListener(jButton, jPanel);
    }

    @Override
    public void windowClosed(WindowEvent e) {
        closeAction.actionPerformed(null);
    }
}
