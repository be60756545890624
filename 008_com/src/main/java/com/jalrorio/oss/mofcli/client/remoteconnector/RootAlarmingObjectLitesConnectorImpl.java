/*
 * Fetches the set of root alarming object lites from the topology provider session through a
 * retrying call. The public method wraps an inner task with the inherited
 * getNewRetriableTaskInstance and runs it. The inner task is non-static, so it reaches the
 * enclosing adapter's session, handlers and logger. Server failures inside the task are logged at
 * SEVERE and passed to the inherited handlers. A ConnectionLossException coming out of the wrapper
 * goes to ClientConnectionHelper.throwAgentException with the same failure message.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;

import java.rmi.RemoteException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class RootAlarmingObjectLitesConnectorImpl extends
		TopologyProviderConnectorAdapter {

	/**
	 * The CLASS_NAME Class Name.
	 */
	private static final String CLASS_NAME = RootAlarmingObjectLitesConnectorImpl.class
			.getSimpleName();

	/**
	 * The LOGGER.
	 */
	private static final Logger LOGGER = Logger
			.getLogger(RootAlarmingObjectLitesConnectorImpl.class.getName());

	/**
	 * Querying Root objects failed state
	 */
	private static final String QUERYING_ROOT_ALARMING_OBJECTLITES_FAILED_STATE = "Exception thrown when querying root objects from FM Topology";

	/**
	 * This API queries the topology server to return
	 * the existing root alarming object lites
	 *         
	 * @return the alarming object lites
	 * @throws AgentException 
	 */
	public Set<AlarmingObjectLite> getRootAlarmingObjectLites() throws AgentException {
		LOGGER.entering(CLASS_NAME, "getRootAlarmingObjectLites");
		// Starts as null and is replaced only when the retried call returns; if the
		// connection-loss branch finishes without throwing, the caller receives null.
		Set<AlarmingObjectLite> rootAlarmingObjectLites = null;
		@SuppressWarnings("unchecked")
		RetryCallable<Set<AlarmingObjectLite>> retryTask = new RootAlarmingObjectLitesRetryTask();
		try {
			rootAlarmingObjectLites = getNewRetriableTaskInstance(
					retryTask).call();
		} catch (ConnectionLossException connectionLossException) {
			// The same message constant feeds both the SEVERE log lines inside the task and this
			// helper call, so a lost connection and a server error carry identical text.
			ClientConnectionHelper.throwAgentException(
					QUERYING_ROOT_ALARMING_OBJECTLITES_FAILED_STATE,
					connectionLossException);
		}
		LOGGER.exiting(CLASS_NAME, "getRootAlarmingObjectLites",
				rootAlarmingObjectLites);
		return rootAlarmingObjectLites;
	}

	/**
	 * Holds no fields of its own, so every instance behaves the same; being an inner class is what
	 * gives call() access to getTopologyProviderSession and the handlers.
	 */
	private class RootAlarmingObjectLitesRetryTask implements
			RetryCallable<Set<AlarmingObjectLite>> {
		/**
		 * Overridden Method to perform get root alarming object lite Task 
		 * 
		 * @throws ConnectionLossException
		 *             the connection loss exception
		 */
		@Override
		public Set<AlarmingObjectLite> call() throws ConnectionLossException {
			// Stays null when a handler returns normally instead of throwing, so callers can get
			// null rather than an empty set.
			Set<AlarmingObjectLite> alarmingObjectLites = null;
			try {
				alarmingObjectLites = getTopologyProviderSession()
						.getRootAlarmingObjectLites();
			} catch (DesktopServiceException serverException) {
				LOGGER.log(Level.SEVERE,
						QUERYING_ROOT_ALARMING_OBJECTLITES_FAILED_STATE,
						serverException);
				handleException(serverException);
			} catch (final RemoteException exception) {
				LOGGER.log(Level.SEVERE,
						QUERYING_ROOT_ALARMING_OBJECTLITES_FAILED_STATE,
						exception);
				handleRemoteException(exception);
			} catch (final EJBException exception) {
				LOGGER.log(Level.SEVERE,
						QUERYING_ROOT_ALARMING_OBJECTLITES_FAILED_STATE,
						exception);
				handleRemoteException(exception);
			}
			return alarmingObjectLites;
		}
	}

}
