package com.nokia.oss.monfmc.fmclie.agent;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

/**
 * Receives the values passed to notifyAlarmOperationUser.
 */
public interface AlarmOperationUserObserver {

	/**
	 * Method to update the observers
	 * @param operationDisplayText
	 * @param perceivedSeverity
	 * @param userHasNewAlarms
	 * @param newAlarmCount
	 * @throws AgentException
	 */
	void updateAlarmOperationUser(String operationDisplayText,
			int perceivedSeverity, boolean userHasNewAlarms,
			long newAlarmCount) throws AgentException;

}
