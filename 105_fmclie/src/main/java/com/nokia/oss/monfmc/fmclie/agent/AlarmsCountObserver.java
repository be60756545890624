package com.nokia.oss.monfmc.fmclie.agent;

import javax.oss.fault.AlarmCounts;

/**
 * Receives each AlarmCounts passed to the notifier.
 */
public interface AlarmsCountObserver {

	/**
	 * Method to update the observers
	 * @param alarmCount
	 */
	public void update(AlarmCounts alarmCount);
}
