/*
 * Client-side calls to the remote managed-object fetcher, each run through the base adapter's
 * retry mechanism. Every public method builds an inner RetryCallable and runs it with
 * getNewRetriableTaskInstance(...).call(). A ConnectionLossException that escapes the retries
 * becomes an AgentException carrying ERROR_MESSAGE. Each task gets a session, makes one remote
 * call and logs any failure at SEVERE with that same message. It then sends transport and
 * container failures to handleRemoteException and application failures to handleException. The
 * tasks share only the enclosing connector's session getter and logger.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.naming.NamingException;

public class ManagedObjectFetcherConnectorImpl extends ManagedObjectFetcherConnector {

    /**
     * Shared by all three public methods and every task log entry, so only the logged stack trace
     * tells the calls apart.
     */
    private static final String ERROR_MESSAGE = "Internal error occurred while fetching managed object";
    private static final String CLASS_NAME = ManagedObjectFetcherConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(ManagedObjectFetcherConnectorImpl.class.getName());

    /**
     * On connection loss the inherited throwAgentException always throws, so the exit log and
     * return are skipped. A null result can therefore come only from the task itself.
     */
    public List<List<? extends Object>> getManagedObjects(List<String> dnList) throws AgentException {
        LOGGER.entering(CLASS_NAME, "getManagedObjects");
        RetryCallable<List<List<? extends Object>>> retryTask = new ManagedObjectFetcherRetryTask(dnList);
        List<List<? extends Object>> managed = null;
        try {
            managed = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            throwAgentException(connectionLossException, ERROR_MESSAGE);
        }
        LOGGER.exiting(CLASS_NAME, "getManagedObjects");
        return managed;
    }

    /**
     * Same flow as getManagedObjects, but the server groups the results in a map keyed by
     * ObjectClassSource.
     */
    public Map<ObjectClassSource, List<?>> getAllManagedObjects(List<String> dnList) throws AgentException {
        LOGGER.entering(CLASS_NAME, "getAllManagedObjects");
        RetryCallable<Map<ObjectClassSource, List<?>>> retryTask = new GetAllManagedObjectFetcherRetryTask(dnList);
        Map<ObjectClassSource, List<?>> managed = null;
        try {
            managed = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            throwAgentException(connectionLossException, ERROR_MESSAGE);
        }
        LOGGER.exiting(CLASS_NAME, "getAllManagedObjects");
        return managed;
    }

    /**
     * Takes no input, so its task has no fields. Otherwise it follows the same retry and error
     * path.
     */
    public List<AlarmingObjectLite> getAllDirectlyIntegratedOperationalAgents() throws AgentException {
        LOGGER.entering(CLASS_NAME, "getAllDirectlyIntegratedOperationalAgents");
        RetryCallable<List<AlarmingObjectLite>> retryTask = new GetAllDirectlyIntegratedOperationalAgentsRetryTask();
        List<AlarmingObjectLite> agentObjects = null;
        try {
            agentObjects = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            throwAgentException(connectionLossException, ERROR_MESSAGE);
        }
        LOGGER.exiting(CLASS_NAME, "getAllDirectlyIntegratedOperationalAgents");
        return agentObjects;
    }

    private class ManagedObjectFetcherRetryTask implements RetryCallable<List<List<? extends Object>>> {

        /**
         * Holds the list reference it was given, not a copy, so changes the caller makes to the
         * list before a later call() reach the remote request.
         */
        private List<String> dnList;

        public ManagedObjectFetcherRetryTask(List<String> dns) {
            dnList = dns;
        }

        @Override
        public List<List<? extends Object>> call() throws ConnectionLossException {
            List<List<? extends Object>> managedObjects = null;
            try {
                // The session is fetched inside call(), so each invocation asks the base adapter
                // for a session again instead of holding one in a field.
                managedObjects = getManagedObjectFetcherSession().getManagedObjects(dnList);
            } catch (RemoteException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                // NamingException, EJBException and CreateException are routed the same way as
                // RemoteException.
                handleRemoteException(e);
            } catch (NamingException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (EJBException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (CreateException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (InvalidArgumentException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                // Bad arguments, a ClassCastException and desktop-service errors go to
                // handleException instead. Only this task catches InvalidArgumentException and
                // ClassCastException.
                handleException(e);
            } catch (ClassCastException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                handleException(e);
            } catch (DesktopServiceException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                handleException(e);
            }
            // Null if a handler returned instead of throwing.
            return managedObjects;
        }
    }

    /**
     * Has a narrower catch list than the getManagedObjects task: only RemoteException,
     * EJBException and DesktopServiceException.
     */
    private class GetAllManagedObjectFetcherRetryTask implements RetryCallable<Map<ObjectClassSource, List<?>>> {

        private List<String> dnList;

        public GetAllManagedObjectFetcherRetryTask(List<String> dns) {
            dnList = dns;
        }

        @Override
        public Map<ObjectClassSource, List<?>> call() throws ConnectionLossException {
            Map<ObjectClassSource, List<?>> managedObjects = null;
            try {
                managedObjects = getManagedObjectFetcherSession().getAllManagedObjects(dnList);
            } catch (RemoteException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (EJBException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (DesktopServiceException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                handleException(e);
            }
            return managedObjects;
        }
    }

    /**
     * Has no fields because the remote call takes no arguments.
     */
    private class GetAllDirectlyIntegratedOperationalAgentsRetryTask implements RetryCallable<List<AlarmingObjectLite>> {

        @Override
        public List<AlarmingObjectLite> call() throws ConnectionLossException {
            List<AlarmingObjectLite> agentObjects = null;
            try {
                agentObjects = getManagedObjectFetcherSession().getAllDirectlyIntegratedOperationalAgents();
            } catch (RemoteException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (EJBException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (DesktopServiceException e) {
                LOGGER.log(Level.SEVERE, ERROR_MESSAGE, e);
                handleException(e);
            }
            return agentObjects;
        }
    }
}
