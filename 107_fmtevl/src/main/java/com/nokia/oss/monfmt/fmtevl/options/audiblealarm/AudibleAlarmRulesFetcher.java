/*
 * Turns the persisted sound-alarm criteria map into AudibleAlarmRule objects, adjusting sound
 * settings that can no longer be played. Each key of the form "attribute#value" supplies the
 * rule's attribute and value. The map value is a '#'-separated string whose second field is the
 * sound type, and it becomes the rule's sound provider after a check. Types missing from the
 * supported set, other than "Alarm Tone", get " Unsupported" appended. Supported "Alarm Tone"
 * settings whose third field is not a known sound name are switched to Alarm.wav. The static
 * resetInfo and optionsTool flags decide whether that switch is announced, and how.
 */
package com.nokia.oss.monfmt.fmtevl.options.audiblealarm;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryAgent;
import com.nokia.oss.monfmt.fmtevl.model.AudibleAlarmRule;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria.SoundProviderRepository;
import com.nokia.oss.monfmt.fmtevl.setting.AudibleAlarmListOption;
import com.nokia.oss.monfmt.fmtevl.sound.AlarmToneProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * This class provides the Audible Alarm Rules.
 * 
 * If the Persisted / saved Sound Settings are older ones or do not have the
 * proper sounds, then those have to be replaced with the default tone.
 */

public final class AudibleAlarmRulesFetcher {

	private static final int SOUND_NAME_INDEX = 1;
	/**
	 * Starts true. The first replacement to Alarm.wav clears it, so later replacements stay silent
	 * until setResetInfo(true) is called.
	 */
	private static Boolean resetInfo = true;
	private static Boolean optionsTool = false;
	private static final String helpID = "mondtools,Adding Customized Alarm Tones";

	/**
	 * A shared static set that only grows: every Alarm Tone check re-adds the default sounds, the
	 * agent's sound names and the extra sounds.
	 */
	private static Set<Object> soundNames = getSoundNamesSet();

	private static Set<Object> getSoundNamesSet() {
		return new HashSet<Object>();
	}

	private static Set<Object> getAllSoundNames() {
		soundNames.addAll(getDefaultSounds());
		try {
			// If the agent call fails, the error goes to ErrorManager and the set keeps what it
			// already had plus the defaults.
			soundNames.addAll(getAlarmQueryAgent().fetchAlarmSoundsNames());
		} catch (AgentException e) {
			ErrorManager.getDefault().notify(e);
		}
		return soundNames;
	}

	public static void setOptionsTool(Boolean optionsTool) {
		AudibleAlarmRulesFetcher.optionsTool = optionsTool;
	}

	public static Boolean getOptionsTool() {
		return optionsTool;
	}

	private AudibleAlarmRulesFetcher() {

	}

	public static List<AudibleAlarmRule> getAudibleAlarmRules() {

		Map<String, String> criteriaMap = getSoundAlarmCriteriaMapSettings();
		Set<String> availableSoundTypes = new HashSet<String>();

		// The supported types are fetched only when at least one criterion exists; an empty map
		// yields an empty rule list.
		if (!criteriaMap.isEmpty()) {
			availableSoundTypes = getSoundProviderRepository().getSupportedSoundTypes();
		}

		List<AudibleAlarmRule> audibleAlarmRules = new ArrayList<AudibleAlarmRule>();

		for (Map.Entry<String, String> criteria : criteriaMap.entrySet()) {

			// For example, key "a#b" gives attribute "a" and value "b".
			String[] criteriaProperties = criteria.getKey().split("#");
			AudibleAlarmRule audibleAlarmRule = new AudibleAlarmRule();
			audibleAlarmRule.setAlarmAttribute(criteriaProperties[0]);
			audibleAlarmRule.setAlarmAttributeValue(criteriaProperties[1]);
			audibleAlarmRule.setSoundProvider(
					modifyUnSupportedSoundProvider(availableSoundTypes, criteriaMap.get(criteria.getKey())));
			audibleAlarmRules.add(audibleAlarmRule);
		}
		return audibleAlarmRules;
	}

	private static Map<String, String> getSoundAlarmCriteriaMapSettings() {
		return AudibleAlarmListOption.getDefault().getSoundAlarmCriteriaSettings();
	}

	private static String modifyUnSupportedSoundProvider(Set<String> availableSoundTypes, String soundProviderSettings) {
		String soundProviderValue = soundProviderSettings;
		String soundType = getSoundName(soundProviderSettings);
		if (!(availableSoundTypes.contains(soundType))) {
			if (!"Alarm Tone".equals(soundType)) {

				// For example, with "Beep" not supported, "p#Beep#q" becomes "p#Beep
				// Unsupported#q".
				String soundTypeContentToBeReplaced = "#" + soundType + "#";
				String soundTypeContentToBeAdded = "#" + soundType + " Unsupported" + "#";
				soundProviderValue = soundProviderSettings.replaceAll(soundTypeContentToBeReplaced,
						soundTypeContentToBeAdded);
			}
		} else if (soundType.equals("Alarm Tone")) {
			// Only a supported "Alarm Tone" setting gets the sound-file-name check.
			soundProviderValue = setToDefaultSound(soundProviderSettings, soundProviderValue);
		}

		return soundProviderValue;

	}

	private static String setToDefaultSound(String soundProviderSettings, String soundProviderValue) {
		// The third field is the sound file name. For "p#Alarm Tone#Old.wav" with Old.wav unknown,
		// the result is "p#Alarm Tone#Alarm.wav".
		String currentSoundName = soundProviderValue.split("#")[2];

		getAllSoundNames();
		soundNames.addAll(AlarmToneProvider.extraSounds);
		if (!soundNames.contains(currentSoundName)) {
			String soundNameToBeReplaced = "#" + currentSoundName + "#";
			String soundNameToBeAdded = new StringBuffer("#").append("Alarm.wav").append("#").toString();
			soundProviderValue = soundProviderSettings.replace(soundNameToBeReplaced, soundNameToBeAdded);

			// Outside the options tool a warning dialog is shown; inside it the options panel's
			// static label is set instead. Either way, the notice appears only once while
			// resetInfo stays true.
			if (!optionsTool && resetInfo) {
				addDialogDisplayer(currentSoundName);
				setResetInfo(false);
			} else if (resetInfo) {
				AudibleAlarmOptionsPanel.setLabelText(NbBundle.getMessage(AudibleAlarmOptionsPanel.class,
						"AudibleAlarmRulesFetcher.setDefaultSound"));
				setResetInfo(false);
			}
		}

		return soundProviderValue;
	}

	protected static void addDialogDisplayer(String currentSoundName) {

		NotifyDescriptor nd = new NotifyDescriptor.Message(
				NbBundle.getMessage(AudibleAlarmOptionsPanel.class, "AudibleAlarmRulesFetcher.setDefaultSound"),
				NotifyDescriptor.WARNING_MESSAGE) {
			// Overrides the message's help context so the dialog's Help opens the topic on
			// customized alarm tones.
			public HelpCtx getHelpCtx() {
				return new HelpCtx(helpID);
			}

		};

		DialogDisplayer.getDefault().notify(nd);
	}

	protected static AlarmQueryAgent getAlarmQueryAgent() throws AgentException {
		return (AlarmQueryAgent) AgentLookup.getDefault().lookup("MONFMC_QueryAlarms");
	}

	private static SoundProviderRepository getSoundProviderRepository() {
		return SoundProviderRepository.getInstance();
	}

	private static String getSoundName(String soundProviderName) {
		// Index 1 is the second '#'-separated field, the sound type.
		return soundProviderName.split("#")[SOUND_NAME_INDEX];
	}

	public static Boolean getResetInfo() {
		return resetInfo;
	}

	public static void setResetInfo(Boolean setInfo) {
		resetInfo = setInfo;
	}

	private static Collection<String> getDefaultSounds() {

		Collection<String> defaultSounds = new ArrayList<String>();
		defaultSounds = new ArrayList<String>();

		defaultSounds.add("Alarm.wav");
		defaultSounds.add("ElectricBell.wav");
		defaultSounds.add("Ring.wav");

		return defaultSounds;
	}

}
