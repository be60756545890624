/*
 * Sends acknowledge, unacknowledge and clear requests for alarm keys to the back end session
 * supplied by the parent adapter. Each public method packs its arguments into a private
 * RetryCallable, runs it through getNewRetriableTaskInstance, and rethrows the AgentException
 * carried by any ConnectionLossException. Inside each task a RemoteException clears the cached
 * session before being wrapped, while OSS argument or operation errors are logged and wrapped
 * under a bundle key, so every failure reaches the caller as a ConnectionLossException around an
 * AgentException.
 */
package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;

/**
 * Class acting as gateway between UI client and back end server
 * Handles retry of operations in case of connection break
 */
public class AlarmOperationsConnectorImpl extends JVTNokiaAlarmMonitorConnectorAdapter {
	
	private static final Logger LOGGER = Logger.getLogger(AlarmOperationsConnectorImpl.class.getName());
    
    /**
     * Returns the back end's per-key results; the result stays null when the task fails with a
     * ConnectionLossException whose cause is not an AgentException, since
     * throwCorrospondingAgentException then returns without throwing.
     */
    public AlarmKeyResult[] tryAcknowledgeAlarms(AlarmKey[] nokiaAlarmKeys , String ackUserId , String ackSystemId) throws AgentException{
        RetryCallable<AlarmKeyResult[]> retryTask = new AckOperationRetryTask(nokiaAlarmKeys,ackUserId,ackSystemId);
        AlarmKeyResult[] alarmResultKey = null;
        try {
        	alarmResultKey = getNewRetriableTaskInstance(retryTask).call();
		} catch (ConnectionLossException connectionLossException) {
			throwCorrospondingAgentException(connectionLossException);
		}
		return alarmResultKey;
	}
    
    /**
     * call method implementation for AckOpration Retriable task
     */
	private class AckOperationRetryTask implements RetryCallable<AlarmKeyResult[]> {
		
		/**
		 * Passed as the operation name to the logging and wrapping helpers; the
		 * OssIllegalArgumentError message gets it as its first argument and the exception text as
		 * its second.
		 */
		private static final String ACKNOWLEDGE_ALARM_OPERATION = "AcknowledgeAlarm";
		
		private AlarmKey[] nokiaAlarmKeys = null;
	    private String ackUserId = null;
	    private String ackSystemId = null;
		
		/**
		 * Keeps the caller's key array and ids so that every run of call sends the same arguments.
		 */
		public AckOperationRetryTask(AlarmKey[] nokiaAlarmKeys , String ackUserId , String ackSystemId){
			this.nokiaAlarmKeys = nokiaAlarmKeys;
			this.ackUserId = ackUserId;
			this.ackSystemId = ackSystemId;
		}
		
		public AlarmKeyResult[] call() throws ConnectionLossException{	
			
			AlarmKeyResult[] alarmKeyResults = null;
			try{
				alarmKeyResults = getJVTNokiaAlarmMonitorSession().tryAcknowledgeAlarms(nokiaAlarmKeys,ackUserId,ackSystemId);
            }catch(RemoteException e){
            	// Clears the cached session so the next attempt looks the bean up again; the
            	// helper always throws, so the null result below is not returned on this path.
            	handleRemoteException(e, ACKNOWLEDGE_ALARM_OPERATION);
            }catch(OssIllegalArgumentException e){
            	logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER,"OssIllegalArgumentError", ACKNOWLEDGE_ALARM_OPERATION, new Object[]{ACKNOWLEDGE_ALARM_OPERATION,e.getMessage()}, e);			
			}
			return alarmKeyResults;
		}		
	}
    
	/**
	 * Same flow as tryAcknowledgeAlarms, but the task also turns an
	 * OssUnsupportedOperationException into a wrapped AgentException.
	 */
	public AlarmKeyResult[] tryUnacknowledgeAlarms(AlarmKey[] nokiaAlarmKeys, String ackUserId, String ackSystemId) throws AgentException {
		RetryCallable<AlarmKeyResult[]> retryTask = new UnAckOperationRetryTask(nokiaAlarmKeys,ackUserId,ackSystemId);
		AlarmKeyResult[] alarmResultKey = null;
		try {
			alarmResultKey = getNewRetriableTaskInstance(retryTask).call();
		} catch (ConnectionLossException connectionLossException) {
			throwCorrospondingAgentException(connectionLossException);
		}
		return alarmResultKey;
	}    

    /**
     * call method implementation for UnAckOpration Retriable task
     */
	private class UnAckOperationRetryTask implements RetryCallable<AlarmKeyResult[]> {
		
		private static final String UN_ACKNOWLEDGE_ALARM_OPERATION = "UnAcknowledgeAlarm";
		
		private AlarmKey[] nokiaAlarmKeys = null;
	    private String ackUserId = null;
	    private String ackSystemId = null;
		
		public UnAckOperationRetryTask(AlarmKey[] nokiaAlarmKeys , String ackUserId , String ackSystemId){
			this.nokiaAlarmKeys = nokiaAlarmKeys;
			this.ackUserId = ackUserId;
			this.ackSystemId = ackSystemId;
		}
		
		public AlarmKeyResult[] call() throws ConnectionLossException{	
			AlarmKeyResult[]  alarmKeyResults = null;
			try{
				alarmKeyResults = getJVTNokiaAlarmMonitorSession().tryUnacknowledgeAlarms(nokiaAlarmKeys,ackUserId,ackSystemId);
            }catch(RemoteException e){
            	handleRemoteException(e,UN_ACKNOWLEDGE_ALARM_OPERATION);
            }catch(OssIllegalArgumentException e){
            	// An illegal argument here is wrapped with no message arguments, while the other
            	// handlers pass the operation name and the exception text.
            	logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER,"OssIllegalArgumentError", UN_ACKNOWLEDGE_ALARM_OPERATION, null, e);				            
            }catch(OssUnsupportedOperationException e){
            	logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER,"OssUnsupportedOperationError", UN_ACKNOWLEDGE_ALARM_OPERATION, new Object[]{UN_ACKNOWLEDGE_ALARM_OPERATION,e.getMessage()}, e);				            			
			}
			return alarmKeyResults;
		}		
	}
	
	/**
	 * The clearUserId and clearSystemId values are handed to the task, which stores them in fields
	 * named ackUserId and ackSystemId.
	 */
	public AlarmKeyResult[] tryClearAlarms(AlarmKey[] nokiaAlarmKeys, String clearUserId, String clearSystemId) throws AgentException {
		RetryCallable<AlarmKeyResult[]> retryTask = new ClearOperationRetryTask(nokiaAlarmKeys,clearUserId,clearSystemId);
		AlarmKeyResult[] alarmResultKey = null;
		try {
			alarmResultKey = getNewRetriableTaskInstance(retryTask).call();
		} catch (ConnectionLossException connectionLossException) {
			throwCorrospondingAgentException(connectionLossException);
		}
		return alarmResultKey;
	}
    
    /**
     * call method implementation for Clear operation Retriable Task
     */
	private class ClearOperationRetryTask implements RetryCallable<AlarmKeyResult[]> {
		
		/**
		 * Operation name given to the logging and wrapping helpers, and passed as the first
		 * message argument for OssIllegalArgumentError.
		 */
		private static final String CLEAR_ALARM_OPERATION = "ClearAlarm";
		
		private AlarmKey[] nokiaAlarmKeys = null;
	    private String ackUserId = null;
	    private String ackSystemId = null;
		
		public ClearOperationRetryTask(AlarmKey[] nokiaAlarmKeys, String ackUserId, String ackSystemId){
			this.nokiaAlarmKeys = nokiaAlarmKeys;
			this.ackUserId = ackUserId;
			this.ackSystemId = ackSystemId;			
		}
		
		public AlarmKeyResult[] call() throws ConnectionLossException{
			AlarmKeyResult[] alarmKeyResults = null;
			try{
				alarmKeyResults = getJVTNokiaAlarmMonitorSession().tryClearAlarms(nokiaAlarmKeys,ackUserId,ackSystemId);
            }catch(RemoteException e){
            	handleRemoteException(e, CLEAR_ALARM_OPERATION);
            }catch(OssIllegalArgumentException e){
            	logSevereAndthrowAgentExceptionWrappedInConnectionLossException(LOGGER,"OssIllegalArgumentError", CLEAR_ALARM_OPERATION, new Object[]{CLEAR_ALARM_OPERATION,e.getMessage()}, e);			
			}
			return alarmKeyResults;
		}		
	}
}
