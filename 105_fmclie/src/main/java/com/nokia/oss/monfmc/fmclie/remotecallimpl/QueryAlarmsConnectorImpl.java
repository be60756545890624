/*
 * Runs an alarm query on the alarm monitor session for an array of named queries and returns an
 * AlarmValueIterator over the matching alarms. queryForAlarms logs the requested attribute names.
 * It places both arrays in a QueryAlarmsConnectorRetryTask and runs it through
 * getNewRetriableTaskInstance. The task sends an OssIllegalArgumentException to the log-and-wrap
 * helper and a RemoteException to handleRemoteException. A ConnectionLossException that reaches
 * the public method goes to throwCorrospondingAgentException.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.fault.AlarmValueIterator;

/**
 * <p>
 * Connector to call EJB to query alarms.
 * </p>
 * 
 * 
 */
public class QueryAlarmsConnectorImpl extends JVTNokiaAlarmMonitorConnectorAdapter {

    private static final String CLASS_NAME = QueryAlarmsConnectorImpl.class.getSimpleName();
    
    private static final Logger LOGGER = Logger.getLogger(QueryAlarmsConnectorImpl.class.getName());

    /**
     * Implementation of EJB method queryAlarmList. Queries alarms using the
     * given NamedQueryValue objects.
     * 
     * @param namedQueryValues
     * @param attributes
     * 
     * @return AlarmValueIterator object
     * @throws AgentException
     */
    public AlarmValueIterator queryForAlarms(NamedQueryValue[] namedQueryValues, String[] attributes) throws AgentException {
        // Arrays.toString prints the attribute array element by element, for example "[a, b]". It
        // prints "null" when the array is null.
        LOGGER.entering(CLASS_NAME, "queryForAlarms", "attributes: "+Arrays.toString(attributes));
        RetryCallable<AlarmValueIterator> retryTask = new QueryAlarmsConnectorRetryTask(namedQueryValues, attributes);
        // Remains null if throwCorrospondingAgentException returns without throwing.
        AlarmValueIterator alarmValueIterator = null;
        try {
            alarmValueIterator = getNewRetriableTaskInstance(retryTask).call();
        }
        catch (ConnectionLossException connectionLossException) {
            throwCorrospondingAgentException(connectionLossException);
        }
        LOGGER.exiting(CLASS_NAME, "queryForAlarms");
        return alarmValueIterator;
    }

    /**
     * The RetryTask which calls the Session method AlarmMonitorSession.queryAlarmList
     */
    private class QueryAlarmsConnectorRetryTask implements RetryCallable<AlarmValueIterator> {

        /**
         * Both arrays are kept by reference and reused on every call of the task, so later changes
         * by the caller would reach a repeated call.
         */
        private final NamedQueryValue[] namedQueryValues;
        private final String[] attributes;

        public QueryAlarmsConnectorRetryTask(NamedQueryValue[] namedQueryValues, String[] attributes){
            this.namedQueryValues = namedQueryValues;
            this.attributes = attributes;
        }

        @Override
        public AlarmValueIterator call() throws ConnectionLossException {
            AlarmValueIterator alarmValueIterator = null;
            try {
                alarmValueIterator = getJVTNokiaAlarmMonitorSession().queryAlarmList(namedQueryValues, attributes);
            }
            catch (OssIllegalArgumentException e){
                // No message arguments are passed here, unlike the other connectors, which pass
                // the label and the exception message.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "OssIllegalArgumentError", "queryAlarmList", null, e);
            }
            catch (RemoteException e) {
                // The handler receives the public operation name QueryForAlarms as its label, not
                // the session method name.
                handleRemoteException(e, "QueryForAlarms");
            }
            return alarmValueIterator;
        }

    }
}
