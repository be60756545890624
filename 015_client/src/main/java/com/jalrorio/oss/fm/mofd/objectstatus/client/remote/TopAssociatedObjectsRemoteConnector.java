/*
 * Fetches top-most associated object models for a list of object keys from the remote object
 * status session, grouped by key. The public method wraps the request in an inner callable, hands
 * it to the retriable task supplied by the base connector, and turns a ConnectionLossException
 * from that task into a call to throwAgentException. The callable holds the request arguments so
 * every attempt repeats the same remote call, and it routes EJB, RMI and service failures to the
 * base class handlers.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.remote;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusModel;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.ejb.EJBException;

/**
 * This class acts as connector(Remote) for the operation- getTopMostAssociatedObjects.
 * This class directly deals with the remote session bean and also take care of failover
 * functionality in case of error.
 */
public class TopAssociatedObjectsRemoteConnector extends ObjectStatusAbstractConnector {


    /**
     * Returns the map produced by the retried callable; the view type, keys, search criteria and
     * additional attributes are passed through unchanged to the remote session.
     */
    public Map<ObjectKey, List<ObjectStatusModel>> getTopMostAssociatedObjects(ObjectStatusType objectStatusType,
                                                                               List<ObjectKey> internalIds,
                                                                               ObjectStatusSearchCriteria paramObjectStatusSearchCriteria, List<String> additionalAttributes)
    throws AgentException {
        LOGGER.log(Level.FINER, "ObjectStatusRemoteConnector:getTopMostAssociatedObjects called");
        // Left null until the task returns, so null is what this method returns if
        // throwAgentException returns normally instead of throwing.
        Map<ObjectKey, List<ObjectStatusModel>> statusModelMap = null;
        RetryCallable<Map<ObjectKey, List<ObjectStatusModel>>> reTryCallableEvent =
                new TopMostAssociatedObjectsRetryCallable(objectStatusType, internalIds, paramObjectStatusSearchCriteria,additionalAttributes);
        try {
            statusModelMap = getNewRetriableTaskInstance(reTryCallableEvent).call();
        } catch (ConnectionLossException e) {
            throwAgentException(e);
        }
        return statusModelMap;
    }

    /**
     * A non-static inner class, so call() can reach the outer connector's
     * getObjectStatusRemoteSession and its exception handlers.
     */
    class TopMostAssociatedObjectsRetryCallable implements
    RetryCallable<Map<ObjectKey, List<ObjectStatusModel>>> {

        private ObjectStatusType viewType = null;
        private ObjectStatusSearchCriteria objectStatusSearchCriteria = null;
        private List<ObjectKey> internalIds = null;
        private List<String> additionalAttributes = null;

        /**
         * Stores the caller's references without copying, so each retry attempt sends the current
         * contents of the same lists and criteria.
         */
        public TopMostAssociatedObjectsRetryCallable(ObjectStatusType paramViewType,
                                                     List<ObjectKey> internalIds,ObjectStatusSearchCriteria paramObjectStatusSearchCriteria,
                                                     List<String> additionalAttributes) {
            this.viewType = paramViewType;
            this.objectStatusSearchCriteria = paramObjectStatusSearchCriteria;
            this.internalIds = internalIds;
            this.additionalAttributes=additionalAttributes;
        }

        @Override
        public Map<ObjectKey, List<ObjectStatusModel>> call() throws ConnectionLossException {
            // Pre-set to an empty map so that, if an exception handler below returns without
            // throwing, call() yields an empty result instead of null.
            Map<ObjectKey, List<ObjectStatusModel>> objectStatusModelMap =
                    new HashMap<ObjectKey, List<ObjectStatusModel>>();

            try {
                objectStatusModelMap =
                        getObjectStatusRemoteSession().getTopMostAssociatedObjects(this.viewType, this.internalIds,
                                this.objectStatusSearchCriteria,
                                this.additionalAttributes);
            } catch (EJBException e) {
                // Container-side EJBException and RMI RemoteException are treated the same, both
                // reported as the service being unavailable.
                handleRemoteException(e, "Service Unavailable");
            } catch (RemoteException e) {
                handleRemoteException(e, "Service Unavailable");
            } catch (FMServiceException e) {
                handleServiceException(e, "Service Exception when processing Request");
            }
            return objectStatusModelMap;
        }
    }
}
