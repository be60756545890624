/*
 * Queries the alarm pipe status from the alarm monitor session and returns the result as a
 * ManagedEntityValueIterator. queryAlarmPipeStatus places the query value and the attribute names
 * in a PipeStatusRetryTask and runs it through getNewRetriableTaskInstance. The task sends a
 * RemoteException to handleRemoteException and an OssIllegalArgumentException to the log-and-wrap
 * helper. A ConnectionLossException that reaches the public method is passed to
 * throwCorrospondingAgentException.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fms.alairp.QueryAlarmPipeStatusValue;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValueIterator;
import javax.oss.OssIllegalArgumentException;

/**
 * <p>
 * Connector to query the alarm pipe status via EJB.
 * </p>
 * 
 * 
 */
public class PipeStatusConnectorImpl extends JVTNokiaAlarmMonitorConnectorAdapter {

	private static final String CLASS_NAME = PipeStatusConnectorImpl.class.getSimpleName();
	
    private static final Logger LOGGER = Logger.getLogger(PipeStatusConnectorImpl.class.getName());

    /**
     * Implementation of EJB method queryAlarmPipeStatus
     * 
     * @param queryAlarmPipeStatusValue
     *            QueryAlarmPipeStatusValue typed value
     * 
     * @param attributes
     *            attribute names
     * @throws AgentException
     */
    public ManagedEntityValueIterator queryAlarmPipeStatus(final QueryAlarmPipeStatusValue queryAlarmPipeStatusValue, final String[] attributes) throws AgentException {
        LOGGER.entering(CLASS_NAME, "queryAlarmPipeStatus");
        RetryCallable<ManagedEntityValueIterator> retryTask = new PipeStatusRetryTask(queryAlarmPipeStatusValue, attributes);
        // Remains null if throwCorrospondingAgentException returns without throwing.
        ManagedEntityValueIterator managedEntityValueIterator = null;
        try {
            managedEntityValueIterator = getNewRetriableTaskInstance(retryTask).call();
        }
        catch (ConnectionLossException connectionLossException) {
            throwCorrospondingAgentException(connectionLossException);
        }
        LOGGER.exiting(CLASS_NAME, "queryAlarmPipeStatus");
        return managedEntityValueIterator;
    }


    /**
     * The RetryTask which calls the Session method AlarmMonitorSession.queryAlarmPipeStatus
     */
    private class PipeStatusRetryTask implements RetryCallable<ManagedEntityValueIterator> {

        /**
         * Both fields are final and set once, so each repeated call sends the same query value and
         * attribute array. The array itself is shared with the caller, not copied.
         */
        private final QueryAlarmPipeStatusValue queryAlarmPipeStatusValue;
        private final String[] attributes;

        public PipeStatusRetryTask(QueryAlarmPipeStatusValue queryAlarmPipeStatusValue, String[] attributes) {
            this.queryAlarmPipeStatusValue = queryAlarmPipeStatusValue;
            this.attributes = attributes;
        }

        @Override
        public ManagedEntityValueIterator call() throws ConnectionLossException {
            // Stays null when handleRemoteException returns instead of throwing. A null then
            // travels back through the wrapper to the caller.
            ManagedEntityValueIterator managedEntityValueIterator = null;

            try {
                managedEntityValueIterator = getJVTNokiaAlarmMonitorSession().queryAlarmPipeStatus(queryAlarmPipeStatusValue, attributes);
            }
            catch (RemoteException e) {
                handleRemoteException(e, "queryAlarmListWithCount");
            }
            catch (OssIllegalArgumentException e){
                // The message arguments are the label followed by the exception message. The
                // original exception is kept as cause.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "OssIllegalArgumentError", "queryAlarmListWithCount", new Object[] { "queryAlarmListWithCount", e.getMessage() }, e);
            }
            return managedEntityValueIterator;
        }

    }
}
