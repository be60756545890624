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

/**
 * Remote alarm monitor session that combines the standard session with the extension interface.
 * getAlarmTypes and tryClearAlarms are declared in both parents, with the same signatures.
 */
public interface JVTNokiaAlarmMonitorSession extends JVTAlarmMonitorSession,
            JVTNokiaAlarmMonitorSessionExtension {

        /**
         * Brackets after the parameter list make the return type String[], the same as
         * getAlarmTypes in the extension. getVersion below is declared the same way.
         */
        String getAlarmTypes()[] throws RemoteException;

        String getVersion()[] throws RemoteException;

        /**
         * Bulk operations take an array of keys and return an AlarmKeyResult array. The user id
         * and comment are passed in with the request.
         */
        AlarmKeyResult[] tryAcknowledgeAlarms(AlarmKey[] keys, String userId, String comment)
                throws RemoteException, OssIllegalArgumentException;

        /**
         * Unlike acknowledge and clear, unacknowledge may also throw
         * OssUnsupportedOperationException.
         */
        AlarmKeyResult[] tryUnacknowledgeAlarms(AlarmKey[] keys, String userId, String comment)
                throws RemoteException, OssIllegalArgumentException,
                OssUnsupportedOperationException;

        AlarmKeyResult[] tryClearAlarms(AlarmKey[] keys, String userId, String comment)
            throws RemoteException, OssIllegalArgumentException;

        /**
         * Takes several named queries at once, plus the attribute names to fill in on each
         * returned alarm value.
         */
        public AlarmValueIterator queryAlarmList(NamedQueryValue[] queries,
                        String[] attributes) throws RemoteException,
                        OssIllegalArgumentException;

        public String[] getSupportedOptionalOperations() throws
        RemoteException;
        public String[] getManagedEntityTypes() throws RemoteException;
        public String[] getQueryTypes() throws RemoteException;
        public String[] getEventTypes() throws RemoteException;
        public NamedQueryValue makeNamedQueryValue(String queryType)
                throws RemoteException, OssIllegalArgumentException;
        public EventPropertyDescriptor getEventDescriptor(String eventType)
                throws RemoteException, OssIllegalArgumentException;
        public ManagedEntityValue makeManagedEntityValue(String entityType)
                throws RemoteException, OssIllegalArgumentException;
        public ManagedEntityValueIterator queryManagedEntities(
                        NamedQueryValue query, String[] attributes)
                        throws RemoteException, OssIllegalArgumentException;
        /**
         * Alarm pipe status is in valueBased format.
         */
        public ManagedEntityValueIterator queryAlarmPipeStatus(
                        NamedQueryValue query, String[] attributes)
                        throws RemoteException, OssIllegalArgumentException;
        /**
         * Polling interval bounds come back as strings, not numbers. Callers must parse them.
         */
        public String[] minMaxPollingIntervalsSelfMonitoring()
                throws RemoteException;
        /**
         * Same form as the self-monitoring variant, but for the client side.
         */
        public String[] minMaxPollingIntervalsFMClient() throws RemoteException;

        /**
         * Count query result
         *
         * @param query Query for objects
         * @return number of alarms
         * @throws RemoteException
         * @throws OssIllegalArgumentException
         */
        int countAlarmUpdates(NamedQueryValue query) throws RemoteException, OssIllegalArgumentException;
        /**
         * queryAlarmList with count
         * @param queries Queries for objects
         * @param attributes attributes to return
         * @return alarms iterator and count
         * @throws RemoteException
         * @throws OssIllegalArgumentException
         */
        NokiaIteratorWrapper queryAlarmListWithCount(NamedQueryValue[] queries, String[] attributes) throws OssIllegalArgumentException, OssUnsupportedOperationException, RemoteException;

        /**
         * get all admin state type
         * @return admin state types
         * @throws RemoteException
         */
        Map<String, List<String>> getAllAdminStateType() throws RemoteException;
        /**
         * Return the server date time
         * @param year the year
         * @param month the month
         * @param date the date
         * @param hour the hour
         * @param minute the minute
         * @param second the second
         * @return Timestamp
         * @throws RemoteException
         */
        Timestamp getServerDateTime(int year, int month, int date, int hour, int minute, int second) throws RemoteException;
}
