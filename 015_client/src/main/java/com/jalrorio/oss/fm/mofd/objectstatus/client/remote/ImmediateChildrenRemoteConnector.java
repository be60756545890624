/*
 * Fetches the immediate children of a list of internal ids from the remote object status session,
 * as a map keyed by string. getImmediateChildren captures its arguments in an inner callable, runs
 * that callable through the retriable task from the base connector, and turns a
 * ConnectionLossException that escapes the task into an AgentException. Inside the callable, EJB
 * and RMI failures clear the cached session before throwing, while FM service failures keep it.
 * Both kinds end as a ConnectionLossException.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.remote;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusModel;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.ejb.EJBException;

public class ImmediateChildrenRemoteConnector extends ObjectStatusAbstractConnector {

    public Map<String, List<ObjectStatusModel>> getImmediateChildren(ObjectStatusType objectStatusType, List<String> internalIds,
            ObjectStatusSearchCriteria searchCriteria, List<String> additionalAttributes)
            throws AgentException {
        LOGGER.log(Level.FINER, "ObjectStatusRemoteConnector:getImmediateChildren called");
        // Assigned only when the task completes; on failure throwAgentException always throws, so
        // the return below is reached only with the remote result.
        Map<String, List<ObjectStatusModel>> statusModelMap = null;
        RetryCallable<Map<String, List<ObjectStatusModel>>> retryCallableEvent = new ImmediateChildrenRetryCallable(objectStatusType,
                internalIds, searchCriteria, additionalAttributes);
        try {
            statusModelMap = getNewRetriableTaskInstance(retryCallableEvent).call();
        } catch (ConnectionLossException e) {
            throwAgentException(e);
        }
        return statusModelMap;
    }

    /**
     * A non-static inner class, so call() uses the enclosing connector's cached session and its
     * exception handlers. The constructor stores the argument references as given.
     */
    class ImmediateChildrenRetryCallable implements RetryCallable<Map<String, List<ObjectStatusModel>>> {

        private ObjectStatusType objectStatusType;
        private ObjectStatusSearchCriteria objectStatusSearchCriteria;
        private List<String> internalIds;
        private List<String> additionalAttributes;

        public ImmediateChildrenRetryCallable(ObjectStatusType objectStatusType, List<String> internalIds,
                ObjectStatusSearchCriteria searchCriteria, List<String> additionalAttributes) {
            this.objectStatusType = objectStatusType;
            this.objectStatusSearchCriteria = searchCriteria;
            this.internalIds = internalIds;
            this.additionalAttributes = additionalAttributes;
        }

        @Override
        public Map<String, List<ObjectStatusModel>> call() throws ConnectionLossException {

            Map<String, List<ObjectStatusModel>> objectStatusModelMap = new HashMap<String, List<ObjectStatusModel>>();
            try {
                // The remote map replaces the empty one. Every catch branch below ends in a thrown
                // ConnectionLossException, so only a successful call reaches the return.
                objectStatusModelMap = getObjectStatusRemoteSession().getImmediateChildren(objectStatusType, internalIds,
                        objectStatusSearchCriteria, additionalAttributes);

            } catch (EJBException e) {
                handleRemoteException(e, SERVICE_UNAVAILABLE);
            } catch (RemoteException e) {
                handleRemoteException(e, SERVICE_UNAVAILABLE);
            } catch (FMServiceException e) {
                handleServiceException(e, SERVICE_EXCEPTION);
            }

            return objectStatusModelMap;
        }

    }
}
