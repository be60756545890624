package com.nokia.oss.rulejb.rulirp;

import javax.oss.NamedQueryValue;

/**
 * Named query that selects rules by alarm. The two constants name its parameters.
 */
public interface QueryRulesByAlarms extends NamedQueryValue {

	// alarm numbers of alarms whose rules should be returned
	public static final String ALARM_NUMBERS = "alarmNumbers";
	// specifies if alarm rules should be returned which depend on all or at 
	// least one of the alarm numbers specified in ALARM_NUMBERS
	public static final String AT_LEAST_ONE = "atLeastOne";

	/**
	 * Alarm numbers are carried as strings, not ints.
	 */
	void setAlarmNumbers(String[] alarmNumbers);

	String[] getAlarmNumbers();
	
	void setAtLeastOne(boolean atLeastOne);
	
	boolean getAtLeastOne();
}
