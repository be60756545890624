/*
 * Fetches the set of child alarming object lites under a distinguished name from the topology
 * provider session, with a flag that chooses whether interface objects are included.
 * getAllChildAlarmingObjectLites wraps a ChildAlarmingObjectLitesRetryTask in the retriable task
 * supplied by the adapter and calls it. The task makes one remote call and passes each failure
 * type to one of the adapter's handlers; the only checked exception it declares is
 * ConnectionLossException. The public method turns that exception into an AgentException, so a
 * caller gets either the set or an AgentException.
 */
package com.jalrorio.oss.mofcli.client.remoteconnector;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;

import java.rmi.RemoteException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

/**
 * Connects to the TopologyProvider EJB and gets the Matching Child Alarming Object Lites.
 */
public class AllChildAlarmingObjectLitesConnectorImpl extends TopologyProviderConnectorAdapter {

    private static final String CLASS_NAME = AllChildAlarmingObjectLitesConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(AllChildAlarmingObjectLitesConnectorImpl.class.getName());
    /**
     * Used both for the task's SEVERE log entries and for the AgentException message, so a failure
     * is reported with the same text in both places.
     */
    private static final String QUERYING_CHILD_OBJECTS_FAILED_STATE = "Exception thrown when querying child objects from FM Services";

    /**
     * @param distinguishedName
     * @param isInterfaceObjectRequired
     * @return Set of AlarmingObject Lites
     * @throws AgentException 
     */
    public Set<AlarmingObjectLite> getAllChildAlarmingObjectLites(String distinguishedName, boolean isInterfaceObjectRequired) throws AgentException {
        LOGGER.entering(CLASS_NAME, "getAllChildAlarmingObjectLites", new Object[]{distinguishedName, isInterfaceObjectRequired});
        Set<AlarmingObjectLite> alarmingObjectLites = null;
        try {
            // The task captures both arguments, so every call of it queries the same name with the
            // same flag.
            alarmingObjectLites = getNewRetriableTaskInstance(new ChildAlarmingObjectLitesRetryTask(distinguishedName, isInterfaceObjectRequired)).call();
        } catch (ConnectionLossException connectionLossException) {
            // throwAgentException always throws, and it uses the ConnectionLossException's cause
            // rather than the exception itself as the new cause; the exiting log and return below
            // therefore run only after a successful call.
            ClientConnectionHelper.throwAgentException(QUERYING_CHILD_OBJECTS_FAILED_STATE, connectionLossException);
        }
        LOGGER.exiting(CLASS_NAME, "getAllChildAlarmingObjectLites", alarmingObjectLites);
        return alarmingObjectLites;
    }

    /**
     * Non-static, so it can reach the enclosing adapter's getTopologyProviderSession,
     * handleException and handleRemoteException.
     */
    private class ChildAlarmingObjectLitesRetryTask implements RetryCallable<Set<AlarmingObjectLite>> {

        private String distinguishedName;
        private boolean isInterfaceObjectRequired;

        /**
         *
         * @param distinguishedName
         * @param isInterfaceObjectRequired
         */
        public ChildAlarmingObjectLitesRetryTask(String distinguishedName, boolean isInterfaceObjectRequired) {
            this.distinguishedName = distinguishedName;
            this.isInterfaceObjectRequired = isInterfaceObjectRequired;

        }

        /**
         *
         * @return allChildAlarmingObjectLites
         * @throws ConnectionLossException
         */
        @Override
        public Set<AlarmingObjectLite> call() throws ConnectionLossException {
            Set<AlarmingObjectLite> allChildAlarmingObjectLites = null;
            try {
                // The session is taken from the adapter on each call rather than stored in the
                // task.
                allChildAlarmingObjectLites = getTopologyProviderSession().getAllChildAlarmingObjectLites(distinguishedName, isInterfaceObjectRequired);
            } catch (DesktopServiceException serverException) {
                LOGGER.log(Level.SEVERE, QUERYING_CHILD_OBJECTS_FAILED_STATE, serverException);
                // Server-side DesktopServiceException goes to handleException, while
                // RemoteException and EJBException go to handleRemoteException; if a handler
                // returns without throwing, call returns null.
                handleException(serverException);
            } catch (RemoteException exception) {
                LOGGER.log(Level.SEVERE, QUERYING_CHILD_OBJECTS_FAILED_STATE, exception);
                handleRemoteException(exception);
            } catch (EJBException ejbException) {
                LOGGER.log(Level.SEVERE, QUERYING_CHILD_OBJECTS_FAILED_STATE, ejbException);
                handleRemoteException(ejbException);
            }
            return allChildAlarmingObjectLites;
        }
    }
}
