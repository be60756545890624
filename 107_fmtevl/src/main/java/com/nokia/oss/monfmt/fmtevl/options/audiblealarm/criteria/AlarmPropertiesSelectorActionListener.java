package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

import com.nokia.oss.monfmt.fmtevl.model.SoundProvider;
import com.nokia.oss.monfmt.fmtevl.sound.AdvancedBeepSoundProvider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is handles the events occurring when a different alarm criteria is selected from the ComboBox
 */
public class AlarmPropertiesSelectorActionListener implements ActionListener {

    private SoundControlPanel soundControlPanel;

    public AlarmPropertiesSelectorActionListener(SoundControlPanel soundControlPanel) {
        this.soundControlPanel = soundControlPanel;
    }

    /**
     * This method handles the events occurring when a different alarm criteria (alarm severity or alarm number) is selected from the ComboBox
     * 
     * @param e
     *            event generated from the application
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Any selection other than the exact item "Severity" is handled as alarm number criteria.
        // AudibleAlarmRuleInterpreter and AudibleAlarmRuleValidator use the same literal. A null
        // selection would throw here.
        Object selectedProperties = soundControlPanel.getAlarmPropertiesCriteria().getSelectedItem();
        SoundProvider currentProvider = soundControlPanel.getCurrentProviders();
        if (selectedProperties.equals("Severity")) {
            handleAlarmSeverityCriteria(currentProvider);
        } else {
            handleAlarmNumberCriteria(currentProvider);
        }
        // Runs after either branch, so the UI reflects the play counter just set.
        soundControlPanel.updateUIControls();
    }

    /**
     * This method handles the alarm number criteria
     * 
     * @param currentProvider
     *            the currently selected sound settings
     */
    private void handleAlarmNumberCriteria(SoundProvider currentProvider) {
        if (isBeepSoundProvider(currentProvider)) {
            setSoundPlayCounter(currentProvider, SoundPlayCounter.getSoundPlayCounterByAlarmNumber());
        }
        soundControlPanel.populateControlDependingOnAlarmProperties(soundControlPanel.getAlarmNumberInputField(), soundControlPanel.getAlarmSeverityValues());
    }

    /**
     * This method handles the alarm severity criteria
     * 
     * @param currentProvider
     *            the currently selected sound settings
     */
    private void handleAlarmSeverityCriteria(SoundProvider currentProvider) {
        soundControlPanel.populateControlDependingOnAlarmProperties(soundControlPanel.getAlarmSeverityValues(), soundControlPanel.getAlarmNumberInputField());
        if (isBeepSoundProvider(currentProvider)) {
            // The counter comes from the severity combo box as it stands after the controls were
            // populated above.
            setSoundPlayCounter(currentProvider, SoundPlayCounter.getSoundPlayCounter((String) soundControlPanel.getAlarmSeverityValues().getSelectedItem()));
        }
    }

    /**
     * Only AdvancedBeepSoundProvider has a play counter, and other providers are left unchanged.
     * setSoundPlayCounter casts without checking, so it must only be called after this test.
     */
    private boolean isBeepSoundProvider(SoundProvider soundProvider) {
        return soundProvider instanceof AdvancedBeepSoundProvider;
    }

    private void setSoundPlayCounter(SoundProvider soundProvider, int playCount) {
        ((AdvancedBeepSoundProvider) soundProvider).setPlayCounter(playCount);
    }

}
