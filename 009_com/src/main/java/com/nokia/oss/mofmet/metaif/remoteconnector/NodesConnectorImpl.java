/*
 * Fetches the FM object class hierarchy as ObjectClassNode entries from the
 * MetadataWrapperService, using the retry wrapper of the inherited adapter. The inner task gets a
 * service session and calls getNodes. On failure it logs at SEVERE and hands the exception to the
 * inherited handlers. A ConnectionLossException from the wrapper is rethrown as
 * MetadataAccessException with ERROR_MESSAGE.
 */
package com.nokia.oss.mofmet.metaif.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.metadata.MetadataWrapperService;
import com.jalrorio.oss.fm.model.metadata.ObjectClassNode;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class NodesConnectorImpl extends MetadataWrapperServiceAdapter {
	
    private static final String ERROR_MESSAGE = "Exception while building FM Class hierarchy";
    
    private static final String CLASS_NAME = NodesConnectorImpl.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(NodesConnectorImpl.class.getName());


    public Collection<ObjectClassNode> getNodes() throws MetadataAccessException {
    	
        LOGGER.entering(CLASS_NAME, "getNodes");

        // The task takes no arguments, so a new one per call carries no state between requests.
        RetryCallable<Collection<ObjectClassNode>> retryTask = new NodesConnectorImplRetryTask();
        Collection<ObjectClassNode> objectClassNode = null;
        try {
        	// Returns whatever the wrapped call yields; that is null when a handler returned
        	// instead of throwing.
        	objectClassNode = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            // Always throws, so the exiting log and the return below are skipped on this path.
            throwMetadataException(connectionLossException, ERROR_MESSAGE);
        }
        LOGGER.exiting(CLASS_NAME, "getNodes");

        return objectClassNode;
    }

    private class NodesConnectorImplRetryTask implements RetryCallable<Collection<ObjectClassNode>> {

    	@Override
        public Collection<ObjectClassNode> call() throws ConnectionLossException {

    		Collection<ObjectClassNode> objectClassNode = null;
    		
            try {
                // Fetched inside call, so each invocation of the task asks getSession again.
                MetadataWrapperService lookupMetadataWrapperService = getMetadataWrapperService();
                
                objectClassNode = lookupMetadataWrapperService.getNodes();

            } catch (RemoteException e) {
            	
            	LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
            	
                // RemoteException and EJBException go to handleRemoteException and
                // DesktopServiceException to handleException; if the handler returns, the
                // collection stays null.
                handleRemoteException(e);
                
            } catch (DesktopServiceException e) {                
            	
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
            	
                handleException(e);
                
            } catch (EJBException e) {
            	
            	LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
            	
                handleRemoteException(e);
                
            }

            return objectClassNode;
        }
    }
}
