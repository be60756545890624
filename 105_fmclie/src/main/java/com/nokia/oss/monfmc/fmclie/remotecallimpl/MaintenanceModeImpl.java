/*
 * Sets maintenance mode on a batch of managed objects through the alarm monitor session. The
 * arguments go into a retry task, and the task is run through the base class's retriable wrapper.
 * A ConnectionLossException from that run is turned into an AgentException by
 * throwCorrospondingAgentException. Remote failures and MaMoException are both reported to the
 * caller as ConnectionLossException.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.fm.ejb.exceptions.MaMoException;

import java.rmi.RemoteException;
import java.util.logging.Logger;

public class MaintenanceModeImpl extends JVTNokiaAlarmMonitorConnectorAdapter {
    /**
     * Passed as the operation name to both error handlers, and also used as the first message
     * argument for the MaMoError bundle key.
     */
    private static final String MAMO_OPERATION = "trySetMaintenanceMode";
    private static final Logger LOGGER = Logger.getLogger(MaintenanceModeImpl.class.getName());
    private static final String CLASS_NAME = MaintenanceModeImpl.class.getSimpleName();
    
    /**
     * Returns whatever array the remote session returns. The array stays null if
     * throwCorrospondingAgentException returns without throwing.
     */
    public MaMoValue[] trySetMaintenanceMode(MaMoValue[] mamoValues, boolean maintenanceMode, boolean includeSubtree, String userId)
                    throws AgentException {
        LOGGER.entering(CLASS_NAME, "trySetMaintenanceMode");
        RetryCallable<MaMoValue[]> retryTask = new MaintenanceModeRetryTask(mamoValues, maintenanceMode, includeSubtree, userId);
        MaMoValue[] resultMaMoValues = null;
        try {
            resultMaMoValues = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            throwCorrospondingAgentException(connectionLossException);
        }
        LOGGER.exiting(CLASS_NAME, "trySetMaintenanceMode");
        return resultMaMoValues;
    }

    /**
     * Holds the call arguments so that each attempt by the retry wrapper sends the same values
     * again.
     */
    private class MaintenanceModeRetryTask implements RetryCallable<MaMoValue[]> {
        private MaMoValue[] mamoValues;
        private boolean maintenanceMode;
        private boolean includeSubtree;
        private String userId;

        public MaintenanceModeRetryTask(MaMoValue[] mamoValues, boolean maintenanceMode, boolean includeSubtree, String userId) {
            this.mamoValues = mamoValues;
            this.maintenanceMode = maintenanceMode;
            this.includeSubtree = includeSubtree;
            this.userId = userId;
        }

        @Override
        public MaMoValue[] call() throws ConnectionLossException {
            MaMoValue[] mamoValueToReturn = null;
            try {
                // The session is fetched again on every attempt instead of being cached in the
                // task.
                mamoValueToReturn = getJVTNokiaAlarmMonitorSession().trySetMaintenanceMode(mamoValues, maintenanceMode, includeSubtree, userId);
            } catch (RemoteException e) {
                handleRemoteException(e, MAMO_OPERATION);
            } catch (MaMoException e) {
                // Unlike a remote failure, a maintenance-mode rejection is logged as severe under
                // the MaMoError key and rethrown as an AgentException inside a
                // ConnectionLossException, which the outer method turns back into an
                // AgentException.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "MaMoError", MAMO_OPERATION,
                                new Object[] {MAMO_OPERATION, e.getMessage()}, e);
            }
            return mamoValueToReturn;
        }
    }
}
