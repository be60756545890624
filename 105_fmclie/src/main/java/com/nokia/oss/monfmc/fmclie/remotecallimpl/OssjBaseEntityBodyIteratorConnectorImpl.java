package com.nokia.oss.monfmc.fmclie.remotecallimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;

/**
 * <p>
 * Connector to call Ossj RMI method getNextAlarms(int)
 * to fetch the next set of alarms.
 * </p>
 * 
 */
public class OssjBaseEntityBodyIteratorConnectorImpl extends JVTNokiaAlarmMonitorConnectorAdapter {

	
    private static final Logger LOGGER = Logger.getLogger(OssjBaseEntityBodyIteratorConnectorImpl.class.getName());
    
    /**
     *  Calls the iterator method getNextAlarms(int)
     *  
     *  @param alarmValueIterator 
     *  
     *  @param chunkSize
     *  
     *  @return AlarmValue[]
     *  
     *  @throws AgentException
     *  
     */
    
    public AlarmValue[] getNextAlarms(AlarmValueIterator alarmValueIterator, int chunkSize) throws AgentException{
    	
    	// logAndThrowAgentException always throws, but the compiler cannot see that. The null
    	// initialiser is needed for definite assignment.
    	AlarmValue[] alarmValue = null;
    	
    	try {
    		alarmValue = alarmValueIterator.getNextAlarms(chunkSize);
		}catch (RemoteException | RuntimeException e) {
			logAndThrowAgentException(e);
		}
    	return alarmValue;
    }
    
    private void logAndThrowAgentException(Exception exception) throws AgentException {
    	 LOGGER.log(Level.SEVERE, "Exception occurred while performing operation: getNextAlarms", exception);
         // Reuses the "EJBCreationError" message key registered for AbstractConnectorAdapter, with
         // the cause's message as its argument.
         throw new AgentException(PropertiesHandler.getMessage(AbstractConnectorAdapter.class, "EJBCreationError"), new Object[] { exception.getMessage() }, exception);
    }
}
