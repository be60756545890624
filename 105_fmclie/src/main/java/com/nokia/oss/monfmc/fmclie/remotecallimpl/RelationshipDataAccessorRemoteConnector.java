package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.ejb.interfaces.RelationshipDataAccessorRemote;
import com.jalrorio.oss.fm.ejb.ws.data.AssociatedObjects;
import com.jalrorio.oss.fm.ejb.ws.data.Associations;
import com.jalrorio.oss.fm.ejb.ws.data.Condition;
import com.jalrorio.oss.fm.ejb.ws.data.WSetType;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSetAssociation;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class RelationshipDataAccessorRemoteConnector extends AbstractConnectorAdapter<RelationshipDataAccessorRemote> {

    private static final String CLASS_NAME = RelationshipDataAccessorRemoteConnector.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(RelationshipDataAccessorRemoteConnector.class.getName());

    @Override
    public void register() {
        // Registers the JNDI name under the RelationshipDataAccessorRemote class. getSession is
        // later called with that same class.
        setJNDIName(RelationshipDataAccessorRemote.class, "cell/persistent/FM.RelationshipDataAccessorRemote");
    }

    /**
     * Fetches the associated objects for multiple working sets.
     *
     * @param workingSetDNs the working set DNs.
     *
     * @return returns associated objects for working sets
     *
     * @throws AgentException
     */
    public Map<String, WorkingSetAssociation> fetchWSetAssociatedObjects(Collection<String> workingSetDNs) throws AgentException {
        LOGGER.entering(CLASS_NAME, "fetchWSetAssociatedObjects");
        // The task takes its own copy of the DNs, so a retry is not affected if the caller changes
        // the collection afterwards.
        RetryCallable<Map<String, WorkingSetAssociation>> retryTask = new WSetAssociatedObjectsFetcher(workingSetDNs);
        Map<String, WorkingSetAssociation> associations = null;
        try {
            associations = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException e) {
            throwCorrospondingAgentException(e);
        }
        LOGGER.exiting(CLASS_NAME, "fetchWSetAssociatedObjects");
        return associations;
    }

    /**
     * Fetches the associated objects along with their children for multiple working sets.
     *
     * @param workingSetDNs - working set DNs
     *
     * @return returns Maps of working set DN and AssociatedObjects
     * @throws AgentException
     */
    public Map<String, com.jalrorio.oss.fm.ejb.ws.data.AssociatedObjects> fetchWSetAssociatedObjectsWithChildren(Collection<String> workingSetDNs) throws AgentException {
        LOGGER.entering(CLASS_NAME, "fetchObjectsWithChildren");
        RetryCallable<Map<String, AssociatedObjects>> retryTask = new WSetAssociatedObjectsFetcherWithChildren(workingSetDNs);
        Map<String, AssociatedObjects> result = null;
        try {
            result = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException e) {
            throwCorrospondingAgentException(e);
        }
        LOGGER.exiting(CLASS_NAME, "fetchObjectsWithChildren");
        return result;
    }

    /**
     * Fetches the static and dynamic working set DNs.
     * @param searchCondition to be searched in working sets
     * @return Map of working set type to the matching working set DNs
     * @throws AgentException
     */
    public Map<WSetType, Collection<String>> fetchStaticAndDynamicWSInfo(final Condition searchCondition) throws AgentException {
        LOGGER.entering(CLASS_NAME, "fetchStaticAndDynamicWSInfo");
        RetryCallable<Map<WSetType, Collection<String>>> retryTask = new StaticAndDynamicWS(searchCondition);
        Map<WSetType, Collection<String>> result = null;
        try {
            result = getNewRetriableTaskInstance(retryTask).call();

        } catch (ConnectionLossException e) {
            throwCorrospondingAgentException(e);
        }
        LOGGER.exiting(CLASS_NAME, "fetchStaticAndDynamicWSInfo");
        return result;
    }

    /**
     * This method is called to filter out the static working sets using MR site name as condition.
     * Thus, the client gets only those static working sets which are tied to the passed MR(s).
     * @param condition to be searched in working sets.
     * @param type of working set, it can only take static as value in this case.
     * @param limit maximum number to MRs to be returned in the static working sets.
     * @return Associations i.e. the static working sets mapped to list of mrs present in them.
     * @throws AgentException in case of a communication problem
     */
    public Associations fetchMrSiteStaticWSAssociatedDns(final Condition condition, final Type type, final int limit) throws AgentException {
        // The limit is passed to the remote call unchanged; it is not validated here.
        LOGGER.entering(CLASS_NAME, "fetchMrSiteStaticWSAssociatedDns");
        RetryCallable<Associations> retryTask = new AssociatedDNs(condition, type, limit);
        Associations result = null;
        try {
            result = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException e) {
            throwCorrospondingAgentException(e);
        }
        // The exit trace also logs the result, so it may be null if the retried call did not
        // complete.
        LOGGER.exiting(CLASS_NAME, "fetchMrSiteStaticWSAssociatedDns", result);
        return result;
    }

    /**
     * @return the relationshipDataAccessorRemote session
     * @throws ConnectionLossException when agent fails to login to middleware
     * @throws RemoteException when there are communication problems
     */
    RelationshipDataAccessorRemote getRelationshipDataAccessorRemoteSession() throws ConnectionLossException, RemoteException {
        // Each task calls this inside call(), so every retry attempt gets a session at that time
        // instead of reusing one from an earlier attempt.
        return getSession(RelationshipDataAccessorRemote.class);
    }

    /**
     * This class is used get an instance of RetryCallable class
     *
     */
    private final class WSetAssociatedObjectsFetcher implements RetryCallable<Map<String, WorkingSetAssociation>> {

        private Collection<String> workingSetDNs = null;

        private WSetAssociatedObjectsFetcher(Collection<String> workingSetDNs) {
            // A null collection becomes an empty set. Copying into a HashSet drops duplicate DNs
            // and does not keep the caller's order.
            this.workingSetDNs = workingSetDNs == null ? new HashSet<String>(0) : new HashSet<String>(workingSetDNs);
        }

        @Override
        public Map<String, WorkingSetAssociation> call() throws ConnectionLossException {
            final String method = "getWSetAssociatedDNs";
            // If a handler below returns without throwing, this empty map is returned instead of
            // null. A null map from the server still replaces it.
            Map<String, WorkingSetAssociation> associatedObjects = new HashMap<String, WorkingSetAssociation>(0);
            try {
                associatedObjects = getRelationshipDataAccessorRemoteSession().getWSetAssociatedDNs(workingSetDNs);
            } catch (RemoteException e) {
                handleRemoteException(e, method);
            } catch (EJBException e) {
                handleEJBException(e, method);
            } catch (FMServiceException e) {
                handleServiceException(e, method);
            }

            LOGGER.log(Level.FINEST, "Associated objects for the given working set search condition: {0}", associatedObjects);
            return associatedObjects;
        }
    }

    /**
     * This class is used get an instance of RetryCallable class
     *
     */
    private final class WSetAssociatedObjectsFetcherWithChildren implements RetryCallable<Map<String, AssociatedObjects>> {

        private Collection<String> workingSetDNs = null;

        private WSetAssociatedObjectsFetcherWithChildren(Collection<String> workingSetDNs) {
            // Same rules as the plain fetcher: null becomes an empty set, and duplicates collapse.
            this.workingSetDNs = workingSetDNs == null ? new HashSet<String>(0) : new HashSet<String>(workingSetDNs);
        }

        @Override
        public Map<String, AssociatedObjects> call() throws ConnectionLossException {
            final String method = "getWSetAssociatedDNsIncludingChildren";
            // Starts empty, so a handler that returns normally gives an empty map, not null.
            Map<String, AssociatedObjects> associatedObjects = new HashMap<String, AssociatedObjects>(0);
            try {
                associatedObjects = getRelationshipDataAccessorRemoteSession().getWSetAssociatedDNsIncludingChildren(workingSetDNs);
            } catch (RemoteException e) {
                handleRemoteException(e, method);
            } catch (EJBException e) {
                handleEJBException(e, method);
            } catch (FMServiceException e) {
                handleServiceException(e, method);
            }

            LOGGER.log(Level.FINEST, "Associated objects for the given working set search condition: {0}", associatedObjects);
            return associatedObjects;
        }
    }

    /**
     * This class is used get an instance of RetryCallable class.
     *
     */
    private final class StaticAndDynamicWS implements RetryCallable<Map<WSetType, Collection<String>>> {

        private Condition searchCondition = null;

        private StaticAndDynamicWS(Condition searchCondition) {
            this.searchCondition = searchCondition;
        }

        @Override
        public Map<WSetType, Collection<String>> call() throws ConnectionLossException {
            final String method = "getStaticAndDynamiWSetDNS";
            // Starts as an empty EnumMap. A handler that returns normally leaves it empty; the
            // server's map replaces it on success.
            Map<WSetType, Collection<String>> staticDynamicWSInfo = new EnumMap<WSetType, Collection<String>>(WSetType.class);
            try {
                staticDynamicWSInfo = getRelationshipDataAccessorRemoteSession().getStaticAndDynamiWSetDNS(searchCondition);
            } catch (RemoteException e) {
                handleRemoteException(e, method);
            } catch (EJBException e) {
                handleEJBException(e, method);
            } catch (FMServiceException e) {
                handleServiceException(e, method);
            }
            LOGGER.log(Level.FINEST, "Static and Dynamic WorkingSets for the given working set search condition: {0}", staticDynamicWSInfo);
            return staticDynamicWSInfo;
        }
    }

    /**
     * Retry task for the MR site lookup. The condition, type and limit are fixed when the task is
     * built and are reused unchanged on every attempt.
     */
    private final class AssociatedDNs implements RetryCallable<Associations> {

        private Condition condition;
        private Type type;
        private int limit;

        private AssociatedDNs(final Condition condition, final Type type, final int limit) {
            this.condition = condition;
            this.type = type;
            this.limit = limit;
        }

        @Override
        public Associations call() throws ConnectionLossException {
            LOGGER.entering(CLASS_NAME, "call", new Object[]{condition, type, limit});
            final String method = "fetchMrSiteAssociatedDns";
            // Unlike the other tasks here, this one starts as null, so a handler that returns
            // normally makes call() return null.
            Associations associations = null;
            try {
                // The remote method takes the type first, which differs from this task's
                // constructor order.
                associations = getRelationshipDataAccessorRemoteSession().fetchMrSiteStaticWSAssociations(type, condition, limit);
            } catch (RemoteException e) {
                handleRemoteException(e, method);
            } catch (EJBException e) {
                handleEJBException(e, method);
            } catch (FMServiceException e) {
                handleServiceException(e, method);
            }
            LOGGER.exiting(CLASS_NAME, method, associations);
            return associations;
        }
    }

    /**
     * EJBException is unchecked. Routing it to handleRemoteException gives container failures the
     * same treatment as RMI failures.
     */
    private void handleEJBException(EJBException e, String method) throws ConnectionLossException {
        handleRemoteException(e, method);
    }

    /**
     * Every operation shares the "GetAssociatedDns" message key; only operationName tells the
     * failing calls apart in the log.
     */
    void handleServiceException(FMServiceException exception, String operationName) throws ConnectionLossException {
        logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "GetAssociatedDns", operationName, new Object[]{exception.getLocalizedMessage()},
                                                                        exception);
    }
}
