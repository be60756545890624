/*
 * Fetches the parent class definitions of a child class, given the child's key, from the
 * MetadataProvider service. The remote call runs in a RetryCallable through the inherited
 * getNewRetriableTaskInstance. The task gets a provider session, calls getParentClassDefs, and on
 * failure logs the key at SEVERE before handing the exception to the inherited handlers. A
 * ConnectionLossException that reaches the caller becomes MetadataAccessException with a message
 * naming the key.
 */
package com.nokia.oss.mofmet.metaif.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.fm.MetadataProvider;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.rmi.RemoteException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class ParentClassDefsConnectorImpl extends MetadataProviderConnectorAdaptor {
	

	private static final String CLASS_NAME = ParentClassDefsConnectorImpl.class.getSimpleName();

	private static final Logger LOGGER = Logger.getLogger(ParentClassDefsConnectorImpl.class.getName());

	/**
	 * {0} is a java.util.logging parameter placeholder; the formatter fills it from the
	 * childClassDefKey passed to LOGGER.log.
	 */
	private static final String ERROR_WHILE_ATTACHING_PARENT_CLASSES = "Error while attaching parent classes for {0}";

	public Set<ObjectClassDef> getParentClassDefs(ObjectClassDefKey childClassDefKey) throws MetadataAccessException {

		LOGGER.entering(CLASS_NAME, "getParentClassDefs");

		RetryCallable<Set<ObjectClassDef>> retryTask = new ParentClassDefsConnectorRetryTask(childClassDefKey);
		Set<ObjectClassDef> parentClassdefs = null;
		try {
			// Returns the wrapped call's result; that is null when a handler returned instead of
			// throwing.
			parentClassdefs = getNewRetriableTaskInstance(retryTask).call();
		} catch (ConnectionLossException connectionLossException) {
			// The message is built by concatenation, not from the placeholder constant. For a key
			// whose toString is K, the text is Error while attaching parent classes for K. The
			// call always throws.
			throwMetadataException(connectionLossException, "Error while attaching parent classes for " + childClassDefKey);
		}

		LOGGER.exiting(CLASS_NAME, "getParentClassDefs");

		return parentClassdefs;
	}

	private class ParentClassDefsConnectorRetryTask implements RetryCallable<Set<ObjectClassDef>> {

		private ObjectClassDefKey childClassDefKey;

		public ParentClassDefsConnectorRetryTask(ObjectClassDefKey childClassDefKey) {
			this.childClassDefKey = childClassDefKey;
		}

		@Override
		public Set<ObjectClassDef> call() throws ConnectionLossException {

			Set<ObjectClassDef> parentClassDefs = null;
			try {
				
				// Requested inside call, so each attempt goes through getSession again.
				MetadataProvider session = getMetadataProviderSession();
				parentClassDefs = session.getParentClassDefs(childClassDefKey);

			} catch (RemoteException e) {
				
				// The key is the {0} parameter; the exception is not attached to the log record
				// and goes only to the handler.
				LOGGER.log(Level.SEVERE, ERROR_WHILE_ATTACHING_PARENT_CLASSES, childClassDefKey);
				
				handleRemoteException(e);
				
			} catch (DesktopServiceException e) {				
				
				LOGGER.log(Level.SEVERE, ERROR_WHILE_ATTACHING_PARENT_CLASSES, childClassDefKey);
				
				handleException(e);
				
			} catch (EJBException e) {
				
				LOGGER.log(Level.SEVERE, ERROR_WHILE_ATTACHING_PARENT_CLASSES, childClassDefKey);
				
				handleRemoteException(e);
				
			}

			// Null when a handler returned instead of throwing.
			return parentClassDefs;
		}
	}
}
