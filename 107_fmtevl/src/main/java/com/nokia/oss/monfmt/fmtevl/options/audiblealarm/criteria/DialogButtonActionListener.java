package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * Class responsible to Handle OK & Cancel button actions
 */
public class DialogButtonActionListener implements ActionListener {
    private Dialog dialog;
    private SoundControlPanel soundControlPanel;
    private AudibleAlarmRuleValidator audibleAlarmRuleValidator;

    public DialogButtonActionListener(Dialog dialog, SoundControlPanel soundControlPanel, AudibleAlarmRuleValidator audibleAlarmRuleValidator) {
        this.dialog = dialog;
        this.soundControlPanel = soundControlPanel;
        this.audibleAlarmRuleValidator = audibleAlarmRuleValidator;
    }

    /**
     * This method handles the events composing of OK and cancel action. Based on the selected UI options this method invokes appropriate action.
     * 
     * @param e
     *            event generated from the application
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The action command is compared with the localized OK caption, so the OK button's command
        // must be that same bundle text. Any other command counts as Cancel.
        if (e.getActionCommand().equals(this.getTextFromBundle())) {
            handleOKButtonAction();
        } else {
            handleCancelButtonAction();
        }
    }

    String getTextFromBundle() {
        return NbBundle.getMessage(DialogButtonActionListener.class, "OK_OPTION_CAPTION");
    }

    /**
     * This method reverts the settings to earlier configuration and removes the current sound provider instance
     * 
     */
    private void handleCancelButtonAction() {
        // Reverts the controller's settings first, then removes the current provider instance. The
        // dialog is not disposed here.
        soundControlPanel.getController().revert();
        soundControlPanel.getCurrentProviders().remove();
    }

    /**
     * This method handles the cases when modify button or OK button is selected.
     */
    private void handleOKButtonAction() {
        // Modify saves without running the validator. Only new rules are checked for format and
        // duplicates.
        if (soundControlPanel.isModify()) {
            saveAudibleAlarmRule();
        } else {
            handleNewAction();
        }
    }

    /**
     * This method handles the actions to be performed when OK button is selected during 'New' operations.
     */
    private void handleNewAction() {
        ValidationStateData validationStateData = audibleAlarmRuleValidator.validate(soundControlPanel.getAudibleAlarmRule());
        if (validationStateData.isValid()) {
            saveAudibleAlarmRule();
        } else {
            // On failure the dialog stays open. It is disposed only in saveAudibleAlarmRule.
            displayErrorDialog(validationStateData.getErrorMessage());
        }
    }

    private void saveAudibleAlarmRule() {
        soundControlPanel.getController().save();
        soundControlPanel.getCurrentProviders().remove(); // remove the extra instance of sound provider when saved
        // Disposed last, after the save and the provider removal.
        dialog.dispose();
    }

    private void displayErrorDialog(String message) {
        NotifyDescriptor d = new NotifyDescriptor.Message(message, NotifyDescriptor.ERROR_MESSAGE);
        getDialogDisplayer().notify(d);
    }

    DialogDisplayer getDialogDisplayer() {
        return DialogDisplayer.getDefault();
    }

}
