/*
 * Implements an alarm-monitor session bean that does little work itself: ejbCreate looks up a
 * ConfigurationLocal through JNDI and builds four delegates from it, and most public methods then
 * forward to one of them. Actions on alarms go to the action delegate, type lists and value
 * factories to the factory delegate, queries and counts to the query delegate, and
 * polling-interval limits to the preference delegate. The delegate fields stay null until
 * ejbCreate succeeds, so any forwarding call made before then fails with a NullPointerException.
 * Many interface methods are not implemented and throw the unchecked
 * UnsupportedOperationException. The package-level and protected setters let a caller swap the
 * query delegate, the action delegate or the configuration bean after creation.
 */
package com.nokia.oss.fms.fmsfmi;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.fms.alairp.NokiaIteratorWrapper;
import com.jalrorio.oss.fm.ejb.data.MaMoValue;
import com.jalrorio.oss.fm.ejb.exceptions.MaMoException;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.EventPropertyDescriptor;
import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;
import javax.oss.fault.AlarmCountRequestMask;
import javax.oss.fault.AlarmCounts;
import javax.oss.fault.AlarmKey;
import javax.oss.fault.AlarmKeyResult;
import javax.oss.fault.AlarmValue;
import javax.oss.fault.AlarmValueIterator;
import javax.oss.fault.Comment;
import javax.oss.fault.OssAlarmDelegatedException;
import javax.oss.fault.TrackingRecord;
import javax.oss.shared.alarm.AlarmSpecificInfo;

/**
 * <p>JVTNokiaAlarmMonitorBean is implementation of Alarm Monitor Session Bean.</p>
 *
 */
public class JVTNokiaAlarmMonitorBean implements SessionBean {
    /**
     * Serves as the logger name and as the class argument to the entering/exiting trace calls in
     * countAlarmUpdates.
     */
    private static final String CLASS_NAME = JVTNokiaAlarmMonitorBean.class.getName();
    private static final Logger traceLogger = Logger.getLogger(CLASS_NAME);
    private static final long serialVersionUID = 1L;
    private static final String JNDI_CONFIGURATION  = "java:comp/env/ejb/Configuration";
    /**
     * getSupportedOptionalOperations returns this array itself rather than a copy, so a caller
     * that writes into the result changes what every later caller sees.
     */
    private static final String[] MY_SUPPORTED_OPTIONAL_OPS = new String[]{ "queryAlarmCounts"};
    /**
     * getVersion returns this shared array directly, in the same way as MY_SUPPORTED_OPTIONAL_OPS.
     */
    private static final String[] MY_SUPPORTED_VERSIONS = new String[] { "OSS FM API 1.0" };

    /**
     * Stored by the container through setSessionContext; nothing else in the class reads it.
     */
    private SessionContext mySessionCtx;
    /**
     * Set in ejbCreate or by setConfigurationLocal; getAllAdminStateType and getProbableCauseTypes
     * read it directly.
     */
    private ConfigurationLocal myConfigBean;
    /**
     * The action and query delegates can be replaced through setMyActionDelegate and
     * setQueryDelegate; the factory and preference delegates are fixed once ejbCreate has run.
     */
    private MonitorBeanActionDelegate myActionDelegate;
    private MonitorBeanFactoryDelegate myFactoryDelegate;
    private MonitorBeanQueryDelegate myQueryDelegate;
    private MonitorBeanPreferenceDelegate myPreferenceDelegate;

    private static final String LOG_ENTERED = ">>> METHOD ENTERED";
    private static final String LOG_LEAVING = "<<< LEAVING METHOD";
    private static final String LOG_EXCEPTION = "XXX THROWING EXCEPTION; ";
    
    
    public javax.ejb.SessionContext getSessionContext() {
        return mySessionCtx;
    }


    public void setSessionContext(javax.ejb.SessionContext ctx) {
        mySessionCtx = ctx;
    }


    /**
     * <p>ejbCreate creates the FM client session bean. It looks up the
     * ConfigurationBean through JNDI and creates the objects for the Monitor
     * bean related delegate classes.</p>
     * 
     * @throws CreateException if the ConfigurationBean lookup fails.
     * */
    public void ejbCreate() throws CreateException {
        traceLogger.log(Level.INFO, "ejbCreate()" + LOG_ENTERED);
        try {
            // Obtain JNDI reference to ConfigurationBean interface
            Context ctx = new InitialContext();

            // Obtain a reference to the ConfigurationBean using JNDI
            traceLogger.log(Level.FINE, "ConfigurationBean will be initialized");
            // Only a NamingException from this lookup is converted into a CreateException; a
            // failure from the cast or from create() propagates as it is.
            ConfigurationLocalHome clh = (ConfigurationLocalHome) ctx.lookup(JNDI_CONFIGURATION);
            myConfigBean = clh.create();
            traceLogger.log(Level.FINE, "Repository will be initialized");

            // The factory and query delegates are built first because the action delegate's
            // constructor takes both of them. The factory delegate's constructor ignores the
            // configuration bean it is given.
            myFactoryDelegate = new MonitorBeanFactoryDelegate(myConfigBean);
            myQueryDelegate = new MonitorBeanQueryDelegate(myConfigBean); 
            myActionDelegate = new MonitorBeanActionDelegate(myConfigBean, myFactoryDelegate, myQueryDelegate);            
            myPreferenceDelegate = new MonitorBeanPreferenceDelegate(myConfigBean);
        } catch (NamingException e) {
            /*
             * If this is not possible, object creation fails. A
             * CreateException is issued back to the caller to inform
             * the system.
             */
            String msg = "Session bean creation failed: Nested exception: " + e.getMessage();
            // The single-argument constructor leaves the cause unset, so the later initCause call
            // can attach the NamingException and callers can reach the root lookup failure.
            javax.ejb.CreateException ce = new CreateException(msg);           
            traceLogger.log(Level.CRITICAL, LOG_EXCEPTION + ce.getMessage(), ce);
            ce.initCause(e);
            throw ce;
        }
        traceLogger.log(Level.FINEST, LOG_LEAVING);
    }


    /**
     * Activation, passivation and removal restore or release nothing; the delegates and the
     * configuration bean are kept as they are.
     */
    public void ejbActivate() {
    }


    public void ejbPassivate() {
    }


    public void ejbRemove() {
    }
    
    public String[] getSupportedOptionalOperations(){
        return MY_SUPPORTED_OPTIONAL_OPS;
    }
    
    public String[] getVersion(){
        return MY_SUPPORTED_VERSIONS;
    }


    /**
     * tryAcknowledgeAlarms operation tries acknowledging the alarms specified
     * by the AlarmKeyList parameter.
     * 
     * @param alarmReferenceList
     *            - alarms to be acknowledged
     * @param ackUserId
     *            - acknowledgement user id
     * @param ackSystemId
     *            - acknowledgement system id
     * @return an AlarmKey result list structure for each failed alarm to be
     *         acknowledged
     */
    public AlarmKeyResult[] tryAcknowledgeAlarms(AlarmKey[] alarmReferenceList,
                    java.lang.String ackUserId, java.lang.String ackSystemId)
                    throws OssIllegalArgumentException {        
        // The key list and the ids go to the action delegate unchanged; this bean does no
        // validation of its own.
        return myActionDelegate.tryAcknowledgeAlarms(alarmReferenceList,
            ackUserId, ackSystemId);
    }

    
    /**
     * tryClearAlarms method tries clearing the alarms specified by the
     * AlarmKeyList parameter.
     * 
     * @param alarmReferenceList
     *            Alarms to be cleared
     * @param clearUserId
     *            Clearing user id
     * @param clearSystemId
     *            Clearing system id
     * @return AlarmKeyResult for each failed alarm to be cleared
     */
    public AlarmKeyResult[] tryClearAlarms(AlarmKey[] alarmReferenceList,
                    java.lang.String clearUserId, java.lang.String clearSystemId)
                    throws OssIllegalArgumentException {
        return myActionDelegate.tryClearAlarms(alarmReferenceList,
            clearUserId, clearSystemId);
    }

    /**
     * Passes the maintenance flag and the subtree flag through unchanged; any MaMoException comes
     * from the action delegate.
     */
    public MaMoValue[] trySetMaintenanceMode(MaMoValue[] mamoValue,
            boolean maintenanceMode, boolean includeSubtree, String userId)
            throws MaMoException {
        return myActionDelegate.trySetMaintenanceMode(mamoValue, maintenanceMode,
            includeSubtree, userId);
    }
    /**
     * Nothing is returned, so the caller cannot tell from this call whether the indicator was
     * changed.
     */
    public void trySetNotesIndicator(boolean notesIndicator, long consecNumber){
        myActionDelegate.trySetNotesIndicator(notesIndicator , consecNumber);
    }

    public AlarmKeyResult[] tryUnacknowledgeAlarms(AlarmKey[] alarmReferenceList,
                    java.lang.String ackUserId, java.lang.String ackSystemId)
                    throws OssIllegalArgumentException,
                    OssUnsupportedOperationException {    
        // Forwards to the action delegate unchanged, in the same way as tryAcknowledgeAlarms.
        return myActionDelegate.tryUnacknowledgeAlarms(alarmReferenceList, ackUserId, ackSystemId);
    }
    

    
    public java.lang.String[] getAlarmTypes() {
        // Returns the factory's static two-element array of class names, NokiaAlarmValue first and
        // then AlarmValue.
        return myFactoryDelegate.getAlarmTypes();
    }


    public javax.oss.EventPropertyDescriptor getEventDescriptor(java.lang.String eventType)
                    throws OssIllegalArgumentException {
        // The factory ignores eventType and builds a fixed descriptor each time, so every event
        // type string, including null, gets the same kind of descriptor.
        return myFactoryDelegate.getEventDescriptor(eventType);
    }


    public java.lang.String[] getEventTypes() {
        // Throws the unchecked java.lang exception, not OssUnsupportedOperationException, so
        // callers must catch a RuntimeException.
        throw new UnsupportedOperationException("getEventTypes not supported");
    }


    public java.lang.String[] getManagedEntityTypes() {
        // The factory returns its alarm-type array here as well, so managed entity types and alarm
        // types are the same list.
        return myFactoryDelegate.getManagedEntityTypes();
    }


    public java.lang.String[] getQueryTypes() {
        return myFactoryDelegate.getQueryTypes();
    }


    public javax.oss.fault.AlarmValue makeAlarmValue() {
        // The factory asks makeManagedEntityValue for the first alarm type; if that throws
        // OssIllegalArgumentException the result is null instead of an exception.
        return myFactoryDelegate.makeAlarmValue();
    }


    public javax.oss.ManagedEntityValue makeManagedEntityValue(java.lang.String valueType)
                    throws OssIllegalArgumentException {
        // The factory runs Util.arrayContainsString over its alarm types and throws
        // java.lang.IllegalArgumentException with that result when it is non-null; otherwise it
        // returns a new NokiaAlarmValueImpl whatever valueType was.
        return myFactoryDelegate.makeManagedEntityValue(valueType);
    }


    public NamedQueryValue makeQueryValue(java.lang.String type)
                    throws OssIllegalArgumentException {
        // After the same arrayContainsString check over its five query type names, the factory
        // picks an implementation by exact match; for example, the QueryByKeysValue class name
        // yields a new QueryByKeysValueImpl. A name that passes the check but matches none of the
        // five gives null.
        return myFactoryDelegate.makeQueryValue(type);
    }


    public AlarmValueIterator queryAlarmList(NamedQueryValue[] queries,
                    java.lang.String[] attributes) throws OssIllegalArgumentException {
        // The named queries and the requested attribute names go to the query delegate as they
        // are.
        return myQueryDelegate.queryAlarmList(queries, attributes);
    }


    public javax.oss.ManagedEntityValueIterator queryManagedEntities(
                    javax.oss.NamedQueryValue query, java.lang.String[] attributeNames)
                    throws OssIllegalArgumentException {
        return myQueryDelegate.queryManagedEntities(query, attributeNames);
    } 
    public javax.oss.ManagedEntityValueIterator queryAlarmPipeStatus(
            javax.oss.NamedQueryValue queryValue, java.lang.String[] attributes)
                throws OssIllegalArgumentException {
        // Follows the same path as queryManagedEntities but calls the delegate's alarm-pipe-status
        // query.
        return myQueryDelegate.queryAlarmPipeStatus(queryValue, attributes);
    }

   
    public java.lang.String[] minMaxPollingIntervalsSelfMonitoring(){
        // The preference delegate returns null both when the configuration holds no value and when
        // reading it throws.
        return myPreferenceDelegate.minMaxPollingIntervalSelfMonitoring();        
    }    
    public java.lang.String[] minMaxPollingIntervalsFMClient(){
        return myPreferenceDelegate.minMaxPollingIntervalFMClient();        
    }

    public AlarmCounts getAlarmCount(AlarmCountRequestMask alarmCountMask) throws OssIllegalArgumentException, RemoteException {
        // From here on each method except makeNamedQueryValue, countAlarmUpdates and
        // queryAlarmListWithCount throws the unchecked UnsupportedOperationException without
        // touching any delegate.
        throw new UnsupportedOperationException("getAlarmCount not supported");
    }

    public AlarmKeyResult[] tryUnClearAlarmsByKeys(AlarmKey[] alarmKeys, TrackingRecord trackingRecord) throws OssUnsupportedOperationException,OssAlarmDelegatedException , OssIllegalArgumentException, RemoteException {
        throw new UnsupportedOperationException("tryUnClearAlarmsByKeys not supported");
    }

    public AlarmKeyResult[] tryAcknowledgeAlarmsByKeys(AlarmKey[] alarmKeys, TrackingRecord trackingRecord)  throws OssAlarmDelegatedException, OssIllegalArgumentException, RemoteException {
        throw new UnsupportedOperationException("tryAcknowledgeAlarmsByKeys not supported");
    }

    public AlarmKeyResult[] tryClearAlarmsByKeys(AlarmKey[] alarmKeys, TrackingRecord trackingRecord)  throws  OssAlarmDelegatedException, OssIllegalArgumentException, RemoteException {
        throw new UnsupportedOperationException("tryClearAlarmsByKeys not supported");
    }

    public AlarmKeyResult[] tryCommentAlarmsByKeys(AlarmKey[] alarmKeys, Comment comment) throws  OssUnsupportedOperationException, OssAlarmDelegatedException , OssIllegalArgumentException, RemoteException {
        throw new UnsupportedOperationException("tryCommentAlarmsByKeys not supported");
    }

    public AlarmKeyResult[] tryUnAcknowledgeAlarmsByKeys(AlarmKey[] alarmKeys, TrackingRecord trackingRecord) throws  OssUnsupportedOperationException, OssAlarmDelegatedException, OssIllegalArgumentException , RemoteException {
        throw new UnsupportedOperationException("tryUnAcknowledgeAlarmsByKeys not supported");
    }

    public AlarmValue makeAlarmValue(String valueType) throws OssIllegalArgumentException , RemoteException {
        throw new UnsupportedOperationException("makeAlarmValue not supported");
    }

    public AlarmValueIterator getAlarmsByTemplate(AlarmValue template, String[] attrNames) throws  OssIllegalArgumentException, RemoteException, FinderException {
        throw new UnsupportedOperationException("getAlarmsByTemplate not supported");
    }

    public AlarmValue[] getAlarmsByKeys(AlarmKey[] alarmKeys, String[] attrNames) throws OssIllegalArgumentException, RemoteException , FinderException {
        throw new UnsupportedOperationException("getAlarmsByKeys not supported");
    }

    public Comment makeComment(String commentText) throws RemoteException {
        throw new UnsupportedOperationException("makeComment not supported");
    }

    public TrackingRecord makeTrackingRecord(String description) throws RemoteException {
        throw new UnsupportedOperationException("makeTrackingRecord not supported");
    }

    public AlarmSpecificInfo makeAlarmSpecificInfo(String alarmSpecificInfoType) throws RemoteException {
        throw new UnsupportedOperationException("makeAlarmSpecificInfo not supported");
    }

    public String[] getAlarmSpecificInfoTypes() throws RemoteException {
        throw new UnsupportedOperationException("getAlarmSpecificInfoTypes not supported");
    }

    public AlarmCountRequestMask makeAlarmCountRequestMask() throws RemoteException {
        throw new UnsupportedOperationException("makeAlarmCountRequestMask not supported");
    }    

    public UpdateProcedureResponse update(UpdateProcedureValue updateValue) throws  OssIllegalArgumentException, RemoteException {
        throw new UnsupportedOperationException("update not supported");
    }

    public UpdateProcedureValue makeUpdateProcedureValue(String type) throws OssIllegalArgumentException, RemoteException {
        throw new UnsupportedOperationException("makeUpdateProcedureValue not supported");
    }

    public javax.oss.NamedQueryValue makeNamedQueryValue(String type)throws OssIllegalArgumentException , RemoteException {        
        // Logs the requested type at INFO and then takes the same factory path as makeQueryValue,
        // including its IllegalArgumentException for rejected types.
        traceLogger.info("Query Type : " + type);
        return myFactoryDelegate.makeQueryValue(type);
    }

    public NamedQueryResponse query(NamedQueryValue namedQuery) throws OssIllegalArgumentException, RemoteException {
        throw new UnsupportedOperationException("query not supported");
    }

    public String[] getNamedQueryTypes() throws RemoteException {
        throw new UnsupportedOperationException("getNamedQueryTypes not supported");
    }

    public String[] getUpdateProcedureTypes() throws RemoteException {
        throw new UnsupportedOperationException("getUpdateProcedureTypes not supported");
    }
    
    public int countAlarmUpdates(NamedQueryValue namedQueryValue) throws RemoteException, OssIllegalArgumentException {
        // entering and exiting log at FINER, so these trace lines appear only when the logger is
        // enabled at that level.
        traceLogger.entering(CLASS_NAME, "countAlarmUpdates", namedQueryValue);
        int alarmUpdates = myQueryDelegate.queryAlarmCount(namedQueryValue);
        traceLogger.exiting(CLASS_NAME, "countAlarmUpdates", alarmUpdates);
        return alarmUpdates;
    }
    
    
    public NokiaIteratorWrapper queryAlarmListWithCount(javax.oss.NamedQueryValue[] values,java.lang.String[] attributes) throws OssIllegalArgumentException,OssUnsupportedOperationException, RemoteException {
        traceLogger.info("Entering queryAlarmListWithCount");
        // Arrays.asList throws a NullPointerException for a null array, so a null attributes
        // argument fails here before any query runs.
        traceLogger.info("Attributes passed: "+Arrays.asList(attributes));
        // queryActiveAlarmCounts takes no arguments, so the counts describe active alarms in
        // general and do not reflect the filters in values.
        AlarmCounts alarmCounts =   myQueryDelegate.queryActiveAlarmCounts();
        AlarmValueIterator alarmIterator = myQueryDelegate.queryAlarmList(values, attributes);
        
        // Bundles the counts and the iterator so the caller receives both from a single remote
        // call.
        NokiaIteratorWrapper wrapper = new NokiaIteratorWrapper();
        wrapper.setAlarmsCount(alarmCounts);
        wrapper.setIterator(alarmIterator);
        traceLogger.info("Exiting queryAlarmListWithCount");
        return wrapper;
        
    }

    protected void setMyActionDelegate(MonitorBeanActionDelegate monitorBeanActionDelegate) {
        // Replacing the action delegate leaves the factory and query delegates unchanged.
        myActionDelegate = monitorBeanActionDelegate;
    }

    protected void setConfigurationLocal(ConfigurationLocal configLocal) {
        // Only the two configuration lookups below use the new bean; the delegates built in
        // ejbCreate keep the bean they were constructed with.
        myConfigBean = configLocal;
        
    }

    public java.util.Map<String,List<String>> getAllAdminStateType()throws RemoteException {
        // Read straight from the configuration bean with no delegate in between.
        return myConfigBean.getAllAdminStateType();
    }

    public Map<Short, String> getProbableCauseTypes()throws RemoteException {
        return myConfigBean.getProbableCauseTypes();
    }
    
    /**
     * Method getServerDateTime gets the server date and time from the query delegate
     * 
     * @param year
     * @param monthOfYear
     * @param dayOfMonth
     * @param hourOfDay
     * @param minuteOfHour
     * @param secondOfMinute
     * @return Timestamp
     */
    public Timestamp getServerDateTime(int year, int monthOfYear,  int dayOfMonth,  int hourOfDay,  int minuteOfHour,  int secondOfMinute) {
        // The six date and time fields are passed through unchanged; range checking and the
        // conversion to a Timestamp happen in the query delegate.
        return myQueryDelegate.getServerDateTime(year, monthOfYear, dayOfMonth, hourOfDay, minuteOfHour, secondOfMinute);
    }

    void setQueryDelegate(MonitorBeanQueryDelegate monitorBeanQueryDelegate) {
        // Package-private, so only code in this package can replace the query delegate;
        // queryAlarmListWithCount and countAlarmUpdates then use the new one.
        myQueryDelegate = monitorBeanQueryDelegate;
    }
 
}
