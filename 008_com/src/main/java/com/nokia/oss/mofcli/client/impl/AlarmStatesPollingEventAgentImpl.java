package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractEventAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentTimerService;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache;
import com.nokia.oss.desuic.uiclib.OverloadEventHandler;
import com.nokia.oss.mofcli.client.agent.AlarmStatesEventAgent;
import com.nokia.oss.mofcli.client.session.AlarmingObjectDataMapper;
import com.nokia.oss.mofcli.client.util.ObjectsUnderDeletionCache;
import com.nokia.oss.mofcli.client.utility.AlarmStatesUtility;
import com.nokia.oss.mofcli.unknownstatus.event.UnknownStatusEvent;
import com.nokia.oss.mofcli.unknownstatus.utility.UnknownStatusUtility;
import com.jalrorio.oss.fm.ejb.exceptions.OverloadException;
import com.jalrorio.oss.fm.model.AlarmStateCounter;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.ObjectState;
import com.jalrorio.oss.fm.model.UnknownStatus;
import com.jalrorio.oss.mofcli.client.remoteconnector.DBUtilitiesConnector;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;

import java.awt.Dialog;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;
import org.openide.windows.WindowManager;

/**
 * Agent implementation responsible for polling, processing alarm states objects and updating them to cache.
 */
public class AlarmStatesPollingEventAgentImpl extends AbstractEventAgent implements AlarmStatesEventAgent {
    
    private static int  maxExceptionCount=5;
    /**
     * System property for polling interval
     */
    public static final String POLLING_INTERVAL_PROPERTY = "com.nokia.oss.mofcli.client.AlarmStatesPollingInterval";
    
    /**
     * System property for grace period
     */
    public static final String POLLING_GRACE_PERIOD_PROPERTY = "com.nokia.oss.mofcli.client.AlarmStatesPollingGracePeriod";

    /**
     * Constant for Alarm aspect channel name
     */
    public static final EventChannelURL ALARM_ASPECT_CHANNEL = EventChannelURL.aspectChannel("MOFCLI_MofObject", "AlarmStates");
    /**
     * supported channel
     */
    private static final EventChannelURL[] theChannels = { ALARM_ASPECT_CHANNEL };

     /**
     * Default Polling interval is 10 sec
     */
    private static final long DEFAULT_POLLING_INTERVALL = 10 * 1000;// 10 seconds

    /**
     * Last polled Timestamp
     */
    private Timestamp lastPolledTime;

    /**
     * Grace period to reduce from the time stamp
     */
    private static final long DEFAULT_POLLING_GRACE_PERIOD = 3 * 1000;// 3 seconds
    /**
     * Constant of 7 seconds to be added on polling
     */
    private static final long ADD_POLLING_GRACE_PERIOD = 7 * 1000;

    /**
     * Grace period to reduce from the time stamp
     */
    private long gracePeriod = DEFAULT_POLLING_GRACE_PERIOD;

    private static final String CLASS_NAME = AlarmStatesPollingEventAgentImpl.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(AlarmStatesPollingEventAgentImpl.class.getName());
    /**
     * AlarmingObjectDataMaper object
     */
    private AlarmingObjectDataMapper alarmingObjectDataMapper;

    /**
     * Aspects array
     */
    private String[] aspects = new String[] { "UnknownStatus", "AlarmStates", "ContainmentAspect#Nasda" };
    
    /**
     * exception count
     */
    private int exceptionCount=0;
    /**
     * Sleep time of thread, if EventDispatcher threadpool is not having free capacity.
     */
    private static final int WAIT_TIME_FOR_EVENT_DISPATCHER = 500;

    private static final long MILLISECONDS_PER_SECOND = 1000L;

    private static final String DEFAULT_NUMBER_OF_ALARM_STATES_EVENTS_POLLED = "250";

    private static final String POLLER_KEY = "alarmStatesPolling";

    private long maxLimit;
    /**
     * ObjectFilterCache - local MDL cache, maintains only the dn present in tools
     */
    private ObjectFilterCache objectsFilterCache = null;

    /**
     * Constructor
     */
    public AlarmStatesPollingEventAgentImpl() {
        alarmingObjectDataMapper = new AlarmingObjectDataMapper(aspects);
        // Events per second times the polling interval in whole seconds. With the defaults that is
        // 250 * (10000 / 1000) = 2500 states per poll. The division is integer, so an interval of
        // 1500 ms counts as 1 second and anything under 1000 ms gives a limit of 0. A non-numeric
        // alarmStatesEventsAllowed makes the constructor throw NumberFormatException.
        this.maxLimit = (getAlarmStatesEventsPerSecondLimit() * (getPollingInterval(POLLING_INTERVAL_PROPERTY, DEFAULT_POLLING_INTERVALL) / MILLISECONDS_PER_SECOND));
        LOGGER.log(Level.INFO, "The Max limit for alarm states polling is " + maxLimit);
    }

    /**
     * Method to get Agent name as string type
     *
     * @return Agent's name
     */
    public String getAgentName() {
        return "MOFCLI_AlarmStatesEventAgent";
    }

    /**
     * Method to get all supported channels
     *
     * @return supported channels
     */
    public EventChannelURL[] getSupportedEventChannels() {
        return theChannels.clone();
    }

    /**
     * Method to subscribe to the supported channels
     *
     * @param url EventChannelURL
     * @throws AgentException Exception
     */
    @Override
    public void subscribeEventChannel(EventChannelURL url) throws AgentException {
        if (!this.isEventChannelSupported(url)) {
            super.subscribeEventChannel(url);
        }

        // Work is done only on the first subscription, so repeated subscribe calls do not schedule
        // a second timer.
        if (!this.isSubscribed(url)) {
            super.subscribeEventChannel(url);
            // The start time must be set before the timer is scheduled, because poll reads it as
            // the lower bound of the query.
            initializeLastPolledTimestamp();
            scheduleTimer(url);
        }
    }
    /**
     * Ignores unsubscription requests; only logs them.
     * @param url EventChannelURL
     * @throws AgentException
     */
    @Override
    public void unsubscribeEventChannel(EventChannelURL url) throws AgentException {
        // Unsubscribing has no effect, so polling keeps running after clients leave. Only
        // unSubscribe, reached through the error threshold, stops it.
        LOGGER.log(Level.INFO, "No action taken for object states unsbscription");
    }
    /**
     * unsubscribes the channel
     * @param url EventChannelURL
     * @throws AgentException
     */
    private void unSubscribe(EventChannelURL url) throws AgentException {
        if (!this.isEventChannelSupported(url)) {
            super.unsubscribeEventChannel(url);
        }

        if (this.isSubscribed(url)) {
            super.unsubscribeEventChannel(url);
            // Cancelling the timer is what stops further calls to poll for this channel.
            getAgentTimerService().cancel(url);
        }
    }

    /**
     * Polls the alarm states and updates the cache.
     *
     * @param url EventChannelURL
     * @throws AgentException Exception
     */
    public void poll(EventChannelURL url) throws AgentException {
        LOGGER.entering(CLASS_NAME, "poll", url);
        // This is checked only when assertions are enabled with -ea.
        assert (ALARM_ASPECT_CHANNEL.equals(url));

        Map<String,ObjectState> polledData=null;
        Timestamp lpt=null;
        OverloadEventHandler eventHandler = OverloadEventHandler.getInstance();

        
        try {
            lpt = getLastPolledTime();
            polledData = new AlarmStatesUtility().poll(lpt, maxLimit);
            // During overload the polled data is thrown away. The start time then jumps to the
            // current server time, so changes made during the overload are not fetched later.
            if(eventHandler.isSystemInNormalState()) {                
                processPolledData(polledData);
            }
            else {
                eventHandler.validateSystemState();
                resetPolledTime();
            }
                
            LOGGER.log(Level.INFO, " Alarm States Polling - Last polled server time: {0}, No. of objects = {1}", new Object[]{lpt, (polledData != null) ? polledData.size() : "NULL"});
            // Any successful poll clears the count, so the threshold counts consecutive failures
            // only.
            resetExceptionThreshold();             
            } catch (Exception exception) {  
                // Overload failures never count toward the threshold. Only other exceptions do.
                if(!handleOverloadException(eventHandler, exception)) {  
                    LOGGER.log(Level.SEVERE, "Internal error occured while processing states data.", exception);
                    exceptionCount = exceptionCount + 1;
                    // After maxExceptionCount consecutive failures (5 by default), the count is
                    // reset, polling stops and a modal error dialog is shown. The dialog blocks
                    // this thread until it is closed.
                    if(isExceptionThresholdReached()) {
                        resetExceptionThreshold();                            
                        unSubscribe(ALARM_ASPECT_CHANNEL);
                        showError();                            
                    }
                }
            }            
        LOGGER.exiting(CLASS_NAME, "poll");
    }

    /**
     * Checks whether overload exception has thrown.
     * @param eventHandler OverloadEventHandler object
     * @param exception Exception object
     * @return representing whether overload exception has occurred
     * @throws AgentException If unable to set previous polled time
     */
    private boolean handleOverloadException(final OverloadEventHandler eventHandler, final Exception exception)
    throws AgentException {
        boolean isOverloadOccured = false;
        Throwable rootCause = exception;
        // The whole cause chain is walked so that an OverloadException wrapped by remote or EJB
        // layers is still recognised.
        while(rootCause != null) {
            if(rootCause instanceof OverloadException) { 
                // Resetting the last polled time for further polls after overload.
                resetPolledTime();                                                                
                // If system is already reported with overloaded, do not call notifyOverload() again.
                if(eventHandler.isSystemInNormalState()) {
                    eventHandler.notifyOverload();
                }
                // The overload time is recorded under this poller's key on every overload, whether
                // or not it was already reported.
                eventHandler.addCurrentOverloadTime(POLLER_KEY);
                isOverloadOccured = true;
                break;
            } else {
                rootCause = rootCause.getCause();
            }
        }
        return isOverloadOccured;
    }

    /**
     * Resets the last polled time to current server time.
     * @throws AgentException If server time could not set.
     */
    private void resetPolledTime() throws AgentException {
        // If the server time cannot be fetched, the AgentException leaves the caller. From
        // handleOverloadException it propagates out of poll.
        setLastPolledTime(getServerTimestamp());
    }

    /**
     * Obtains the alarm states events/second from java system property - alarmStatesEventsAllowed.
     * @return alarm states events/second limit
     */
    private int getAlarmStatesEventsPerSecondLimit() {
        return Integer.parseInt(System.getProperty("alarmStatesEventsAllowed",DEFAULT_NUMBER_OF_ALARM_STATES_EVENTS_POLLED));
    }

    /**
     * Checks if exception threshold is reached .
     * @return if exception threshold is reached
     */
    private boolean isExceptionThresholdReached() {
        return (exceptionCount >= maxExceptionCount) ;
    }
    /**
     * Resets the exception threshold.
     * 
     */
    private void resetExceptionThreshold() {
        exceptionCount = 0;
    }
    
    /**
     * Show error message.
     */
    private void showError() {
        DialogDescriptor errorDialog = getDialogDescriptor();
        String message = NbBundle.getMessage(AlarmStatesPollingEventAgentImpl.class, "AlarmStatesPollingEventAgentImpl.InternalPollingError");;
        errorDialog.setMessage(message);
        errorDialog.setMessageType(NotifyDescriptor.ERROR_MESSAGE);
        Dialog myDialog = DialogDisplayer.getDefault().createDialog(errorDialog);
        // Setting the icon image to display in dialog
        myDialog.setIconImage(WindowManager.getDefault().getMainWindow().getIconImage());
        myDialog.setVisible(true);
    }

    /**
     * Gets the Dialog Descriptor.
     * @return the Dialog Descriptor
     */
    DialogDescriptor getDialogDescriptor() {
        return new DialogDescriptor(
                // innerPane
                null,
                // title
                NbBundle.getMessage(AlarmStatesPollingEventAgentImpl.class, "AlarmStatesPollingEventAgentImpl.ErrorDialogTitle"),
                // modal
                true,
                // options
                new Object[]{NotifyDescriptor.OK_OPTION},
                // initialValue
                NotifyDescriptor.OK_OPTION,
                // optionsAlign
                DialogDescriptor.DEFAULT_ALIGN,
                // helpCtx
                null,
                // bl
                null);
    }


    /**
     * process and updates cache
     * @param polledData
     * @throws AgentException
     */
    void processPolledData(Map<String,ObjectState> polledData) throws AgentException{
        // polledData must not be null. Every entry is walked, and each ObjectState must carry an
        // AlarmingObject.
        Collection<ObjectState> objectStateDataCollection = polledData.values();
        Timestamp maxOfAlarmStatesUpdateTime = null; 
        Timestamp maxOfUnknownStatesUpdateTime = null;
        Timestamp minOfAlarmAndUnknownUpdateTime=null;
        Map<String,Boolean> unknownStatusChanged=new HashMap<String,Boolean>();
        // The mapper gets the full polled set before any mapBody call, so it can look up each
        // object's states and unknown status.
        alarmingObjectDataMapper.setObjectStates(polledData);
        alarmingObjectDataMapper.setUnknownStatus(getUnknowStatus(polledData));
        for(ObjectState objectStateData : objectStateDataCollection) {
            AlarmingObject alarmingObject = objectStateData.getAlarmingObject();
            String dn = alarmingObject.getDN();
            // Skipped objects still feed the timestamp maxima below. The next poll window
            // therefore advances past them too.
            if(isObjectVisibleInMonitor(dn)) {
                if(!ObjectsUnderDeletionCache.getInstance().isUnderDeletion(dn)) {
                    DomainEntityBody domainEntityBody = null;
                    try{
                        // A deleted entity is logged and leaves the body null. That object is
                        // skipped and the loop goes on with the rest.
                        domainEntityBody = alarmingObjectDataMapper.mapBody(alarmingObject);
                    } catch(EntityDeletedException e) {
                        LOGGER.log(Level.SEVERE,"Entity deleted exception occured",e);
                    }
                    if(domainEntityBody!=null){
                        // This can block the polling thread for as long as the dispatcher has no
                        // free capacity.
                        waitForEventDispatcher();                        
                        update(domainEntityBody);
                    }else{
                        if(LOGGER.getLevel() == Level.FINEST) {
                            LOGGER.log(Level.WARNING,"MOFDCLI6005: Cache will not be updated since domainentity body is null");    
                        }
                    }                    
                    if(LOGGER.isLoggable(Level.FINEST)) {
                        LOGGER.log(Level.FINEST,"MOFDCLI6001:Alarmstatecounter and unknownstatus data: {0}", objectStateData);
                    }
                    if(objectStateData.getUnknownStatus() != null)
                    {
                        // Only objects that are visible and not under deletion are included in the
                        // unknown-status event.
                        unknownStatusChanged.put(objectStateData.getDn(), objectStateData.getUnknownStatus().getUnknownStatus());
                    }
                    
                }else{
                    LOGGER.log(Level.FINEST,"This object is under deletion, hence no need to update:{0}", dn);
                }
            }else {
                LOGGER.log(Level.FINEST,"This object is not used in any tools, hence no need to update:{0}", dn);
            }
            maxOfAlarmStatesUpdateTime = getMaxAlarmStateTimeStamp(maxOfAlarmStatesUpdateTime, objectStateData);            
            maxOfUnknownStatesUpdateTime = getMaxUnKnownStateTimeStamp(maxOfUnknownStatesUpdateTime, objectStateData);
        }
        // The event is posted asynchronously and only when at least one object reported an unknown
        // status.
        if(unknownStatusChanged.size()!=0)
            fireUnknownStatusChangedEvent(unknownStatusChanged);
        
        LOGGER.log(Level.FINEST,"MOFDCLI8001:Max of Alarm states update time: {0}", maxOfAlarmStatesUpdateTime);
        LOGGER.log(Level.FINEST,"MOFDCLI8002:Max of UnknownStatus update time: {0}", maxOfUnknownStatesUpdateTime);
        // The next start time is the earlier of the two newest update times, minus the grace
        // period. For example, alarm max 50000 ms and unknown max 48000 ms with a 3000 ms grace
        // give 45000 ms. Taking the earlier one means the start never passes either kind's newest
        // update. If nothing carried a timestamp, the start time is left unchanged.
        if((maxOfAlarmStatesUpdateTime != null) || (maxOfUnknownStatesUpdateTime != null)) {
            minOfAlarmAndUnknownUpdateTime = getMinTimeStampAndSubtractGracePeriod(maxOfAlarmStatesUpdateTime, maxOfUnknownStatesUpdateTime);
        }
        LOGGER.log(Level.FINEST,"MOFDCLI8003:Min of Alarm states and UnknownStatus update time after reduction of graceperiod of 3sec: {0}", minOfAlarmAndUnknownUpdateTime);
        // If the computed start equals the current one, the window would not move and the same
        // records would be polled again. So the start is pushed forward by 7 seconds instead.
        if((lastPolledTime!=null) && (lastPolledTime.equals(minOfAlarmAndUnknownUpdateTime))){
            lastPolledTime = new Timestamp(lastPolledTime.getTime() + ADD_POLLING_GRACE_PERIOD);
        }else if(minOfAlarmAndUnknownUpdateTime != null) {
            lastPolledTime = minOfAlarmAndUnknownUpdateTime;
        }
    }

    /**
     * Checks whether the given dn is in the cache or its parent is expanded.
     * @param dn Distinguished Name
     * @return true if the object is visible in a monitor
     */
    private boolean isObjectVisibleInMonitor(String dn) {
        return isDnPresentInCache(dn) || isParentExpanded(dn);
    }

    /**
     * Convert the polled data into unknownstatus map
     * 
     * @param polledData polled data.
     * @return Map containing dn, unknownstatus.
     */
    private Map<String, UnknownStatus> getUnknowStatus(final Map<String, ObjectState> polledData) {
        final Map<String, UnknownStatus> unknownStatus = new HashMap<String, UnknownStatus>();
        for (Map.Entry<String, ObjectState> entry : polledData.entrySet()) {
            unknownStatus.put(entry.getKey(), entry.getValue().getUnknownStatus());
        }
        return unknownStatus;
    }

    /**
     * Checks whether given dn is present in cache or not
     *
     * @param dn Distinguished Name
     * @return boolean
     */
    private boolean isDnPresentInCache(final String dn) {
        return getObjectsFilterCache().isValidDn(dn);
    }

    /**
     * Checks whether given parent of the given dn is expanded
     *
     * @param dn Distinguished Name
     * @return boolean
     */
    private boolean isParentExpanded(final String dn) {
        return getObjectsFilterCache().isParentExpanded(dn);
    }

    /**
     * Gets the objects filter cache object.
     *
     * @return objectsFilterCache object
     */
    protected ObjectFilterCache getObjectsFilterCache() {
        if (objectsFilterCache == null) {
            objectsFilterCache = Lookup.getDefault().lookup(ObjectFilterCache.class);
        }

        return objectsFilterCache;
    }


    /**
     * Fires event for unknownstatus changed objects.
     * 
     * @param unknownStatusChanged map containing dn,true/false for unknownstatus.
     */
    protected void fireUnknownStatusChangedEvent(final Map<String, Boolean> unknownStatusChanged) {

        RequestProcessor.getDefault().post(new Runnable() {
            @Override
            public void run() {
                UnknownStatusUtility.fireUnknownStatusEvents(new UnknownStatusEvent(unknownStatusChanged));
            }
        });
    }
    /**
     * To get Minimum.
     * @param maxOfAlarmStatesUpdateTime Timestamp object
     * @param maxOfUnknownStatesUpdateTime Timestamp object
     * @return the updated TimeStamp
     */
    private Timestamp getMinTimeStampAndSubtractGracePeriod(Timestamp maxOfAlarmStatesUpdateTime,
            Timestamp maxOfUnknownStatesUpdateTime) {
        // At least one argument must be non-null, which the caller guarantees. On equal times the
        // alarm timestamp is used.
        if( (maxOfAlarmStatesUpdateTime != null) && 
                ((maxOfUnknownStatesUpdateTime == null) || 
                        (maxOfAlarmStatesUpdateTime.compareTo(maxOfUnknownStatesUpdateTime)<= 0))) {
            return new Timestamp(maxOfAlarmStatesUpdateTime.getTime() - gracePeriod);
        } else {
            return new Timestamp(maxOfUnknownStatesUpdateTime.getTime() - gracePeriod);
        }
    }

    /**
     * To get latest UnknowState timestamp.
     * @param maxOfUnknownStatesUpdateTime Timestamp object
     * @param objectStateData Objectstatedata object
     * @return the modified TimeStamp
     */
    private Timestamp getMaxUnKnownStateTimeStamp(Timestamp maxOfUnknownStatesUpdateTime, ObjectState objectStateData) {
        UnknownStatus unknownStatus = objectStateData.getUnknownStatus();
        if(unknownStatus != null) {
            Timestamp unknownStatusUpdatedTime = unknownStatus.getUpdatedTimestamp();
            // The timestamp of a non-null UnknownStatus must not be null, or compareTo throws.
            if((maxOfUnknownStatesUpdateTime == null) || 
                    (unknownStatusUpdatedTime.compareTo(maxOfUnknownStatesUpdateTime) >= 0)) {
                maxOfUnknownStatesUpdateTime = unknownStatusUpdatedTime;
            }
        }
        return maxOfUnknownStatesUpdateTime;
    }

    /**
     * To get latest AlarmState timestamp.
     * @param maxOfAlarmStatesUpdateTime Timestamp object
     * @param objectStateData Objectstatedata object
     * @return the modified TimeStamp
     */
    private Timestamp getMaxAlarmStateTimeStamp(Timestamp maxOfAlarmStatesUpdateTime, ObjectState objectStateData) {        
        AlarmStateCounter alarmStateCounter = objectStateData.getAlarmStateCounter();
        if(alarmStateCounter != null) {
            Timestamp alarmUpdatedTime = alarmStateCounter.getTimeStamp();
            // The timestamp of a non-null AlarmStateCounter must not be null, or compareTo throws.
            if((maxOfAlarmStatesUpdateTime == null) || 
                    (alarmUpdatedTime.compareTo(maxOfAlarmStatesUpdateTime) >= 0)) {
                maxOfAlarmStatesUpdateTime = alarmUpdatedTime;
            }
        }
        return maxOfAlarmStatesUpdateTime;
    }

    /**
     * If Asynchronous updates are more, and EventDispatcher threadpool does not have free capacity,
     * wait for WAIT_TIME_FOR_EVENT_DISPATCHER time interval and retry.
     */
    private void waitForEventDispatcher() {
        // The check is repeated every 500 ms. An interrupt does not end the wait: it is logged and
        // capacity is checked again.
        while(EventDispatcher.getDefault().getFreeCapacity() <= 0) {
            try {
                Thread.sleep(WAIT_TIME_FOR_EVENT_DISPATCHER);
                LOGGER.log(Level.WARNING,"MOFDCLI6002:Update to cache is delayed, as EventDispatcher does not have free capacity");
            } catch (InterruptedException ignore) {
                LOGGER.log(Level.WARNING,"MOFDCLI6003:Interrupted Exception occured");
            }
        }
        
    }

    /**
     * To get the last polled Server time
     * @return Last polled Server the server time
     */
    Timestamp getLastPolledTime() {
        return lastPolledTime;
    }

    /**
     * To set the last polled Server time
     * @param lastPolledTime Last polled Server time
     */
    void setLastPolledTime(Timestamp lastPolledTime) {
        this.lastPolledTime = lastPolledTime;
    }

    /**
     * To update the cache.
     * @param body domain entity object
     * @throws AgentException Exception
     */
    void update(DomainEntityBody body) throws AgentException {
        getContext().getDomainEntityCache().update(body);
    }

    /**
     * To get the polling interval from the given system property, Sets default value if system property is not available
     * @param property name of the system property
     * @param defaultValue Default Polling interval
     * @return polling interval
     */
    static long getPollingInterval(String property, long defaultValue) {
        long interval = defaultValue;
        // An absent property yields the default. A non-numeric or empty value is reported as
        // informational and also yields the default.
        String value = System.getProperty(property, String.valueOf(interval));
        try {
            interval = Long.parseLong(value);
        } catch (NumberFormatException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.INFORMATIONAL, e);
        }
        return interval;
    }

    /**
     * Gets the polling grace period from the system property. Sets default value if system property is not available
     * @return polling grace period interval
     */
    long getPollingGracePeriod() {
        long period = DEFAULT_POLLING_GRACE_PERIOD;
        // This is read only in initializeLastPolledTimestamp, so a later change to the property
        // has no effect.
        String value = System.getProperty(POLLING_GRACE_PERIOD_PROPERTY, String.valueOf(period));
        try {
            period = Long.parseLong(value);
        } catch (NumberFormatException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.INFORMATIONAL, e);
        }
        return period;
    }

    /**
     * To fetch the Database time in server
     * @return the server time
     * @throws AgentException
     */
    Timestamp getServerTimestamp() throws AgentException {
        Timestamp timestamp = null;
        try {
            // A failure is annotated with a localized message and rethrown unchanged.
            timestamp = getDBUtilitiesConnector().fetchDatabaseUTCTime();
        } catch (AgentException agentException) {
            final String message = NbBundle.getMessage(AlarmStatesPollingEventAgentImpl.class, "AlarmStatesPollingEventAgentImpl.ServerTimestamp");
            ErrorManager.getDefault().annotate(agentException, message);
            throw agentException;
        }
        return timestamp;
    }

    /**
     * To get the timer
     * @return the timer
     */
    AgentTimerService getAgentTimerService() {
        return getContext().getAgentTimerService();
    }

    /**
     * Initialize lastPolledTime if null(represents startup time)
     * @throws AgentException
     */
    private void initializeLastPolledTimestamp() throws AgentException {
        // This runs only while no start time exists. After unSubscribe and a new subscribe,
        // polling resumes from the old start time and the grace period is not re-read.
        if (lastPolledTime == null) {
            Timestamp dbTimeInUTC = getServerTimestamp();
            // The first poll covers the 10 seconds before subscription, measured on the database
            // clock rather than the client clock.
            lastPolledTime = new Timestamp(dbTimeInUTC.getTime() - DEFAULT_POLLING_INTERVALL);
            gracePeriod = getPollingGracePeriod();
        }
    }

    /**
     * To Schedule the timer
     * @param url EventchannelURL
     * @throws AgentException
     */
    private void scheduleTimer(EventChannelURL url) throws AgentException {
        // The interval property is read again here, separately from the read used for maxLimit in
        // the constructor.
        this.getAgentTimerService().schedule(url, this, getPollingInterval(POLLING_INTERVAL_PROPERTY, DEFAULT_POLLING_INTERVALL));
    }

    /**
     * To get the DBUtility connector object
     * @return DBUtilityConnector object
     * @throws AgentException
     */
    private DBUtilitiesConnector getDBUtilitiesConnector() throws AgentException {
        return RemoteConnectionFactory.getConnector(DBUtilitiesConnector.class);
    }

    /**
     * The field is static, so this changes the threshold for every instance.
     */
    static void setMaxExceptionCount(int count) {
        maxExceptionCount = count;
    }
    
    int getMaxExceptionCount() {
        return maxExceptionCount;
    }
    
    int getExceptionCount() {
        return exceptionCount;
    }
}
