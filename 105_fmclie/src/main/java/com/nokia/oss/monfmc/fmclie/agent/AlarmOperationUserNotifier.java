package com.nokia.oss.monfmc.fmclie.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

/**
 * Notifies observers about alarm operation user state.
 */
public interface AlarmOperationUserNotifier {

	/**
	 * For supporting the Observable pattern implementation
	 * @param observer
	 * @throws AgentException
	 */
	public void attach(AlarmOperationUserObserver observer) throws AgentException;

	/**
	 * For supporting the Observable pattern implementation
	 * @param observer
	 */
	public void detach(AlarmOperationUserObserver observer);

	/**
	 * Method to notify the observers
	 * @param operationDisplayText
	 * @param perceivedSeverity
	 * @param userHasNewAlarms
	 * @param newAlarmCount
	 */
	public void notifyAlarmOperationUser(String operationDisplayText,
			int perceivedSeverity, boolean userHasNewAlarms,
			long newAlarmCount);
}
