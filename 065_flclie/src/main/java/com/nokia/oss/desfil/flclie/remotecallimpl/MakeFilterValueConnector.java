/*
 * Asks the filter session to create a new filter value for a given type name. The public method
 * builds a MakeFilterValueTask, runs it through the callable from getNewRetriableTaskInstance, and
 * hands any ConnectionLossException to throwCorrospondingAgentException. The task handles only two
 * session failures: a RemoteException, which also clears the session, and an
 * OssIllegalArgumentException.
 */
package com.nokia.oss.desfil.flclie.remotecallimpl;

import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.oss.OssIllegalArgumentException;

/**
 * This class grants remote access to the method makeFilterValue() of the filter session.
 *
 * @see FilterSessionConnectorAdapter
 */
public class MakeFilterValueConnector extends FilterSessionConnectorAdapter {

    private static final Logger LOGGER = Logger.getLogger(MakeFilterValueConnector.class.getName());
    private static final String CLASS_NAME = MakeFilterValueConnector.class.getSimpleName();
    private static final String OPERATION_NAME = "makeFilterValue";
    private static final String INNER_CLASS_NAME = MakeFilterValueTask.class.getSimpleName();

    /**
     * The type string is forwarded unchecked. The method returns null unless the task's call()
     * completes normally.
     */
    public FilterValue makeFilterValue(final String type) throws AgentException {
        LOGGER.entering(CLASS_NAME, OPERATION_NAME);
        FilterValue filterValue = null;
        final RetryCallable<FilterValue> retryTask = new MakeFilterValueTask(type);
        
        try{
            filterValue = getNewRetriableTaskInstance(retryTask).call();
        }catch(final ConnectionLossException connectionLossException){
            throwCorrospondingAgentException(connectionLossException);
        }

        LOGGER.exiting(CLASS_NAME, OPERATION_NAME, filterValue);
        return filterValue;
    }
    
    /**
     * The class is not static, so call() reaches the enclosing connector's getSession(),
     * clearSession() and getRemoteClassName().
     */
    private class MakeFilterValueTask implements RetryCallable<FilterValue>{

        String type;
        /**
         * This field is assigned only on success and logged in the finally block. If the first
         * call() fails, the exit trace shows null.
         */
        FilterValue filterValue = null;

        public MakeFilterValueTask(final String type) {
            this.type = type;
        }

        @Override
        public FilterValue call () throws ConnectionLossException {
            LOGGER.entering(INNER_CLASS_NAME, "call");

            try {
                filterValue = getSession().makeFilterValue(type);
            } catch (final java.rmi.RemoteException remoteException) {
                // The session is cleared only here. An OssIllegalArgumentException keeps it.
                clearSession();
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "RemoteException",
                        OPERATION_NAME, new Object[] {getRemoteClassName(), remoteException.getMessage() },
                        remoteException);
            } catch (final javax.oss.OssIllegalArgumentException ossIllegalArgumentException) {
                // This connector uses the "IllegalArgumentException_value" key, where the other
                // connectors use "Exception_key". It passes the requested type as the argument.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER,
                        "IllegalArgumentException_value", OPERATION_NAME, new Object[] {type }, ossIllegalArgumentException);
            } finally {
                // The exit trace runs on both the normal path and the exception path.
                LOGGER.exiting(INNER_CLASS_NAME, "call", (filterValue));
            }

            return filterValue;
        }
    }
}
