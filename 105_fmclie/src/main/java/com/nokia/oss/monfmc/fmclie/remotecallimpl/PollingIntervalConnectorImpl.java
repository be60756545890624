/*
 * Fetches minimum and maximum polling intervals from the alarm monitor session, one pair for self
 * monitoring and one for the client. Each public method obtains a fresh callable from its own
 * factory method and runs it through getNewRetriableTaskInstance. Each returns the String[] the
 * session sends back. On a ConnectionLossException, each passes the exception to
 * throwCorrospondingAgentException. The two callables share no state and differ only in which
 * session method they invoke and which label they give handleRemoteException.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

/**
 * <p>
 * Connector to call the EJB methods returning the minimum and maximum
 * polling intervals.
 * </p>
 * <p>
 * PollingIntervalConnectorImpl pollingIntervalConnectorImpl = new
 * PollingIntervalConnectorImpl(); String[] minMaxPollingInterval =
 * pollingIntervalConnectorImpl.getMinMaxPollingIntervalForSelfMonitoring();
 * </p>
 * 
 * 
 */
public class PollingIntervalConnectorImpl extends JVTNokiaAlarmMonitorConnectorAdapter {

    private static final String CLASS_NAME = PollingIntervalConnectorImpl.class.getSimpleName();
    
    private static final Logger LOGGER = Logger.getLogger(PollingIntervalConnectorImpl.class.getName());
    
    /**
     * Implementation of EJB method minMaxPollingIntervalsSelfMonitoring
     * 
     * @return String[] Object
     * @throws AgentException
     */
    public String[] getMinMaxPollingIntervalForSelfMonitoring() throws AgentException {
        LOGGER.entering(CLASS_NAME, "minMaxPollingIntervalSelfMonitoring");
        // A new callable is built on every request, so two concurrent requests never share a task
        // instance.
        SelfMonitoringCallable selfMonitoringCallable = getSelfMonitoringCallableInstance();
        LOGGER.exiting(CLASS_NAME, "minMaxPollingIntervalSelfMonitoring");

        // Remains null if the remote call fails and throwCorrospondingAgentException returns
        // without throwing.
        String[] minMaxPollingInterval = null;
        try {
            minMaxPollingInterval = getNewRetriableTaskInstance(selfMonitoringCallable).call();
        }
        catch (ConnectionLossException connectionLossException) {
            throwCorrospondingAgentException(connectionLossException);
        }
        return minMaxPollingInterval;
    }

    /**
     * This factory method is the single place where the self-monitoring task is created. The
     * public method obtains its task only from here.
     */
    private SelfMonitoringCallable getSelfMonitoringCallableInstance() {
        return new SelfMonitoringCallable();
    }

    /**
     * Implementation of EJB method minMaxPollingIntervalsFMClient
     * 
     * @return String[] Object
     * @throws AgentException
     */
    public String[] getMinMaxPollingIntervalForFMClient() throws AgentException {
        LOGGER.entering(CLASS_NAME, "minMaxPollingIntervalFMClient");
        MinMaxIntervalsCallable maxIntervalsCallable = getMinMaxIntervalsCallableInstance();
        // The same null-on-failure rule applies as in the self-monitoring method.
        String[] minMaxPollingInterval = null;
        try {
            minMaxPollingInterval = getNewRetriableTaskInstance(maxIntervalsCallable).call();
        }
        catch (ConnectionLossException connectionLossException) {
            throwCorrospondingAgentException(connectionLossException);
        }
        LOGGER.exiting(CLASS_NAME, "minMaxPollingIntervalFMClient");
        return minMaxPollingInterval;
    }

    /**
     * Returns a new MinMaxIntervalsCallable each time. No instance is cached between calls.
     */
    private MinMaxIntervalsCallable getMinMaxIntervalsCallableInstance() {
        return new MinMaxIntervalsCallable();
    }

    /**
     * The RetryTask which calls the Session method
     * AlarmMonitorSession.minMaxPollingIntervalsSelfMonitoring
     */
    private class SelfMonitoringCallable implements RetryCallable<String[]> {

        @Override
        public String[] call() throws ConnectionLossException {

            // Returned as null when handleRemoteException returns instead of throwing.
            String[] minMaxIntervals = null;
            try {
                minMaxIntervals = getJVTNokiaAlarmMonitorSession().minMaxPollingIntervalsSelfMonitoring();
            }
            catch (RemoteException e) {
                handleRemoteException(e, "GetMinMaxPollingIntervalForSelfMonitoring");
            }
            return minMaxIntervals;
        }

    }

    /**
     * The RetryTask which calls the Session method AlarmMonitorSession.minMaxPollingIntervalsFMClient
     */
    class MinMaxIntervalsCallable implements RetryCallable<String[]> {

        @Override
        public String[] call() throws ConnectionLossException {
            // Returned as null when handleRemoteException returns instead of throwing.
            String[] minMaxIntervals = null;

            try {
                minMaxIntervals = getJVTNokiaAlarmMonitorSession().minMaxPollingIntervalsFMClient();
            }
            catch (RemoteException e) {
                handleRemoteException(e, "GetMinMaxPollingIntervalForFMClient");
            }
            return minMaxIntervals;
        }

    }
}
