package com.jalrorio.oss.opmprt.opmprd.tool;

import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.opmprt.opclie.util.OperationDetailsCollection;
import com.jalrorio.oss.opmprt.opmprd.ToolLogger;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.MissingResourceException;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.util.NbBundle;

/**
 * This class generates the progress bar and the related infomation.
 * This creates  
 * 1. a label
 * 2. Progress bar
 * 3. Log status label
 * 4. Show log button
 * 5. Show Object DN button
 *  
 *
 */
public class ProgressOperationPanel extends JPanel {

    /**
     * DN lists arrive joined by this delimiter. Text without it splits to one element and gets the
     * single-object label.
     */
    private static final String DELIMITER = "//";

    private static final long serialVersionUID = 1L;

    //Components in the Progress Bar
    private JLabel progressLabel;
    private JLabel progressStatus;

    private JLabel logLabel;
    private JProgressBar progressBar;
    private JButton btnShowLog;
    private JButton btnShowObjectDN;
    private transient ProgressHandle handle;
    private final OperationDetailsController myController;

    /**
     * This logs under the OperationDetailsTool logger name, so that logger's level settings apply
     * here.
     */
    private Logger log =
                        Logger.getLogger(OperationDetailsTool.class.getName());

    /**
     * Constructor to create a Progress bar panel with the progress bar, ShowObjectDN and ShowLog button.
     * This method also creates the label related to the operation.
     * @param operDetails Operation details
     */
    public ProgressOperationPanel(OperationStatusModel operDetails) {
        super(new GridBagLayout());
        // The controller sees a collection holding only this one operation. ShowLogActionListener
        // uses it to fetch this operation's log.
        OperationDetailsCollection collection=new OperationDetailsCollection();
        collection.addOperationsToCollection(operDetails);
        myController=new OperationDetailsController(collection);
        setBorder(BorderFactory.createEtchedBorder());
        buildUI(operDetails);
    }

    /**
     * This method creates the components of the progress bar Ui and set the appropriate value for the same.
     * @param operationDetails
     */
    public void buildUI(OperationStatusModel operationDetails) {
        String operationName = operationDetails.getOperationName();
        String dnList = operationDetails.getDistinguishedName();

        // Stays empty when the DN is null or when label building throws, which leaves the title
        // label blank.
        String uiView = "";

        try {

            if (dnList != null) {

                // Whitespace is removed to build the bundle key. For example, "Start Backup" looks
                // up "ProgressTracker.StartBackupAction.label".
                String translatedOperationName = operationName.replaceAll("\\s+", "");
                String[] listOfDN = dnList.split(DELIMITER);
                // split never returns null. Length 0 or 1 means one object. String.split drops
                // trailing empty strings, so "a//" counts as one DN and "a//b" as two.
                if ((listOfDN != null) && (listOfDN.length <= 1)) {
                    try {
                        uiView =
                                        NbBundle.getMessage(ProgressOperationPanel.class,
                                                        "ProgressTracker." + translatedOperationName + "Action.label", dnList);
                    } catch (MissingResourceException mre) {
                        //Unknown operation
                        log.severe(mre.toString());
                        // The fallback key takes the raw operation name plus the DN text as
                        // message arguments.
                        uiView =
                                        NbBundle.getMessage(ProgressOperationPanel.class,
                                                        "ProgressTracker.UnknownAction.label", operationName, dnList);

                    }
                } else {

                    // Multiple objects: the key takes no arguments, so the label does not list the
                    // DNs.
                    try {
                        uiView =
                                        NbBundle.getMessage(ProgressOperationPanel.class,
                                                        "ProgressTracker." + translatedOperationName + "Action.multipleSelection");
                    } catch (MissingResourceException mre) {
                        //Unknown operation
                        log.severe(mre.toString());
                        uiView =
                                        NbBundle.getMessage(ProgressOperationPanel.class,
                                                        "ProgressTracker.UnknownAction.multipleSelection", operationName);
                    }

                }
            }
        } catch (Exception e) {
            // Any failure, such as a null operation name with a non-null DN, leaves uiView empty
            // and is traced only at fine level.
            ToolLogger.getTraceLog().fine("First Null Pointer Exception" + e);
        }

        progressLabel = new JLabel(uiView);

        progressLabel.setOpaque(true);
        progressLabel.setBounds(20, 5, 350, 50);
        progressLabel.setName("ProgressTitle");

        //Create the label holding the progress status
        progressStatus = new JLabel();
        progressStatus.setBounds(20, 12, 350, 50);
        progressStatus.setName("ProgressStatus");

        // Progress 100 means finished. The bar, log label and buttons are not built, so those
        // getters return null.
        if (operationDetails.getOperationProgress() != 100) {
            progressBar = createProgressBar();

            logLabel = new JLabel();
            logLabel.setName("LogLabel");
            // -1 marks indeterminate progress. The log label carries the latest log text instead
            // of the percentage status line.
            if (-1 == operationDetails.getOperationProgress()) {
                progressBar.setIndeterminate(true);
                String logText = operationDetails.getOperationStatusLog();
                // Built before the null check. With a null log this would end in the text "null",
                // so the null branch composes its own text.
                String logLabelText =
                                NbBundle.getMessage(OperationDetailsTool.class, "ProgressTraker.LogStatus") + logText;
                if (logText == null) {
                    logLabel.setText(NbBundle.getMessage(OperationDetailsTool.class, "ProgressTraker.LogStatus")
                                    + NbBundle.getMessage(OperationDetailsTool.class, "ProgressTraker.LogStatus.null"));
                    logLabel.setToolTipText(NbBundle.getMessage(OperationDetailsTool.class,
                                    "ProgressTraker.LogStatus.null"));
                } else if (logLabelText.length() > 90) {
                    logLabel.setText(logLabelText.substring(0, 90) + "...");
                    logLabel.setToolTipText(logText);
                } else {
                    logLabel.setText(logLabelText);
                    logLabel.setToolTipText(logText);
                }
            } else {
                //Set the progress status text of the progress bar.
                setProgressStatus(operationDetails.getOperationProgress(),
                                operationDetails.getOperationCompletionStatus());
            }
            progressBar.setValue(operationDetails.getOperationProgress());
            progressBar.repaint();
            //Create show log button
            btnShowLog =
                            new JButton(NbBundle.getMessage(OperationDetailsTool.class,
                                            "OperationHistory.Button.ShowLog"));
            btnShowLog.addActionListener(new ShowLogActionListener(btnShowLog, operationDetails, myController,
                            this));
            // Show Log stays disabled until progress passes 5% (5 disabled, 6 enabled). It is
            // enabled at once for indeterminate progress.
            btnShowLog.setEnabled((operationDetails.getOperationProgress() > 5)
                            || (operationDetails.getOperationProgress() == -1));
            btnShowLog.setName("ShowLog");
            btnShowLog.setToolTipText(NbBundle.getMessage(OperationDetailsTool.class,
                            "ProgressTracker.ShowLog.ToolTip"));
            //Create show object dn button 
            btnShowObjectDN =
                            new JButton(NbBundle.getMessage(OperationDetailsTool.class,
                                            "OperationHistory.Button.ShowObjectDN"));
            btnShowObjectDN.setToolTipText(NbBundle.getMessage(OperationDetailsTool.class,
                            "ProgressTracker.ShowObjectDN.ToolTip"));
            btnShowObjectDN.addActionListener(new ShowObjectDNActionListener(btnShowObjectDN, operationDetails, this));
            btnShowObjectDN.setEnabled(true);
            btnShowObjectDN.setName("ShowDn");

            progressBar.setBounds(10, 75, 700, 50);
            progressBar.setName("ProgressBar");

        } else {
            setProgressStatus(operationDetails.getOperationProgress(),
                            operationDetails.getOperationCompletionStatus());
        }
        addComponents(operationDetails);

    }

    /**
     * This method adds the components to the panel.
     * @param operationDetails
     */
    protected void addComponents(OperationStatusModel operationDetails) {
        //Add the Progress label(operation name)
        addProgressLabel();
        //For a completed operation the progress bar is not created
        if (progressBar != null) {
            //Add the Progress Bar
            addProgressBar();
            //Add the log label
            addLogLabel();
            //Add the ShowObject button for each row
            addObjectDNButton();
            addShowLogButton();
        }

        addProgressStatus();
    }

    /**
     * This method adds the progress status infomation to the progress bar.
     */
    protected void addProgressStatus() {

        GridBagConstraints progressStatusConstraint = new GridBagConstraints();
        progressStatusConstraint.gridx = 1;
        progressStatusConstraint.gridy = 0;
        progressStatusConstraint.ipady = 5;
        progressStatusConstraint.gridwidth = 2;
        progressStatusConstraint.insets = new Insets(6, 6, 6, 18);
        progressStatusConstraint.anchor = GridBagConstraints.LAST_LINE_END;
        add(progressStatus, progressStatusConstraint);

    }

    /**
     * This method adds the Show Log button at the right side of the progress bar.
     */
    protected void addShowLogButton() {

        GridBagConstraints showLogConstraints = new GridBagConstraints();
        showLogConstraints.gridx = 2;
        showLogConstraints.gridy = 2;
        showLogConstraints.insets = new Insets(6, 6, 6, 18);
        showLogConstraints.anchor = GridBagConstraints.LAST_LINE_END;
        add(btnShowLog, showLogConstraints);

    }

    /**
     * This method adds the Show object DN button at the right side of the progress bar.
     */
    protected void addObjectDNButton() {
        //Add the showObjectDN to the progress bar , if any

        GridBagConstraints showObjectDNBtnConstraints = new GridBagConstraints();
        showObjectDNBtnConstraints.gridx = 1;
        showObjectDNBtnConstraints.gridy = 2;
        showObjectDNBtnConstraints.anchor = GridBagConstraints.LAST_LINE_END;
        showObjectDNBtnConstraints.insets = new Insets(6, 6, 6, 6);
        add(btnShowObjectDN, showObjectDNBtnConstraints);
    }

    /**
     * This method adds the progress bar to the panel
     */
    protected void addProgressBar() {
        GridBagConstraints prgBarConstraint = new GridBagConstraints();
        prgBarConstraint.gridx = 0;
        prgBarConstraint.gridy = 1;
        prgBarConstraint.anchor = GridBagConstraints.LINE_START;
        prgBarConstraint.gridwidth = 3;
        prgBarConstraint.ipadx = 500;
        prgBarConstraint.fill = GridBagConstraints.HORIZONTAL;
        prgBarConstraint.insets = new Insets(6, 12, 6, 18);
        add(progressBar, prgBarConstraint);
    }

    /**
     * This method adds the progress label(operation name) to the panel
     */
    protected void addProgressLabel() {
        GridBagConstraints prgLblConstraints = new GridBagConstraints();
        prgLblConstraints.gridx = 0;
        prgLblConstraints.gridy = 0;
        prgLblConstraints.anchor = GridBagConstraints.LINE_START;
        prgLblConstraints.ipady = 5;
        prgLblConstraints.insets = new Insets(6, 12, 6, 6);
        prgLblConstraints.weightx = 1;
        add(progressLabel, prgLblConstraints);
    }

    /**
     * This method adds the log label to the panel
     */
    protected void addLogLabel() {
        // Add the log message to the panel

        GridBagConstraints logLabelConstraints = new GridBagConstraints();
        logLabelConstraints.gridx = 0;
        logLabelConstraints.gridy = 2;
        logLabelConstraints.anchor = GridBagConstraints.LINE_START;
        logLabelConstraints.insets = new Insets(6, 12, 6, 6);
        logLabelConstraints.weightx = 1;
        add(logLabel, logLabelConstraints);
    }

    /**
     * This returns the same label as getLogLabel.
     */
    protected JLabel getProgressLabel() {
        return progressLabel;
    }

    protected JLabel getProgressStatus() {
        return progressStatus;
    }

    protected JLabel getProgressTime() {
        return logLabel;
    }

    protected JProgressBar getProgressBar() {
        return progressBar;
    }

    protected JLabel getLogLabel() {
        return logLabel;
    }

    /**
     * @return the btnShowLog
     */
    protected JButton getBtnShowLog() {
        return btnShowLog;
    }

    /**
     * @return the btnShowObjectDN
     */
    protected JButton getBtnShowObjectDN() {
        return btnShowObjectDN;
    }

    //Methods to set the values to the progress bar.
    /**
     * This method creates a progress bar and the corresponding handle
     * @return progress bar
     */
    private JProgressBar createProgressBar() {
        // Handle and bar are created once per panel. Later calls return the existing bar.
        if (progressBar == null) {
            handle = createHandle();
            progressBar = createProgressBar(handle);
        }
        return progressBar;
    }

    /**
     * This method creates a handle to identify the corresponding progress bar
     * @return Progress Handle
     */
    private ProgressHandle createHandle() {
        return ProgressHandleFactory.createHandle("Sample Tool");
    }

    /**
     * This method creates progress bar corresponding to the operation and returns the progress bar component.
     * @param prHandle progress handle
     * @return progress bar component
     */
    private JProgressBar createProgressBar(ProgressHandle prHandle) {
        // The cast requires the factory component to be a JProgressBar, otherwise
        // ClassCastException. The bar is bound to prHandle, which setProgress also drives.
        JProgressBar comp = (JProgressBar) ProgressHandleFactory.createProgressComponent(prHandle);

        return comp;
    }

    /**
     * This method adds the progress,status and the log to the progress bar
     * @param operationProgress - current progress
     * @param operationStatus - current status of the operation
     * @param operationStatusLog Log status for the operation
     */
    public void setProgress(int operationProgress, int operationStatus, String operationStatusLog) {
        // Only valid on a panel built with progress other than 100 and not yet disposed. handle,
        // the bar, the Show Log button and the log label exist only then.
        log.fine(" entering setProgress");
        handle.progress(operationProgress);
        progressBar.setValue(operationProgress);
        progressBar.repaint();

        // Once enabled, the button is never disabled by later updates.
        if (!btnShowLog.isEnabled()) {
            btnShowLog.setEnabled((operationProgress > 5) || (operationProgress == -1));
        }

        if (-1 == operationProgress) {
            progressBar.setIndeterminate(true);
            String logLabelText = NbBundle.getMessage(OperationDetailsTool.class, "ProgressTraker.LogStatus") + operationStatusLog;
            if (operationStatusLog == null) {
                logLabel.setText(NbBundle.getMessage(OperationDetailsTool.class, "ProgressTraker.LogStatus")
                                + NbBundle.getMessage(OperationDetailsTool.class, "ProgressTraker.LogStatus.null"));
                logLabel.setToolTipText(NbBundle.getMessage(OperationDetailsTool.class,
                                "ProgressTraker.LogStatus.null"));
            } else if (logLabelText.length() > 90) {
                logLabel.setText(logLabelText.substring(0, 90) + "...");
                logLabel.setToolTipText(operationStatusLog);
            } else {
                logLabel.setText(logLabelText);
                logLabel.setToolTipText(operationStatusLog);
            }
        } else {
            // Statuses other than RUNNING, SUCCESS and FAILURE leave the status text unchanged.
            setProgressStatus(operationProgress, operationStatus);
        }
        log.fine(" exiting setProgress ");
    }

    /**
     * This method sets the progress value and status to the progress bar
     * @param operationProgress 
     * @param operationStatus
     */
    private void setProgressStatus(int operationProgress, int operationStatus) {
        if (operationStatus == OperationCompletionStatus.RUNNING.value()) {
            // For example, 40 while running shows "40% " followed by the bundle's complete label.
            progressStatus.setText(operationProgress + "% "
                            + NbBundle.getMessage(OperationDetailsTool.class, "OperationHistory.Label.Complete"));
        } else if ((operationStatus == OperationCompletionStatus.SUCCESS.value())
                        || (operationStatus == OperationCompletionStatus.FAILURE.value())) {
            progressStatus.setText(operationProgress + "%  "
                            + NbBundle.getMessage(OperationDetailsTool.class, "OperationHistory.Label.Complete"));
        }
    }

    /**
     * Drops children and the label and bar references. The getters for these, and setProgress,
     * then see null.
     */
    public void dispose() {
        super.removeAll();
        progressLabel = null;
        progressBar = null;
        progressStatus = null;
        logLabel = null;
    }
}
