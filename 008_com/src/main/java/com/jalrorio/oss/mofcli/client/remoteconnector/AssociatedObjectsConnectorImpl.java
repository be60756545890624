/*
 * Reads the managed objects that are linked to a key through a given relationship definition,
 * using the relationship service. getAssociatedObjects wraps an AssociatedObjectsRetryTask in the
 * adapter's retriable task and calls it. The task sends ClassCastException and
 * InvalidArgumentException to handleException, and NamingException, RemoteException and
 * EJBException to handleRemoteException. A ConnectionLossException that escapes is converted by
 * the adapter's throwAgentException, using the task's message.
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
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;

public class AssociatedObjectsConnectorImpl extends MofdRelationshipServiceConnectorAdapter {

    private static final String CLASS_NAME = AssociatedObjectsConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(AssociatedObjectsConnectorImpl.class.getName());

    /**
     *
     * @param key
     * @param relationshipDef
     * @return - List<ManagedObject>
     */
    public List<ManagedObject> getAssociatedObjects(MOKey key, RelationshipDef relationshipDef) throws AgentException {
        LOGGER.entering(CLASS_NAME, "getAssociatedObjects");
        RetryCallable<List<ManagedObject>> retryTask = new AssociatedObjectsRetryTask(key, relationshipDef);
        List<ManagedObject> managedObjectList = null;
        try {
            managedObjectList = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException serverException) {
            // The message is the task's own LOG_MESSAGE, which is reachable here because the
            // members of a private nested class are visible to its enclosing class.
            throwAgentException(serverException, AssociatedObjectsRetryTask.LOG_MESSAGE);
        }
        LOGGER.exiting(CLASS_NAME, "getAssociatedObjects");
        // Stays null if the call produced no result or if the catch above returned without
        // throwing.
        return managedObjectList;
    }

    /**
     * Retry Task API: used to invoke business logic
     */
    private class AssociatedObjectsRetryTask implements RetryCallable<List<ManagedObject>> {

        /**
         * A compile-time constant, which is why a non-static inner class may declare it static; it
         * is shared by every log entry of the task and by the outer method's exception.
         */
        private static final String LOG_MESSAGE = "Error while fetching the associated objects.";
        private MOKey key;
        private RelationshipDef relationshipDef;

        /**
         *
         * @param key
         * @param mrOrSiteReverseRelation
         */
        AssociatedObjectsRetryTask(MOKey key, RelationshipDef mrOrSiteReverseRelation) {
            this.key = key;
            this.relationshipDef = mrOrSiteReverseRelation;
        }

        @Override
        public List<ManagedObject> call() throws ConnectionLossException {
            List<ManagedObject> managedObjectList = null;
            try {
                // The relationship service is fetched from the adapter on every call rather than
                // kept in the task.
                managedObjectList = getMofdRelationshipService().getAssociatedObjects(key, relationshipDef);
            } catch (ClassCastException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE , exception);
                handleException(exception);
            } catch (InvalidArgumentException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                handleException(exception);
            } catch (NamingException exception) {
                // A naming failure shares handleRemoteException with RemoteException and
                // EJBException.
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                handleRemoteException(exception);
            } catch (RemoteException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                handleRemoteException(exception);
            } catch (EJBException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                handleRemoteException(exception);
            }
            // Null when a handler returned without throwing.
            return managedObjectList;
        }
    }
}
