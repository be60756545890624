package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.fm.data.ObjectsPermissionData;
import com.nokia.oss.fms.alairp.NokiaIteratorWrapper;
import com.nokia.oss.monfmc.fmclie.model.IteratorWrapper;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;
import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.fm.model.pem.Permission;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;
import javax.oss.NamedQueryValue;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;

import org.openide.util.Lookup;

/**
 * Class provides different remote method invocation onto AlarmAgent.
 */

public class OssjRemoteConnector  {
	/**
	 * Names the class in the entering and exiting log records below.
	 */
	private static final String CLASS_NAME = OssjRemoteConnector.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(OssjRemoteConnector.class.getName()); 
    /**
     * Stays null when the no-arg constructor is used. getContext() then fills it in on first use.
     */
    private AgentContext agentContext;
    
    private ConnectorDelegator connectorDelegator; 
	/**
	 * Shared zero-length array. getEmptyStrings() hands out clones, never this instance.
	 */
	private static final String[] EMPTY_STRINGS = new String[0];
    /**
     * The shared connector returned by getDefault(). It is built with the no-arg constructor, so
     * its agent context is resolved lazily.
     */
    private static OssjRemoteConnector ossjRemoteConnector;  

    static {
    	// Created once, when the class is initialised, so getDefault() never returns null.
    	ossjRemoteConnector=new OssjRemoteConnector();  
	}
    
    /**
     * Leaves agentContext null. Only performRemoteQueryOperationAndCache needs it, and it resolves
     * the context through getContext().
     */
    public OssjRemoteConnector() {
    	this.connectorDelegator=getConnectionDelegatorInstance();
	}
    
    /**
     * Always returns the single instance created in the static block. Connectors built with the
     * constructors are separate objects and are not shared.
     */
    public static OssjRemoteConnector getDefault() {
    	return ossjRemoteConnector;
    }
    
    /**
     * Instance of OssjRemoteConnector class 
     * @param agentContext - Instance of AgentContext
     */
	public OssjRemoteConnector(AgentContext agentContext) {
		// Each connector gets its own delegator, as with the no-arg constructor.
		this.connectorDelegator=getConnectionDelegatorInstance();
		this.agentContext = agentContext;
	}

	/**
	 * Resolves the agent context once from the global Lookup and caches it in the field. If no
	 * AgentContext is registered, Lookup returns null, and the lookup is retried on the next call.
	 */
	private AgentContext getContext() {
		if (agentContext == null) {
			agentContext = Lookup.getDefault().lookup(AgentContext.class);
		}
		return agentContext;
	}
	
	public String[] getEmptyStrings() {
		// Each call returns a distinct array object of length zero.
		return EMPTY_STRINGS.clone();
	}

	/**
	 * Method performs remote make operation for named query value of template
	 * generic type.
	 * 
	 * @param <V>
	 *            Template generic type to declare named query
	 * @param className
	 *            - Declared class name defined in Template i.e. Class<V>
	 * @param queryInfo
	 *            - Query information
	 * @return Instance of NamedQueryValue
	 * @throws AgentException
	 */
	public <V extends NamedQueryValue> V performRemoteMakeOperation(Class<V> className, String queryInfo)
			throws AgentException {
		LOGGER.entering(CLASS_NAME, "performRemoteMakeOperation");
		return this.connectorDelegator.makeNamedQueryValue(className, queryInfo);
	}

	/**
	 * Method performs remote query operation to get alarm value of an alarm
	 * value type.
	 * 
	 * @param namedQueryValues
	 *            - Collection of NamedQueryValue objects
	 * @param attributes
	 *            - Attributes to query
	 * @param queryInfo
	 *            - Information for query
	 * @return Instance of AlarmValueIterator
	 * @throws AgentException
	 */
	public AlarmValueIterator performRemoteQueryOperation(NamedQueryValue[] namedQueryValues, String[] attributes,
			String queryInfo) throws AgentException {
		LOGGER.entering(CLASS_NAME, "performRemoteQueryOperation");
		return this.connectorDelegator.queryForAlarms(namedQueryValues, attributes, queryInfo);
	}
	
	/**
	 * Method performs remote query operation to get alarm value of an alarm
	 * value type together with the alarm count.
	 * 
	 * @param namedQueryValues
	 *            - Collection of NamedQueryValue objects
	 * @param attributes
	 *            - Attributes to query
	 * @param queryInfo
	 *            - Information for query
	 * @return Instance of NokiaIteratorWrapper
	 * @throws AgentException
	 */
	public NokiaIteratorWrapper performRemoteQueryOperationWithAlarmCount(NamedQueryValue[] namedQueryValues, String[] attributes,
			String queryInfo) throws AgentException {
		LOGGER.entering(CLASS_NAME, "performRemoteQueryOperationWithAlarmCount");
		return this.connectorDelegator.performRemoteQueryOperationWithAlarmCount(namedQueryValues, attributes, queryInfo);
	}
	
	/**
	 * Method calculates alarm count from database based on given query
	 * 
	 * @param namedQueryValues
	 *            - uses this query to get the alarm count
	 * @return total alarm counts availble in database
	 * @throws AgentException
	 */
	public Integer performAlarmCountQuery(NamedQueryValue namedQueryValues) throws AgentException{
		 LOGGER.entering(CLASS_NAME, "performAlarmCountQuery");
		 return this.connectorDelegator.performAlarmCountQuery(namedQueryValues);
	}

	/**
	 * Queries alarms and caches them through the delegator. This is the only operation that passes
	 * the agent context, and it resolves that context lazily on the first call.
	 */
	public IteratorWrapper performRemoteQueryOperationAndCache(NamedQueryValue[] namedQueryValues,
			String[] attributes, String queryInfo) throws AgentException {
		LOGGER.entering(CLASS_NAME, "performRemoteQueryOperationAndCache");
		return this.connectorDelegator.performRemoteQueryOperationAndCache(namedQueryValues, attributes,
				queryInfo, getContext());
	}
    /**
	 * Query alarms based on Nokia specific parameter.
	 * 
	 * @param entityKey
	 *            Correlated Alarm reference.
	 * @param size
	 *            Maximum count of correlated alarms.
	 * @return NokiaIteratorWrapper
	 * @throws AgentException
	 */
	public NokiaIteratorWrapper queryCorrelatedAlarms(DomainEntityKey entityKey, long size) throws AgentException {
		LOGGER.entering(CLASS_NAME, "queryCorrelatedAlarms");
		return this.connectorDelegator.queryCorrelatedAlarms(entityKey, size);
	}

	/**
	 * Query alarms based on entity collection parameter.
	 * 
	 * @param entityCollection
	 *            Instance of EntityCollection parameter.
	 * @return Instance of EntityBodyIterator
	 * @throws AgentException
	 */
	public EntityBodyIterator queryAlarmsByReferences(EntityCollection entityCollection) throws AgentException {
		LOGGER.entering(CLASS_NAME, "queryAlarmsByReferences");
		return this.connectorDelegator.queryAlarmsByReferences(entityCollection);
	}

	/**
	 * To get database utc time stamp
	 * 
	 * @return Timestamp
	 * @throws AgentException
	 */
	public Timestamp fetchDatabaseUTCTime() throws AgentException {
		// Unlike the other operations, this one writes no entering log record. Failures reach the
		// caller as AgentException.
		return this.connectorDelegator.fetchDatabaseUTCTime();
	}

	/**
	 * Never propagates AgentException. On failure the error is reported to the user and the Unix
	 * epoch is returned, so callers must treat Timestamp(0) as a failed fetch.
	 */
	Timestamp getCurrentTimestampFromDB() {
		LOGGER.entering(CLASS_NAME, "getCurrentTimestampFromDB");
		Timestamp timestamp = null;
		try {
			timestamp = fetchDatabaseUTCTime();
			ClientLogger.getTraceLog().fine("DB Timestamp is set to: " + timestamp);
		} catch (final AgentException exp) {
			final String messageID = "OssjRemoteConnector.DBTimeStampSetFailed"; //$NON-NLS-1$
			// The original exception is not chained. Only the localized message key text is
			// reported.
			final AgentException ex = new AgentException(PropertiesHandler.getMessage(this.getClass(), messageID));
			ClientLogger.notifyError(ex, 16);
			// Timestamp(0) is 1970-01-01 00:00:00 UTC, a value no real database time will match.
			timestamp = new Timestamp(0);
		}
		LOGGER.exiting(CLASS_NAME, "getCurrentTimestampFromDB");
		return timestamp;

	}

	/**
	 * To query alarm pipe status
	 * 
	 * @return Instance of ManagedEntityValueIterator
	 * @throws AgentException
	 */
	public ManagedEntityValueIterator queryAlarmPipeStatus() throws AgentException {
		LOGGER.entering(CLASS_NAME, "queryAlarmPipeStatus");
		return connectorDelegator.queryAlarmPipeStatus();
	}

    /**
	 * Retrieves minimum & maximum polling value for self monitoring.
	 * 
	 * @return minimum & maximum polling values.
	 * @throws AgentException
	 */
	public String[] getMinMaxPollingIntervalForSelfMonitoring() throws AgentException {
		LOGGER.entering(CLASS_NAME, "getMinMaxPollingIntervalForSelfMonitoring");
        return connectorDelegator.getMinMaxPollingIntervalForSelfMonitoring();
    }

	/**
	 * Retrieves minimum & maximum polling value for FMClient.
	 * 
	 * @return minimum & maximum polling values.
	 * @throws AgentException
	 */
	public String[] getMinMaxPollingIntervalForFMClient() throws AgentException {
		LOGGER.entering(CLASS_NAME, "getMinMaxPollingIntervalForFMClient");
        return connectorDelegator.getMinMaxPollingIntervalForFMClient();
    }
     
	/**
	 * Retrieves Admin State Enumeration values from DB.
	 * 
	 * @return Map which contains enumeration values of Admin States.
	 * @throws AgentException
	 */
	public Map<String, List<String>> getAdminStateType() throws AgentException {
		LOGGER.entering(CLASS_NAME, "getAdminStateType");
        return connectorDelegator.getAdminStateType();
    }
	
	/**
	 * Retrieves probable cause code and its string value from DB.
	 * 
	 * @return Map which contains probable cause code and its string value.
	 * @throws AgentException
	 */
	public Map<Short, String> getProbableCauseTypes() throws AgentException {
		LOGGER.entering(CLASS_NAME, "getProbableCauseTypes");
        return connectorDelegator.getProbableCauseTypes();
    }

	/**
	 * Tries to acknowledge the alarms in an alarm key array.
	 * 
	 * @param nokiaAlarmKeys
	 *            - the NokiaAlarmKey's of the Alarms.
	 * @param ackUserId
	 *            - the user id with which alarms would be acknowledged.
	 * @param ackSystemId
	 *            - the system id with which alarms would be
	 *            acknowledged.
	 * @return result of the acknowledge operation.
	 * @throws AgentException
	 */
	public AlarmKeyResult[] tryAcknowledgeAlarms(final AlarmKey[] nokiaAlarmKeys, final String ackUserId,
			final String ackSystemId) throws AgentException {
		LOGGER.entering(CLASS_NAME, "tryAcknowledgeAlarms");
		return connectorDelegator.tryAcknowledgeAlarms(nokiaAlarmKeys, ackUserId, ackSystemId);
	}

	/**
	 * Tries to unacknowledge the alarms in an alarm key array.
	 * 
	 * @param nokiaAlarmKeys
	 *            - the NokiaAlarmKey's of the Alarms.
	 * @param ackUserId
	 *            - the user id with which alarms would be unacknowledged.
	 * @param ackSystemId
	 *            - the system id with which alarms would be
	 *            unacknowledged.
	 * @return result of the unacknowledge operation.
	 * @throws AgentException
	 */
	public AlarmKeyResult[] tryUnacknowledgeAlarms(final AlarmKey[] nokiaAlarmKeys, final String ackUserId,
			final String ackSystemId) throws AgentException {
		LOGGER.entering(CLASS_NAME, "tryUnacknowledgeAlarms");
		return connectorDelegator.tryUnacknowledgeAlarms(nokiaAlarmKeys, ackUserId, ackSystemId);
	}

	/**
	 * Tries to clear the alarms in an alarm key array.
	 * 
	 * @param nokiaAlarmKeys
	 *            - the NokiaAlarmKey's of the Alarms.
	 * @param ackUserId
	 *            - the user id with which alarms would be cleared.
	 * @param ackSystemId
	 *            - the system id with which alarms would be
	 *            cleared.
	 * @return result of the clear operation.
	 * @throws AgentException
	 */
	public AlarmKeyResult[] tryClearAlarms(final AlarmKey[] nokiaAlarmKeys, final String ackUserId,
			final String ackSystemId) throws AgentException {
		LOGGER.entering(CLASS_NAME, "tryClearAlarms");
		return connectorDelegator.tryClearAlarms(nokiaAlarmKeys, ackUserId, ackSystemId);
	}

	/**
	 * Tries to set or reset the notesIndicator of the alarm with the given globalId.
	 * 
	 * @param notesIndicatorValue
	 *            - the boolean value to set or reset to the
	 *            notesIndicator.
	 * @param globalId
	 *            - globalId of the alarm.
	 * @throws AgentException
	 */
	public void trySetNotesIndicator(final boolean notesIndicatorValue, final Long globalId)
			throws AgentException {
		LOGGER.entering(CLASS_NAME, "trySetNotesIndicator");
		connectorDelegator.trySetNotesIndicator(notesIndicatorValue, globalId);
		// Logged only when the delegator call returns without throwing.
		LOGGER.exiting(CLASS_NAME, "trySetNotesIndicator");
	}
	
	/**
	 * To create object of managed entity value type
	 * 
	 * @param valueType
	 *            - value type
	 * @return - returns instance of ManagedEntityValue
	 * @throws AgentException
	 */
	public ManagedEntityValue makeManagedEntityValue(String valueType) throws AgentException {
		LOGGER.entering(CLASS_NAME, "makeManagedEntityValue");
		return connectorDelegator.makeManagedEntityValue(valueType);
	}
	
	/**
	 * Sets Maintenance Mode.
	 * @param mamoValues
	 *            - array of MaMoValue objects
	 * @param maintenanceMode
	 *            - maintenance mode flag
	 * @param includeSubtree
	 *            - includes subtree flag
	 * @param userId
	 *            - id of the user
	 * @return MaMoValue[]
	 * @throws AgentException
	 */
	public MaMoValue[] setMaintenanceMode(MaMoValue[] mamoValues, boolean maintenanceMode, boolean includeSubtree,
            String userId) throws AgentException {
		LOGGER.entering(CLASS_NAME, "setMaintenanceMode");
		return this.connectorDelegator.trySetMaintenanceMode(mamoValues, maintenanceMode, includeSubtree, userId);
	}

	/**
	 * This method gets you the next alarm values
	 * 
	 * @param alarmValueIterator
	 * @param chunkSize
	 * @return
	 * @throws AgentException
	 */
	public AlarmValue[] getNextAlarms(AlarmValueIterator alarmValueIterator, int chunkSize) throws AgentException {
		LOGGER.entering(CLASS_NAME, "getNextAlarms");
		return this.connectorDelegator.getNextAlarms(alarmValueIterator, chunkSize);
	}
    	
	/** 
     * This method fetches the server date time for the given date and time fields
     */
	public Timestamp getServerDateTime(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minuteOfHour,
			int secondOfMinute) throws AgentException {
		LOGGER.entering(CLASS_NAME, "getServerDateTime");
		// The date fields are passed through unchecked. Any range validation happens in the
		// delegator or on the server.
		return this.connectorDelegator.getServerDateTime(year, monthOfYear, dayOfMonth, hourOfDay, minuteOfHour,
				secondOfMinute);
	}
	
	/**
	 * @return - ConnectorDelegator instance
	 */
	private ConnectorDelegator getConnectionDelegatorInstance(){
		// Builds a new delegator on every call, so every connector instance holds its own.
		return new ConnectorDelegator();
	}

	public ObjectsPermissionData getScopedDNs(String user, Permission permObject, Map<Long, String> alarmsInfo)
			throws AgentException {
		// Passes the caller's map straight to the delegator without logging or copying it.
		return this.connectorDelegator.getScopedDNs(user, permObject, alarmsInfo);
	}

	
}
