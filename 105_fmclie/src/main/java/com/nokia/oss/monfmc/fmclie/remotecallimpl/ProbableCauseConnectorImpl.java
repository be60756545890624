/*
 * Fetches the probable cause types from the alarm monitor session as a map from short codes to
 * strings. getProbableCauseTypes runs a ProbableCauseCallable through getNewRetriableTaskInstance.
 * Inside the callable, a RemoteException is handed to handleRemoteException. A
 * ConnectionLossException that reaches the public method goes to throwCorrospondingAgentException.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>
 * Connector to fetch the probable cause types via EJB.
 * </p>
 * 
 *
 */
public class ProbableCauseConnectorImpl extends JVTNokiaAlarmMonitorConnectorAdapter {


	private static final String CLASS_NAME = ProbableCauseConnectorImpl.class.getSimpleName();
	
    private static final Logger LOGGER = Logger.getLogger(ProbableCauseConnectorImpl.class.getName());
    
    /**
     * Implementation of EJB method getProbableCauseTypes
     * 
     * @return Map Object
     * 
     * @throws AgentException
     */
    public Map<Short, String> getProbableCauseTypes() throws AgentException {
    	LOGGER.entering(CLASS_NAME, "getProbableCauseTypes");
        RetryCallable<Map<Short, String>> probableCauseRetryTask = new ProbableCauseCallable();
        // Null here differs from the callable's empty-map default. The method returns null only
        // when throwCorrospondingAgentException returns without throwing.
        Map<Short, String> probableCauseTypes = null;
        try {
            probableCauseTypes = getNewRetriableTaskInstance(probableCauseRetryTask).call();
        }
        catch (ConnectionLossException connectionLossException) {
            throwCorrospondingAgentException(connectionLossException);
        }
        LOGGER.exiting(CLASS_NAME, "getProbableCauseTypes");
        return probableCauseTypes;
    }


    /**
     * The RetryTask which calls the Session method AlarmMonitorSession.getProbableCauseTypes
     */
    private class ProbableCauseCallable implements RetryCallable<Map<Short, String>> {

        @Override
        public Map<Short, String> call() throws ConnectionLossException {

            // Starts as an empty map, so if handleRemoteException returns instead of throwing,
            // call yields an empty map rather than null.
            Map<Short, String> probableCauseTypes = new HashMap<Short, String>();
            try {
                probableCauseTypes = getJVTNokiaAlarmMonitorSession().getProbableCauseTypes();
                // The size is logged only at FINEST. It is logged only after the session call
                // returns.
                LOGGER.log(Level.FINEST, "probableCauseTypes size: " + probableCauseTypes.size());
            }
            catch (RemoteException e) {
                handleRemoteException(e, "GetProbableCauseTypes");
            }
            return probableCauseTypes;
        }

    }

}
