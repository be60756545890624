package com.nokia.oss.mofmet.metaif.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.fm.MetadataProvider;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.rmi.RemoteException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

/**
 * Implementation class for RootClassDefsConnector which handles fetching the FM root classes
 * present under managed element
 */
public class RootClassDefsConnectorImpl extends MetadataProviderConnectorAdaptor 
{
	
	/** The CLASS_NAME. */
    private static final String CLASS_NAME = RootClassDefsConnectorImpl.class.getSimpleName();
    
    /** The LOGGER. */
    private static final Logger LOGGER = Logger.getLogger(RootClassDefsConnectorImpl.class.getName());
    
	// Error String Constants.
    private static final String ERROR_WHILE_FETCHING_FM_ROOT_CLASSES = "Error while fetching FM root classes";
	
	/**
	 * Gets the FM root classes.
	 *
	 * @return the FM root classes
	 * @throws MetadataAccessException if fails to fetch the root classes
	 */
	public Set<ObjectClassDef> getRootClassDefs() throws MetadataAccessException
	{
		LOGGER.entering(CLASS_NAME, "getRootClassDefs");
		// The remote call is wrapped in a RetryCallable so that it runs through the wrapper
		// returned by getNewRetriableTaskInstance.
		RetryCallable<Set<ObjectClassDef>> retryTask = new RootClassDefsConnectorRetryTask();
		
		Set<ObjectClassDef> classdefs = null ;
		try
		{
			// Only ConnectionLossException is converted to MetadataAccessException here. Anything
			// else thrown by call propagates unchanged.
			classdefs = getNewRetriableTaskInstance(retryTask).call();
		}
		catch (ConnectionLossException connectionLossException)
		{
			// throw the failure as MetadataAccessException
			throwMetadataException(connectionLossException, ERROR_WHILE_FETCHING_FM_ROOT_CLASSES);
		}
		LOGGER.exiting(CLASS_NAME, "getRootClassDefs");

		// Null when the session returned null, or when a handler in the task returned without
		// throwing.
		return classdefs;
		
	}
	
	// Retriable task fetching the root classes from the FM metadata provider
	private class RootClassDefsConnectorRetryTask implements RetryCallable<Set<ObjectClassDef>>
	{
		
		/**
		 * Performs FM get root classes invocation.
		 * 
		 * @return set of root class definitions
		 * @exception ConnectionLossException if FM get root classes invocation fails
		 */
		@Override
		public Set<ObjectClassDef> call() throws ConnectionLossException
		{
			// to collect root objects
			Set<ObjectClassDef> classdefs = null;
			// RemoteException and EJBException go to handleRemoteException, and
			// DesktopServiceException goes to handleException. Each is logged at SEVERE first, so
			// every failed attempt leaves a log entry.
			try
			{
				//fetch metadata provider session
				MetadataProvider session = getMetadataProviderSession();
				//get all the classes that have parent as a managedElement in the adaptataion
				classdefs = session.getRootClassDefs();

			}
			catch (RemoteException e)
			{
				// logging the error
				LOGGER.log(Level.SEVERE, ERROR_WHILE_FETCHING_FM_ROOT_CLASSES, e);

				// let the handler take final decision on the retry
				handleRemoteException(e);
			}
			catch (DesktopServiceException desktopServiceException)
			{
				// logging the error
				LOGGER.log(Level.SEVERE, ERROR_WHILE_FETCHING_FM_ROOT_CLASSES, desktopServiceException);

				// let the handler take final decision on the retry
				handleException(desktopServiceException);
			}
			catch (EJBException eJBException)
			{
				// logging the error
				LOGGER.log(Level.SEVERE, ERROR_WHILE_FETCHING_FM_ROOT_CLASSES, eJBException);

				// let the handler take final decision on the retry
				handleRemoteException(eJBException);
			}

			// Still null here if a handler returned instead of throwing.
			return classdefs;
		}

	}
		
}
