/*
 * Asks the filter session to create a new tree item value for a given value type name. The public
 * method wraps the request in a MakeFilterTreeItemValueTask, runs it through the callable from
 * getNewRetriableTaskInstance, and passes a ConnectionLossException that gets out to
 * throwCorrospondingAgentException. The task reports each session failure through
 * logSevereAndthrowAgentExceptionWrappedInConnectionLossException, and clears the session only on
 * a RemoteException.
 */
package com.nokia.oss.desfil.flclie.remotecallimpl;

import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.oss.OssIllegalArgumentException;

/**
 * This class grants remote access to the method makeFilterTreeItemValue() of the filter session.
 *
 * @see FilterSessionConnectorAdapter
 */
public class MakeFilterTreeItemValueConnector extends FilterSessionConnectorAdapter {

    private static final Logger LOGGER = Logger.getLogger(MakeFilterTreeItemValueConnector.class.getName());
    private static final String CLASS_NAME = MakeFilterTreeItemValueConnector.class.getSimpleName();
    private static final String OPERATION_NAME = "makeFilterTreeItemValue";
    private static final String INNER_CLASS_NAME = MakeFilterTreeItemValueTask.class.getSimpleName();

    /**
     * The type name is forwarded unchecked. The result is null unless call() on the task returned
     * normally.
     */
    public FilterTreeItemValue makeFilterTreeItemValue (final String valueType) throws AgentException {
        LOGGER.entering(CLASS_NAME, OPERATION_NAME);
        FilterTreeItemValue filterTreeItemValue = null;
        // The task is created fresh per request, so no result from an earlier request can be
        // returned.
        final RetryCallable<FilterTreeItemValue> retryTask = new MakeFilterTreeItemValueTask(valueType);

        try {
            filterTreeItemValue = getNewRetriableTaskInstance(retryTask).call();
        } catch (final ConnectionLossException connectionLossException) {
            throwCorrospondingAgentException(connectionLossException);
        }

        LOGGER.exiting(CLASS_NAME, OPERATION_NAME, filterTreeItemValue);
        return filterTreeItemValue;
    }

    /**
     * The class is not static, so it works on the enclosing connector's session state through
     * getSession() and clearSession().
     */
    private class MakeFilterTreeItemValueTask implements RetryCallable<FilterTreeItemValue> {

        String valueType;
        /**
         * This field is set only after the session returns, and the finally block logs it. On
         * failure it shows null, or a value from an earlier successful call() on this task.
         */
        FilterTreeItemValue filterTreeItemValue = null;

        /**
         * The parameter is named type here, but it is stored as valueType and forwarded under that
         * name.
         */
        public MakeFilterTreeItemValueTask(final String type) {
            this.valueType = type;
        }

        @Override
        public FilterTreeItemValue call () throws ConnectionLossException {
            LOGGER.entering(INNER_CLASS_NAME, "call");

            try {
                filterTreeItemValue = getSession().makeFilterTreeItemValue(valueType);
            } catch (final java.rmi.RemoteException remoteException) {
                // Clearing is limited to this branch, so a RemoteException is the only failure
                // that drops the current session.
                clearSession();
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "RemoteException",
                        OPERATION_NAME, new Object[] {getRemoteClassName(), remoteException.getMessage() },
                        remoteException);
            } catch (final javax.oss.OssIllegalArgumentException ossIllegalArgumentException) {
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "Exception_key", OPERATION_NAME,
                        new Object[] {valueType }, ossIllegalArgumentException);
            } catch (final EJBException ejbException) {
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "Exception_key", OPERATION_NAME,
                        new Object[] {valueType }, ejbException);
            } catch (final javax.ejb.CreateException createException) {
                // This CreateException branch comes last here, while the key connector checks it
                // second. Each branch matches its own exception type, and every branch passes the
                // requested value type.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "CreateException_value",
                        OPERATION_NAME, new Object[] {valueType }, createException);
            } finally {
                // The exit trace is logged whether call() returns or a catch branch throws.
                LOGGER.exiting(INNER_CLASS_NAME, "call", (filterTreeItemValue));
            }
            return filterTreeItemValue;
        }
    }
}
