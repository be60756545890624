/*
 * Fetches all admin state types from the back end through the session supplied by the parent
 * adapter, running the remote call inside a retriable task. getAllAdminStateType builds an
 * AdminStateConnectionRetryTask, runs it through getNewRetriableTaskInstance, and turns any
 * ConnectionLossException back into the AgentException it carries.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class acting as gateway between UI client and back end server
 * Handles retry of operations in case of connection break
 */
public class AdminStateConnectorImpl extends JVTNokiaAlarmMonitorConnectorAdapter {
	
	private static final String CLASS_NAME = AdminStateConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(AdminStateConnectorImpl.CLASS_NAME);

    public Map<String, List<String>> getAllAdminStateType() throws AgentException{
        LOGGER.entering(CLASS_NAME, "getAdminStateType");
        RetryCallable<Map<String, List<String>>> retryTask = new AdminStateConnectionRetryTask();
		Map<String, List<String>> adminStateTypes = null;
        try {
        	// A ConnectionLossException escaping the task is unwrapped below; if its cause is not
        	// an AgentException nothing is thrown and null is returned.
        	adminStateTypes = getNewRetriableTaskInstance(retryTask).call();
		} catch (ConnectionLossException connectionLossException) {
			throwCorrospondingAgentException(connectionLossException);
		}
        LOGGER.exiting(CLASS_NAME, "getAdminStateType");
		return adminStateTypes;
	}
    
    /**
     * call method implementation for AdminStateConnectionRetry task
     */
	private class AdminStateConnectionRetryTask implements RetryCallable<Map<String, List<String>>> {
		public Map<String, List<String>> call() throws ConnectionLossException{			
			Map<String, List<String>> adminStateTypes = new HashMap<String, List<String>>();

			try {
				adminStateTypes = getJVTNokiaAlarmMonitorSession().getAllAdminStateType();
				LOGGER.log(Level.FINEST, "adminStateTypes size: "
						+ adminStateTypes.size());
			} catch (RemoteException e) {
				// handleRemoteException clears the cached session so the next getSession call
				// creates a new one, then always throws, so the empty map below is never returned
				// on this path.
				handleRemoteException(e, "getAllAdminStateType");
			}

			return adminStateTypes;
		}		
	}
}
