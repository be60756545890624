/*
 * Requests the top-most associated object DNs for a list of object keys from the remote session,
 * as a single TopMostAssociated result. The public method logs entry and exit, runs a
 * TopMostAssociatedObjectDnsRetryCallable through the retriable task, and converts an escaping
 * ConnectionLossException into an AgentException. The callable calls
 * fetchTopMostAssociatedObjectDns on the base connector's cached session and passes EJB, RMI and
 * FM service failures to the shared handlers.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.remote;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType;
import com.jalrorio.oss.fm.objectstatus.model.TopMostAssociated;

import java.rmi.RemoteException;
import java.util.List;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class TopAssociatedDnsRemoteConnector extends ObjectStatusAbstractConnector {

    private static final String CLASS_NAME = TopAssociatedDnsRemoteConnector.class.getSimpleName();
    /**
     * Hides the base LOGGER, so entering and exiting records are written at FINER level under this
     * class's name.
     */
    private static final Logger LOGGER = Logger.getLogger(TopAssociatedDnsRemoteConnector.class.getName());

    public TopMostAssociated getTopMostAssociatedObjectDns(ObjectStatusType objectStatusType,
        List<ObjectKey> objectKeys) throws AgentException {

        LOGGER.entering(CLASS_NAME, "getTopMostAssociatedObjectDns", new Object[]{objectStatusType, objectKeys});
        // Stays null if the task fails, but throwAgentException then throws, so a null return can
        // only come from the remote side.
        TopMostAssociated topMostAssociated = null;
        RetryCallable<TopMostAssociated> retryCallableEvent =
                new TopMostAssociatedObjectDnsRetryCallable(objectStatusType, objectKeys);
        try {
            topMostAssociated = getNewRetriableTaskInstance(retryCallableEvent).call();
        } catch (ConnectionLossException e) {
            throwAgentException(e);
        }
        LOGGER.exiting(CLASS_NAME, "getTopMostAssociatedObjectDns", topMostAssociated);
        return topMostAssociated;
    }

    /**
     * Inner class, so call() reaches the enclosing connector's cached session. It keeps the key
     * list by reference.
     */
    class TopMostAssociatedObjectDnsRetryCallable implements RetryCallable<TopMostAssociated> {

        private List<ObjectKey> objectKeys;
        private ObjectStatusType objectStatusType;

        public TopMostAssociatedObjectDnsRetryCallable(ObjectStatusType objectStatusType, List<ObjectKey> objectKeys) {
            this.objectKeys = objectKeys;
            this.objectStatusType = objectStatusType;
        }

        @Override
        public TopMostAssociated call() throws ConnectionLossException {
            // Starts as null rather than an empty value, so a null remote result passes straight
            // through to the caller. Each catch branch below throws.
            TopMostAssociated topMostAssociated = null;
            try {
                topMostAssociated = getObjectStatusRemoteSession().fetchTopMostAssociatedObjectDns(objectStatusType,
                        objectKeys);
            } catch (EJBException e) {
                handleRemoteException(e, SERVICE_UNAVAILABLE);
            } catch (RemoteException e) {
                handleRemoteException(e, SERVICE_UNAVAILABLE);
            } catch (FMServiceException e) {
                handleServiceException(e, SERVICE_EXCEPTION);
            }
            return topMostAssociated;
        }
    }
}
