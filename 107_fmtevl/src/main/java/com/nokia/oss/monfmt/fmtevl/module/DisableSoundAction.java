package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.DesktopViewUtility;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.util.ObjectListSelectionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.RequestProcessor;
import org.openide.util.actions.CallableSystemAction;

/**
 * Class is used to disable the sound alarms.
 */
public class DisableSoundAction extends CallableSystemAction {

    private static final Logger LOGGER = Logger
            .getLogger(DisableSoundAction.class.getName());
    private static final int PNG_FILE_TYPE = 0;
    /**
     * Replaceable through setShortcutKeyFetcher.
     */
    private ShortcutKeyFetcher shortcutKeyFetcher = new ShortcutKeyFetcher();
    private DFToolButton toolButton;

    /**
     * The work is posted to the default RequestProcessor, so it runs off the calling thread.
     */
    @Override
    public void performAction() {
        Runnable runnable = new DisableAlarmSound();
        RequestProcessor.getDefault().post(runnable);
        // The button is disabled right away, before the posted task runs, and nothing in this
        // class enables it again. If getToolbarPresenter has not been called yet, there is no
        // button to disable.
        if (toolButton != null) {
            toolButton.setEnabled(false);
        }
    }

    @Override
    public String getName() {
        return PropertiesHandler
                .getMessage(getClass(), "DisableSoundAction.AcknowledgeAlarmSoundButton");
    }

    @Override
    public HelpCtx getHelpCtx() {
        return null;
    }

    /**
     * The button is created once and the same instance is returned on every call.
     */
    @Override
    public DFToolButton getToolbarPresenter() {
        return createButton();
    }

    /**
     * Returns instance of DesktopViewUtility class.
     *
     * @return DesktopViewUtility instance.
     */
    DesktopViewUtility getDesktopUtility() {
        return DesktopViewUtility.getInstance();
    }

    /**
     * Sets the shortcutKeyFetcher.
     *
     * @param shortcutKeyFetcher instance of ShortcutKeyFetcher.
     */
    void setShortcutKeyFetcher(ShortcutKeyFetcher shortcutKeyFetcher) {
        this.shortcutKeyFetcher = shortcutKeyFetcher;
    }

    /**
     * To check whether the sound of this alarm is already disabled.
     *
     * @param alarm to check the sound of it is enabled or not.
     * @return <code>true</code> if the alarm sound can be enabled again.
     */
    protected boolean isOperationAlreadyPerformed(AlarmModelObject alarm) {
        // An alarm whose sound can be enabled again counts as already silenced. Failures are
        // logged and return false, so that alarm is still included.
        try {
            return alarm.canSoundBeEnabled();
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.SEVERE, "Entity/Object is deleted.", e);
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "AgentException occured.", e);
        }
        return false;
    }

    /**
     * Gets ObjectListSelectionModel to access selected alarms from any views.
     *
     * @return Object List SelectionModel.
     */
    protected ObjectListSelectionModel getObjectSelectionModel()
            throws NotSelectedException {
        return DesktopController.getActiveController().getSelectionModel();
    }

    /**
     * Disables the sound of the given alarms.
     *
     * @param alarms to which object disable sound operation should be
     * performed.
     */
    private void disableSound(List<AlarmModelObject> alarms) {
        for (AlarmModelObject alarmModelObject : alarms) {
            alarmModelObject.enableSound(false);
        }
    }

    /**
     * Gets list of alarm objects for which disable sound action should be
     * performed.
     *
     * @return list of selected alarm objects whose sound is not yet disabled.
     * @throws NotSelectedException when the selected alarm is not available.
     */
    private List<AlarmModelObject> getAlarmsForOperation()
            throws NotSelectedException {
        List<AlarmModelObject> alarmsForOperation = new ArrayList<AlarmModelObject>();
        // Keeps only the selected alarms whose sound is not yet disabled.
        for (AlarmModelObject alarm : getSelectedAlarms()) {
            if (!isOperationAlreadyPerformed(alarm)) {
                alarmsForOperation.add(alarm);
            }
        }
        return alarmsForOperation;
    }

    /**
     * Gets selected alarms from alarm views.
     *
     * @return list of alarm objects.
     * @throws NotSelectedException when the selected alarm is not available.
     */
    private List<AlarmModelObject> getSelectedAlarms()
            throws NotSelectedException {
        // The selection is expected to contain only alarm objects.
        return getObjectSelectionModel().getSelectedObjects();
    }

    /**
     * Displays the warning notification.
     *
     * @param message to be notified.
     */
    private void displayWarningNotification(String message) {
        // A single OK option replaces the default dialog buttons.
        Object options[] = {"OK"};
        NotifyDescriptor descriptor = getNotifyDescriptor(message);
        descriptor.setOptions(options);
        DialogDisplayer.getDefault().notify(descriptor);
    }

    /**
     * Gets the notify descriptor.
     *
     * @param message to be set on Notify Descriptor.
     * @return Notify Descriptor instance.
     */
    protected NotifyDescriptor.Message getNotifyDescriptor(String message) {
        return new NotifyDescriptor.Message(
                message, NotifyDescriptor.WARNING_MESSAGE);
    }

    /**
     * Runnable to run the disable sound operation.
     */
    protected class DisableAlarmSound implements Runnable {

        @Override
        public void run() {
            try {
                List<AlarmModelObject> alarms = getAlarmsForOperation();
                // Empty covers both no selection and every selected alarm already silenced; both
                // show the same warning.
                if (alarms.isEmpty()) {
                    displayWarningNotification(PropertiesHandler
                            .getMessage(DisableSoundAction.class, "SoundAction.alreadyPerformed"));
                } else {
                    disableSound(alarms);
                }
            } catch (NotSelectedException e) {
                // A lost controller is only logged and no dialog is shown.
                LOGGER.log(Level.SEVERE, "Tool lost the focus and cannot decide which tool should perform action", e);
            }
        }
    }

    /**
     * Creates the tool button for the sound.
     *
     * @return a tool button.
     */
    private DFToolButton createButton() {
        if (toolButton == null) {
            toolButton = createAckSoundButton();
            // The button starts disabled. Registering this action as listener routes clicks to
            // performAction.
            toolButton.setToolTipText(getToolTip());
            toolButton.setEnabled(false);
            toolButton.addActionListener(this);
            toolButton.setName("AcknowledgeAlarmSoundButton");
        }
        return toolButton;
    }

    /**
     * Creates the tool button for the sound.
     *
     * @return a tool button.
     */
    private DFToolButton createAckSoundButton() {
        // The prefix built here ends in "ack_sound_20_" and is passed on with PNG_FILE_TYPE.
        String filename = "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/ack_sound_" + 20 + "_";
        return (DFToolButton) getDesktopUtility().createButton(filename, DFToolButton.class.getName(), PNG_FILE_TYPE);
    }

    /**
     * Gets the tool tip text.
     *
     * @return the tool tip text.
     */
    private String getToolTip() {
        StringBuilder toolTipText = new StringBuilder(PropertiesHandler.getMessage(getClass(), "DisableSoundAction.AckSoundToolTipText"));
        String shortcutKeyText = getShortCutKey();
        // For example, tooltip text "Ack sound" with shortcut "F5" gives "Ack sound (F5)". An
        // empty shortcut leaves the text unchanged.
        return shortcutKeyText.isEmpty() ? toolTipText.toString() :
                toolTipText.append(" (")
                        .append(shortcutKeyText)
                        .append(")")
                        .toString();
    }

    /**
     * Gets the shortcut key text.
     *
     * @return shortcut key text.
     */
    private String getShortCutKey() {
        return shortcutKeyFetcher.getShortcutKeyText(this.getClass().getName());
    }
}
