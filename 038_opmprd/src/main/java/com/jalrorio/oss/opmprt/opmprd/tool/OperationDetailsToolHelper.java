/*
 * Builds a read-only text viewer and shows it in a modal NetBeans dialog. A wrapped, titled text
 * area goes into a scroll pane, and the scroll pane goes into a dialog descriptor that offers only
 * the closed option. The descriptor is then turned into a JDialog with fixed bounds and focus on a
 * button. The same button and panel are passed to both the descriptor's action listener and the
 * dialog's window listener, so either way of closing reaches them. Each step takes the previous
 * step's result, so callers go text area, scroll pane, descriptor, dialog.
 */
package com.jalrorio.oss.opmprt.opmprd.tool;

import java.awt.Component;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;

public class OperationDetailsToolHelper {

    private static final int X_COORDINATE = 200;
    private static final int Y_COORDINATE = 200;
    private static final int WIDTH = 700;
    private static final int HEIGHT = 300;

    /**
     * Each call returns a fresh instance; nothing is shared between callers.
     */
    public static OperationDetailsToolHelper getInstance() {
        return new OperationDetailsToolHelper();
    }

    public JTextArea getJTextArea(final String title) {
        JTextArea jTextArea = getJTextArea();                
        jTextArea.setEditable(false);
        jTextArea.setOpaque(true);         
        // The title is drawn as part of the border, so it stays visible while the text scrolls
        // inside the pane.
        jTextArea.setBorder(BorderFactory.createTitledBorder(title));
        jTextArea.setLineWrap(true);
        return jTextArea;
    }

    public JTextArea getJTextArea() {    	
        return new JTextArea();
    }

    public JScrollPane getJScrollPane(final JTextArea jTextArea) {
        return new JScrollPane(jTextArea,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }

    public DialogDescriptor getDialogDescriptor(final JScrollPane jScrollPane, final JButton jButton,
            final JPanel jPanel, final String title) {
        DialogDescriptor dialogDescriptor = new DialogDescriptor(jScrollPane,
                title,
                true,
                new CloseDialogActionListener(jButton, jPanel));
        // Replacing the default options leaves a single close choice instead of OK and Cancel.
        dialogDescriptor.setOptions(new Object[] { DialogDescriptor.CLOSED_OPTION });
        return dialogDescriptor;
    }

    public JDialog getDialogBox(final DialogDescriptor dialogDescriptor, final JButton jButton,
            final JPanel jPanel) {
        // The cast throws ClassCastException if the displayer returns a plain Dialog rather than a
        // JDialog.
        JDialog jDialog = (JDialog) getDialogDisplayer().createDialog(dialogDescriptor);
        jDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        jDialog.addWindowListener(getCloseDialogWindowListener(jButton, jPanel));
        // The bounds are set after the dialog is created, so they override its packed size and
        // always give a 700 by 300 window at (200, 200).
        jDialog.setBounds(X_COORDINATE, Y_COORDINATE, WIDTH, HEIGHT);
        focusOnCloseButton(jDialog);
        return jDialog;
    }

    CloseDialogWindowListener getCloseDialogWindowListener(final JButton jButton,
            final JPanel jPanel) {
        return new CloseDialogWindowListener(jButton, jPanel);
    }

    DialogDisplayer getDialogDisplayer() {
        return DialogDisplayer.getDefault();
    }

    /**
     * Walks the component tree depth first and focuses the first JButton met in each container
     * scan. Non-button children are searched before later siblings, and the break ends only the
     * loop of the container that directly holds the button.
     */
    void focusOnCloseButton(final Component component) {
        if (component instanceof Container) {
            Container container = (Container) component;
            for (Component innerComponent : container.getComponents()) {
                if (innerComponent instanceof JButton) {
                    JButton jButton = (JButton) innerComponent;
                    jButton.setDefaultCapable(true);
                    jButton.requestFocus();
                    break;
                } else {
                    focusOnCloseButton(innerComponent);
                }
            }
        }
    }

}
