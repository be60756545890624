/*
 * Asks the filter session to create a new, empty tree item key for a given value type name. The
 * public method builds a MakeFilterTreeItemKeyTask, runs it through the callable from
 * getNewRetriableTaskInstance, and passes any ConnectionLossException to
 * throwCorrospondingAgentException. Inside the task, session failures go to
 * logSevereAndthrowAgentExceptionWrappedInConnectionLossException, and a RemoteException also
 * clears the session.
 */
package com.nokia.oss.desfil.flclie.remotecallimpl;

import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.oss.OssIllegalArgumentException;

/**
 * This class grants remote access to the method makeFilterTreeItemKey() of the filter session.
 * 
 * @see FilterSessionConnectorAdapter
 */
public class MakeFilterTreeItemKeyConnector extends FilterSessionConnectorAdapter {

    private static final Logger LOGGER = Logger.getLogger(MakeFilterTreeItemKeyConnector.class.getName());
    private static final String CLASS_NAME = MakeFilterTreeItemKeyConnector.class.getSimpleName();
    private static final String OPERATION_NAME = "makeFilterTreeItemKey";
    private static final String INNER_CLASS_NAME = MakeFilterTreeItemKeyTask.class.getSimpleName();

    /**
     * The valueType string goes to the session as is, with no check for null or empty. The
     * returned key is null unless the task's call() returned normally.
     */
    public FilterTreeItemKey makeFilterTreeItemKey(final String valueType) throws AgentException {
        LOGGER.entering(CLASS_NAME, OPERATION_NAME);
        FilterTreeItemKey filterTreeItemKey = null;
        // Each request gets its own task, so the stored key starts out null.
        final RetryCallable<FilterTreeItemKey> retryTask = new MakeFilterTreeItemKeyTask(valueType);

        try {
            filterTreeItemKey = getNewRetriableTaskInstance(retryTask).call();
        } catch (final ConnectionLossException connectionLossException) {
            throwCorrospondingAgentException(connectionLossException);
        }

        LOGGER.exiting(CLASS_NAME, OPERATION_NAME, filterTreeItemKey);
        return filterTreeItemKey;
    }

    /**
     * The class is not static, so it uses the enclosing connector's getSession(), clearSession()
     * and getRemoteClassName().
     */
    private class MakeFilterTreeItemKeyTask implements RetryCallable<FilterTreeItemKey> {

        String valueType;
        /**
         * This field holds the key from the last successful call() and is logged in the finally
         * block. After a failure it is null, unless an earlier call() on this task succeeded.
         */
        FilterTreeItemKey filterTreeItemKey = null;

        public MakeFilterTreeItemKeyTask(final String valueType) {
            this.valueType = valueType;
        }

        @Override
        public FilterTreeItemKey call() throws ConnectionLossException {

            LOGGER.entering(INNER_CLASS_NAME, "call");

            try {
                filterTreeItemKey = getSession().makeFilterTreeItemKey(valueType);
            } catch (final java.rmi.RemoteException remoteException) {
                // Only a RemoteException discards the session. The CreateException,
                // OssIllegalArgumentException and EJBException branches keep it.
                clearSession();
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "RemoteException",
                        OPERATION_NAME, new Object[] {getRemoteClassName(), remoteException.getMessage() },
                        remoteException);
            } catch (final javax.ejb.CreateException createException) {
                // A CreateException has its own message key. Like the branches below it, it
                // reports the requested value type as the argument.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "CreateException_value",
                        OPERATION_NAME, new Object[] {valueType }, createException);
            } catch (final javax.oss.OssIllegalArgumentException ossIllegalArgumentException) {
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "Exception_key", OPERATION_NAME,
                        new Object[] {valueType }, ossIllegalArgumentException);
            } catch (final EJBException ejbException) {
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "Exception_key", OPERATION_NAME,
                        new Object[] {valueType }, ejbException);
            } finally {
                // The exit trace runs on both normal and exceptional exit, so it is logged before
                // the return or before a thrown exception leaves call().
                LOGGER.exiting(INNER_CLASS_NAME, "call", (filterTreeItemKey));
            }
            return filterTreeItemKey;
        }
    }
}
