package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.fms.alairp.OperationDetails;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

/**
 * The class FMOperationExecutorConnectorImpl is the implementation class for performing all 
 * the remote operations on FMOperationExecutorSession. 
 * 
 * All the remote operations will depict the resiliency on remote failures or
 * connection losses. The class will utilize connection retry client which will re-establish remote
 * connection with the MDL server in case of any remote failure or connection loss. 
 *
 */

public class FMOperationExecutorConnectorImpl extends FMOperationExecutorSessionConnectorAdapter {

    private static final String CLASS_NAME = FMOperationExecutorConnectorImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(FMOperationExecutorConnectorImpl.class.getName());


    /**
     * Starts the given FM operation and returns its details
     * @param operationDetails
     * @return OperationDetails of the startedOperation
     */
    public OperationDetails startFMOperation(OperationDetails operationDetails) throws AgentException {
        // Entering and exiting use the simple class name, not the logger name.
        LOGGER.entering(CLASS_NAME, "startFMOperation");
        // The same operationDetails object is handed to every attempt the wrapper makes.
        RetryCallable<OperationDetails> retryTask = new FMOperationStartRetryTask(operationDetails);
        OperationDetails operationDetail = null;
        try {
            operationDetail = getNewRetriableTaskInstance(retryTask).call();
        } catch (ConnectionLossException connectionLossException) {
            // Connection loss that reaches this point is turned into an AgentException for the
            // caller.
            throwCorrospondingAgentException(connectionLossException);
        } catch (IllegalArgumentException exception) {
            // Level here is com.nokia.flexi.logging.Level, not java.util.logging.Level.
            LOGGER.log(Level.SEVERE, "Exception " + exception.getMessage() + " occurred while performing operation: startFMOperation", exception);
            throw new AgentException(exception.getMessage(), exception);
        }
        LOGGER.exiting(CLASS_NAME, "startFMOperation");
        return operationDetail;
    }


    /**
     * This class will implement the retry concept which will establish the remote connection
     * with the MDL server in case of any remote connectivity failures or any other exception. 
     *
     */
    private class FMOperationStartRetryTask implements RetryCallable<OperationDetails> {

        /**
         * Final: each task is fixed to one request, and startFMOperation builds a new task per
         * call.
         */
        private final OperationDetails operationDetails;

        public FMOperationStartRetryTask(OperationDetails operationDetails) {
            this.operationDetails = operationDetails;
        }

        /**
         * This method will be called by the retry client to 
         * establish remote connection.
         *
         * @return OperationDetails
         * @throws ConnectionLossException 
         */
        public OperationDetails call() throws ConnectionLossException {
            OperationDetails details = null;
            try {
                details = getFMOperationExecutorSession().startOperation(operationDetails);
            } catch (RemoteException e) {
                // No session is cleared in this path. The handling is left entirely to
                // handleRemoteException.
                handleRemoteException(e, "startFMOperation");
            }
            return details;
        }
    }
}
