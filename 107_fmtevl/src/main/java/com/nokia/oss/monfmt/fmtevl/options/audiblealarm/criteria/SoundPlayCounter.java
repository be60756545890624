package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria;

import java.util.HashMap;
import java.util.Map;

/**
 * This Sound play counter returns the play counter based on the Alarm Severity.
 * 
 */
public final class SoundPlayCounter {

	private static final Map<String, Integer> SEVERITY_AND_PLAY_COUNTER_MAPPING;

	static {
		SEVERITY_AND_PLAY_COUNTER_MAPPING = new HashMap<String, Integer>();
		SEVERITY_AND_PLAY_COUNTER_MAPPING.put("Critical",
				3);
		SEVERITY_AND_PLAY_COUNTER_MAPPING.put("Major", 2);
		SEVERITY_AND_PLAY_COUNTER_MAPPING.put("Minor", 1);
	}

	private SoundPlayCounter() {
	}

	/**
	 * 
	 * @param severity
	 *            Alarm Severity
	 * @return Play counter for Alarm Severity
	 */
	public static int getSoundPlayCounter(String severity) {
		// A severity that is not mapped, including null, makes get return null. Unboxing that null
		// to int throws NullPointerException.
		return SEVERITY_AND_PLAY_COUNTER_MAPPING.get(severity);
	}

	/**
	 * 
	 * @return Default play counter length
	 */
	public static int getSoundPlayCounterByAlarmNumber() {
		// Fixed at 1, whatever the alarm number.
		return 1;
	}

}
