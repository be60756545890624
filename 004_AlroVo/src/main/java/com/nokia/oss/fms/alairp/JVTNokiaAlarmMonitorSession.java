/*
 * Remote session contract for monitoring alarms. It inherits the JVT alarm monitor session plus an
 * extension interface, and declares query, acknowledgement, clearing, metadata and server-time
 * operations. Every method declares RemoteException, so any call can fail in transport. Methods
 * that take keys, queries or type names also declare OssIllegalArgumentException.
 */
package com.nokia.oss.fms.alairp;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import javax.oss.EventPropertyDescriptor;
import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.AlarmValueIterator;
import javax.oss.fault.JVTAlarmMonitorSession;

public abstract interface JVTNokiaAlarmMonitorSession extends JVTAlarmMonitorSession, JVTNokiaAlarmMonitorSessionExtension {
	public String[] getAlarmTypes() throws java.rmi.RemoteException;
	public String[] getVersion() throws java.rmi.RemoteException;
	/**
	 * Acknowledge, unacknowledge and clear share one shape: a key array, the acting user name and
	 * a comment, returning an array of AlarmKeyResult values.
	 */
	public AlarmKeyResult[] tryAcknowledgeAlarms(AlarmKey[] keys, String userName, String acknowledgeComment) throws OssIllegalArgumentException, RemoteException;
	/**
	 * Of these three, only unacknowledge also declares OssUnsupportedOperationException, so its
	 * callers must handle that exception too.
	 */
	public AlarmKeyResult[] tryUnacknowledgeAlarms(AlarmKey[] keys, String userName, String unacknowledgeComment) throws OssIllegalArgumentException, javax.oss.OssUnsupportedOperationException, RemoteException;
	public AlarmKeyResult[] tryClearAlarms(AlarmKey[] keys, String userName, String clearComment) throws OssIllegalArgumentException, RemoteException;
	public AlarmValueIterator queryAlarmList(NamedQueryValue[] queries, String[] propertyNames) throws OssIllegalArgumentException, RemoteException;
	public String[] getSupportedOptionalOperations() throws RemoteException;
	public String[] getManagedEntityTypes() throws RemoteException;
	public String[] getQueryTypes() throws RemoteException;
	public String[] getEventTypes() throws RemoteException;
	public NamedQueryValue makeNamedQueryValue(String queryType) throws OssIllegalArgumentException, RemoteException;
	public EventPropertyDescriptor getEventDescriptor(String eventType) throws OssIllegalArgumentException, RemoteException;
	public ManagedEntityValue makeManagedEntityValue(String managedEntityType) throws javax.oss.OssIllegalArgumentException, RemoteException;
         public ManagedEntityValueIterator queryManagedEntities(NamedQueryValue query, String[] propertyNames) throws OssIllegalArgumentException, RemoteException;
	public ManagedEntityValueIterator queryAlarmPipeStatus(NamedQueryValue query, String[] propertyNames) throws OssIllegalArgumentException, RemoteException;
	// returns an array that contains minimal interval, maximal interval
	public String[] minMaxPollingIntervalsSelfMonitoring() throws RemoteException;
	// returns an array that contains minimal interval, maximal interval
	public String[] minMaxPollingIntervalsFMClient() throws RemoteException;

	/**
	 * Takes a single NamedQueryValue rather than an array, and returns a plain int count.
	 */
	public int countAlarmUpdates( NamedQueryValue arg0) throws RemoteException, OssIllegalArgumentException;

	/**
	 * Has the same parameter types as queryAlarmList, but returns a wrapper type and also declares
	 * OssUnsupportedOperationException.
	 */
	public NokiaIteratorWrapper queryAlarmListWithCount( NamedQueryValue[] arg0, String[] arg1) throws OssIllegalArgumentException, OssUnsupportedOperationException, RemoteException;

	/**
	 * Returns a map from string keys to string lists rather than a flat array.
	 */
	public Map<String, List<String>> getAllAdminStateType() throws RemoteException;

	 /**
	  * Takes the date and time as six separate int fields and returns a java.sql.Timestamp.
	  */
	 public Timestamp getServerDateTime(int pYear, int pMonth, int pDay, int pHour, int pMinute, int pSecond) throws RemoteException;
}
