/*
 * Fetches AlarmingObjectLite records for a list of dns from the topology provider session, as a
 * map keyed by String. The public method wraps the list in an inner retry task and runs it through
 * getNewRetriableTaskInstance. Any ConnectionLossException goes to ClientConnectionHelper. The
 * task makes the remote call, logs each failure at SEVERE and passes it to the inherited handler
 * for that kind of failure.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class AlarmingObjectLitesConnectorImpl extends TopologyProviderConnectorAdapter{

	
	private static final String CLASS_NAME = AlarmingObjectLitesConnectorImpl.class.getSimpleName();
	
	private static final Logger LOGGER = Logger.getLogger(AlarmingObjectLitesConnectorImpl.class.getName());
	private static final String QUERYING_ALARMING_OBJECTLITES_FAILED_STATE = "Exception thrown when querying alarming objects from FM Topology";
	
	public Map<String, AlarmingObjectLite> getAlarmingObjectLites (List<String> dnList) throws AgentException{
		LOGGER.entering(CLASS_NAME, "getAlarmingObjectLites", dnList);
		// Starts null, which is what gets logged and returned if the lost-connection branch
		// returns without throwing.
		Map<String, AlarmingObjectLite> alarmingObjectLites=null;
		try {
			alarmingObjectLites = getNewRetriableTaskInstance(new AlarmingObjectLitesRetryTask(dnList)).call();
		}catch (ConnectionLossException connectionLossException) {
			ClientConnectionHelper.throwAgentException(QUERYING_ALARMING_OBJECTLITES_FAILED_STATE, connectionLossException);
		    
		}
		LOGGER.exiting(CLASS_NAME, "getAlarmingObjectLites", alarmingObjectLites);
		return alarmingObjectLites;
	}
	
	private class AlarmingObjectLitesRetryTask implements RetryCallable<Map<String, AlarmingObjectLite>> {

		/**
		 * The constructor always replaces this initial empty list with the caller's list, so the
		 * task uses that exact list reference, null included.
		 */
		private List<String> dnList = new ArrayList<String>();
		
		public AlarmingObjectLitesRetryTask(List<String> dnList) {
			this.dnList=dnList;
		}
		
		@Override
		public Map<String, AlarmingObjectLite> call() throws ConnectionLossException {
			Map<String, AlarmingObjectLite> alarmingObjectLites = null;
			try {
				// The session getter and the remote query share one try block, so a
				// RemoteException from either one reaches handleRemoteException.
				alarmingObjectLites = getTopologyProviderSession().getAlarmingObjectLites(dnList);
			} catch (RemoteException remoteException) {
				LOGGER.log(Level.SEVERE, QUERYING_ALARMING_OBJECTLITES_FAILED_STATE, remoteException);
				handleRemoteException(remoteException);
			} catch (EJBException ejbException) {
				LOGGER.log(Level.SEVERE, QUERYING_ALARMING_OBJECTLITES_FAILED_STATE, ejbException);
				handleRemoteException(ejbException);
			} catch (DesktopServiceException serverException) {
				LOGGER.log(Level.SEVERE, QUERYING_ALARMING_OBJECTLITES_FAILED_STATE, serverException);
				// DesktopServiceException is a service-side failure, so it goes to handleException
				// rather than the remote handler.
				handleException(serverException);
			}
			// The map from the service as received, or null after any handled failure.
			return alarmingObjectLites;
		}
		
	}
}
