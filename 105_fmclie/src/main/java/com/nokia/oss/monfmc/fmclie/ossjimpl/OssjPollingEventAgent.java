/*
 * Polls a remote alarm service on a timer and feeds alarm updates made since a shared last event
 * time into an event channel. Subscribing schedules poll on the agent timer service. Each poll
 * checks that an alarming tool is open, that the earlier polling task has finished and that no
 * registered updates model is running, and only then posts run to the request processor, which
 * calls doPoll. doPoll builds a key query from the last event time and counts the matching alarms,
 * then either treats the count as an overload or fetches at most the events limit and hands the
 * iterator to the polling helper. The connector, channels, polling settings and last event time
 * are static, so all instances share them, while alarm counts and operation user changes go to
 * attached observers on request processor tasks.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractEventAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.event.EventChannel;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.fms.alairp.NokiaIteratorWrapper;
import com.nokia.oss.fms.alairp.QueryByMoreAttributesValue;
import com.nokia.oss.monfmc.fmclie.agent.AlarmOperationUserNotifier;
import com.nokia.oss.monfmc.fmclie.agent.AlarmOperationUserObserver;
import com.nokia.oss.monfmc.fmclie.agent.AlarmPollingEventAgent;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryAgent;
import com.nokia.oss.monfmc.fmclie.agent.AlarmUpdatesModel;
import com.nokia.oss.monfmc.fmclie.agent.AlarmsCountNotifier;
import com.nokia.oss.monfmc.fmclie.agent.AlarmsCountObserver;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.AttributeType;
import com.nokia.oss.monfmc.fmclie.util.WorkingSetOptionFetcher;

import java.awt.Dialog;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.NamedQueryValue;
import javax.oss.fault.AlarmCounts;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

public class OssjPollingEventAgent extends AbstractEventAgent implements AlarmPollingEventAgent, AlarmsCountNotifier, AlarmOperationUserNotifier, Runnable {

    /**
     * Built lazily by getSupportedEventChannels; subscribe and unsubscribe use its first entry as
     * the timer key, so it must be built before a subscription schedules polling.
     */
    static private EventChannelURL[] theChannels;
    private static final String ALARM_TYPE = "alarmType";
    /**
     * This and the timeout below are cached copies refreshed from the client settings on each
     * getPollingInterval call; doPoll only logs them.
     */
    static private long thePollingInterval = 0;
    static private long thePollingTimeout = 0;
    static private String[] theDomainTypes = {"MONFMC_Alarm"};
    /**
     * Shared mark sent as the last update version of every key query. Zero means unset, and
     * getLastEventTime then fills it from the database clock; setLastEventTime only moves it
     * forward, while handleException assigns it directly.
     */
    static private long theLastEventTime = 0L;
    
    /**
     * Error dialog built on the first polling failure and reused for every later one.
     */
    private Dialog myDialog = null;
    /**
     * Volatile so a connector created in the constructor or cleared by reset is seen by the
     * request processor threads that poll.
     */
    static volatile private OssjRemoteConnector theConnector = null;// now shared across all instances of this class.

    /**
     * Serves both as the overload threshold and as the row limit of the polling query, unless the
     * alarmPollingOverloadLimit system property gives another integer.
     */
    private static final int DEFAULT_NUMBER_OF_ALARMS_POLLED = 10000;

    /**
     * Both observer lists are changed only under synchronized(this) in attach and detach; the
     * notify methods walk them by index.
     */
    private List<AlarmsCountObserver> alarmObservers = new ArrayList<AlarmsCountObserver>();
    private List<AlarmOperationUserObserver> alarmOperationUserObservers = new ArrayList<AlarmOperationUserObserver>();
    /**
     * Wrapped so register and unregister calls are serialized; HashSet accepts a null model, which
     * shouldPollingHappen then skips.
     */
    private Collection<AlarmUpdatesModel> alarmUpdatesModels = Collections.synchronizedSet(new HashSet<AlarmUpdatesModel>(1));

    /**
     * Keeps the overload and disconnected flags between polls and drives the overload icon;
     * setAlarmPollingHelper can replace it.
     */
    private AlarmPollingHelper alarmPollingHelper = new AlarmPollingHelper();

    private static final String CLASS_NAME = OssjPollingEventAgent.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(OssjPollingEventAgent.class.getName());
    /**
     * Task posted by the latest poll; while it is set and unfinished, later polls are skipped.
     * Unsubscribing clears it.
     */
    private RequestProcessor.Task pollingTask;
    /**
     * Channel of the latest poll call, read later by run on the request processor thread.
     */
    private EventChannelURL url;

    /**
     * Creates the agent and the shared remote connector if none exists yet.
     */
    public OssjPollingEventAgent() {
        // Only an instance that finds no connector creates one, through the overridable factory
        // with this agent's context; later instances reuse it.
        if (theConnector == null) {
            theConnector = getOssjRemoteConnector();
        }
    }

    protected OssjRemoteConnector getOssjRemoteConnector() {
        return new OssjRemoteConnector(getContext());
    }

    /**
     * Returns the interval in milliseconds between polls
     */
    @Override
    public long getPollingInterval() {
        // Reading the interval also refreshes the cached timeout, so the values doPoll logs match
        // the settings read when polling was scheduled. A value given to setPollingInterval lasts
        // only until the next call here.
        thePollingInterval = FMClientSettings.singleton().getPollingInterval();
        getPollingTimeout();
        return thePollingInterval;
    }

    @Override
    public long getPollingTimeout() {
        thePollingTimeout = FMClientSettings.singleton().getPollingUpdateTimeout();
        return thePollingTimeout;
    }

    /**
     * Sets the interval in milliseconds between polls
     */
    public static void setPollingInterval(long pollingInterval) {
        // The next getPollingInterval call overwrites this with the value from the client
        // settings.
        thePollingInterval = pollingInterval;
    }

    /**
     * Returns the agent's unique name.
     *
     * @return the name of the agent
     */
    @Override
    public String getAgentName() {
        return "MONFMC_AlarmPollingEventAgent";
    }

    /**
     * Gets the event types this agent emits. Event types begin with the prefix
     * MONFMC_.
     *
     * @return names of supported event types.
     */
    @Override
    public String[] getSupportedEventTypes() {
        return theDomainTypes;
    }

    /**
     * Gets the supported event channels.
     */
    @Override
    public EventChannelURL[] getSupportedEventChannels() {
        // Created once as a single entity channel and the same array is returned on every later
        // call.
        if (theChannels == null) {
            EventChannelURL url = EventChannelURL.entityChannel("MONFMC_Alarm");
            EventChannelURL[] channels = {url};
            theChannels = channels;
        }
        return theChannels;
    }

    /**
     * Subscribe to a channel provided by this agent. A subscriber must
     * subscribe to an event channel to use an agent otherwise it will not be
     * able to receive notification of events.
     *
     * @param url The URL for the channel to subscribe to.
     */
    @Override
    public void subscribeEventChannel(EventChannelURL url) throws AgentException {
        if (!isEventChannelSupported(url)) {
            super.subscribeEventChannel(url);
        }

        // Only a first subscription schedules polling. The timer is keyed by the first supported
        // channel rather than by the url passed in, and calls poll every polling interval.
        if (!isSubscribed(url)) {
            super.subscribeEventChannel(url);
            getContext().getAgentTimerService().schedule(theChannels[0], this, getPollingInterval());
        }
    }

    /**
     * Unsubscribe from a channel previously subscribed to with
     * <code>subscribeEventChannel(EventChannelURL)</code> and cancel the
     * scheduled polling.
     *
     * @param url The URL for the channel to unsubscribe from.
     */
    @Override
    public void unsubscribeEventChannel(EventChannelURL url)
            throws AgentException {
        // The overload icon is hidden on every unsubscribe call, even when the url was not
        // subscribed.
        alarmPollingHelper.hideOverloadIcon();
        if (!isEventChannelSupported(url)) {
            super.unsubscribeEventChannel(url);
        }

        // Cancels with the same key used when scheduling; clearing pollingTask keeps an old
        // finished or unfinished task from blocking polls after a later subscription.
        if (isSubscribed(url)) {
            super.unsubscribeEventChannel(url);
            getContext().getAgentTimerService().cancel(theChannels[0]);
            pollingTask = null;
        }
    }

    /**
     * Starts a polling run for alarm updates on the request processor, unless
     * no alarming tool is opened or a previous polling or update processing is
     * still running.
     *
     * @param channel the event channel the updates are sent to
     */
    @Override
    public void poll(EventChannelURL channel) {
        // Stored before the guards, because run takes its channel from this field rather than from
        // a parameter.
        this.url = channel;
        LOGGER.entering(CLASS_NAME, "poll", channel);

        // With no tool open nothing is queried and the last event time stays unchanged, so the
        // next poll with a tool open asks for everything since that time.
        if (!isAlarmingToolOpened()) {
            LOGGER.log(Level.FINE, "No alarming tools are opened.");
            alarmPollingHelper.hideOverloadIcon();
            return;
        }

        if (pollingTask != null && !pollingTask.isFinished()) {
            LOGGER.log(Level.INFO, "Current alarm polling is being skipped as previous polling still processing...");
            return;
        }

        if (!shouldPollingHappen()) {
            LOGGER.log(Level.INFO, "Current alarm polling is being skipped as previous updates are still processing...");
            return;
        }

        // post returns at once; the returned task is kept so the next poll can see whether this
        // run has finished.
        pollingTask = getRequestProcessor().post(this);

        LOGGER.exiting(CLASS_NAME, "poll");
    }

    /**
     * Main part of polling method which is executed in a thread.
     */
    @Override
    public void run() {
        LOGGER.entering(CLASS_NAME, "run");

        doPoll(url);

        LOGGER.exiting(CLASS_NAME, "run");
    }

    RequestProcessor getRequestProcessor() {
        return RequestProcessor.getDefault();
    }

    /**
     * Does the actual polling.
     *
     * @param channel the event channel the updates are sent to
     */
    private void doPoll(EventChannelURL channel) {
        String operationId = "poll";
        // Snapshot taken before any query so a failure can put it back. On the very first poll
        // this call itself reads the database time.
        long currentLastEventTime = getLastEventTime();
        LOGGER.log(Level.FINER, "Last event time: {0}, polling interval: {1}, polling timeout: {2}, UTC Timestamp: {3}",
                new Object[]{currentLastEventTime, thePollingInterval, thePollingTimeout, new Timestamp(currentLastEventTime)});

        try {
            QueryByMoreAttributesValue keyQuery = getKeyQuery(operationId);

            // Counting first detects an overload without fetching alarm bodies. With the default
            // limit, a count of 10001 goes to overload while exactly 10000 is still a normal load,
            // since the comparison is strict.
            int alarmcount = performCountQuery(keyQuery);
            LOGGER.log(Level.FINE, "No. of alarm updates available in the polling: {0}", alarmcount);

            if (alarmcount > getEventsLimit()) {
                processAlarmOverload();
            } else {
                processNormalAlarmLoad(channel, keyQuery, operationId);
            }
        } catch (AgentException e) {
            processException(currentLastEventTime, e);
        } catch (RuntimeException e) {
            processException(currentLastEventTime, e);
        }
    }

    private void processException(long currentLastEventTime, Exception e) {
        // Set before handling so the helper's disconnected flag already reflects this failure when
        // handleException shows the dialog.
        alarmPollingHelper.setLastPollDisconnected(true);
        handleException(currentLastEventTime, e);
    }

    /**
     * A null iterator is expected here, because processNormalAlarmLoad fetches nothing on the
     * first poll after an overload.
     */
    private void releaseIterator(EntityBodyIterator iterator) {
        if (iterator != null) {
            iterator.release();
        }
    }

    OssjAlarmUpdates getOssjAlarmUpdate() {
        return OssjAlarmUpdates.getDefault();
    }

    /**
     * On the first normal poll after an overload, nothing is fetched: the event time jumps to the
     * database time and the helper gets a null iterator. Otherwise the updates are fetched and
     * passed on. The finally block releases the iterator even when the helper throws.
     */
    private void processNormalAlarmLoad(EventChannelURL channel, QueryByMoreAttributesValue keyQuery, String operationId) throws AgentException {
        EntityBodyIterator iterator = null;
        try {
            if (isLastPollAlarmOverloaded()) {
                resetEventTime();
            } else {
                iterator = performPollingQuery(keyQuery, operationId);
            }
            alarmPollingHelper.handleNormalLoad(getEventChannel(channel), getOssjAlarmUpdate(), iterator, getDomainEntityCache());
        } finally {
            releaseIterator(iterator);
        }
    }

    /**
     * Skips fetching entirely and moves the last event time to the database time, so the alarms
     * behind the overload are not fetched by later polls; the helper then records the overload.
     */
    private void processAlarmOverload() {
        resetEventTime();
        alarmPollingHelper.handleOverload();
    }

    boolean isLastPollAlarmOverloaded() {
        return alarmPollingHelper.isLastPollAlarmOverloaded();
    }

    boolean isLastPollDisconnected() {
        return alarmPollingHelper.isLastPollDisconnected();
    }

    /**
     * Based on the registered alarm updates views on alarming tool, it
     * determines whether polling should be executed or not.
     *
     * @return polling should be executed
     */
    boolean shouldPollingHappen() {
        // One model in the RUNNING state is enough to block polling. Null models and models whose
        // status call throws a RuntimeException are skipped, so they never block it, and an empty
        // set always allows polling.
        boolean shouldPollingHappen = true;

        for (AlarmUpdatesModel alarmUpdatesModel : alarmUpdatesModels) {
            try {
                if (alarmUpdatesModel == null) {
                    LOGGER.log(Level.FINE, "Alarm updates model is null, not checking status");
                    continue;
                }

                AlarmUpdatesModel.STATUS updatesStatus = alarmUpdatesModel.getUpdatesStatus();
                if (updatesStatus == AlarmUpdatesModel.STATUS.RUNNING) {
                    shouldPollingHappen = false;
                    break;
                }
            } catch (RuntimeException e) {// ignore
                LOGGER.log(Level.INFO, "RuntimeException occurred, ignoring...", e);
            }
        }

        return shouldPollingHappen;
    }

    /**
     * Handle a polling exception: log it, restore the last event time and
     * show an error dialog if it is not already showing.
     *
     * @param currentLastEventTime the event time to restore
     * @param exception the exception that occurred
     */
    private void handleException(long currentLastEventTime, Exception exception) {
        LOGGER.log(Level.SEVERE, "Exception in alarm polling", exception);
        // Assigned directly rather than through setLastEventTime, so any advance made during the
        // failed poll, such as by resetEventTime, is undone and the same updates are asked for
        // again.
        theLastEventTime = currentLastEventTime;

        String details = PropertiesHandler.getMessage(OssjPollingEventAgent.class, "OssjPollingEventAgent.AlarmPollingFailed");

        // The dialog and its message are created on the first failure only.
        if (myDialog == null) {
            DialogDescriptor dd = getNewDialogDescriptor();
            dd.setMessage(details);
            dd.setMessageType(NotifyDescriptor.ERROR_MESSAGE);
            myDialog = DialogDisplayer.getDefault().createDialog(dd);
        }

        // The descriptor is modal, so showing it blocks this polling thread until the user closes
        // it; a dialog already on screen is not shown a second time.
        if (!myDialog.isShowing()) {
            myDialog.setVisible(true);
        }
    }

    /**
     * Uses the same key query as the fetch, so the count and the fetched rows follow the same
     * filter.
     */
    private int performCountQuery(QueryByMoreAttributesValue keyQuery) throws AgentException {
        return theConnector.performAlarmCountQuery(keyQuery);
    }

    private EntityBodyIterator performPollingQuery(QueryByMoreAttributesValue keyQuery, String operationId) throws AgentException {
        // The row limit equals the overload threshold, so a normal poll never fetches more rows
        // than the count check allowed.
        keyQuery.setRownum(getEventsLimit());
        keyQuery.setPreferredIterator(2);

        addWorkingSetOptions(keyQuery);

        // The remote call returns alarm counts together with the iterator; the counts go to
        // observers before the iterator is wrapped.
        NokiaIteratorWrapper wrapper = theConnector.performRemoteQueryOperationWithAlarmCount(new NamedQueryValue[]{keyQuery}, theConnector.getEmptyStrings(), operationId);
        notify(wrapper.getAlarmsCount());
        return getEntityBodyIterator(wrapper);
    }

    /**
     * Gets a query object for fetching alarms updated since the last event
     * time.
     *
     * @return  keyQuery for alarm list filtering, not null
     */
    private QueryByMoreAttributesValue getKeyQuery(String operationId) throws AgentException {
        // The query object is created remotely through the shared connector, not built locally.
        QueryByMoreAttributesValue keyQuery = theConnector.performRemoteMakeOperation(QueryByMoreAttributesValue.class, operationId);

        // The query is relative to the shared last event time, passed as the last update version
        // number.
        long lastEventTime = getLastEventTime();
        keyQuery.setLastUpdateVersionNumber(lastEventTime);

        // exclude warnings unless the warning list is opened
        if (!isWarningListOpened()) {
			keyQuery.setSeverity((short) 2);
            keyQuery.setExcludeSeverity(true);
        }

        return keyQuery;
    }

    private boolean isWarningListOpened() {
        // The lookup result is used without a null check, so an AlarmToolService must be
        // registered in the default lookup.
        AlarmToolService alarmToolService = getAlarmToolService();
        return alarmToolService.isWarningListOpened();
    }

    private boolean isAlarmingToolOpened() {
        AlarmToolService alarmToolService = getAlarmToolService();
        return alarmToolService.isAlarmPollingToolOpened();
    }

    AlarmToolService getAlarmToolService() {
        return Lookup.getDefault().lookup(AlarmToolService.class);
    }

    void setAlarmPollingHelper(AlarmPollingHelper alarmPollingHelper) {
        this.alarmPollingHelper = alarmPollingHelper;
    }

    /**
     * Read from the system properties on every call. For example " 500 " trims to a limit of 500,
     * while a value that does not parse logs a warning and keeps 10000; zero or a negative number
     * is used as given, so then any positive count is an overload.
     */
    private int getEventsLimit() {
        int value = DEFAULT_NUMBER_OF_ALARMS_POLLED;
        final String alarmPollingLimit = System.getProperty("alarmPollingOverloadLimit");

        if (alarmPollingLimit != null && !alarmPollingLimit.trim().isEmpty()) {
            try {
                value = Integer.parseInt(alarmPollingLimit.trim());
            } catch (final NumberFormatException nfe) {
                LOGGER.log(Level.WARNING, "alarmPollingOverloadLimit value is not an integer value: {0}", nfe.getMessage());
            }
        }

        return value;
    }

    private void addWorkingSetOptions(QueryByMoreAttributesValue queryByMoreAttributesValue) throws AgentException {
        Collection<AttributeType> attributeTypes = getRegisteredAttributes();
        // The working set filter is applied only when the query agent has WORKING_SET among its
        // registered attributes; the include-children choice comes from the working set option
        // fetcher.
        if (attributeTypes != null && attributeTypes.contains(AttributeType.WORKING_SET)) {
            queryByMoreAttributesValue.setWorkingSetFilterApplied(true);
            queryByMoreAttributesValue.setIncludeChildren(getWorkingSetOptionFetcher().getWSIncludeChildrenOption());
        }
    }

    private Collection<AttributeType> getRegisteredAttributes() throws AgentException {
        return getAlarmQueryAgent().getRegisteredAttributes();
    }

    private AlarmQueryAgent getAlarmQueryAgent() throws AgentException {
        // The agent registered under this name is cast to AlarmQueryAgent, so it must implement
        // that interface.
        return (AlarmQueryAgent) getAgentLookup().lookup("MONFMC_QueryAlarms");
    }

    AgentLookup getAgentLookup() {
        return AgentLookup.getDefault();
    }

    WorkingSetOptionFetcher getWorkingSetOptionFetcher() {
        return WorkingSetOptionFetcher.getDefault();
    }

    protected DialogDescriptor getNewDialogDescriptor() {
        String title = NbBundle.getMessage(OssjPollingEventAgent.class, "OssjPollingEventAgent.AlarmPollingFailedTitle");
        // Modal, with OK as the only and default option; the message is filled in later by
        // handleException.
        return new DialogDescriptor(null, title, true, new Object[]{NotifyDescriptor.OK_OPTION}, NotifyDescriptor.OK_OPTION, DialogDescriptor.DEFAULT_ALIGN, null, null);
    }

    protected Date getNewDate() {
        return new Date();
    }

    protected EventChannel getEventChannel(EventChannelURL channel) {
        return getContext().getEventChannel(channel);
    }

    protected OssjConnectingEntityBodyIterator getEntityBodyIterator(NokiaIteratorWrapper wrapper) {
        return new OssjConnectingEntityBodyIterator(wrapper.getIterator());
    }

    protected DomainEntityCache getDomainEntityCache() {
        return getContext().getDomainEntityCache();
    }

    protected void logIfAlarmTypeIsEmpty(DomainEntityBody update, AlarmKey key) {
        //If the alarm type is null, then log it into the log file and continue processing the alarm.
        if (update.getAttributeValue(ALARM_TYPE) == null) {
            logForEmptyAlarmType("Alarm type is null for alarm with key: " + key.keyInfo());
        }
    }

    protected void logForEmptyAlarmType(String message) {
        LOGGER.log(Level.WARNING, message);
    }

    /**
     * Set time to current time of the database.
     */
    static void resetEventTime() {
        // Takes the database time rather than the local clock, and goes through setLastEventTime,
        // so the mark can only move forward here.
        Timestamp currentTimeStamp = getConnector().getCurrentTimestampFromDB();
        setLastEventTime(currentTimeStamp.getTime());
    }

    private static OssjRemoteConnector getConnector() {
        // When no connector exists, for example after reset, one is created without an agent
        // context.
        if (theConnector == null) {
            theConnector = new OssjRemoteConnector();
        }
        return theConnector;
    }

    static synchronized void setLastEventTime(long currentEventTime) {
        // Keeps the mark monotonic: holding 1000, a call with 900 keeps 1000 and a call with 1200
        // stores 1200.
        if (currentEventTime > theLastEventTime) {
            theLastEventTime = currentEventTime;
        }
    }

    private static synchronized long getLastEventTime() {
        // Lazy start holds the class lock while reading the database time; resetEventTime
        // re-enters the same lock through setLastEventTime.
        if (theLastEventTime == 0) {
            resetEventTime();
        }
        return theLastEventTime;
    }

    @Override
    public void notify(AlarmCounts alarmCounts) {
        // Each observer gets its own task posted with no delay, so a slow observer does not hold
        // up the polling thread.
        for (int i = 0; i < alarmObservers.size(); i++) {
            Notifier aRunnable = getNewInstanceOfNotifier(alarmCounts, i);
            getRequestProcessor().post(aRunnable, 0);
        }
    }

    /**
     * Overridable factory for the per-observer task.
     */
    protected Notifier getNewInstanceOfNotifier(AlarmCounts alarmCounts, int i) {
        return new Notifier(alarmObservers.get(i), alarmCounts);
    }

    @Override
    public void notifyAlarmOperationUser(String dn, int operationType, boolean isSubNet, long globalId) {
        // Same pattern as notify: one task per attached operation user observer.
        for (int i = 0; i < alarmOperationUserObservers.size(); i++) {
            OperationUserNotifier aRunnable = getNewOperationUserNotifier(dn, operationType, isSubNet, globalId, i);
            getRequestProcessor().post(aRunnable, 0);
        }
    }

    protected OperationUserNotifier getNewOperationUserNotifier(String dn, int operationType, boolean isSubNet, long globalId, int i) {
        return new OperationUserNotifier(alarmOperationUserObservers.get(i), dn, operationType, isSubNet, globalId);
    }

    @Override
    public void attach(AlarmsCountObserver observer) throws AgentException {
        synchronized (this) {
            // Attaching the same observer twice has no effect; the lock is this agent instance.
            if (!alarmObservers.contains(observer)) {
                alarmObservers.add(observer);
            }
        }
    }

    @Override
    public void detach(AlarmsCountObserver observer) {
        synchronized (this) {
            alarmObservers.remove(observer);
        }
    }

    @Override
    public void attach(AlarmOperationUserObserver observer) throws AgentException {
        synchronized (this) {
            if (!alarmOperationUserObservers.contains(observer)) {
                alarmOperationUserObservers.add(observer);
            }
        }
    }

    @Override
    public void detach(AlarmOperationUserObserver observer) {
        synchronized (this) {
            alarmOperationUserObservers.remove(observer);
        }
    }

    /**
     * In this class it is only posted to the request processor as a Runnable, never started as a
     * thread.
     */
    protected class Notifier extends Thread {

        private AlarmCounts alarmsCount = null;
        private AlarmsCountObserver observer = null;

        public Notifier(AlarmsCountObserver observer, AlarmCounts alarmCounts) {
            this.alarmsCount = alarmCounts;
            this.observer = observer;
        }

        @Override
        public void run() {
            observer.update(alarmsCount);
        }
    }

    protected class OperationUserNotifier extends Thread {

        private String dn = "";
        private AlarmOperationUserObserver observer = null;
        private int operationType;
        private boolean isSubNet = false;
        private long globalId;

        public OperationUserNotifier(AlarmOperationUserObserver observer, String dn,
                int operationType, boolean isSubNet, long globalId) {
            this.dn = dn;
            this.observer = observer;
            this.operationType = operationType;
            this.isSubNet = isSubNet;
            this.globalId = globalId;
        }

        @Override
        public void run() {
            try {
                observer.updateAlarmOperationUser(dn, operationType, isSubNet, globalId);
            } catch (Exception e) {
                LOGGER.log(Level.FINE, e.getMessage());
            }
        }
    }

    protected void reset() {
        // Clears the connector for every instance; the next static getConnector call then creates
        // one without a context.
        theConnector = null;
    }

    @Override
    public boolean register(AlarmUpdatesModel alarmUpdatesModel) {
        // Returns false when the model is already registered.
        return alarmUpdatesModels.add(alarmUpdatesModel);
    }

    @Override
    public boolean unregister(AlarmUpdatesModel alarmUpdatesModel) {
        return alarmUpdatesModels.remove(alarmUpdatesModel);
    }
}
