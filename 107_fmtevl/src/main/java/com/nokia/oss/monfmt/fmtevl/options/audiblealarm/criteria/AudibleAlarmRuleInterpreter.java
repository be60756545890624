package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.AudibleAlarmRule;
import com.nokia.oss.monfmt.fmtevl.model.SoundProvider;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.UnSupportedSoundException;

/**
 * This class is responsible for populating UI controls from an audible alarm rule and building an audible alarm rule from the UI controls.
 */
public class AudibleAlarmRuleInterpreter {

    private SoundControlPanel soundControlPanel;

    public AudibleAlarmRuleInterpreter(SoundControlPanel soundControlPanel) {
        this.soundControlPanel = soundControlPanel;
    }

    /**
     * This method retrieves alarm criteria and sound provider current settings from UI.
     * 
     * @return A AudibleAlarmRule object with alarm criteria and sound provider settings
     */
    public AudibleAlarmRule getAudibleAlarmRule() {
        // If writing the provider settings fails, the error is reported and the rule is still
        // returned with its criteria filled in.
        AudibleAlarmRule audibleAlarmRule = new AudibleAlarmRule();
        populateAlarmCriteria(audibleAlarmRule);
        populateSoundProviderSettings(audibleAlarmRule);
        return audibleAlarmRule;
    }

    /**
     * This method takes an audibleAlarmRule as an input and updates the UI control with the values retrieved from the audibleAlarmRule object.
     * 
     * @param audibleAlarmRule
     *            the audibleAlarmRule object to be used for populating UI Controls with values
     */
    public void setAudibleAlarmRule(AudibleAlarmRule audibleAlarmRule) {
        if (isNull(audibleAlarmRule)) {
            // No rule data to load, so the UI controls are left unchanged.
            return;
        }
        populateAlarmProperties(audibleAlarmRule);
        populateSoundProvider(audibleAlarmRule);
    }

    private void populateAlarmProperties(AudibleAlarmRule audibleAlarmRule) {
        String alarmCriteria = audibleAlarmRule.getAlarmAttribute();
        // Any attribute other than "Severity", including null, is loaded as alarm number criteria.
        if ("Severity".equals(alarmCriteria)) {
            handleAlarmSeveritySoundCriteria(audibleAlarmRule);
        } else {
            handleAlarmNumberSoundCriteria(audibleAlarmRule);
        }
    }

    private void handleAlarmNumberSoundCriteria(AudibleAlarmRule audibleAlarmRule) {
        // The criteria type of a loaded rule cannot be switched, because the selector stays
        // disabled.
        soundControlPanel.getAlarmPropertiesCriteria().setEnabled(false);
        soundControlPanel.getAlarmPropertiesCriteria().setSelectedItem("Alarm Number");
        // The field is disabled while its text is set and the controls are populated. It is then
        // left enabled but not editable, so the stored numbers show read-only.
        soundControlPanel.getAlarmNumberInputField().setEnabled(false);
        soundControlPanel.getAlarmNumberInputField().setText(audibleAlarmRule.getAlarmAttributeValue());
        soundControlPanel.getAlarmNumberInputField().setToolTipText(audibleAlarmRule.getAlarmAttributeValue());
        soundControlPanel.populateControlDependingOnAlarmProperties(soundControlPanel.getAlarmNumberInputField(), soundControlPanel.getAlarmSeverityValues());
        soundControlPanel.getAlarmNumberInputField().setEditable(false);
        soundControlPanel.getAlarmNumberInputField().setEnabled(true);
    }

    private void handleAlarmSeveritySoundCriteria(AudibleAlarmRule audibleAlarmRule) {
        soundControlPanel.getAlarmPropertiesCriteria().setEnabled(false);
        soundControlPanel.getAlarmPropertiesCriteria().setSelectedItem("Severity");
        // Unlike the alarm number field, the severity combo box stays disabled after loading.
        soundControlPanel.getAlarmSeverityValues().setEnabled(false);
        soundControlPanel.getAlarmSeverityValues().setSelectedItem(audibleAlarmRule.getAlarmAttributeValue());
    }

    private void populateSoundProviderSettings(AudibleAlarmRule audibleAlarmRule) {
        try {
            audibleAlarmRule.setSoundProvider(soundControlPanel.getCurrentProviders().write());
        } catch (EventListException e) {
            ToolLogger.notifyError((e));
        }

    }

    private void populateAlarmCriteria(AudibleAlarmRule audibleAlarmRule) {
        String selectedProperties = (String) soundControlPanel.getAlarmPropertiesCriteria().getSelectedItem();
        if (selectedProperties.equals("Severity")) {
            audibleAlarmRule.setAlarmAttribute("Severity");
            audibleAlarmRule.setAlarmAttributeValue((String) soundControlPanel.getAlarmSeverityValues().getSelectedItem());
        } else {
            audibleAlarmRule.setAlarmAttribute("Alarm Number");
            // The raw field text is stored. AlarmNumberValidator trims only for checking, so any
            // surrounding spaces are kept in the rule.
            audibleAlarmRule.setAlarmAttributeValue(soundControlPanel.getAlarmNumberInputField().getText());
        }
    }

    private void populateSoundProvider(AudibleAlarmRule audibleAlarmRule) {
        // Sound names containing " Unsupported" keep the current provider. The UI controls are
        // refreshed in both cases.
        if (!audibleAlarmRule.getSoundName().contains(" Unsupported")) {
            updateSoundProvider(audibleAlarmRule);
        }
        soundControlPanel.updateUIControls();
    }

    private void updateSoundProvider(AudibleAlarmRule audibleAlarmRule) {
        try {
            // Get the current sound provider
            SoundProvider oldProvider = soundControlPanel.getCurrentProviders();
            // Update current sound type
            this.setDecodedSoundType(audibleAlarmRule.getSoundName());

            // Throws if the stored settings cannot be turned into a provider. The catch blocks
            // then report the error, and the current provider stays in place.
            SoundProvider newProvider = getSoundProvider(audibleAlarmRule);
            // Set the new provider as current provider
            soundControlPanel.setCurrentProviders(newProvider);

            // Update controller panel
            soundControlPanel.setControllerPanel(oldProvider, newProvider);

        } catch (EventListException e) {
            ToolLogger.notifyError(e);
        } catch (UnSupportedSoundException e) {
            ToolLogger.notifyError(e);
        }
    }

    SoundProvider getSoundProvider(AudibleAlarmRule audibleAlarmRule) throws EventListException, UnSupportedSoundException {
        return SoundProviderFactory.getSoundProviderBySettings(audibleAlarmRule.getSoundProvider());
    }

    private void setDecodedSoundType(String soundName) {
        // setSelectedItem fires action events, so the sound selector listener is detached around
        // it and does not react to this programmatic selection. The remove and add calls must stay
        // paired.
        soundControlPanel.getSoundTypeComboBox().removeActionListener(soundControlPanel.getSoundSelectorActionListener());
        soundControlPanel.getSoundTypeComboBox().setSelectedItem(soundName);
        soundControlPanel.getSoundTypeComboBox().addActionListener(soundControlPanel.getSoundSelectorActionListener());
    }

    private boolean isNull(Object object) {
        return object == null;
    }
}
