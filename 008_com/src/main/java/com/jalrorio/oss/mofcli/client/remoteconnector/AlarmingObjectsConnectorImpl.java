/*
 * Fetches the set of AlarmingObject entries for a list of dns from the topology provider session.
 * The public method creates a retry task for each request and runs it through
 * getNewRetriableTaskInstance; a ConnectionLossException from that run is passed to
 * ClientConnectionHelper with a fixed message. Inside the task, RemoteException and EJBException
 * go to handleRemoteException and DesktopServiceException goes to handleException, each logged at
 * SEVERE first.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.AlarmingObject;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class AlarmingObjectsConnectorImpl extends TopologyProviderConnectorAdapter {
	private static final String CLASS_NAME = AlarmingObjectsConnectorImpl.class.getSimpleName();

	private static final Logger LOGGER = Logger.getLogger(AlarmingObjectsConnectorImpl.class.getName());
	private static final String QUERYING_ALARMING_OBJECTS_FAILED_STATE = "Exception thrown when querying alarming objects from FM Topology";

	public Set<AlarmingObject> getAlarmingObjects(List<String> dnList) throws AgentException {
		LOGGER.entering(CLASS_NAME, "getAlarmingObjects", dnList);
		// Null is returned if the lost-connection branch returns without throwing.
		Set<AlarmingObject> alarmingObjects =null;;
		try {

			alarmingObjects = getNewRetriableTaskInstance(new AlarmingObjectsRetryTask(dnList)).call();
		} catch (ConnectionLossException connectionLossException) {
			ClientConnectionHelper.throwAgentException(QUERYING_ALARMING_OBJECTS_FAILED_STATE, connectionLossException);		    
		}
		LOGGER.exiting(CLASS_NAME, "getAlarmingObjects", alarmingObjects);
		
		return alarmingObjects;
	}
	
	
	private class AlarmingObjectsRetryTask implements RetryCallable<Set<AlarmingObject>> {

		/**
		 * The constructor always overwrites this empty list with the caller's list reference.
		 */
		private List<String> dnList = new ArrayList<String>();
		
		public AlarmingObjectsRetryTask(List<String> dnList) {
			this.dnList=dnList;
		}
		
		@Override
		public Set<AlarmingObject> call() throws ConnectionLossException {
			// Stays null when a caught failure is handled without throwing.
			Set<AlarmingObject> alarmingObjects = null;
			try {
				// The session is fetched within the same try block as the query, so its
				// RemoteException is handled here too.
				alarmingObjects = getTopologyProviderSession().getAlarmingObjects(dnList);
			} catch (RemoteException remoteException) {
				LOGGER.log(Level.SEVERE, QUERYING_ALARMING_OBJECTS_FAILED_STATE, remoteException);
				handleRemoteException(remoteException);
			} catch (EJBException ejbException) {
				LOGGER.log(Level.SEVERE, QUERYING_ALARMING_OBJECTS_FAILED_STATE, ejbException);
				// The unchecked EJBException is routed to the same handler as RemoteException.
				handleRemoteException(ejbException);
			} catch (DesktopServiceException serverException) {
				LOGGER.log(Level.SEVERE, QUERYING_ALARMING_OBJECTS_FAILED_STATE, serverException);
				handleException(serverException);
			}
			return alarmingObjects;
		}
		
	}
}
