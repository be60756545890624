package com.jalrorio.oss.opmprt.opmprd.tool;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Activities to do when Show Log Dialog is closed.
 */
public class CloseDialogActionListener implements ActionListener {

    private JPanel jPanel;
    private JButton jButton;

    /**
     * 
     * @param jButton JButton
     * @param jPanel JPanel
     */
    public CloseDialogActionListener(JButton jButton, JPanel jPanel) {
        this.jPanel = jPanel;
        this.jButton = jButton;
    }

    /**
     * Re-enables the given button and repaints the panel so its new state is drawn. Both must be
     * non-null.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        jButton.setEnabled(true);
        jPanel.repaint();
    }
}
