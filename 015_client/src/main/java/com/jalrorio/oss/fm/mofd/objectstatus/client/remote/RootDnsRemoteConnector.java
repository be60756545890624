/*
 * Fetches the set of root DNs for a status type and its search criteria from the remote session.
 * getAllRootDns gets its callable from getCallable, runs it in a retriable task, and converts an
 * escaping ConnectionLossException into an AgentException. The callable sends EJB and RMI failures
 * through handleRemoteException, which clears the cached session, and FM service failures through
 * handleServiceException, which keeps it.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.remote;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType;

import java.rmi.RemoteException;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;

import javax.ejb.EJBException;

public class RootDnsRemoteConnector extends ObjectStatusAbstractConnector {

    public Set<String> getAllRootDns(ObjectStatusType objectStatusType, ObjectStatusSearchCriteria searchCriteria)
            throws AgentException {

        LOGGER.log(Level.FINER, "ObjectStatusRemoteConnector:getAllRootObjects called");
        // Assigned only when the task completes; on failure throwAgentException throws before the
        // return.
        Set<String> dnSet = null;
        RetryCallable<Set<String>> retryCallableEvent = getCallable(objectStatusType, searchCriteria);
        try {
            dnSet = getNewRetriableTaskInstance(retryCallableEvent).call();
        } catch (ConnectionLossException e) {
            throwAgentException(e);
        }
        return dnSet;
    }

    /**
     * Package-private factory and the only place the callable is built, so a subclass in the same
     * package can substitute another callable.
     */
    RootDnsRetryCallable getCallable(ObjectStatusType objectStatusType, ObjectStatusSearchCriteria searchCriteria) {
        return new RootDnsRetryCallable(objectStatusType, searchCriteria);
    }

    class RootDnsRetryCallable implements RetryCallable<Set<String>> {

        private ObjectStatusType objectStatusType;
        private ObjectStatusSearchCriteria objectStatusSearchCriteria;

        public RootDnsRetryCallable(ObjectStatusType objectStatusType, ObjectStatusSearchCriteria searchCriteria) {
            this.objectStatusType = objectStatusType;
            this.objectStatusSearchCriteria = searchCriteria;
        }

        @Override
        public Set<String> call() throws ConnectionLossException {
            Set<String> result = new TreeSet<String>();
            try {
                // The remote set replaces the empty TreeSet, so any ordering comes from what the
                // remote side returns. Every catch branch throws, so only a successful call
                // reaches the return.
                result = getObjectStatusRemoteSession().getAllRootDns(objectStatusType, objectStatusSearchCriteria);
            } catch (EJBException e) {
                handleRemoteException(e, SERVICE_UNAVAILABLE);
            } catch (RemoteException e) {
                handleRemoteException(e, SERVICE_UNAVAILABLE);
            } catch (FMServiceException e) {
                handleServiceException(e, SERVICE_EXCEPTION);
            }

            return result;
        }

    }
}
