/*
 * Deletes filter tree items by key on the remote FilterServices session, using the retriable-task
 * pattern. The inner task calls the session and turns each server exception into a logged
 * AgentException wrapped in a ConnectionLossException. The public method unwraps that exception
 * and rethrows the AgentException to its caller.
 */
package com.nokia.oss.desfil.flclie.remotecallimpl;

import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;

public class DeleteFilterTreeItemsByKeysConnector extends FilterSessionConnectorAdapter {

	private static final Logger LOGGER = Logger.getLogger(DeleteFilterTreeItemsByKeysConnector.class.getName());

	private static final String CLASS_NAME = DeleteFilterTreeItemsByKeysConnector.class.getSimpleName();

	private static final String OPERATION_NAME = "deleteFilterTreeItemsByKeys";

	private static final String INNER_CLASS_NAME = DeleteFilterTreeItemsByKeysConnector.DeleteFilterTreeItemsByKeysTask.class.getSimpleName();

	public void deleteFilterTreeItemsByKeys(FilterTreeItemKey[] keys) throws AgentException {
		LOGGER.entering(CLASS_NAME, OPERATION_NAME);
		// The task always returns null; the Object type parameter exists only to satisfy
		// RetryCallable.
		RetryCallable<Object> retryTask = new DeleteFilterTreeItemsByKeysTask(keys);
		try {
			getNewRetriableTaskInstance(retryTask).call();
		} catch (ConnectionLossException e) {
			// A cause other than AgentException is dropped here, and the method returns normally.
			throwCorrospondingAgentException(e);
		}
		LOGGER.exiting(CLASS_NAME, OPERATION_NAME);
	}

	private class DeleteFilterTreeItemsByKeysTask implements RetryCallable<Object> {

		private final FilterTreeItemKey keys[];

		public DeleteFilterTreeItemsByKeysTask(FilterTreeItemKey keys[]) {
			super();
			this.keys = keys;
		}

		@Override
		public Object call() throws ConnectionLossException {
			LOGGER.entering(INNER_CLASS_NAME, "call");
			try {

				getSession().deleteFilterTreeItemsByKeys(keys);

			} catch (RemoteException e) {

				// Only a RemoteException clears the cached session; in the other cases the session
				// is kept for the next call.
				clearSession();
				logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, MESSAGE_KEY_FOR_REMOTE_EXCEPTION,
						OPERATION_NAME, new Object[] { getRemoteClassName(), e.getMessage() }, e);

			} catch (OssIllegalArgumentException e) {
				// keys goes in as one parameter, the array itself, rather than being spread into
				// separate arguments.
				logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER,
						MESSAGE_KEY_FOR_EXCEPTION_FILTER_KEY, OPERATION_NAME, new Object[] { keys }, e);

			} catch (EJBException e) {
				logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER,
						MESSAGE_KEY_FOR_EXCEPTION_FILTER_KEY, OPERATION_NAME, new Object[] { keys }, e);
			} catch (ObjectNotFoundException e) {
				// The null key selects e.getLocalizedMessage(), so the server's own text is
				// reported with no parameters.
				logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER,
						null, OPERATION_NAME, new Object[] { }, e);
			} catch (OssIllegalStateException e) {
				logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER,
						MESSAGE_KEY_FOR_EXCEPTION_FILTER_KEY, OPERATION_NAME, new Object[] { keys }, e);
			} finally {
				LOGGER.exiting(INNER_CLASS_NAME, "call");
			}
			// Reached only on success, because every catch branch throws.
			return null;
		}

	}

}
