/*
 * Deletes managed objects on the FM side. deleteMO wraps the class-keyed map of distinguished
 * names in a DeleteMoRetryTask, hands it to the object returned by getNewRetriableTaskInstance and
 * calls it. The task asks the managed object writer to delete the whole map in one call. On
 * failure it logs a bundle message and passes the exception to the inherited handlers. deleteMO
 * then turns any ConnectionLossException that comes back into an AgentException through
 * ClientConnectionHelper.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

/**
 * Connectors for delete operations in FM EJBs
 *
 */
public class DeleteMoConnectorImpl extends ManagedObjectWriterConnectorAdapter {

    private static final Logger LOGGER = Logger.getLogger(DeleteMoConnectorImpl.class.getName());
    private static final String CLASS_NAME = DeleteMoConnectorImpl.class.getSimpleName();

    @SuppressWarnings({ "unchecked" })
    public void deleteMO(Map<ObjectClassSource, Collection<String>> dnMap) throws AgentException {
        LOGGER.entering(CLASS_NAME, "initiateDeleteFMObject", dnMap);
        try {
            // The result type is Void, so nothing is kept from the call; only a
            // ConnectionLossException thrown out of it changes the outcome.
            getNewRetriableTaskInstance(new DeleteMoRetryTask(dnMap)).call();
        } catch (ConnectionLossException e) {
            ClientConnectionHelper.throwAgentException("Exception occured while deleting the managed objects", e);
        }
        LOGGER.exiting(CLASS_NAME, "initiateDeleteFMObject", dnMap);
    }

    public class DeleteMoRetryTask implements RetryCallable<Void> {
        private Map<ObjectClassSource, Collection<String>> dns = new HashMap<ObjectClassSource, Collection<String>>();

        public DeleteMoRetryTask(Map<ObjectClassSource, Collection<String>> dns) {
            // The caller's map reference is stored as is, not copied, so changes the caller makes
            // to it before call runs are seen by the delete.
            this.dns = dns;
        }

        @SuppressWarnings({ "unchecked" })
        @Override
        public Void call() throws ConnectionLossException {
            try {
                // On failure each catch logs at SEVERE first, then passes the exception on.
                // RemoteException goes to handleRemoteException and DesktopServiceException to
                // handleException.
                getManagedObjectWriter().deleteManagedObjects(dns);
            } catch (RemoteException e) {
                LOGGER.log(Level.SEVERE, getMessage("NasdaWrapperServiceConnectorAdapter.RemoteException", new Object[] { "cell/persistent/FM.NasdaWrapperService" }));
                handleRemoteException(e);
            } catch (DesktopServiceException e) {
                LOGGER.log(Level.SEVERE, getMessage("NasdaWrapperServiceConnectorAdapter.delete.DesktopServiceException", new Object[] { dns }));
                handleException(e);
            }

            return null;
        }

        private String getMessage(String message, Object[] args) {
            // Keys are resolved through NbBundle relative to
            // ObjectInstanceDataAccessorConnectorAdapter, with args filling the message
            // placeholders.
            return NbBundle.getMessage(ObjectInstanceDataAccessorConnectorAdapter.class, message, args);
        }
    }
}
