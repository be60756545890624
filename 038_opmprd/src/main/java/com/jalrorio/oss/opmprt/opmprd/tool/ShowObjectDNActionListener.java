/*
 * Opens a text dialog that lists the distinguished names of one operation when its button is
 * clicked. The click handler reads the name string from the model it was built with and queues the
 * dialog on the Swing event queue. showObjectDNDialog fills a text area with either a localized
 * notice or one name per line. It then builds the scroll pane, descriptor and dialog through
 * OperationDetailsToolHelper and returns focus to the button.
 */
package com.jalrorio.oss.opmprt.opmprd.tool;

import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.opmprt.opmprd.ToolLogger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.openide.DialogDescriptor;
import org.openide.util.NbBundle;

/**
 * This class implements listener methods for the Action invoked over the ShowObjectDN.
 *
 *
 */
public class ShowObjectDNActionListener  implements ActionListener {

    /**
     * Separator between names in the model's string. It is used as a regular expression, where two
     * slashes have no special meaning and so match literally.
     */
    private static final String DELIMITER = "//";
    private OperationStatusModel operationStatusModel;
    private JButton btnShowObjectDN;
    private JPanel myPanel;


    /**
     * Creates a new instance of ShowObjectDNActionListener
     * @param buttonShowObjectDN  button Show ObjectDN
     * @param operationStatusModel corresponding to selected row
     * @param panel Top Components of Operation Tool
     */
    public ShowObjectDNActionListener  (JButton buttonShowObjectDN, OperationStatusModel operationStatusModel, JPanel panel) {
        this.operationStatusModel = operationStatusModel;
        btnShowObjectDN = buttonShowObjectDN;
        myPanel = panel;
        ToolLogger.getTraceLog().fine("buttonShowObjectDN Initialised");
    }


    @Override
    public void actionPerformed (ActionEvent event) {
        // Show Popup on click of ShowObjectDN
        final String dnList = operationStatusModel.getDistinguishedName();
        Runnable doRun = new Runnable() {
            @Override
            public void run() {
                showObjectDNDialog(dnList);
            }
        };

        Runnable updateUI = new Runnable() {
            @Override
            public void run() {
                SwingUtilities.invokeLater(doRun);
            }
        };
        // Posting a task that itself posts the dialog task means the dialog opens only after two
        // passes through the event queue, so events already queued behind this click run first.
        SwingUtilities.invokeLater(updateUI);
    }

    void showObjectDNDialog(final String dnList) {
        JTextArea jTextArea = OperationDetailsToolHelper.getInstance().getJTextArea(
                                  NbBundle.getMessage(OperationDetailsTool.class, "ProgressTracker.ObjectWindow.Title"));
        // A null string gets the localized no-names notice. An empty string is not caught here and
        // shows an empty area.
        if (dnList == null) {
            jTextArea.setText(NbBundle.getMessage(OperationDetailsTool.class, "ProgressTracker.ShowObjectDN.NoNamesFound"));
        } else {
            jTextArea.setText(getAllDNs(dnList));
        }

        JScrollPane innerPanel =  OperationDetailsToolHelper.getInstance().getJScrollPane(jTextArea);

        String title = NbBundle.getMessage(OperationDetailsTool.class, "ProgressTracker.ObjectWindow.Title1");

        DialogDescriptor descriptor = OperationDetailsToolHelper.getInstance().getDialogDescriptor(innerPanel, btnShowObjectDN, myPanel, title);

        JDialog jDialog = OperationDetailsToolHelper.getInstance().getDialogBox(descriptor, btnShowObjectDN, myPanel);
        jDialog.setVisible(true);
        // Focus goes back to the button once setVisible returns, so the keyboard stays where the
        // user clicked.
        btnShowObjectDN.setFocusable(true);
        btnShowObjectDN.requestFocus();
    }

    private String getAllDNs(String dnList) {
        // For example "a//b//c" becomes a, b and c on three lines, each double slash being
        // replaced by the platform line separator.
        return dnList.replaceAll(DELIMITER, System.getProperty("line.separator"));
    }

}
