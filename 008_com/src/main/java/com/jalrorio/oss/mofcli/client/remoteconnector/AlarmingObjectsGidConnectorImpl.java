/*
 * Fetches the GIDs of alarming objects under a list of dns from the topology provider session, as
 * a set of Long values. The public method builds a retry task, runs it through
 * getNewRetriableTaskInstance and passes any ConnectionLossException to ClientConnectionHelper
 * with its own GID message. The task logs each caught failure at SEVERE, then sends
 * DesktopServiceException to handleException and RemoteException or EJBException to
 * handleRemoteException.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class AlarmingObjectsGidConnectorImpl extends TopologyProviderConnectorAdapter {

	private static final String CLASS_NAME = AlarmingObjectsGidConnectorImpl.class.getSimpleName();

	private static final Logger LOGGER = Logger.getLogger(AlarmingObjectsGidConnectorImpl.class.getName());
	private static final String QUERYING_ALARMING_OBJECTSGID_FAILED_STATE = "Exception thrown when querying alarming objects GID from FM Topology";

	public Set<Long> getAllAlarmingObjectsGid(List<String> dnList) throws AgentException {
		LOGGER.entering(CLASS_NAME, "getAllAlarmingObjectsGid", dnList);
		// Remains null if the retried call ends in a lost connection and the helper returns
		// without throwing.
		Set<Long> alarmingObjectGIDs = null;
		try {
			alarmingObjectGIDs = getNewRetriableTaskInstance(new AlarmingObjectsGidRetryTask(dnList)).call();
		} catch (ConnectionLossException connectionLossException) {
			ClientConnectionHelper.throwAgentException(QUERYING_ALARMING_OBJECTSGID_FAILED_STATE, connectionLossException);
		}
		LOGGER.exiting(CLASS_NAME, "getAllAlarmingObjectsGid", alarmingObjectGIDs);
		return alarmingObjectGIDs;
	}
	
	private class AlarmingObjectsGidRetryTask implements RetryCallable<Set<Long>> {

		/**
		 * The initial empty list is always replaced in the constructor by the caller's list, so a
		 * null argument reaches the remote call as null.
		 */
		private List<String> dnList = new ArrayList<String>();
		
		public AlarmingObjectsGidRetryTask(List<String> dnList) {
			this.dnList=dnList;
		}

		@Override
		public Set<Long> call() throws ConnectionLossException {
			Set<Long> allAlarmingObjectsGid = null;
			try {
				// The session getter's RemoteException is caught by the same block as the query's
				// own.
				allAlarmingObjectsGid = getTopologyProviderSession().getAllAlarmingObjectsGid(dnList);
			} catch (DesktopServiceException serverException) {
				LOGGER.log(Level.SEVERE, QUERYING_ALARMING_OBJECTSGID_FAILED_STATE, serverException);
				// Service-side errors are handled separately from transport errors, which go to
				// handleRemoteException below.
				handleException(serverException);
			} catch (RemoteException exception) {
				LOGGER.log(Level.SEVERE, QUERYING_ALARMING_OBJECTSGID_FAILED_STATE, exception);
				handleRemoteException(exception);
			} catch (EJBException ejbException) {
				LOGGER.log(Level.SEVERE, QUERYING_ALARMING_OBJECTSGID_FAILED_STATE, ejbException);
				handleRemoteException(ejbException);
			}
			// The set of GIDs as the service returned it, or null after a handled failure.
			return allAlarmingObjectsGid;
		}
		
	}
}
