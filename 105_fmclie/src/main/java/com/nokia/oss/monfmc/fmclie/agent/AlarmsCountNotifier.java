package com.nokia.oss.monfmc.fmclie.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import javax.oss.fault.AlarmCounts;

/**
 * Distributes AlarmCounts to attached observers; only attach declares AgentException.
 */
public interface AlarmsCountNotifier {

	/**
	 * For supporting the Observable pattern implementation
	 * @param observer
	 * @throws AgentException
	 */
	public void attach(AlarmsCountObserver observer) throws AgentException;

	/**
	 * For supporting the Observable pattern implementation
	 * @param observer
	 */
	public void detach(AlarmsCountObserver observer);

	/**
	 * Method to notify the observers
	 * @param alarmCount
	 */
	public void notify(AlarmCounts alarmCount);
}
