/*
 * Asks the alarm monitor session to create a ManagedEntityValue for a given value type string,
 * with the call wrapped in a retry task. A ConnectionLossException from the retry run becomes an
 * AgentException. Inside the task, remote failures go to the shared handler. An
 * OssIllegalArgumentException, raised when the session rejects the value type, is logged as severe
 * and rethrown inside a ConnectionLossException.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;
import javax.oss.OssIllegalArgumentException;

public class ManagedEntityValueImpl extends JVTNokiaAlarmMonitorConnectorAdapter {

    private static final Logger LOGGER = Logger.getLogger(ManagedEntityValueImpl.class.getName());

    /**
     * The result is null if throwCorrospondingAgentException returns without throwing.
     */
    public ManagedEntityValue makeManagedEntityValue(String valueType) throws AgentException {
        RetryCallable<ManagedEntityValue> retryTask = new ManagedEntityValueRetryTask(valueType);
        ManagedEntityValue managedEntityValue = null;
        try {
            managedEntityValue = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            throwCorrospondingAgentException(connectionLossException);
        }
        return managedEntityValue;
    }

    /**
     * Keeps the value type so that each retry attempt asks the session for the same value.
     */
    private class ManagedEntityValueRetryTask implements RetryCallable<ManagedEntityValue> {

        private String valueType;
        
        public ManagedEntityValueRetryTask(String valueType) {
            this.valueType = valueType;
        }

        @Override
        public ManagedEntityValue call() throws ConnectionLossException {
            ManagedEntityValue managedEntityValue = null;
            try {
                managedEntityValue = getJVTNokiaAlarmMonitorSession().makeManagedEntityValue(valueType);
            } catch (RemoteException e) {
                // The operation name here starts with a capital letter, unlike the names used in
                // the other connectors.
                handleRemoteException(e, "MakeManagedEntityValue");
            } catch (OssIllegalArgumentException e) {
                // The operation name appears both as the operation and as the first message
                // argument, followed by the exception message, to fill in the
                // OssIllegalArgumentError bundle text.
                logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "OssIllegalArgumentError", "MakeManagedEntityValue",
                                new Object[] {"MakeManagedEntityValue", e.getMessage()}, e);
            }
            return managedEntityValue;
        }

    }
}
