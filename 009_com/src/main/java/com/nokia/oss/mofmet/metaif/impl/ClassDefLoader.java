package com.nokia.oss.mofmet.metaif.impl;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.metadata.MetadataWrapperService;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The abstract base class for loading ClassDefs.
 */
public abstract class ClassDefLoader {

    private static final Logger LOGGER = Logger.getLogger(ClassDefLoader.class.getName());

    /**
     * Get the instance object of RetriableTask class.
     *
     * @param <T>        A generic data type support by RetriableTask class
     * @param retryTask The RetryCallbale Task to execute using the Remote service.
     * @return The instance object of RetriableTask.
     */
    protected <T> RetriableTask<T> getNewRetriableTaskInstance(
            RetryCallable<T> retryTask) {
        // Returns a new task on every call. It is protected so a subclass can supply a different
        // task for the same callable.
        return new RetriableTask<T>(retryTask);
    }

    /**
     * Get the metadata wrapper service from the remote session.
     *
     * @return The metadata wrapper service.
     * @exception RemoteException Thrown if the remote service lookup fails.
     */
    protected MetadataWrapperService getSession() throws RemoteException {
        // Delegates on every call instead of keeping the service in a field, so this object never
        // holds on to the session itself.
        return RemoteSession.lookupMetadataWrapperService();
    }

    /**
     * Logs the exception as severe and rethrows it wrapped in a {@link ConnectionLossException}.
     */
    protected void logSevereAndthrowExceptionWrappedInConnectionLossException(
            String message, Exception ex) throws ConnectionLossException {

        LOGGER.log(
                Level.SEVERE,
                "Exception " + ex.getMessage()
                        + " occurred while performing operation: " + ex, ex);
        // This method always throws. A caller can treat the call as the end of its path, but the
        // compiler still needs a return or throw after it.
        throw new ConnectionLossException(message, ex);
    }

    /**
     * Resets the remote session and rethrows the exception wrapped in a {@link ConnectionLossException}.
     */
    protected void reinitializeRemoteSessionObject(String message,
                                                   RemoteException ex) throws ConnectionLossException {
        // The reset must come first because the next call always throws. If the two steps were
        // swapped, the reset would never run.
        RemoteSession.resetMetadataWrapperService();
        logSevereAndthrowExceptionWrappedInConnectionLossException(message, ex);
    }
}
