/*
 * Fetches the root object models for a status type and a set of DNs, with an optional list of
 * extra attributes, from the remote session. getAllRootObjects logs entry and exit, runs a
 * RootObjectRetryCallable in a retriable task, and converts an escaping ConnectionLossException
 * into an AgentException. The callable uses the base connector's cached session and its shared
 * failure handlers.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.remote;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusModel;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class RootObjectsRemoteConnector extends ObjectStatusAbstractConnector {

    private static final String CLASS_NAME = RootObjectsRemoteConnector.class.getSimpleName();
    /**
     * Hides the base LOGGER, so this class's entry and exit records go under its own name.
     * Logger.entering and Logger.exiting write at FINER level.
     */
    private static final Logger LOGGER = Logger.getLogger(RootObjectsRemoteConnector.class.getName());

    public List<ObjectStatusModel> getAllRootObjects(ObjectStatusType objectStatusType, Set<String> dnSet,
            List<String> additionalAttributeList) throws AgentException {

        // The arguments go in an array so that all three appear in the entry record.
        LOGGER.entering(CLASS_NAME, "getAllRootObjects", new Object[]{objectStatusType, dnSet, additionalAttributeList});
        List<ObjectStatusModel> statusModelList = null;
        RetryCallable<List<ObjectStatusModel>> retryCallableEvent =
                new RootObjectRetryCallable(objectStatusType, dnSet, additionalAttributeList);
        try {
            statusModelList = getNewRetriableTaskInstance(retryCallableEvent).call();
        } catch (ConnectionLossException e) {
            throwAgentException(e);
        }
        // Not reached on failure, because throwAgentException throws first.
        LOGGER.exiting(CLASS_NAME, "getAllRootObjects", statusModelList);
        return statusModelList;
    }

    /**
     * Inner class that holds its arguments by reference; viewType is the status type passed in.
     */
    class RootObjectRetryCallable implements RetryCallable<List<ObjectStatusModel>> {

        private ObjectStatusType viewType;
        private Set<String> dnSet;
        private List<String> additionalAttributes;

        public RootObjectRetryCallable(ObjectStatusType objectStatusType, Set<String> dnSet,
                List<String> additionalAttributes) {
            this.viewType = objectStatusType;
            this.dnSet = dnSet;
            this.additionalAttributes = additionalAttributes;
        }

        @Override
        public List<ObjectStatusModel> call() throws ConnectionLossException {
            List<ObjectStatusModel> result = new ArrayList<ObjectStatusModel>();
            try {
                // The remote list replaces the empty one. Every catch branch below throws, so the
                // result returned is always whatever the remote call gave.
                result = getObjectStatusRemoteSession().getAllRootObjects(viewType, dnSet, additionalAttributes);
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
