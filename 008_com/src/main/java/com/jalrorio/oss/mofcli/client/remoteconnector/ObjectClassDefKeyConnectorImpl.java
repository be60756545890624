/*
 * Fetches the ObjectClassDefKey for a DN from the metadata provider session, with the remote
 * lookup wrapped in a retryable task. getObjectClassDefKey builds an inner
 * ObjectClassDefKeyRetryTask, passes it to getNewRetriableTaskInstance and calls the result. The
 * task's call() gets the session and asks the provider, sending each caught failure to the
 * inherited handlers. A ConnectionLossException that leaves the retry wrapper is handed to
 * throwAgentException with a message that names the DN.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.fm.MetadataProvider;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class ObjectClassDefKeyConnectorImpl extends MetadataProviderAdapter {

    private static final String CLASS_NAME = ObjectClassDefKeyConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(ObjectClassDefKeyConnectorImpl.class.getName());

    /**
     * Get the ObjectClassDefKey from FMTopology
     *
     * @param dn
     * @return ObjectClassDefKey
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
     */
    public ObjectClassDefKey getObjectClassDefKey(final String dn) throws AgentException {
        LOGGER.entering(CLASS_NAME, "getObjectClassDefKey");
        // A new task is built for each request, so it carries only this DN; as an inner class it
        // uses this connector's session and handlers.
        RetryCallable<ObjectClassDefKey> retryTask = new ObjectClassDefKeyRetryTask(dn);
        ObjectClassDefKey objectClassDefKey = null;
        try {
            objectClassDefKey = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            // The DN is added to the message so the resulting error shows which lookup failed.
            throwAgentException(connectionLossException, "Error while fetching class definition from FM Topology for " + dn);
        }
        LOGGER.exiting(CLASS_NAME, "getObjectClassDefKey");
        // Null when the wrapped call returned null, for example when a handler inside the task
        // returned without throwing.
        return objectClassDefKey;
    }

    private class ObjectClassDefKeyRetryTask implements RetryCallable<ObjectClassDefKey> {

        private String dn;

        /**
         * The {0} placeholder is filled with the task's dn when the record is formatted.
         */
        private static final String ERROR_MESSAGE = "Error while fetching class definition for {0} from FM Topology!";

        public ObjectClassDefKeyRetryTask(String dn) {
            this.dn = dn;
        }

        @Override
        public ObjectClassDefKey call() throws ConnectionLossException {
            ObjectClassDefKey classDefKey = null;
            try {
                // The session is fetched inside call(), so each invocation, retries included, asks
                // getMetadataProviderSession again rather than keeping a stub from an earlier
                // attempt.
                MetadataProvider metadataProvider = getMetadataProviderSession();
                classDefKey = metadataProvider.getObjectClassDefKey(dn);
            } catch (DesktopServiceException ex) {
                // Only the dn goes into the log record; the exception itself is passed to the
                // handler.
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, new Object[]{dn});
                handleException(ex);
            } catch (RemoteException ex) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, new Object[]{dn});
                // RemoteException and EJBException both go to handleRemoteException, while
                // DesktopServiceException is the one case sent to handleException.
                handleRemoteException(ex);
            } catch (EJBException ex) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, new Object[]{dn});
                handleRemoteException(ex);
            }
            return classDefKey;
        }
    }
}
