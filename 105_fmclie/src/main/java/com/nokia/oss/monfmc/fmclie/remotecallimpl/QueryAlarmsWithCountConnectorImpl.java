/*
 * Runs a remote alarm-list query that also reports a count, through the retry mechanism inherited
 * from JVTNokiaAlarmMonitorConnectorAdapter. queryAlarmListWithCount wraps its arguments in a
 * QueryAlarmsWithCountConnectorRetryTask, hands it to getNewRetriableTaskInstance and calls the
 * result. The task gets the alarm monitor session and forwards the query values and attribute
 * names. Any ConnectionLossException that escapes goes to throwCorrospondingAgentException.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fms.alairp.NokiaIteratorWrapper;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;

public class QueryAlarmsWithCountConnectorImpl extends JVTNokiaAlarmMonitorConnectorAdapter {
    private static final String CLASS_NAME = QueryAlarmsWithCountConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(QueryAlarmsWithCountConnectorImpl.class.getName());

    public NokiaIteratorWrapper queryAlarmListWithCount(NamedQueryValue[] namedQueryValues, String[] attributes) throws AgentException {

        // The entering and exiting records name the operation
        // performRemoteQueryOperationWithAlarmCount rather than the Java method, so log searches
        // must use that string.
        LOGGER.entering(CLASS_NAME, "performRemoteQueryOperationWithAlarmCount", "Attributes: " + Arrays.toString(attributes));
        RetryCallable<NokiaIteratorWrapper> retryTask = new QueryAlarmsWithCountConnectorRetryTask(namedQueryValues, attributes);
        NokiaIteratorWrapper nokiaIteratorWrapper = null;
        try {
            nokiaIteratorWrapper = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            // If this helper returns without throwing, control falls through and the method
            // returns null.
            throwCorrospondingAgentException(connectionLossException);
        }

        LOGGER.exiting(CLASS_NAME, "performRemoteQueryOperationWithAlarmCount");
        return nokiaIteratorWrapper;
    }

    /**
     * Non-static so that call can reach the outer adapter's session lookup and exception helpers;
     * both arrays are kept by reference, not copied.
     */
    private class QueryAlarmsWithCountConnectorRetryTask implements RetryCallable<NokiaIteratorWrapper> {
        private final static String OPERATION_NAME = "QueryAlarmListWithCount";
        private final NamedQueryValue[] namedQueryValues;
        private final String[] attributes;

        public QueryAlarmsWithCountConnectorRetryTask(NamedQueryValue[] namedQueryValues, String[] attributes) {
            this.namedQueryValues = namedQueryValues;
            this.attributes = attributes;
        }

        @Override
        public NokiaIteratorWrapper call() throws ConnectionLossException {
            NokiaIteratorWrapper nokiaIteratorWrapper = null;
            try {
                nokiaIteratorWrapper = getJVTNokiaAlarmMonitorSession().queryAlarmListWithCount(namedQueryValues, attributes);
            } catch (RemoteException e) {
                handleRemoteException(e, OPERATION_NAME);
            } catch (OssIllegalArgumentException e) {
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "OssIllegalArgumentError", OPERATION_NAME, new Object[]{OPERATION_NAME, e.getMessage()}, e);
            } catch (OssUnsupportedOperationException e) {
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "OssUnsupportedOperationError", OPERATION_NAME, new Object[]{OPERATION_NAME, e.getMessage()}, e);
            }

            // Still null here when a handler returned without throwing.
            return nokiaIteratorWrapper;
        }

    }
}
