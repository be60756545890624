package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;
import com.jalrorio.oss.fm.model.AlarmingObject;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

/** 
 * <p>This class is used as adapter in order to perform alarm
 * synchronization for managed objects. From MOF desktop,alarmed objects would
 * be fetched through an EJB.</p>
 *
 */
public class FetchAlarmingObjectsConnectorImpl extends ObjectInstanceDataAccessorConnectorAdapter {
    /**
     * Static String constant for CLASS_NAME.
     */
    private static final String CLASS_NAME = FetchAlarmingObjectsConnectorImpl.class.getSimpleName();

    /**
     * Java Logger instance
     */
    private static final Logger LOGGER = Logger.getLogger(FetchAlarmingObjectsConnectorImpl.class.getName());

    /**
     * Returns a map containing alarming objects against supplied dnSet
     *
     * @param dnSet set of MO object dns
     * @return map containing alarming MO objects by dn
     * @throws AgentException
     */
    @SuppressWarnings({ "unchecked" })
    public Map<String, AlarmingObject> getAlarmingObjects(Set<String> dnSet) throws AgentException {
        LOGGER.entering(CLASS_NAME, "getAlarmingObjects");
        Map<String, AlarmingObject> alarmingObjects = null;
        // Typed as RetryCallable so it can be handed to getNewRetriableTaskInstance.
        RetryCallable<Map<String, AlarmingObject>> retryTask = new AlarmingObjectsRetryTask(dnSet);
        try {
            alarmingObjects = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException exception) {
            // The arguments are exception first, then message, unlike
            // ClientConnectionHelper.throwAgentException used by other connectors.
            throwAgentException(exception, AlarmingObjectsRetryTask.LOG_MESSAGE);
        }
        LOGGER.exiting(CLASS_NAME, "getAlarmingObjects");
        return alarmingObjects;
    }

    /**
     * Retriable task for get alarming MO operation
     */
    private class AlarmingObjectsRetryTask implements RetryCallable<Map<String, AlarmingObject>> {
        /**
         * A static field is allowed in this non-static inner class only because it is a
         * compile-time constant. The outer method also uses it for its AgentException.
         */
        private static final String LOG_MESSAGE = "Error while fetching alarming objects.";
        private Set<String> dnSet;

        /**
         * Instantiates a new alarming objects retry task.
         *
         * @param dnSet
         *            the dn set
         */
        AlarmingObjectsRetryTask(Set<String> dnSet) {
            this.dnSet = dnSet;

        }

        @SuppressWarnings({ "unchecked" })
        @Override
        public Map<String, AlarmingObject> call() throws ConnectionLossException {
            Map<String, AlarmingObject> alarmingObjects = null;
            try {
                // The caller's set is passed as is; the map returned by the server is handed back
                // unchanged.
                alarmingObjects = getObjectInstanceDataAccessor().getAlarmingObjects(dnSet);
            } catch (RemoteException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                // EJBException is grouped with RemoteException as a connection problem; only
                // FMServiceException takes the handleException path.
                handleRemoteException(exception);
            } catch (FMServiceException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                handleException(exception);
            } catch (EJBException exception) {
                LOGGER.log(Level.SEVERE, LOG_MESSAGE, exception);
                handleRemoteException(exception);
            }
            return alarmingObjects;
        }
    }
}
