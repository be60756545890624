/*
 * Sends a filter value, its tree item keys and a resync flag to the remote filter session through
 * a retrying task. setFilterByValue wraps its arguments in a FilterByValueRetryTask and runs it
 * through the instance returned by getNewRetriableTaskInstance. A ConnectionLossException escaping
 * that run goes to throwCorrospondingAgentException, which turns it into the AgentException the
 * method declares. Inside the task, each checked failure of the remote call is handed to
 * logSevereAndthrowAgentExceptionWrappedInConnectionLossException with its own message key and
 * arguments. Only a RemoteException also clears the session first.
 */
package com.nokia.oss.desfil.flclie.remotecallimpl;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;

import org.openide.ErrorManager;

/**
 * Class for setting filter by value.
 *
 */
public class SetFilterByValueConnector extends FilterSessionConnectorAdapter {

    /**
     * Shared by the outer method and the inner task, so the entering and exiting traces of both
     * land in one logger named after this class.
     */
    private static final Logger LOGGER =
            Logger.getLogger(SetFilterByValueConnector.class.getName());
    private static final String CLASS_NAME =
            SetFilterByValueConnector.class.getSimpleName();
    /**
     * Serves as the trace method name and as the operation passed to the log-and-throw helper. Two
     * catch branches also pass it as the first message argument.
     */
    private static final String OPERATION_NAME = "setFilterByValue";
    private static final String INNER_CLASS_NAME =
            FilterByValueRetryTask.class.getSimpleName();

    /**
     * The default constructor.
     */
    public SetFilterByValueConnector() {
    }

    /**
     * Sets a Filter by sending value.
     *
	 * @param filterValue The Model Filter will be sent to Filter Server.
     * @param key The array of filter tree item keys.
     * @param forceCommit Whether a resync is required.
     * @throws AgentException If a problem occurs while performing operation.
     */
    public void setFilterByValue(
            FilterValue filterValue,
            FilterTreeItemKey[] key, boolean forceCommit)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, OPERATION_NAME);
        // The task captures the arguments once, so every run the retry wrapper makes sends the
        // same filter, keys and flag.
        RetryCallable<Object> retryTask =
                new FilterByValueRetryTask(filterValue, key, forceCommit);
        try {
            // The wrapper returned by the inherited getNewRetriableTaskInstance decides how the
            // task is run. Each run of the task makes exactly one remote call.
            getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException ex) {
            // The exiting trace below is reached only if this call returns normally.
            throwCorrospondingAgentException(ex);
        }
        LOGGER.exiting(CLASS_NAME, OPERATION_NAME);
    }
    // Inner class for implementing retry task

    private class FilterByValueRetryTask implements RetryCallable<Object> {

        private FilterValue filter;
        private FilterTreeItemKey[] itemKeys;
        /**
         * Holds the forceCommit argument and is passed to the session unchanged as its third
         * argument.
         */
        private boolean resyncRequired;

        /**
         * Constructor.
         */
        public FilterByValueRetryTask(FilterValue filter,
                FilterTreeItemKey[] keys, boolean resyncRequired) {
            this.filter = filter;
            this.itemKeys = keys;
            this.resyncRequired = resyncRequired;
        }

        /**
         * Sets the filter by value on the session.
         */
        @Override
		public Object call() throws ConnectionLossException {
            LOGGER.entering(INNER_CLASS_NAME, "call");
            try {
                // The session is fetched on every run rather than kept in a field. A run after
                // clearSession therefore uses whatever session getSession supplies at that point.
                getSession().setFilterByValue(filter, itemKeys, resyncRequired);
            } catch (RemoteException remoteException) {
                // The session whose remote call failed is dropped before the failure is logged and
                // wrapped.
                clearSession();
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(
                        LOGGER, "RemoteException", OPERATION_NAME,
                        new Object[]{getRemoteClassName(),
                            remoteException.getMessage()},
                        remoteException);
            } catch (OssIllegalArgumentException ex) {
                // The localized message is attached to the exception before it is logged and
                // wrapped.
                ErrorManager.getDefault().annotate(ex, ex.getLocalizedMessage());
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(
                        LOGGER, null, OPERATION_NAME,
                        new Object[]{OPERATION_NAME, ex.getMessage()}, ex);
            } catch (ObjectNotFoundException ex) {
                // This failure is reported, logged and rethrown, so setFilterByValue fails.
                ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, ex);
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(
                        LOGGER, null, OPERATION_NAME,
                        new Object[]{OPERATION_NAME, ex.getMessage()}, ex);
            } catch (OssSetException ex) {
                // For a set failure, the message arguments carry the filter value itself rather
                // than the exception message.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(
                        LOGGER, "SetExceptionFilterValue", OPERATION_NAME,
                        new Object[]{this.filter}, ex);
            } catch (OssResyncRequiredException ex) {
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(
                        LOGGER, "ResyncRequiredExceptionFilterValue",
                        OPERATION_NAME, new Object[]{this.filter}, ex);
            }finally {
                // The exiting trace runs whether the remote call succeeds or one of the catch
                // branches throws.
                LOGGER.exiting(INNER_CLASS_NAME, "call");
            }
            // The remote operation yields no result, so a normal run returns null.
            return null;
        }
    }
}
