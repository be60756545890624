/*
 * Fetches the ManagedObject related to a key through a given relationship definition on the MOFD
 * relationship service, with the remote call wrapped in a retryable task. queryNasdaRelatedMOLite
 * packs both arguments into a QueryNasdaRelatedMOLiteRetryTask, runs it through
 * getNewRetriableTaskInstance, and hands any ConnectionLossException that leaves the wrapper to
 * throwAgentException. The task's call() gets the service on each attempt. ClassCastException and
 * InvalidArgumentException go to handleException, while RMI, EJB and naming failures go to
 * handleRemoteException.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.access.model.ManagedObject;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;
import com.jalrorio.oss.nasda.relationshipservice.irp.RelationshipDef;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;

/**
 * This is QueryNasdaRelatedMOLite, Connector class responsible to fetching information from the MOFD relationship service.
 *
 */
public class QueryNasdaRelatedMOLiteConnectorImpl extends MofdRelationshipServiceConnectorAdapter {

    private static final String CLASS_NAME = QueryNasdaRelatedMOLiteConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(QueryNasdaRelatedMOLiteConnectorImpl.class.getName());

    /**
     * Get the related managed object for the given relationship and key
     *
     * @param relationDef
     * @param key
     * @return ManagedObject
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
     */
    public ManagedObject queryNasdaRelatedMOLite(RelationshipDef relationDef, MOKey key) throws AgentException {
        LOGGER.entering(CLASS_NAME, "queryNasdaRelatedMOLite");
        // The task takes the relationship definition first and the key second, the reverse of how
        // its fields are declared.
        RetryCallable<ManagedObject> retryTask = new QueryNasdaRelatedMOLiteRetryTask(relationDef, key);
        ManagedObject managedObject = null;
        try {
            managedObject = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException exception) {
            throwAgentException(exception, "Error while fetching the managed object.");
        }
        LOGGER.exiting(CLASS_NAME, "queryNasdaRelatedMOLite");
        // Null when the wrapped call returned null, for example when a handler inside call()
        // returned without throwing.
        return managedObject;
    }

    private class QueryNasdaRelatedMOLiteRetryTask implements RetryCallable<ManagedObject> {

        private MOKey key;
        private RelationshipDef relationshipDef;

        private static final String LOG_MESSAGE = "Error while fetching the managed object.";

        QueryNasdaRelatedMOLiteRetryTask(RelationshipDef relationshipDef, MOKey key) {
            this.key = key;
            this.relationshipDef = relationshipDef;
        }

        @Override
        public ManagedObject call() throws ConnectionLossException {
            ManagedObject managedObject = null;
            try {
                // Both values are passed exactly as the caller supplied them; the service is
                // looked up again on every attempt.
                managedObject = getMofdRelationshipService().queryNasdaRelatedMOLite(relationshipDef, key);
            } catch (ClassCastException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                // A ClassCastException thrown during the call is logged and sent to
                // handleException, the same path as InvalidArgumentException.
                handleException(exception);
            } catch (InvalidArgumentException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                handleException(exception);
            } catch (java.rmi.RemoteException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                // RemoteException, EJBException and NamingException all go to
                // handleRemoteException; their order does not matter, because none of the three is
                // a subtype of another.
                handleRemoteException(exception);
            } catch (EJBException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                handleRemoteException(exception);
            } catch (NamingException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                handleRemoteException(exception);
            }
            return managedObject;
        }
    }
}
