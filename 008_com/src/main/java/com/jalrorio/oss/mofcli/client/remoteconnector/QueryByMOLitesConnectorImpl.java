/*
 * Looks up the ManagedObjects for a list of MOLites on the MOFD relationship service, with the
 * remote call wrapped in a retryable task. queryByMOLites wraps the list in a
 * QueryByMOLitesRetryTask, runs it through getNewRetriableTaskInstance, and hands any
 * ConnectionLossException that leaves the wrapper to throwAgentException. Inside the task, call()
 * fetches the service and splits failures: InvalidArgumentException goes to handleException, while
 * RMI, naming and EJB failures go to handleRemoteException.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;

import java.rmi.RemoteException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;

/**
 * This is QueryByMOLites, Connector class responsible to fetching information from the MOFD relationship service.
 *
 */
public class QueryByMOLitesConnectorImpl extends MofdRelationshipServiceConnectorAdapter {

    private static final String CLASS_NAME = QueryByMOLitesConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(QueryByMOLitesConnectorImpl.class.getName());

    /**
     * Get the list of ManagedObject
     *
     * @param moLites
     * @return List<ManagedObject>
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
     */
    public List<ManagedObject> queryByMOLites(List<MOLite> moLites) throws AgentException {
        LOGGER.entering(CLASS_NAME, "queryByMOLites");
        RetryCallable<List<ManagedObject>> retryTask = new QueryByMOLitesRetryTask(moLites);
        List<ManagedObject> managedObjects = null;
        try {
            managedObjects = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException exception) {
            throwAgentException(exception, "Error while fetching the managed objects.");
        }
        LOGGER.exiting(CLASS_NAME, "queryByMOLites");
        // Null when the wrapped call returned null, for example when a handler inside call()
        // returned without throwing.
        return managedObjects;
    }

    private class QueryByMOLitesRetryTask implements RetryCallable<List<ManagedObject>> {

        private List<MOLite> moLites;

        /**
         * Same text as the outer AgentException message, so the log entry and the thrown error
         * read alike.
         */
        private static final String LOG_MESSAGE = "Error while fetching the managed objects.";

        QueryByMOLitesRetryTask(List<MOLite> moLites) {
            this.moLites = moLites;
        }

        @Override
        public List<ManagedObject> call() throws ConnectionLossException {
            List<ManagedObject> managedObjects = null;
            try {
                // The service is fetched on every call(), so a retry does not reuse a stub from a
                // failed attempt.
                managedObjects = getMofdRelationshipService().queryByMOLites(moLites);
            } catch (InvalidArgumentException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                // InvalidArgumentException is the one case sent to handleException; the three
                // below go to handleRemoteException.
                handleException(exception);
            } catch (java.rmi.RemoteException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                // The exception is attached to the SEVERE record, so its stack trace is logged.
                handleRemoteException(exception);
            } catch (NamingException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                handleRemoteException(exception);
            } catch (EJBException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                handleRemoteException(exception);
            }
            return managedObjects;
        }
    }
}
