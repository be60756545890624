package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

import com.nokia.oss.monfmt.fmtevl.model.AudibleAlarmRule;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Set;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * This class interacts with the {@link SoundControlPanel} and
 * {@link DialogDescriptor}. User can use the
 * {@link SoundCriteriaDialogDisplayer} to
 * <ul>
 * <li>Display the UI for selecting {@link AudibleAlarmRule}
 * <li>Return the selected {@link AudibleAlarmRule}
 * </ul>
 * The above functionalities are achieved by aggregating
 * {@link DialogDescriptor} and {@link SoundControlPanel} and
 * {@link DialogButtonActionListener}
 * 
 */
public class SoundCriteriaDialogDisplayer {
    private SoundControlPanel soundControlPanel;
    /**
     * Set only by the add constructor. In modify mode it stays null, and null is what reaches
     * AudibleAlarmRuleValidator.
     */
    private Set<String> audibleAttributeValues;

    /**
     * Create SoundCriteriaDialogDisplayer
     * 
     * @param audibleAttributeValues
     */
    public SoundCriteriaDialogDisplayer(Set<String> audibleAttributeValues) {
        soundControlPanel = new SoundControlPanel();
        this.audibleAttributeValues = audibleAttributeValues;
    }

    /**
     * Create SoundCriteriaDialogDisplayer
     * 
     * @param audibleAlarmRule {@link AudibleAlarmRule}
     */
    public SoundCriteriaDialogDisplayer(AudibleAlarmRule audibleAlarmRule) {
        soundControlPanel = new SoundControlPanel(audibleAlarmRule);
    }

    /**
     * Displays the UI panel in a Dialog
     */
    public void displayAlarmSoundDialog() {
        // initialize creates the controls. It must run before the dialog is created and packed, or
        // the packed dialog would have no content to size.
        buildPanel();
        DialogDescriptor soundDescriptor = createAlarmSoundDialog();
        displayDialog(soundDescriptor);
    }

    /**
     * Returns selected audible alarm rule
     * 
     * @return AudibleAlarmRule
     */
    public AudibleAlarmRule getAudibleAlarmRule() {
        // Null unless the controller's save ran, for example after Cancel.
        return soundControlPanel.getController().getAudibleAlarmRule();
    }

    /**
     * Returns DialogDisplayer
     * 
     * @return DialogDisplayer
     */

    private DialogDisplayer getDialogDisplayer() {
        return DialogDisplayer.getDefault();
    }

    /**
     * Returns DialogDescriptor
     * 
     * @return DialogDescriptor
     */
    DialogDescriptor getDialogDescriptor() {
        String dialogTitle = ((soundControlPanel.isModify()) ? NbBundle
                .getMessage(SoundCriteriaDialogDisplayer.class,
                        "SoundCriteriaDialogDisplayer.ModifySoundRule")
                : NbBundle.getMessage(SoundCriteriaDialogDisplayer.class,
                        "SoundCriteriaDialogDisplayer.AddSoundRule"));
        DialogDescriptor dialogDescriptor = new DialogDescriptor(soundControlPanel, dialogTitle);
        // Modal, so setVisible(true) in displayDialog blocks until the dialog closes.
        // getAudibleAlarmRule can then be read right after displayAlarmSoundDialog returns.
        dialogDescriptor.setModal(true);
        return dialogDescriptor;
    }

    private void buildPanel() {
        soundControlPanel.initialize();
    }

    private DialogDescriptor createAlarmSoundDialog() {
        DialogDescriptor soundDescriptor = getDialogDescriptor();
        setDialogOptions(soundDescriptor);
        setCloseOptions(soundDescriptor);
        return soundDescriptor;

    }

    private void setDialogOptions(DialogDescriptor soundDescriptor) {
        soundDescriptor.setOptions(new Object[] { NotifyDescriptor.OK_OPTION, NotifyDescriptor.CANCEL_OPTION });
    }

    private void setCloseOptions(DialogDescriptor soundDescriptor) {
        // Only Cancel closes the dialog automatically. OK leaves it open, and the button listener
        // receives the dialog to handle closing it.
        soundDescriptor.setClosingOptions(new Object[] { NotifyDescriptor.CANCEL_OPTION });
    }

    private Dialog displayDialog(DialogDescriptor soundDescriptor) {
        Dialog dialog = getDialogDisplayer().createDialog(soundDescriptor);
        // Set after createDialog because the listener needs the created dialog instance.
        soundDescriptor.setButtonListener(getDialogButtonButtonActionListener(dialog));
        dialog.setResizable(false);
        dialog.setIconImage(getMainWindow().getIconImage());
        dialog.pack();
        dialog.setVisible(true);
        return dialog;

    }

    private DialogButtonActionListener getDialogButtonButtonActionListener(Dialog dialog) {
        return new DialogButtonActionListener(dialog, soundControlPanel,
                new AudibleAlarmRuleValidator(audibleAttributeValues));
    }

    private Frame getMainWindow() {
        return WindowManager.getDefault().getMainWindow();
    }


}
