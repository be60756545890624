/*
 * Fetches managed objects from the remote NasdaWrapperService session in several ways: by parent
 * gid with hierarchy, as agent objects, by class abbreviation, and by a list of DNs either as
 * MOLite or as full ManagedObject entries. Each public query creates a matching inner
 * RetryCallable that holds its arguments, passes it to getNewRetriableTaskInstance and calls the
 * result. Inside a task, RMI, JNDI naming and EJB failures are logged and sent to the inherited
 * handleRemoteException. Argument, cast and create failures are turned into a
 * ConnectionLossException with a localized bundle message and thrown at once. In every public
 * query, a ConnectionLossException reaching the caller is rethrown through ClientConnectionHelper
 * as an AgentException.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.naming.NamingException;

import org.openide.util.NbBundle;

public class NasdaObjectsConnectorImpl extends NasdaWrapperServiceConnectorAdapter {

    private static final String CLASS_NAME = NasdaObjectsConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(NasdaObjectsConnectorImpl.class.getName());
    /**
     * Logged for RMI and EJB failures in all five tasks; it goes to the log only and is not passed
     * to the handlers.
     */
    private static final String REMOTE_EXCEPTION_ERROR_MESSAGE = "Error accessing Managed Object Framework server. Please check that server and network connection are running properly.";//NOI18N

    /**
     * parentGid is stored in the task, so every invocation of that task queries the same parent.
     */
    public List<ManagedObject> queryNasdaObjectsWithHierarchy(long parentGid) throws AgentException {
        LOGGER.entering(CLASS_NAME, "queryNasdaObjectsWithHierarchy", parentGid);
        List<ManagedObject> managedObjects = null;
        try {
            managedObjects = getNewRetriableTaskInstance(new NasdaObjectsWithHierarchyRetryTask(parentGid)).call();
        } catch (ConnectionLossException e) {
            // Uses a fixed English message here, whereas three of the other queries pass on the
            // exception's own message.
            ClientConnectionHelper.throwAgentException("Exception occurred while fetching the child managed Objects from NASDA", e);
        }
        // If the helper returns without throwing, the null start value is what gets logged and
        // returned.
        LOGGER.exiting(CLASS_NAME, "queryNasdaObjectsWithHierarchy", managedObjects);
        return managedObjects;
    }

    public List<ManagedObject> queryAgentObjects() throws AgentException {
        LOGGER.entering(CLASS_NAME, "queryAgentObjects");
        List<ManagedObject> managedObjects = null;
        try {
            managedObjects = getNewRetriableTaskInstance(new AgentObjectsRetryTask()).call();
        } catch (ConnectionLossException e) {
            ClientConnectionHelper.throwAgentException("Exception occurred while fetching agent objects from NASDA", e);
        }
        LOGGER.exiting(CLASS_NAME, "queryAgentObjects", managedObjects);
        return managedObjects;
    }

    public List<ManagedObject> queryInstancesFromNasda(String classAbbreviation) throws AgentException {
        LOGGER.entering(CLASS_NAME, "queryInstancesFromNasda", classAbbreviation);
        List<ManagedObject> managedObjects = null;
        try {
            managedObjects = getNewRetriableTaskInstance(new QueryInstancesFromNasdaRetryTask(classAbbreviation)).call();
        } catch (ConnectionLossException e) {
            // When the ConnectionLossException came from handleException, e.getMessage() is the
            // localized bundle text, so the AgentException carries that text.
            ClientConnectionHelper.throwAgentException(e.getMessage(), e);
        }
        LOGGER.exiting(CLASS_NAME, "queryInstancesFromNasda", managedObjects);
        return managedObjects;
    }

    public Collection<MOLite> queryNasdaMOLiteObjects(List<String> dnList) throws AgentException {
        LOGGER.entering(CLASS_NAME, "queryNasdaMOLiteObjects", dnList);
        Collection<MOLite> lite = null;
        try {
            // The DN list is passed to the task as given and sent unchanged to the remote call.
            lite = getNewRetriableTaskInstance(new NasdaMOLiteObjectsRetryTask(dnList)).call();
        } catch (ConnectionLossException e) {
            ClientConnectionHelper.throwAgentException(e.getMessage(), e);
        }
        LOGGER.exiting(CLASS_NAME, "queryNasdaMOLiteObjects", lite);
        return lite;
    }

    public List<ManagedObject> queryNasdaManagedObjects(List<String> dnList) throws AgentException {
        LOGGER.entering(CLASS_NAME, "queryNasdaManagedObjects", dnList);
        List<ManagedObject> managedObjects = null;

        try {
            managedObjects = getNewRetriableTaskInstance(new QueryNasdaManagedObjectsRetryTask(dnList)).call();
        } catch (ConnectionLossException e) {
            ClientConnectionHelper.throwAgentException(e.getMessage(), e);
        }
        LOGGER.exiting(CLASS_NAME, "queryNasdaManagedObjects", managedObjects);
        return managedObjects;
    }

    private class NasdaObjectsWithHierarchyRetryTask implements RetryCallable<List<ManagedObject>> {

        private long parentGid;

        public NasdaObjectsWithHierarchyRetryTask(long parentGid) {
            this.parentGid = parentGid;
        }

        /**
         * Throwing the handleException result leaves call() at once. The other catch blocks only
         * log and delegate, so if the delegate returns, null is returned.
         */
        public List<ManagedObject> call() throws ConnectionLossException {

            List<ManagedObject> managedObjects = null;
            try {
                managedObjects = getNasdaWrapperServiceSession().queryNasdaObjectsWithHierarchy(parentGid);
            } catch (InvalidArgumentException e) {
                // The JNDI name fills the first placeholder of the bundle text; for example, a {0}
                // in the message becomes cell/persistent/FM.NasdaWrapperService.
                throw handleException("NasdaWrapperServiceConnectorAdapter.InvalidExceptionInObjectsLoading", //NOI18N
                        new Object[]{"cell/persistent/FM.NasdaWrapperService"}, e);
            } catch (RemoteException e) {
                LOGGER.log(Level.SEVERE, REMOTE_EXCEPTION_ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (NamingException e) {
                // The naming message is looked up by key with no format arguments, so any
                // placeholder in it is left unfilled by this call.
                String localMessage = getMessage("NasdaWrapperServiceConnectorAdapter.NamingException"); //NOI18N
                LOGGER.log(Level.SEVERE, localMessage, e);
                handleRemoteException(e);
            } catch (EJBException e) {
                LOGGER.log(Level.SEVERE, REMOTE_EXCEPTION_ERROR_MESSAGE, e);
                handleRemoteException(e);
            }
            return managedObjects;
        }
    }

    private class AgentObjectsRetryTask implements RetryCallable<List<ManagedObject>> {

        public List<ManagedObject> call() throws ConnectionLossException {
            List<ManagedObject> managedObjects = null;
            try {
                managedObjects = getNasdaWrapperServiceSession().queryAgentObjects();
            } catch (DesktopServiceException e) {
                // Unlike the other tasks, a DesktopServiceException is wrapped straight into
                // ConnectionLossException with hard-coded English text and no bundle lookup.
                throw new ConnectionLossException("Exception Occured while getting the agent Objects from Nasda", e);
            } catch (RemoteException e) {
                LOGGER.log(Level.SEVERE, REMOTE_EXCEPTION_ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (EJBException e) {
                LOGGER.log(Level.SEVERE, REMOTE_EXCEPTION_ERROR_MESSAGE, e);
                handleRemoteException(e);
            }
            return managedObjects;
        }
    }

    private class QueryInstancesFromNasdaRetryTask implements RetryCallable<List<ManagedObject>> {

        private String classAbbreviation;

        public QueryInstancesFromNasdaRetryTask(String classAbbreviation) {
            this.classAbbreviation = classAbbreviation;
        }

        @SuppressWarnings("unchecked")
        public List<ManagedObject> call() throws ConnectionLossException {

            List<ManagedObject> managedObjects = null;
            try {
                managedObjects = getNasdaWrapperServiceSession().queryInstancesFromNasda(classAbbreviation);
            } catch (RemoteException e) {
                LOGGER.log(Level.SEVERE, REMOTE_EXCEPTION_ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (NamingException e) {
                String localMessage = getMessage("NasdaWrapperServiceConnectorAdapter.NamingException"); //NOI18N
                LOGGER.log(Level.SEVERE, localMessage, e);
                handleRemoteException(e);
            } catch (EJBException e) {
                LOGGER.log(Level.SEVERE, REMOTE_EXCEPTION_ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (ClassCastException e) {
                throw handleException("NasdaWrapperServiceConnectorAdapter.ClassCastException", //NOI18N
                        new Object[]{"cell/persistent/FM.NasdaWrapperService"}, e);
            } catch (InvalidArgumentException e) {
                throw handleException("NasdaWrapperServiceConnectorAdapter.InvalidExceptionInObjectsLoading", //NOI18N
                        new Object[]{"cell/persistent/FM.NasdaWrapperService"}, e);
            }
            return managedObjects;
        }
    }

    private class NasdaMOLiteObjectsRetryTask implements RetryCallable<Collection<MOLite>> {

        /**
         * Held by reference; the task reads whatever the list contains when call() runs.
         */
        private List<String> dnList;

        public NasdaMOLiteObjectsRetryTask(List<String> dnList) {
            this.dnList = dnList;
        }

        public Collection<MOLite> call() throws ConnectionLossException {
            Collection<MOLite> liteObjects = null;
            try {
                liteObjects = getNasdaWrapperServiceSession().queryNasdaMOLiteObjects(dnList);
            } catch (RemoteException e) {
                LOGGER.log(Level.SEVERE, REMOTE_EXCEPTION_ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (NamingException e) {
                String localMessage = getMessage("NasdaWrapperServiceConnectorAdapter.NamingException"); //NOI18N
                LOGGER.log(Level.SEVERE, localMessage, e);
                handleRemoteException(e);
            } catch (EJBException e) {
                LOGGER.log(Level.SEVERE, REMOTE_EXCEPTION_ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (InvalidArgumentException e) {
                // Here the DN list is the format argument, so MessageFormat fills the placeholder
                // with the list's toString(); for example, a list of a and b renders as [a, b].
                throw handleException("NasdaWrapperServiceConnectorAdapter.InvalidExceptionInObjectsLoading", //NOI18N
                        new Object[]{dnList}, e);
            } catch (CreateException e) {
                // CreateException gets its own bundle key but the same DN list argument as the
                // invalid-argument case.
                throw handleException("NasdaWrapperServiceConnectorAdapter.CreateException", //NOI18N
                        new Object[]{dnList}, e);
            }
            return liteObjects;
        }
    }

    private class QueryNasdaManagedObjectsRetryTask implements RetryCallable<List<ManagedObject>> {

        private List<String> dnList = null;

        public QueryNasdaManagedObjectsRetryTask(List<String> dnList) {
            this.dnList = dnList;
        }

        /**
         * Follows the same exception mapping as the MOLite task; only the remote method and the
         * result type differ.
         */
        public List<ManagedObject> call() throws ConnectionLossException {
            List<ManagedObject> queryNasdaManagedObjects = null;
            try {
                queryNasdaManagedObjects = getNasdaWrapperServiceSession().queryNasdaManagedObjects(dnList);
            } catch (RemoteException e) {
                LOGGER.log(Level.SEVERE, REMOTE_EXCEPTION_ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (NamingException e) {
                String localMessage = getMessage("NasdaWrapperServiceConnectorAdapter.NamingException"); //NOI18N
                LOGGER.log(Level.SEVERE, localMessage, e);
                handleRemoteException(e);
            } catch (EJBException e) {
                LOGGER.log(Level.SEVERE, REMOTE_EXCEPTION_ERROR_MESSAGE, e);
                handleRemoteException(e);
            } catch (InvalidArgumentException e) {
                throw handleException("NasdaWrapperServiceConnectorAdapter.InvalidExceptionInObjectsLoading", //NOI18N
                        new Object[]{dnList}, e);
            } catch (CreateException e) {
                throw handleException("NasdaWrapperServiceConnectorAdapter.CreateException", //NOI18N
                        new Object[]{dnList}, e);
            }
            return queryNasdaManagedObjects;
        }
    }

    // Builds a ConnectionLossException carrying the localized bundle message for the given key
    private ConnectionLossException handleException(String message, Object[] args, Throwable cause) {
        // Keys resolve against the bundle of NasdaWrapperServiceConnectorAdapter's package, which
        // this class shares, and args are substituted by MessageFormat. The exception is returned,
        // not thrown, so callers must throw it themselves.
        String localMessage = NbBundle.getMessage(NasdaWrapperServiceConnectorAdapter.class, message, args);
        return new ConnectionLossException(localMessage, cause);
    }

    private String getMessage(String key) {
        // Same bundle as handleException, but with no arguments to format.
        return NbBundle.getMessage(NasdaWrapperServiceConnectorAdapter.class, key);
    }
}
