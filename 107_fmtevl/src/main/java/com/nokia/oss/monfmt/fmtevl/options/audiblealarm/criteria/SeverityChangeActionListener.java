/*
 * Reads the panel's current sound provider and selected severity each time the severity selection
 * fires, and only when that provider is an AdvancedBeepSoundProvider sets its play counter to the
 * count SoundPlayCounter returns for that severity; other providers are left unchanged.
 */
package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

import com.nokia.oss.monfmt.fmtevl.model.SoundProvider;
import com.nokia.oss.monfmt.fmtevl.sound.AdvancedBeepSoundProvider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class updates the play counter of the beep sound provider when a different alarm severity is selected.
 */
public class SeverityChangeActionListener implements ActionListener {

    private SoundControlPanel soundControlPanel;

    public SeverityChangeActionListener(SoundControlPanel soundControlPanel) {
        this.soundControlPanel = soundControlPanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SoundProvider soundProvider = soundControlPanel.getCurrentProviders();
        if (isBeepSoundProvider(soundProvider)) {
            // The selected item is cast to String, so the severity combo box must hold strings.
            setSoundPlayCounter(soundProvider, SoundPlayCounter.getSoundPlayCounter((String) soundControlPanel.getAlarmSeverityValues().getSelectedItem()));
        }
    }

    private boolean isBeepSoundProvider(SoundProvider soundProvider) {
        return soundProvider instanceof AdvancedBeepSoundProvider;
    }

    /**
     * Only called after isBeepSoundProvider succeeds; any other provider type here would throw
     * ClassCastException.
     */
    private void setSoundPlayCounter(SoundProvider soundProvider, int playCount) {
        ((AdvancedBeepSoundProvider) soundProvider).setPlayCounter(playCount);
    }
}
