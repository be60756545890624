/*
 * Fetches a node manager user's password through the credential access adapter's remote session,
 * using the shared retry machinery. getPassword builds a task that holds the user name, has it
 * wrapped by getNewRetriableTaskInstance and calls it. In the task, a missing credential and RMI
 * or EJB failures are logged and then handed to the inherited handlers. A ConnectionLossException
 * reaching getPassword is rethrown as a CredentialNotFoundException through the adapter helper.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.launchservice.exception.CredentialNotFoundException;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class NodeManagerCredentialPasswordImpl extends NodeManagerCredentialAccessAdapter {

	private static final String ERROR_MESSAGE = "Could not find the password of the User";

	private static final String CLASS_NAME = NodeManagerCredentialPasswordImpl.class.getSimpleName();
	private static final Logger LOGGER = Logger.getLogger(NodeManagerCredentialPasswordImpl.class.getName());

	public String getPassword(String user) throws CredentialNotFoundException {
		// Neither the user name nor the password is passed to the entering or exiting log calls.
		LOGGER.entering(CLASS_NAME, "getPassword"); //NOI18N
		RetryCallable<String> retryTask = new NodeManagerPasswordRetryTask(user);
		String password = null;
		try {
			password = getNewRetriableTaskInstance(retryTask).call();
		} catch (ConnectionLossException connectionLossException) {

			// The helper always throws, so execution never returns past this catch. The new
			// exception's cause is the ConnectionLossException's cause, not the
			// ConnectionLossException itself.
			throwCredentialNotFoundException(connectionLossException, ERROR_MESSAGE);
		}
		LOGGER.exiting(CLASS_NAME, "getPassword"); //NOI18N
		return password;
	}

	private class NodeManagerPasswordRetryTask implements RetryCallable<String> {

		private String user;

		public NodeManagerPasswordRetryTask(String user) {
			this.user = user;
		}

		@Override
		public String call() throws ConnectionLossException {
			String password = null;
			try {
				// The session is requested on each invocation of call(), not stored in the task.
				password = getNodeManagerCredentialAccessIFSession().getPassword(user);
			} catch (CredentialNotFoundException e) {
				LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
				// A CredentialNotFoundException from the server goes through handleException, not
				// the remote handler. If the handler returns normally, null is returned as the
				// password.
				handleException(e);
			} catch (RemoteException | EJBException e) {
				LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
				handleRemoteException(e);
			}
			return password;
		}
	}

}
