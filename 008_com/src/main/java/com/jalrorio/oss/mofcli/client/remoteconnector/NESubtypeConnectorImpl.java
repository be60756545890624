/*
 * Reads the set of class names that NE subtypes support from a remote preference service session,
 * using the inherited retry machinery. The public read method builds an inner task, passes it to
 * getNewRetriableTaskInstance and calls what comes back. The task gets a PreferenceDataReader
 * session and reads the set, logging each service, RMI or EJB failure before handing it to the
 * inherited handlers. A ConnectionLossException that escapes the retriable call becomes an
 * AgentException carrying ERROR_MESSAGE.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.pref.PreferenceDataReader;

import java.rmi.RemoteException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class NESubtypeConnectorImpl extends PreferenceDataReaderConnectorAdapter {

    private static final String ERROR_MESSAGE = "Error while fetching NESubtype supported classes from preference service"; //NOI18N
    private static final String CLASS_NAME = NESubtypeConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(NESubtypeConnectorImpl.class.getName());

    public Set<String> readNESubtypeSupportedClasses() throws AgentException {
        LOGGER.entering(CLASS_NAME, "readNESubtypeSupportedClasses");
        // A new task object is built on every read, so no state is kept between reads.
        RetryCallable<Set<String>> retryTask = new NESubtypeSupportedClassesRetryTask();
        Set<String> supportedClasses = null;
        try {
            supportedClasses = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {

            // If throwAgentException returns instead of throwing, supportedClasses keeps its null
            // start value and null is returned.
            throwAgentException(connectionLossException, ERROR_MESSAGE);
        }
        LOGGER.exiting(CLASS_NAME, "readNESubtypeSupportedClasses");
        return supportedClasses;
    }

    private class NESubtypeSupportedClassesRetryTask implements RetryCallable<Set<String>> {

        public Set<String> call() throws ConnectionLossException {
            Set<String> supportedClasses = null;
            try {
                // The session is requested inside call(), so each invocation of the task asks the
                // adapter for it again.
                PreferenceDataReader dataReader = getPreferenceDataReaderSession();
                supportedClasses = dataReader.readNESubtypeSupportedClasses();
            } catch (DesktopServiceException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                // The handler's result is not used; if it returns normally, call() falls through
                // and returns null.
                handleException(e);
            } catch (RemoteException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (EJBException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                handleRemoteException(e);
            }
            return supportedClasses;
        }
    }

}
