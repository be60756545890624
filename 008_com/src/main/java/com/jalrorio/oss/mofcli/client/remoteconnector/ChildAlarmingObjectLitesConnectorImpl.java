/*
 * Fetches the child alarming object lites of one distinguished name from the topology provider
 * session. getChildAlarmingObjectLites wraps a ChildAlarmingObjectLitesRetryTask in the adapter's
 * retriable task and calls it. The task sends DesktopServiceException to handleException, and
 * RemoteException or EJBException to handleRemoteException. A ConnectionLossException is turned
 * into an AgentException whose message names the DN and carries the loss exception's own message.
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
 *
 */
public class ChildAlarmingObjectLitesConnectorImpl extends TopologyProviderConnectorAdapter {

    private static final String CLASS_NAME = ChildAlarmingObjectLitesConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(ChildAlarmingObjectLitesConnectorImpl.class.getName());
    private static final String QUERYING_CHILD_OBJECTS_FAILED_STATE = "Exception thrown when querying child objects from FM Topology";

    /**
     *
     * @param dn
     * @return
     * @throws AgentException
     */
    public Set<AlarmingObjectLite> getChildAlarmingObjectLites(String dn) throws AgentException {
        LOGGER.entering(CLASS_NAME, "getChildAlarmingObjectLites", dn);
        Set<AlarmingObjectLite> childAlarmingObjectLites = null;
        try {
            childAlarmingObjectLites = getNewRetriableTaskInstance(new ChildAlarmingObjectLitesRetryTask(dn)).call();
        } catch (ConnectionLossException connectionLossException) {
            // For example, with dn "A" and a loss message "timeout" the text is "Fetching child
            // objects for A failed. Reason: timeout". The AgentException's cause is the loss
            // exception's cause, and because the helper always throws, the exiting log runs only
            // after a successful call.
            ClientConnectionHelper.throwAgentException("Fetching child objects for " + dn + " failed. Reason: " + connectionLossException.getMessage(), connectionLossException);
        }
        LOGGER.exiting(CLASS_NAME, "getChildAlarmingObjectLites", childAlarmingObjectLites);
        return childAlarmingObjectLites;
    }

    /**
     *
     * <i>ChildAlarmingObjectLitesRetryTask</i> class defines the logic to fetch Child Alarming Object Lites
     *
     */
    public class ChildAlarmingObjectLitesRetryTask implements RetryCallable<Set<AlarmingObjectLite>> {

        private String dn;

        /**
         *
         * @param dn
         */
        public ChildAlarmingObjectLitesRetryTask(String dn) {
            this.dn = dn;
        }

        /**
         *
         * @return ChildAlarmingObjectLites
         * @throws ConnectionLossException
         */
        @Override
        public Set<AlarmingObjectLite> call() throws ConnectionLossException {
            Set<AlarmingObjectLite> childAlarmingObjectLites = null;
            try {
                // The session is requested from the adapter on each call rather than cached in the
                // task.
                childAlarmingObjectLites = getTopologyProviderSession().getChildAlarmingObjectLites(dn);
            } catch (DesktopServiceException serverException) {
                LOGGER.log(Level.SEVERE, QUERYING_CHILD_OBJECTS_FAILED_STATE, serverException);
                handleException(serverException);
            } catch (RemoteException exception) {
                LOGGER.log(Level.SEVERE, QUERYING_CHILD_OBJECTS_FAILED_STATE, exception);
                handleRemoteException(exception);
            } catch (EJBException exception) {
                LOGGER.log(Level.SEVERE, QUERYING_CHILD_OBJECTS_FAILED_STATE, exception);
                handleRemoteException(exception);
            }
            // Null if a handler returned without throwing.
            return childAlarmingObjectLites;
        }
    }
}
