/*
 * Asks the filter session for the tree item values that match an array of item keys, limited to
 * the given attribute names. The public method wraps the request in a
 * GetFilterTreeItemsByKeysTask, passes the task to getNewRetriableTaskInstance and runs the
 * callable that comes back. Inside the task, each failure the session reports goes to
 * logSevereAndthrowAgentExceptionWrappedInConnectionLossException along with a message key. A
 * ConnectionLossException that gets out of the callable is handed to
 * throwCorrospondingAgentException.
 */
package com.nokia.oss.desfil.flclie.remotecallimpl;

import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;

public class GetFilterTreeItemsByKeysConnector extends FilterSessionConnectorAdapter {

    private static final Logger LOGGER = Logger.getLogger(GetFilterTreeItemsByKeysConnector.class.getName());
    private static final String CLASS_NAME = GetFilterTreeItemsByKeysConnector.class.getSimpleName();
    private static final String OPERATION_NAME = "getFilterTreeItemsByKeys";
    /**
     * The task's trace entries use this inner-class name, so they can be told apart from the outer
     * method's entries, which use CLASS_NAME.
     */
    private static final String INNER_CLASS_NAME = GetFilterTreeItemsByKeysTask.class.getSimpleName();

    /**
     * Both arrays go to the session unchanged and unchecked. The local result stays null unless
     * the callable's call() returns normally.
     */
    public FilterTreeItemValue[] getFilterTreeItemsByKeys(final FilterTreeItemKey[] keys, final String[] attrNames)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, OPERATION_NAME);
        FilterTreeItemValue[] filterTreeItemValues = null;
        // A new task is built on every invocation, so a result stored by an earlier request never
        // carries over.
        final RetryCallable<FilterTreeItemValue[]> retryTask = new GetFilterTreeItemsByKeysTask(keys, attrNames);

        try {
            filterTreeItemValues = getNewRetriableTaskInstance(retryTask).call();
        } catch (final ConnectionLossException connectionLossException) {
            throwCorrospondingAgentException(connectionLossException);
        }

        LOGGER.exiting(CLASS_NAME, OPERATION_NAME, filterTreeItemValues);
        return filterTreeItemValues;
    }

    /**
     * The class is not static, so call() can use getSession(), clearSession() and
     * getRemoteClassName() of the enclosing connector.
     */
    private class GetFilterTreeItemsByKeysTask implements RetryCallable<FilterTreeItemValue[]> {

        private final FilterTreeItemKey[] itemKeys;
        private final String[] attrNames;
        /**
         * This field is set only when the session call returns. The finally block logs it even on
         * failure, and then it holds null or a value stored by an earlier call() on the same task.
         */
        FilterTreeItemValue[] filterTreeItemValues;

        public GetFilterTreeItemsByKeysTask(final FilterTreeItemKey[] itemKeys, final String[] attrNames) {
            this.itemKeys = itemKeys;
            this.attrNames = attrNames;
        }

        @Override
        public FilterTreeItemValue[] call () throws ConnectionLossException {
            LOGGER.entering(INNER_CLASS_NAME, "call");

            try {
                filterTreeItemValues = getSession().getFilterTreeItemsByKeys (itemKeys, attrNames);
            } catch (final java.rmi.RemoteException remoteException) {
                // Only this branch clears the session before reporting. The four failure types
                // below leave the current session in place.
                clearSession();
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "RemoteException",
                        OPERATION_NAME, new Object[] {getRemoteClassName(), remoteException.getMessage() }, remoteException);
            } catch (final ObjectNotFoundException objectNotFoundException) {
                // Here and in the three branches below, the key array itself is the message
                // argument. The RemoteException branch instead passes the remote class name and
                // the exception message.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "ObjectNotFoundException_value",
                        OPERATION_NAME, new Object[] {itemKeys }, objectNotFoundException);
            } catch (final javax.oss.OssIllegalArgumentException ossIllegalArgumentException) {
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "Exception_key", OPERATION_NAME,
                        new Object[] {itemKeys }, ossIllegalArgumentException);
            } catch (final EJBException ejbException) {
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "Exception_key", OPERATION_NAME,
                        new Object[] {itemKeys }, ejbException);
            } catch (final OssUnsupportedOperationException ossUnsupportedOperationException) {
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "Exception_key", OPERATION_NAME,
                        new Object[] {itemKeys }, ossUnsupportedOperationException);
            } finally {
                // The exit trace is written before the return and also when a catch branch throws,
                // so each entry trace has a matching exit.
                LOGGER.exiting(INNER_CLASS_NAME, "call", filterTreeItemValues);
            }
            return filterTreeItemValues;
        }
    }
}
