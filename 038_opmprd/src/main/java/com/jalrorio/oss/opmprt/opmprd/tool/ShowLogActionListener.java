/*
 * When the Show Log button is pressed, fetches the log for the operation's status ID from the
 * controller and displays it in a dialog built by OperationDetailsToolHelper. The dialog's title
 * joins the button text, the status ID and a localized operation name. If no localized name
 * exists, the raw operation name is used. Focus is handed back to the button after the dialog is
 * made visible.
 */
package com.jalrorio.oss.opmprt.opmprd.tool;

import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.opmprt.opmprd.ToolLogger;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.openide.DialogDescriptor;
import org.openide.util.NbBundle;

/**
 * This class implements the action listener for ShowLog button found in
 * ProgressOperationPanel.
 * 
 * 
 */

public class ShowLogActionListener implements ActionListener {

    /**
     * Supplies the status ID, used both to fetch the log and in the dialog title, plus the
     * operation name for the title.
     */
    private OperationStatusModel operationStatusModel;
    private JButton btnShowLog;
    private OperationDetailsController myController;

    private JPanel myPanel;

    private Logger logger = Logger
            .getLogger(ShowLogActionListener.class.getName());

    public ShowLogActionListener(JButton butnShowLog,
            OperationStatusModel operationStatusModel,
            OperationDetailsController controller, JPanel panel) {
        this.operationStatusModel = operationStatusModel;
        this.btnShowLog = butnShowLog;
        this.myController = controller;
        myPanel = panel;

        ToolLogger.getTraceLog().fine("btnShowLogAction Initialised");
    }

    /**
     * This method performs the dialog-show operation
     */
    public void actionPerformed(ActionEvent event) {

        // The log is fetched here on the calling thread, before any queuing; it must not be null,
        // because showLogDialog calls equals on it.
        final String log = myController.getOperationLog(operationStatusModel
                .getOperationStatusID());

        // The outer runnable only queues this one, so the dialog opens two event-queue turns
        // later, after any events queued in between.
        final Runnable doRun = new Runnable() {

            public void run() {
                showLogDialog(log);
            }
        };
        Runnable updateUI = new Runnable() {

            public void run() {
                SwingUtilities.invokeLater(doRun);
            }
        };
        SwingUtilities.invokeLater(updateUI);
    }

    void showLogDialog(String log) {
        JTextArea jTextArea = OperationDetailsToolHelper.getInstance()
                .getJTextArea(
                        NbBundle.getMessage(OperationDetailsTool.class,
                                "ProgressTracker.LogWindow.Title"));
        // An empty log is replaced by a localized no-logs message instead of showing a blank text
        // area.
        if (log.equals("")) {
            jTextArea.setText(NbBundle.getMessage(
                    OperationDetailsTool.class,
                    "ProgressTracker.ShowLog.NoLogsFound"));
        } else {
            // Each tab becomes a single space.
            jTextArea.setText(log.replace("\t", " "));
        }

        JScrollPane innerPanel = OperationDetailsToolHelper.getInstance()
                .getJScrollPane(jTextArea);

        String title = btnShowLog.getText() + " : "
                + operationStatusModel.getOperationStatusID() + " : ";

        String operationName = operationStatusModel.getOperationName();
        // Whitespace is stripped to build the bundle key, so "Create Object" looks up
        // "ProgressTracker.CreateObjectAction".
        String translatedOperationName = operationName.replaceAll("\\s+", "");

        try {
            operationName = NbBundle.getMessage(ShowLogActionListener.class,
                    "ProgressTracker." + translatedOperationName + "Action");

        } catch (MissingResourceException mre) {
            // A missing key is only logged; operationName keeps the unlocalized name for the
            // title.
            logger.severe(mre.toString());
        }

        title = title + operationName;

        DialogDescriptor descriptor = OperationDetailsToolHelper.getInstance()
                .getDialogDescriptor(innerPanel, btnShowLog, myPanel, title);

        JDialog jDialog = OperationDetailsToolHelper.getInstance()
                .getDialogBox(descriptor, btnShowLog, myPanel);
        jDialog.setVisible(true);
        // After the dialog is made visible, focus is requested back on the button that opened it.
        btnShowLog.setFocusable(true);
        btnShowLog.requestFocus();

    }
}
