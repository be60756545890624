/*
 * Sends one filter tree item value object to the remote filter session, using the same retry
 * pattern as the other connectors. setFilterTreeItemByValue wraps the value in a
 * SetFilterTreeItemByValueTask and runs it through the inherited retriable wrapper. A resulting
 * ConnectionLossException becomes an AgentException through throwCorrospondingAgentException. The
 * task makes a single remote call per run and routes each checked failure to the shared
 * log-and-throw helper. Only a RemoteException clears the session first.
 */
package com.nokia.oss.desfil.flclie.remotecallimpl;

import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;

/**
 * Class for setting filter tree item by value.
 */
public class SetFilterTreeItemByValueConnector extends FilterSessionConnectorAdapter {

    private static final Logger LOGGER = Logger.getLogger(SetFilterTreeItemByValueConnector.class.getName());
    private static final String CLASS_NAME = SetFilterTreeItemByValueConnector.class.getSimpleName();
    /**
     * Used both as the trace method name and as the operation reported by the log-and-throw
     * helper.
     */
    private static final String OPERATION_NAME = "setFilterTreeItemByValue";
    private static final String INNER_CLASS_NAME = SetFilterTreeItemByValueTask.class.getSimpleName();

    /**
     * The default constructor.
     */
    public SetFilterTreeItemByValueConnector() {
    }

    /**
     * Sets a filter tree item by passing Value Object.
     * 
     * @param value The Filter Tree Item Value Object to be sent to filter
     *            server.
     * @throws AgentException If problem occurs while performing operation.
     */
	public void setFilterTreeItemByValue(FilterTreeItemValue value) throws AgentException {
        LOGGER.entering(CLASS_NAME, OPERATION_NAME);
        RetryCallable<Object> retryTask = new SetFilterTreeItemByValueTask(value);
        try {
        	// The retry wrapper may run the task more than once. Each run resends the same value
        	// object captured at construction.
        	getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException ex) {
            // If this call throws, the exiting trace below is skipped.
            throwCorrospondingAgentException(ex);
        }
        LOGGER.exiting(CLASS_NAME, OPERATION_NAME);
    }

    // Inner class for implementing retry task
    private class SetFilterTreeItemByValueTask implements RetryCallable<Object> {

        /**
         * Passed to the session as is and reused as the message argument for the set, state and
         * resync failures.
         */
        private FilterTreeItemValue value;

        /**
         * Constructor.
         */
        public SetFilterTreeItemByValueTask(FilterTreeItemValue value) {
            this.value = value;
        }

        /**
         * Sets the filter tree item data container.
         */
        @Override
		public Object call() throws ConnectionLossException {
            LOGGER.entering(INNER_CLASS_NAME, "call");
            try {
            	// getSession is called on each run, so a run that follows clearSession goes
            	// through whatever session getSession then returns.
            	getSession().setFilterTreeItemByValue(value);
            } 
            catch (ObjectNotFoundException ex) {
                // A missing object is reported with neither a message key nor message arguments,
                // only the exception.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, null, OPERATION_NAME,
                        null, ex);
            }
            catch (RemoteException remoteException) {
                // Clears the session before reporting so the failed connection is not kept for
                // later calls.
                clearSession();
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "RemoteException", OPERATION_NAME,
                        new Object[]{getRemoteClassName(), remoteException.getMessage()}, remoteException);
            }
            catch (OssIllegalArgumentException ex) {
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, null, OPERATION_NAME,
                        new Object[]{OPERATION_NAME, ex.getMessage()}, ex);
            }
            catch (OssSetException ex) {
                // Set, illegal state and resync failures are reported identically, with key
                // "Exception_key" and the value object as the only argument.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "Exception_key", OPERATION_NAME,
                        new Object[]{value}, ex);
            }
            catch (OssIllegalStateException ex) {
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "Exception_key", OPERATION_NAME,
                        new Object[]{value}, ex);
            }
            catch (OssResyncRequiredException ex) {
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "Exception_key", OPERATION_NAME,
                        new Object[]{value}, ex);
            }
            finally {
                // Logged on every exit from call, including the exceptional paths above.
                LOGGER.exiting(INNER_CLASS_NAME, "call");
            }
            // No result comes back from the remote call, so a normal run returns null.
            return null;
        }
    }
}
