package com.nokia.oss.monfmt.fmtevl.options.audiblealarm;

import com.nokia.oss.monfmt.fmtevl.model.AudibleAlarmRule;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Methods fetches all attribute values which are set for the sound rules.
 */
public final class AudibleAlarmsAttributeValueFetcher {

	private AudibleAlarmsAttributeValueFetcher() {
		
	}
	/**
	 * Method returns Attribute values from the <code>AudibleAlarmRule</code>.
	 * 
	 * @param allSoundRules
	 * @return <code>Set&lt;String&gt;</code>
	 */
	public static Set<String> getAttributeValues(final List<AudibleAlarmRule> allSoundRules) {		
		// Comma-separated values are split into single trimmed entries. For example, "101, 102"
		// and "102" give {"101", "102"}, because duplicates across rules collapse in the set.
		Set<String> audibleAttributeValues = new HashSet<String>();
		for (AudibleAlarmRule audibleAlarmRule : allSoundRules) {
			String alarmAttributeValue = audibleAlarmRule.getAlarmAttributeValue();
			if(isMultipleAlarmNumbers(alarmAttributeValue)) {
				String []alarmNumbers = alarmAttributeValue.split(",");
				for (String alarmNumber : alarmNumbers) {
					audibleAttributeValues.add(alarmNumber.trim());
				}

			} else {				
				audibleAttributeValues.add(alarmAttributeValue.trim());
			}
		}
		return audibleAttributeValues;
	}

	private static boolean isMultipleAlarmNumbers(final String alarmAttributeValue) {
		return alarmAttributeValue.contains(","); //$NON-NLS-1$
	}
}
