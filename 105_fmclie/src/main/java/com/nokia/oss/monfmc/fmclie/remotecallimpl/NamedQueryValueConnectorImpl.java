/*
 * Asks the alarm monitor session to build a NamedQueryValue for a class name. makeNamedQueryValue
 * logs both arguments and wraps only className in a NamedQueryValueConnectorRetryTask. It runs
 * that task through getNewRetriableTaskInstance. Inside the task, a RemoteException goes to
 * handleRemoteException, and an OssIllegalArgumentException goes to the log-and-wrap helper. Any
 * ConnectionLossException that reaches the public method is handed to
 * throwCorrospondingAgentException.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;

/**
 * 
 * <p>
 * Connector to call EJB "MakeNamedQueryValue" which returns NamedQueryValue objects.
 * </p>
 * <p>
 * NamedQueryValueConnectorImpl namedQueryValueConnectorImpl = new
 * NamedQueryValueConnectorImpl(); NamedQueryValue namedQueryValue =
 * namedQueryValueConnectorImpl.makeNamedQueryValue(
 * "javax.oss.fault.ManagedAlarm", "queryWithNoFilters");
 * </p>
 * 
 * 
 */
public class NamedQueryValueConnectorImpl extends JVTNokiaAlarmMonitorConnectorAdapter {

    private static final String CLASS_NAME = NamedQueryValueConnectorImpl.class.getSimpleName();
    
    private static final Logger LOGGER = Logger.getLogger(NamedQueryValueConnectorImpl.class.getName());
    
    /**
     * Implementation of EJB method makeNamedQueryValue
     * 
     * @return NamedQueryValue Object
     * 
     * @throws AgentException
     */
    public NamedQueryValue makeNamedQueryValue(final String className, final String queryInfo) throws AgentException {
        // Both arguments appear in the entry log, but queryInfo is not passed on to the task or
        // the session.
        LOGGER.entering(CLASS_NAME, "makeNamedQueryValue", "className: "+className+", queryInfo: "+queryInfo);
        RetryCallable<NamedQueryValue> retryTask = new NamedQueryValueConnectorRetryTask(className);
        // Remains null if throwCorrospondingAgentException returns without throwing, so callers
        // can receive null.
        NamedQueryValue namedQueryValue = null;
        try {
            namedQueryValue = getNewRetriableTaskInstance(retryTask).call();
        }
        catch (ConnectionLossException connectionLossException) {
            throwCorrospondingAgentException(connectionLossException);
        }
        return namedQueryValue;
    }

    /**
     * The RetryTask which calls the Session method AlarmMonitorSession::makeNamedQueryValue
     */
    private class NamedQueryValueConnectorRetryTask implements RetryCallable<NamedQueryValue> {

        /**
         * Holds the fully qualified class name, for example "javax.oss.fault.ManagedAlarm". It is
         * sent unchanged on each invocation of call.
         */
        private String className;

        public NamedQueryValueConnectorRetryTask(String className) {
            this.className = className;
        }

        @Override
        public NamedQueryValue call() throws ConnectionLossException {

            NamedQueryValue namedQueryValue = null;
            try {
                namedQueryValue = getJVTNokiaAlarmMonitorSession().makeNamedQueryValue(className);
            }
            catch (RemoteException e) {
                handleRemoteException(e, "MakeNamedQueryValue");
            }
            catch (OssIllegalArgumentException e){
                // The message arguments are the operation label followed by the exception message.
                // The original exception is kept as cause.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "OssIllegalArgumentError", "MakeNamedQueryValue", new Object[] { "MakeNamedQueryValue", e.getMessage() }, e);
            }
            return namedQueryValue;
        }
    }
}
