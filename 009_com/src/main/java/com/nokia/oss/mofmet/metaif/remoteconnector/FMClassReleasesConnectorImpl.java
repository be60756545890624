/*
 * Fetches the set of FM class releases for a class abbreviation from the MetadataProvider service.
 * The remote call runs as a RetryCallable wrapped by the inherited getNewRetriableTaskInstance.
 * The inner task obtains a session and calls the service. On failure it logs at SEVERE and passes
 * RemoteException and EJBException to handleRemoteException, and DesktopServiceException to
 * handleException. A ConnectionLossException that reaches getFMClassReleases is rethrown as
 * MetadataAccessException.
 */
package com.nokia.oss.mofmet.metaif.remoteconnector;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.fm.MetadataProvider;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.rmi.RemoteException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class FMClassReleasesConnectorImpl extends MetadataProviderConnectorAdaptor {


    /**
     * Used both for the task's log records and as the MetadataAccessException message.
     */
    private static final String ERROR_WHILE_FETCHING_FM_CLASS_RELEASES =
        "Error while fetching FM class releases";

    private static final String CLASS_NAME = FMClassReleasesConnectorImpl.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(FMClassReleasesConnectorImpl.class.getName());


    public Set<String> getFMClassReleases(String classAbbreviation) throws MetadataAccessException {
    	
        LOGGER.entering(CLASS_NAME, "getFMClassReleases");

        RetryCallable<Set<String>> retryTask = new FMClassReleasesConnectorRetryTask(classAbbreviation);
        Set<String> fmClassReleases = null;
        try {
            // A new task is built per request and handed to the retry wrapper; whatever its call
            // yields, null included, is returned as is.
            fmClassReleases = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            // throwMetadataException always throws, so on this path the exiting log below is
            // skipped and nothing is returned.
            throwMetadataException(connectionLossException, ERROR_WHILE_FETCHING_FM_CLASS_RELEASES);
        }


        LOGGER.exiting(CLASS_NAME, "getFMClassReleases");

        return fmClassReleases;
    }

    /**
     * An inner class, so it can reach the enclosing adaptor's session getter and handlers; it
     * keeps the abbreviation for every attempt.
     */
    private class FMClassReleasesConnectorRetryTask implements RetryCallable<Set<String>> {

        private String classAbbreviation;

        public FMClassReleasesConnectorRetryTask(String classAbbreviation) {
            this.classAbbreviation = classAbbreviation;
        }

    	@Override
        public Set<String> call() throws ConnectionLossException {

            Set<String> fmClassReleases = null;
            try {

                // The session is requested inside call, so each invocation of the task goes
                // through getSession again.
                MetadataProvider lookupFMMetadataProvider = getMetadataProviderSession();
                fmClassReleases = lookupFMMetadataProvider.getFMClassReleases(classAbbreviation);
                
            } catch (RemoteException e) {
            	
            	LOGGER.log(Level.SEVERE, ERROR_WHILE_FETCHING_FM_CLASS_RELEASES, e);
            	
                handleRemoteException(e);
                
            } catch (DesktopServiceException e) {                
            	
                LOGGER.log(Level.SEVERE, ERROR_WHILE_FETCHING_FM_CLASS_RELEASES, e);
            	
                handleException(e);
                
            } catch (EJBException e) {
            	
            	LOGGER.log(Level.SEVERE, ERROR_WHILE_FETCHING_FM_CLASS_RELEASES, e);
            	
                handleRemoteException(e);
                
            }

            // Still null when the failing call reached a handler and the handler returned instead
            // of throwing.
            return fmClassReleases;
        }
    }
}
