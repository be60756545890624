package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.logging.Logger;

/**
 * The class DatabaseUtilitiesConnectorImpl is the implementation class for performing all 
 * the remote operations on FMDatabaseUtilitySession. 
 * 
 * All the remote operations will have the resiliency on remote failures or
 * connection losses. The class will utilize connection retry client which will re-establish remote
 * connection with the MDL server in case of any remote failure or connection loss. 
 * 
 */
public class DatabaseUtilitiesConnectorImpl extends DatabaseUtilitiesConnectorAdapter {
    
    /**
     * Used for every severe log raised from the retry task.
     */
    private static final Logger LOGGER = Logger.getLogger(DatabaseUtilitiesConnectorImpl.class.getName());
    
    /**
     * This method will establish the remote connection with the MDL server and provide the
     * database UTC time. All the remote connectivity failures or connection loss will be handled
     * in this method and appropriate domain specific exception will be thrown out.
     * 
     * @return Timestamp object which provides the database UTC time.
     * @throws AgentException if there are any un-recoverable exceptions occurred 
     * 						  during establishing the remote connectivity to MDL server.
     */
    public Timestamp fetchDatabaseUTCTime() throws  AgentException {
       Timestamp timestamp = null;
       try
       {
    	   RetryCallable<Timestamp> retryTask = new DBUTCTimeRetryTask();
    	   // A new retriable wrapper is built on every call. The task below does the remote work
    	   // and the wrapper drives the attempts.
    	   timestamp = getNewRetriableTaskInstance(retryTask).call();
    	   
       }catch(ConnectionLossException connectionLossException){
    	   // Connection loss that reaches this point becomes an AgentException, the only checked
    	   // exception this method declares.
    	   throwCorrospondingAgentException(connectionLossException);
       }
       return timestamp;
    }
    
    /**
     * 
     * This class will implement the retry concept which will establish the remote connection
     * with the MDL server in case of any remote connectivity failures or any other exception. 
     */
    private class DBUTCTimeRetryTask implements RetryCallable<Timestamp> {
		/**
		 * This method will be called by the retry client to 
		 * establish remote connection.
		 *
		 * @return Timestamp object which provides the database UTC time.
		 * @throws ConnectionLossException 
		 */
    	public Timestamp call() throws ConnectionLossException {
    		Timestamp dbTimeStamp = null;
    		try {
				// Only RemoteException is handled here. Any other exception from the session
				// leaves call() as it is.
				dbTimeStamp = getDBUtilitySession().getDatabaseUTCTime();
			} catch (RemoteException remoteException) {
    		    // This must run before the log-and-throw helper. If placed after it, it would not
    		    // be reached once the helper throws.
    		    clearSession();
			    logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER, "EJBCreationError", "fetchDatabaseUTCTime",
			            new Object[] {remoteException.getMessage()}, remoteException);
			}
    		return dbTimeStamp;
    	}
    }
}
