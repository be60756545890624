/*
 * Asks the MetadataLoader service for the status of the given license descriptors. The remote call
 * runs in a RetryCallable passed through the inherited getNewRetriableTaskInstance. The task
 * fetches a loader session, calls getLicenseStatus, and on failure logs at SEVERE before handing
 * the exception to the inherited handlers. A connection loss that escapes the wrapper surfaces as
 * MetadataAccessException.
 */
package com.nokia.oss.mofmet.metaif.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.nasda.FMLicenseDescriptor;
import com.jalrorio.oss.desktop.service.nasda.FMLicenseStatus;
import com.jalrorio.oss.desktop.service.nasda.MetadataLoader;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class LicenseCheckerConnectorImpl extends MetadataLoaderConnectorAdaptor {


    private static final String CLASS_NAME = LicenseCheckerConnectorImpl.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(LicenseCheckerConnectorImpl.class.getName());


    public List<FMLicenseStatus> getLicenseStatus(List<FMLicenseDescriptor> licenseDescriptor)
            throws MetadataAccessException {
    	
        LOGGER.entering(CLASS_NAME, "getLicenseStatus");

        List<FMLicenseStatus> licenseStatusList = null;
        RetryCallable<List<FMLicenseStatus>> retryTask = new LicenseCheckerRetryTask(licenseDescriptor);
        try {
            // The result is whatever the wrapped task's call yields. It is null when the call
            // failed and a handler returned without throwing.
            licenseStatusList = (List<FMLicenseStatus>)getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException exception) {
            // Always throws a MetadataAccessException with this text and the connection-loss
            // exception's cause, so the exiting log is skipped.
            throwMetadataException(exception, "Unable to perform license check");
        }

        LOGGER.exiting(CLASS_NAME, "getLicenseStatus");

        return licenseStatusList;
    }

    private class LicenseCheckerRetryTask implements RetryCallable<List<FMLicenseStatus>> {

        /**
         * One message for every failure kind the task logs.
         */
        private static final String ERROR_MESSAGE = "Error while fetching license data";
        
        /**
         * Passed to the service as given on every attempt.
         */
        private List<FMLicenseDescriptor> licenseDescriptor = null;

        public LicenseCheckerRetryTask(List<FMLicenseDescriptor> licenseDescriptor) {
            this.licenseDescriptor = licenseDescriptor;
        }

    	@Override
        public List<FMLicenseStatus> call() throws ConnectionLossException {

            List<FMLicenseStatus> licenseStatusList = null;
            try {
                
            	// Looked up on each call, so every attempt goes through getSession.
            	MetadataLoader metadataLoaderSession = getMetadataLoaderSession();
            	licenseStatusList = metadataLoaderSession.getLicenseStatus(licenseDescriptor);

            } catch (RemoteException exception) {
            	
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, exception);
            	
                // RemoteException and EJBException go to handleRemoteException and
                // DesktopServiceException to handleException; if the handler returns, the list
                // stays null.
                handleRemoteException(exception);
                
            } catch (DesktopServiceException exception) {
            	
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, exception);
            	
                handleException(exception);
                
            } catch (EJBException e) {
            	
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
            	
                handleRemoteException(e);
                
            }

            return licenseStatusList;
        }
    }
}
