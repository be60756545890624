/*
 * Reacts to a choice in the panel's sound type combo box by building a provider for the chosen
 * type and installing it in the panel. actionPerformed keeps the previous provider, works out a
 * play count from the criteria component the alarm properties panel holds, and asks
 * SoundProviderFactory for a provider. If that fails with any of three exceptions, it falls back
 * to the default provider and resets the combo box to the default type. It then swaps the provider
 * and refreshes the panel. getSoundProvider and getDialogDisplayer are package-private, non-final
 * methods, so a subclass in the same package can replace them.
 */
package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.SoundProvider;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.AudibleAlarmTable;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.UnSupportedSoundException;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.util.AudibleAlarmUtility;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Action Listener for sound type combo box.
 *
 *
 */
public class SoundSelectorActionListener implements ActionListener {

    private SoundControlPanel soundControlPanel;


    public SoundSelectorActionListener(SoundControlPanel soundControlPanel) {
        this.soundControlPanel = soundControlPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Captured before anything changes, because setControllerPanel needs both the outgoing and
        // the incoming provider.
        SoundProvider oldProvider = soundControlPanel.getCurrentProviders();
        String soundType = (String) soundControlPanel.getSoundTypeComboBox().getSelectedItem();
        SoundProvider currentProvider = null;
        // Computed once before the try, so a fallback provider is built with the same count as the
        // requested one.
        int playCount = getPlayCount();
        try {
            currentProvider = getSoundProvider(soundType, playCount);
        } catch (EventListException exception) {
            ToolLogger.notifyError(exception);
            // An EventListException goes to ToolLogger, while the other two failures show a
            // dialog.
            currentProvider = getDefaultSoundProvider(playCount);
        } catch (UnsupportedOperationException unsupportedOperationException) {
            // Shows an error dialog naming the type that was chosen but is not supported.
            handleUnSupportedSoundType(soundType);
            currentProvider = getDefaultSoundProvider(playCount);
        } catch (UnSupportedSoundException exception) {
            // The fallback is chosen before the dialog is shown, so the panel is updated with the
            // default provider once the dialog returns.
            currentProvider = getDefaultSoundProvider(playCount);
            AudibleAlarmUtility.getInstance().notifyError(
                    NbBundle.getMessage(AudibleAlarmTable.class,
                            "AudibleAlarmTable.SoundFileInitFailedMessage", soundType),
                            new HelpCtx("mondtools,Audible Alarm Options"));
        }
        // Runs on every path, whether the requested provider or a fallback was obtained.
        updateSoundProvider(oldProvider, currentProvider);
    }

    /**
     * Update the current provider and call UI controls panel update.
     *
     * @param oldProvider     Old Sound Provider.
     * @param currentProvider Current Sound Provider.
     */
    private void updateSoundProvider(SoundProvider oldProvider, SoundProvider currentProvider) {
        // Stores the new provider first, then rebuilds the controller panel from the old and new
        // providers, then refreshes the controls.
        soundControlPanel.setCurrentProviders(currentProvider);
        soundControlPanel.setControllerPanel(oldProvider, currentProvider);
        soundControlPanel.updateUIControls();
    }

    /**
     * Sound type is not supported dialog.
     */
    private void handleUnSupportedSoundType(String selectedSoundType) {
        displayErrorDialog(NbBundle.getMessage(SoundControlPanel.class, "SoundSelectorActionListener.SoundTypeNotSupported"
                , selectedSoundType));
    }

    private SoundProvider getDefaultSoundProvider(int playCount) {
        String defaultSoundType = SoundProviderFactory.getDefaultSoundType();
        SoundProvider defaultProvider = SoundProviderFactory.getDefaultSoundProvider(playCount);
        // Moves the combo box back to the default type so the selection shown matches the provider
        // returned.
        soundControlPanel.getSoundTypeComboBox().setSelectedItem(defaultSoundType);
        return defaultProvider;
    }

    private int getPlayCount() {

        // Stays 0 when no component has either name, and that 0 is passed on to the factory.
        int playCount = 0;
        for (Component alarmPropertiesPanelComponent : soundControlPanel.getAlarmPropertiesCriteriaPanel().getComponents()) {
            String componentName = alarmPropertiesPanelComponent.getName();
            // The loop breaks on the first matching name, so the first of the two components in
            // panel order decides the count.
            if ("AlarmSeverityComboBox".equals(componentName)) {
                playCount = SoundPlayCounter
                        .getSoundPlayCounter((String) soundControlPanel
                                .getAlarmSeverityValues().getSelectedItem());
                break;
            }
            if ("AlarmNumberTextBox".equals(componentName)) {
                playCount = SoundPlayCounter
                        .getSoundPlayCounterByAlarmNumber();
                break;
            }
        }
        return playCount;
    }

    /**
     * Delegates straight to the factory and lets its checked exceptions reach actionPerformed.
     */
    SoundProvider getSoundProvider(String soundType, int playCount) throws
            EventListException, UnSupportedSoundException {
        return SoundProviderFactory.getSoundProviderByType(playCount, soundType);
    }

    /**
     * Private method to display error messages.
     *
     * @param message - The message that needs to be displayed.
     */
    private void displayErrorDialog(String message) {
        final NotifyDescriptor d = new NotifyDescriptor.Message(
                message,
                NotifyDescriptor.ERROR_MESSAGE);
        getDialogDisplayer().notify(d);
    }

    DialogDisplayer getDialogDisplayer() {
        return DialogDisplayer.getDefault();
    }
}
