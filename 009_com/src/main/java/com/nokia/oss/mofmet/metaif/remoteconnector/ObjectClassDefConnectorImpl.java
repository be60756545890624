/*
 * Fetches one ObjectClassDef by its key from the MetadataProvider service, running the remote call
 * as a RetryCallable through the inherited getNewRetriableTaskInstance. The task gets a provider
 * session and calls getObjectClassDef. On failure it logs a SEVERE message and passes the
 * exception to handleRemoteException or handleException. A ConnectionLossException that reaches
 * getObjectClassDef becomes MetadataAccessException.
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
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class ObjectClassDefConnectorImpl extends MetadataProviderConnectorAdaptor {


    private static final String CLASS_NAME = ObjectClassDefConnectorImpl.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(ObjectClassDefConnectorImpl.class.getName());

    private static final String ERROR_WHILE_FETCHING_OBJECT_CLASS_DEFINITION =
        "Error while fetching Object Class Definition";


    public ObjectClassDef getObjectClassDef(ObjectClassDefKey classDefKey) throws MetadataAccessException {
    	
        LOGGER.entering(CLASS_NAME, "getObjectClassDef");

        // The key is held by the task so every attempt asks for the same definition.
        RetryCallable<ObjectClassDef> retryTask = new ObjectClassDefConnectorRetryTask(classDefKey);
        ObjectClassDef objectClassDef = null;
        try {
            // Returns the wrapped call's result, which is null if a handler returned instead of
            // throwing.
            objectClassDef = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            // Always throws, so the exiting log below is skipped on this path.
            throwMetadataException(connectionLossException, ERROR_WHILE_FETCHING_OBJECT_CLASS_DEFINITION);
        }

        LOGGER.exiting(CLASS_NAME, "getObjectClassDef");

        return objectClassDef;
    }

    private class ObjectClassDefConnectorRetryTask implements RetryCallable<ObjectClassDef> {

        private ObjectClassDefKey classDefKey;

        public ObjectClassDefConnectorRetryTask(ObjectClassDefKey classDefKey) {
            this.classDefKey = classDefKey;
        }

    	@Override
        public ObjectClassDef call() throws ConnectionLossException {

            ObjectClassDef objectClassDef = null;
            try {
            	
            	// Asked for on each call, so every attempt goes through getSession again.
            	MetadataProvider provider = getMetadataProviderSession();                
                objectClassDef = provider.getObjectClassDef(classDefKey);

            } catch (RemoteException e) {
            	
            	// Only the message is logged here; the exception itself goes to the handler below.
            	LOGGER.log(Level.SEVERE, ERROR_WHILE_FETCHING_OBJECT_CLASS_DEFINITION);
            	
                handleRemoteException(e);
                
            } catch (DesktopServiceException e) {          	
            	
                LOGGER.log(Level.SEVERE, ERROR_WHILE_FETCHING_OBJECT_CLASS_DEFINITION);
            	
                handleException(e);
                
            } catch (EJBException e) {
            	
            	LOGGER.log(Level.SEVERE, ERROR_WHILE_FETCHING_OBJECT_CLASS_DEFINITION);
            	
                handleRemoteException(e);
                
            } 

            // Null when a failure was handled without a throw.
            return objectClassDef;
        }
    }
}
