package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

/**
 * Sends association removal and update requests for one source object to the relationship service,
 * each wrapped in a retry task.
 */
public class RelationshipServiceConnectorImpl extends RelationshipServiceConnectorAdapter {
	/** The CLASS_NAME Class Name **/
	private static final String CLASS_NAME = RelationshipServiceConnectorImpl.class
			.getSimpleName();

	/** The LOGGER Logger Handler **/
	private static final Logger LOGGER = Logger
			.getLogger(RelationshipServiceConnectorImpl.class.getName());

	/**
	 * This API sends the request to server core through proxy for removing
	 * association of an object
	 * 
	 * @param sourceKey
	 *            Object Key of Source object
	 * @param type
	 *            the type
	 * @param propagateToChildren
	 *            the propagate to children
	 * @throws AgentException
	 *             if the connection to the server is lost
	 */
	@SuppressWarnings("unchecked")
	public void removeAssociation(ObjectKey sourceKey, Type type,
			boolean propagateToChildren) throws AgentException  {
		LOGGER.entering(CLASS_NAME, "removeAssociation");
		// The arguments are captured in the task, so every invocation of call() sends the same
		// request.
		RetryCallable<Void> retryTask = new RemoveAssociationsRetryTask(
				sourceKey, type, propagateToChildren);
		
		try {
			// The Void result is discarded; only failures matter here.
			getNewRetriableTaskInstance(retryTask).call();
		} catch (ConnectionLossException connectionLoss) {
			// A connection loss that escapes the retry wrapper reaches callers as an
			// AgentException with this message.
			throwAgentException(connectionLoss, "Error while removing association for object.");
		} 

		LOGGER.exiting(CLASS_NAME, "removeAssociation");
	}

	/**
	 * Retry body for removeAssociation. It holds its inputs by reference and always returns null.
	 */
	private class RemoveAssociationsRetryTask implements RetryCallable<Void> {

		/**
		 * Error logging message
		 */
		private static final String LOG_MESSAGE = "Error while removing association for object.";

		private ObjectKey sourceKey;
		private Type type;
		private boolean propagateToChildren;

		RemoveAssociationsRetryTask(ObjectKey sourceKey, Type type,
				boolean propagateToChildren) {
			this.sourceKey = sourceKey;
			this.type = type;
			this.propagateToChildren =propagateToChildren;
		}

		/**
		 * Overridden Method to perform Remove Associations Task based on the
		 * input source object and association type/role.
		 * 
		 * @throws ConnectionLossException
		 *             the connection loss exception
		 */
		@Override
		public Void call() throws ConnectionLossException {
			try {
				getRelationshipService().removeAssociation(sourceKey,
						type, propagateToChildren);
			} catch (RemoteException handledException) {
				// Each failure is logged at SEVERE with its stack trace before being handed on.
				LOGGER.log(Level.SEVERE, LOG_MESSAGE, handledException);
				handleRemoteException(handledException);
			} catch (DesktopServiceException dse) {
				LOGGER.log(Level.SEVERE, LOG_MESSAGE, dse);
				handleException(dse);
			} catch (final EJBException exception) {
				LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
				handleRemoteException(exception);
			}
			return null;
		}
	}
	
	/**
	 * Updates the association between a source and a target object. Connection loss becomes an
	 * AgentException in the same way as in removeAssociation.
	 */
	@SuppressWarnings("unchecked")
	public void updateAssociation(ObjectKey sourceKey, ObjectKey targetKey, Type type,
			boolean propagateToChildren) throws AgentException  {
		LOGGER.entering(CLASS_NAME, "updateAssociation");
		RetryCallable<Void> retryTask = new UpdateAssociationsRetryTask(
				sourceKey, targetKey, type, propagateToChildren);

		try {
			getNewRetriableTaskInstance(retryTask).call();		}
		catch (ConnectionLossException connectionLoss) {
			throwAgentException(connectionLoss, "Error while updating association for object.");
		} 

		LOGGER.exiting(CLASS_NAME, "updateAssociation");
	}

	/**
	 * Retry body for updateAssociation. Unlike the remove task, it also carries the target key.
	 */
	private class UpdateAssociationsRetryTask implements RetryCallable<Void> {

		/**
		 * Error logging message
		 */
		private static final String LOG_MESSAGE = "Error while updating association for object.";

		private ObjectKey sourceKey;
		private ObjectKey targetKey;
		private Type type;
		private boolean propagateToChildren;

		UpdateAssociationsRetryTask(ObjectKey sourceKey, ObjectKey targetKey, Type type,
				boolean propagateToChildren) {
			this.sourceKey = sourceKey;
			this.targetKey = targetKey;
			this.type = type;
			this.propagateToChildren = propagateToChildren;
		}

		/**
		 * Overridden Method to perform Update Associations Task based on the
		 * input source object and association type/role.
		 * 
		 * @throws ConnectionLossException
		 *             the connection loss exception
		 */
		@Override
		public Void call() throws ConnectionLossException {
			try {
				getRelationshipService().updateAssociation(sourceKey, targetKey,
						type, propagateToChildren);
			} catch (RemoteException handledException) {
				LOGGER.log(Level.SEVERE, LOG_MESSAGE, handledException);
				handleRemoteException(handledException);
			} catch (DesktopServiceException dse) {
				LOGGER.log(Level.SEVERE, LOG_MESSAGE, dse);
				handleException(dse);
			} catch (final EJBException exception) {
				LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
				handleRemoteException(exception);
			}
			return null;
		}
	}
}
