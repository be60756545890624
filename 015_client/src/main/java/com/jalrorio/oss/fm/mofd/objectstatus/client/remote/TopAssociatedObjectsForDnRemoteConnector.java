package com.jalrorio.oss.fm.mofd.objectstatus.client.remote;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusModel;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.ejb.EJBException;

/**
 * This class acts as connector(Remote) for the operation- top associated for different views.
 * This class directly deals with the remote session bean and also take care of failover functionality
 * in case of error.
 */
public class TopAssociatedObjectsForDnRemoteConnector extends ObjectStatusAbstractConnector {

    /**
     * This method will just call ObjectStatusRemoteSession.getAssociatedObjectModels(...) to provide associated
     * Object Models for DNs passed.
     * 
     * @param objectStatusType
     * the type of view
     * @param dns
     * a map with object key and set of dn which needs to be found
     * @param additionalAttributes
     * additional attributes passed on to the remote session
     * @return a map with object key as key and List of associated objects
     * @throws AgentException
     * if no proper connection can be acquired.
     */
    public Map<ObjectKey, List<ObjectStatusModel>> getTopMostAssociatedObjects(ObjectStatusType objectStatusType,
                                                                               Map<ObjectKey, Set<String>> dns, List<String> additionalAttributes) throws AgentException {
        // Builds a retriable callable that holds the view type, DN map and attributes, so every
        // invocation of call() sends the same arguments to the remote session.
        LOGGER.log(Level.FINER, "ObjectStatusRemoteConnector:getTopMostAssociatedObjects called");
        // This stays null unless the retriable call returns. If throwAgentException returns
        // instead of throwing, the caller gets null.
        Map<ObjectKey, List<ObjectStatusModel>> statusModelList = null;
        RetryCallable<Map<ObjectKey, List<ObjectStatusModel>>> reTryCallableEvent =
                new TopMostAssociatedObjectsForDnsRetryCallable(objectStatusType, dns,additionalAttributes);
        try {
            statusModelList = getNewRetriableTaskInstance(reTryCallableEvent).call();
        } catch (ConnectionLossException e) {
            // Only ConnectionLossException is turned into the AgentException this method declares.
            // Other failures are dealt with inside call().
            throwAgentException(e);
        }
        return statusModelList;
    }

    /**
     * This is an inner, non-static class so that call() can reach the enclosing connector's remote
     * session and exception handlers.
     */
    class TopMostAssociatedObjectsForDnsRetryCallable implements
    RetryCallable<Map<ObjectKey, List<ObjectStatusModel>>> {

        private ObjectStatusType viewType = null;
        private Map<ObjectKey, Set<String>> dns = null;
        private List<String> additionalAttributes = null;

        public TopMostAssociatedObjectsForDnsRetryCallable(ObjectStatusType paramViewType,
                                                           Map<ObjectKey, Set<String>> dns, List<String> additionalAttributes) {
            this.viewType = paramViewType;
            this.dns = dns;
            this.additionalAttributes = additionalAttributes;
        }

        @Override
        public Map<ObjectKey, List<ObjectStatusModel>> call() throws ConnectionLossException {
            // Starts as an empty map. If an exception handler returns instead of throwing, call()
            // gives back an empty result rather than null.
            Map<ObjectKey, List<ObjectStatusModel>> objectStatusModelList =
                    new HashMap<ObjectKey, List<ObjectStatusModel>>();

            try {
                objectStatusModelList =
                        getObjectStatusRemoteSession().getAssociatedObjectModels(this.viewType, this.dns, additionalAttributes);
            } catch (EJBException e) {
                // EJBException and RemoteException get the same "Service Unavailable" handling.
                // FMServiceException is handled separately as a service-side error.
                handleRemoteException(e, "Service Unavailable");
            } catch (RemoteException e) {
                handleRemoteException(e, "Service Unavailable");
            } catch (FMServiceException e) {
                handleServiceException(e, "Service Exception when processing Request");
            }
            return objectStatusModelList;
        }
    }
}
