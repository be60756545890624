package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.ObjectKey;

import java.rmi.RemoteException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

/**
 * Sends a bulk removal of relationship associations for a set of objects to the Mofd relationship
 * service.
 */
public class RemoveAssociationsConnectorImpl extends MofdRelationshipServiceConnectorAdapter {

	/**
	 * The CLASS_NAME Class Name.
	 */
	private static final String CLASS_NAME = RemoveAssociationsConnectorImpl.class
			.getSimpleName();

	/**
	 * The LOGGER.
	 */
	private static final Logger LOGGER = Logger
			.getLogger(RemoveAssociationsConnectorImpl.class.getName());

	/**
	 * This API sends the request to server core through proxy for removing
	 * association of objects
	 * 
	 * @param objectKeys
	 *            the object keys
	 * @throws AgentException 
	 */
	@SuppressWarnings("unchecked")
	public void removeAssociations(Set<ObjectKey> objectKeys) throws AgentException  {
		LOGGER.entering(CLASS_NAME, "removeAssociations");
		// The set is kept by reference, so changes the caller makes later are seen by call().
		RetryCallable<Void> retryTask = new RemoveAssociationsRetryTask(
				objectKeys);
		try {		
			// The Void result is discarded; only failures matter here.
			getNewRetriableTaskInstance(retryTask).call();
		} catch (ConnectionLossException connectionLoss) {
			// A connection loss that escapes the retry wrapper reaches callers as an
			// AgentException.
			throwAgentException(connectionLoss, "Error while removing association for objects.");
		} 
		LOGGER.exiting(CLASS_NAME, "removeAssociations");
	}

	/**
	 * The Class RemoveAssociationsRetryTask.
	 */
	private class RemoveAssociationsRetryTask implements RetryCallable<Void> {

		/**
		 * Error logging message
		 */
		private static final String LOG_MESSAGE = "Error while removing association for objects.";

		private Set<ObjectKey> objectKeys;

		RemoveAssociationsRetryTask(Set<ObjectKey> objectKeys) {
			this.objectKeys = objectKeys;
		}

		/**
		 * Overridden Method to perform Remove Associations Task based on the
		 * input Object Keys.
		 * 
		 * @throws ConnectionLossException
		 *             the connection loss exception
		 */
		@Override
		public Void call() throws ConnectionLossException {
			try {
				getMofdRelationshipService()
						.removeRelationshipAssociation(objectKeys);
			} catch (final DesktopServiceException exception) {
				LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
				handleException(exception);
			} catch (final RemoteException exception) {
				LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
				handleRemoteException(exception);
			} catch (final EJBException exception) {
				LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
				handleRemoteException(exception);
			}
			return null;
		}
	}

}
