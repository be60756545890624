package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;

/**
 * Class acting as gateway between UI client and back end server
 * Handles retry of operations in case of connection break
 */
public class AlarmCountQueryConnectorImpl extends JVTNokiaAlarmMonitorConnectorAdapter {
	
	private static final String CLASS_NAME = AlarmCountQueryConnectorImpl.class.getSimpleName();

	private static final Logger LOGGER = Logger.getLogger(AlarmCountQueryConnectorImpl.class.getName());
    	
	/**
	 * Alarm count query operation. In case of exception wrappers ConnectionLossException is throwned to corresponding agent exception
	 * @param namedQueryValues named query values
	 * @return no of alarms for given named query values
	 * @throws AgentException
	 */
    public Integer performAlarmCountQuery(NamedQueryValue namedQueryValues) throws AgentException {
        // Yields 0 when the ConnectionLossException's cause is not an AgentException. Only the
        // exit is traced; there is no matching entering call.
        RetryCallable<Integer> retryTask = new CountQueryConnectorRetryTask(namedQueryValues);
		Integer countValue = 0;
        try {
        	countValue = getNewRetriableTaskInstance(retryTask).call();
		} catch (ConnectionLossException connectionLossException) {
			handleException(connectionLossException);
		}
        LOGGER.exiting(CLASS_NAME, "performAlarmCountQuery");
		return countValue;
	}
    
    /**
     * call method implementation for CountQueryConnectorRetry task
     */
	private class CountQueryConnectorRetryTask implements RetryCallable<Integer> {
		
		private final NamedQueryValue namedQueryValues;	
		
		public CountQueryConnectorRetryTask(NamedQueryValue namedQueryValues){
			this.namedQueryValues = namedQueryValues;			
		}

		public Integer call() throws ConnectionLossException{
			String operationName = "performAlarmCountQuery";
			Integer countValue = 0;
			try {
				countValue = getJVTNokiaAlarmMonitorSession().countAlarmUpdates(namedQueryValues);
			} catch (RemoteException | EJBException e) {
				handleRemoteException(e, operationName);
			}catch(OssIllegalArgumentException e){
				// The session is kept for a rejected argument. The operation name and the server
				// message fill the bundle message's arguments.
				logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER,"OssIllegalArgumentError", operationName, new Object[]{operationName,e.getMessage()}, e);			
			}
			return countValue;
		}		
	}
	
	/**
	 * unwrapp the ConnectionLossException and appropriate agent exception
	 * @param connectionLossException
	 * @throws AgentException
	 */
	private void handleException(ConnectionLossException connectionLossException) throws AgentException{
		// Same unwrapping as throwCorrospondingAgentException: other causes are dropped and the
		// call returns normally.
		Throwable throwable = connectionLossException.getCause();
		if (throwable instanceof AgentException) {
			throw (AgentException) throwable;
		}
	}
}
