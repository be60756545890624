/*
 * Table model of alarms for one event-list view. It runs alarm queries on a background worker,
 * streams the results into the table in batches, and afterwards applies polled alarm changes,
 * deletions by sender and operation-user updates. performTask runs on the worker and sends
 * attribute tokens to updateObjects and query tokens to performQuery. performQuery either runs a
 * fresh agent query (reloadWarning or reloadAll) or re-queues the objects it already holds. Each
 * path queues QueryTokens in the QueueManager, and updateUI drains that queue and the polled-alarm
 * queue, handing table changes to the Swing event thread. Severity and audible counts in
 * AlarmCounters follow every add and removal, and remove() releases the channel listener,
 * notifiers and polling-agent registration that the query paths set up.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityAdapter;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.monfmc.fmclie.agent.AgentIllegalArgumentException;
import com.nokia.oss.monfmc.fmclie.agent.AlarmOperationUserNotifier;
import com.nokia.oss.monfmc.fmclie.agent.AlarmOperationUserObserver;
import com.nokia.oss.monfmc.fmclie.agent.AlarmPollingEventAgent;
import com.nokia.oss.monfmc.fmclie.agent.AlarmQueryAgent;
import com.nokia.oss.monfmc.fmclie.agent.AlarmUpdatesModel;
import com.nokia.oss.monfmc.fmclie.agent.AlarmsCountNotifier;
import com.nokia.oss.monfmc.fmclie.agent.AlarmsCountObserver;
import com.nokia.oss.monfmc.fmclie.agent.TaskObserver;
import com.nokia.oss.monfmc.fmclie.alarmauthorizer.AlarmScopeAuthorizer;
import com.nokia.oss.monfmc.fmclie.model.AlarmKey;
import com.nokia.oss.monfmc.fmclie.model.IteratorWrapper;
import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjAlarmKey;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.types.AlarmSeverity;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;
import com.nokia.oss.monfmt.fmtevl.model.ActiveEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.AlarmCounterListener;
import com.nokia.oss.monfmt.fmtevl.model.BaseDataSource;
import com.nokia.oss.monfmt.fmtevl.model.CorrelationEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.FilterExecutor;
import com.nokia.oss.monfmt.fmtevl.model.HistoryEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.WarningEventFilter;
import com.nokia.oss.monfmt.fmtevl.util.AttributeQueryToken;
import com.nokia.oss.monfmt.fmtevl.util.CounterSet;
import com.nokia.oss.monfmt.fmtevl.util.DefaultETableModel;
import com.nokia.oss.monfmt.fmtevl.util.DialogDisplayerUtil;
import com.nokia.oss.monfmt.fmtevl.util.EventListSwingWorkerUtility;
import com.nokia.oss.monfmt.fmtevl.util.ModelObject;
import com.nokia.oss.monfmt.fmtevl.util.NullToken;
import com.nokia.oss.monfmt.fmtevl.util.QueryToken;
import com.nokia.oss.monfmt.fmtevl.util.SwingTaskPerformer;
import com.nokia.oss.monfmt.fmtevl.util.SwingWorkerUtility;
import com.nokia.oss.monfmt.fmtevl.util.TaskToken;
import com.nokia.oss.monfmt.fmtevl.util.UpdateToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.oss.fault.AlarmCounts;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

import org.netbeans.api.bookmarks.NavigationService;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.nodes.Children;
import org.openide.nodes.NodeOp;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Contains all alarm objects.
 */
public class EventListDataSource extends DefaultETableModel
        implements BaseDataSource, SwingTaskPerformer, TaskObserver, AlarmsCountObserver, AlarmOperationUserObserver,
        AlarmUpdatesModel {

    /**
     * Passed as the source-class argument to the logger's entering and exiting traces.
     */
    private static final String CLASS_NAME = EventListDataSource.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(EventListDataSource.class.getName());

    /**
     * Message-bundle key for the log line written when an alarm's entity can no longer be loaded;
     * the alarm key's info is the message argument.
     */
    private static final String EVENT_LIST_DATA_SOURCE_ALARM_NOT_FOUND_INFO = "EventListDataSource.AlarmNotFoundInfo";
    private static final String ALARM_TYPE = "alarmType"; // NOSONAR

    /**
     * Milliseconds slept between query-agent lookups; the retry budget in getAlarmQueryAgent grows
     * by this same amount per failed attempt.
     */
    private static final int DELAY_TIME = 2000; // 2 seconds

    private static final long serialVersionUID = 4L;

    /**
     * Identity of this data source, taken from the clock at construction; equals and hashCode use
     * only this value.
     */
    private final long myId = new Date().getTime();

    /**
     * Created lazily by getAttributeQueryToken and then reused, so later requests add alarms to
     * this token instead of creating new ones.
     */
    private AttributeQueryToken myAttributeQueryToken;

    /**
     * Shared comparator with no state; reloadWarning installs it so rows are ordered newest update
     * first.
     */
    private static final AlarmTimestampComparator theAlarmComparator = new AlarmTimestampComparator();

    /**
     * Has two uses. It is the status passed with the first query-queue entry of a non-update
     * reload, and START_VALUE - 1 = 4 sizes the per-severity array in updateCounters.
     */
    private static final int START_VALUE = 5;

    private static final String QUERY_AND_EVENT_UPDATE_TASK = "Query and event update active alarms";

    /**
     * Number of distinct alarms collected before a batch is loaded and queued for the table; 120
     * alarms go out as batches of 50, 50 and 20.
     */
    private static final int BATCH_UPDATE_MAX = 50;

    /**
     * Chunk size used by updateAllObjects when refreshing alarms already held.
     */
    private static final int BATCH_RESOURCE_MAX = 1000;

    /**
     * Largest number of alarms loaded per domain-model call in loadEntities; 1201 alarms take
     * three calls of 500, 500 and 201.
     */
    private static final int MAX_BATCH_SIZE_OF_QUERY_BY_KEYS = 500;

    /**
     * Static, so the out-of-scope dialog choice applies to every data source in the process; it
     * takes whatever the dialog's check-box call returns.
     */
    private static boolean isObjectOutOfScopeDialogToBeDisplayed = true;
    /**
     * Keeps two out-of-scope dialogs from being open at once across all instances.
     */
    private static AtomicBoolean isObjectOutOfScopeDialogAlreadyOpened = new AtomicBoolean(false);

    /**
     * Aspect names of the alarm domain type, filled on first use and then shared by every
     * instance.
     */
    private static String[] theCurrentAspects = null;

    /**
     * Holds severity, total and audible counts and notifies AlarmCounterListeners; every add,
     * removal and severity change in this class passes through it.
     */
    private final AlarmCounters myAlarmCounters = new AlarmCounters();

    /**
     * One mutable event reused for every audible-column repaint; its row and column range are
     * reset before each fire.
     */
    private MutableTableModelEvent myAudibleEvent;

    private DesktopController myDesktopController = null;

    private SwingWorkerUtility myWorkerUtility = null;

    private QueueManager myQueueManager = null;

    private AlarmDomainEntityAdapter myAlarmDomainEntityAdapter = null;

    /**
     * Caches channel URLs by domain type string, so the same URL object is used to register and to
     * unregister the listener.
     */
    private Map<String, EventChannelURL> myChannelUrls = null;

    /**
     * Mirrors whether the domain-entity listener is registered; setNeedSubscription calls the
     * dispatcher only when the requested value differs from this.
     */
    private boolean myNeedForAlarmSubscription = false;

    private boolean myNeedForMOSubscription = false;

    private boolean myIsProblemEncountered = false;

    /**
     * Set when the loaded count reaches the filter's maximum; it stops the query loops from
     * reading further alarms and is passed to the counters as the max-alarms icon flag.
     */
    private boolean myTooManyAlarms = false;

    private AbstractEventFilterImpl myEventFilter = null;

    /**
     * Volatile and also read and written under lock; a new query marks the previous token
     * interrupted before replacing it here.
     */
    private volatile QueryToken myCurrentQueryToken = null;

    /**
     * True while the table was loaded by reloadWarning; it keeps cancelled alarms in the table and
     * selects the code enableMaxAlarmsIcon passes.
     */
    private boolean myShowOnlyWarning = false;

    /**
     * True for warning and active-event filters; scrollable tables accept every new alarm, while
     * others accept only up to the free rows.
     */
    private boolean mySrollable = false;

    /**
     * Once set, isNotificationRequired returns false, so the too-many notification path in
     * handleNewAlarms runs once while this stays true.
     */
    private boolean myTooManyAlarmsNotified = false;

    /**
     * Static; set by LoadActions after node actions were found once, and checked before another
     * load is requested.
     */
    private static boolean actionsLoaded = false;

    /**
     * Guarded by lockObject so only one LoadActions run is scheduled; reset to false when that run
     * fails so a later alarm can try again.
     */
    private static Boolean startedActionsLoading = new Boolean(false);

    private static Object lockObject = new Object();

    /**
     * This flag and the next record the current attachment to the count and operation-user
     * notifiers, so attach and detach are called only on a change.
     */
    private boolean isAttachedToAlarmsCountNotifier = false;

    private boolean isAttachedToOperationUserNotifier = false;

    /**
     * Its only constant carries the alarm domain type string that keys the channel-URL cache and
     * names the event channel.
     */
    static enum DomainType {
        ALARM("MONFMC_Alarm");

        private String type;

        DomainType(String type) {
            this.type = type;
        }
    }

    /**
     * Callback for loadEntities: execute runs for every alarm that loaded, and scopeCheck also
     * runs when the list held exactly one alarm.
     */
    public static interface LoadEntitiesCallback {
        public void execute(AlarmModelObject alarm) throws ModelException, EntityDeletedException, AgentException;

        public void scopeCheck(AlarmModelObject alarm)
                throws ModelException, LookupException, EntityDeletedException, AgentException;
    }

    /**
     * Volatile and set first in remove(), so worker and event-thread code that checks it stops
     * changing the table afterwards.
     */
    private volatile boolean myRemoved = false;
    /**
     * Codes compared with the operationType argument of updateAlarmOperationUser: ackOperation 0,
     * cancelOperation 1, unackOperation 2.
     */
    private final int ackOperation = 0;
    private final int cancelOperation = 1;
    private final int unackOperation = 2;
    // Lock object for requests data structure within DataSource class
    private final Object LOCK = new Object();
    /**
     * Guards only myCurrentQueryToken; it is a different monitor from LOCK, which serialises the
     * draining in updateUI.
     */
    private Object lock = new Object();
    /**
     * Non-null only while an UPDATE_ALL_OBJECTS refresh runs; stopUpdateProgressHandle finishes it
     * and sets it back to null.
     */
    private ProgressHandle updateProgressHandle = null;
    /**
     * Reported by getUpdatesStatus; updateUI sets RUNNING when a polled batch starts, and
     * handleUpdates and detachFromAlarmPollingAgent set COMPLETED.
     */
    private STATUS updatesStatus = STATUS.COMPLETED;

    /**
     * Result of isNewAlarmsAllowed: whether new alarms may be added, whether the too-many
     * notification should fire, and, for non-scrollable tables, how many rows are still free.
     */
    private class Result {

        private boolean isNewAlarmsAllowed;
        private boolean isNotificationRequired;
        private int allowedAlarms;
    }

    /**
     * Holds the polling agent's register result; attachToAlarmPollingAgent tries to register only
     * while this is false.
     */
    private boolean isModelAttachedToPollingAgent = false;

    /**
     * The worker utility is built from this model and the controller, and the queue manager wraps
     * that worker, so these assignments depend on their order. The filter is cast to
     * AbstractEventFilterImpl and must be one.
     */
    EventListDataSource(DesktopController dc, EventFilter filter) {
        this.myDesktopController = dc;
        this.myEventFilter = (AbstractEventFilterImpl) filter;
        this.myWorkerUtility = new EventListSwingWorkerUtility(this, myDesktopController);
        this.myQueueManager = new QueueManager(myWorkerUtility);
        this.myAudibleEvent = new MutableTableModelEvent(this);
        this.myChannelUrls = new HashMap<String, EventChannelURL>();
        this.mySrollable = (filter instanceof WarningEventFilter) || (filter instanceof ActiveEventFilter);
    }

    boolean isObjectOutOfScopeDialogToBeDisplayed() {
        return isObjectOutOfScopeDialogToBeDisplayed;
    }

    /**
     * Posts a new query with no delay and returns its token at once; the query itself runs later
     * on the worker through performTask, and the caller can use the token to follow or interrupt
     * it.
     */
    public QueryToken loadDataSource(int reloadMode) {
        LOGGER.entering(CLASS_NAME, "loadDataSource", reloadMode);

        String dialogDisplayName = getDesktopController().getFilter().getDialogDisplayName();
        QueryToken queryToken = new QueryToken(dialogDisplayName, reloadMode);

        myWorkerUtility.post(queryToken, 0);

        LOGGER.exiting(CLASS_NAME, "loadDataSource", queryToken);

        return queryToken;
    }

    /**
     * Tears down in a fixed order. myRemoved is set first so running handlers stop, then the
     * polling agent, filter registration, sound source and queues are released, the running query
     * is interrupted, the listener is dropped and rows cleared. References are nulled last because
     * the earlier steps still use them. Any exception is reported at level 16 and the remaining
     * steps are skipped.
     */
    public void remove() {
        try {
            myRemoved = true;

            detachFromAlarmPollingAgent();
            removeMonitoring();
            SoundGenerator.getDefault().removeDataSource(this);
            myQueueManager.remove();

            // The worker is stopped only when a query token is in flight.
            QueryToken currentToken = getCurrentQueryToken();
            if (currentToken != null) {
                currentToken.setInterrupted(true);
                myWorkerUtility.stop();
            }

            setNeedSubscription(false, DomainType.ALARM);
            clear();

            // Synchronized on this because getChannelUrl and getDomainEntityAdapter create these
            // lazily under the same monitor.
            synchronized (this) {
                myChannelUrls.clear();
                myAlarmDomainEntityAdapter = null;
            }
            attachToAlarmCountNotifier(false);
            attachToOperationUserNotifier(false);
            myEventFilter.removeAllFilterCriterias();
            myEventFilter = null;
            myAudibleEvent = null;
            myDesktopController = null;
            stopUpdateProgressHandle();
        } catch (Exception e) {
            ToolLogger.notifyError(e, 16);
        }
    }

    public void subscribeAlarmCounterListener(AlarmCounterListener listener) {
        myAlarmCounters.addAlarmCounterListener(listener);
    }

    public void removeAlarmCounterListener(AlarmCounterListener listener) {
        myAlarmCounters.removeAlarmCounterListener(listener);
    }

    public FilterExecutor getDataSourceFilter() {
        return myEventFilter;
    }

    /**
     * Unregisters the current filter from the query agent before replacing it, so the old filter
     * id is not left registered.
     */
    public void setDataSourceFilter(FilterExecutor filter) {
        this.removeMonitoring();
        this.myEventFilter = (AbstractEventFilterImpl) filter;
    }

    /**
     * Checked and runtime failures of the unregister call are only logged, so callers such as
     * remove() carry on.
     */
    private void removeMonitoring() {
        if (myEventFilter != null) {
            try {
                AlarmQueryAgent alarmQueryAgent = getAlarmQueryAgent();
                alarmQueryAgent.unregister(myEventFilter.getFilterId());
            } catch (AgentException e) {
                logUnRegisterException(e);
            } catch (RuntimeException e) {
                logUnRegisterException(e);
            }
        }
    }

    private void logUnRegisterException(Exception e) {
        LOGGER.log(Level.INFO, "Unregistering filter failed: " + e.getMessage());
        LOGGER.log(Level.FINE, e.getMessage(), e);
    }

    /**
     * Single lookup with no retry, unlike the overload that performQuery uses.
     */
    private AlarmQueryAgent getAlarmQueryAgent() throws AgentException {
        return (AlarmQueryAgent) AgentLookup.getDefault().lookup("MONFMC_QueryAlarms");
    }

    /**
     * Same as post(task, 0).
     */
    @Override
    public void post(TaskToken task) {
        int delay = 0;
        post(task, delay);
    }

    public void post(TaskToken task, int delay) {
        myWorkerUtility.post(task, delay);
    }

    @Override
    public boolean isTooManyAlarms() {
        return this.myTooManyAlarms;
    }

    /**
     * Runs on the worker thread: attribute tokens refresh aspects of alarms already in the table,
     * and query tokens run performQuery. performQuery returns NullToken.NULL_TOKEN, so this method
     * returns that on every path. Interrupts are logged and rethrown, and other failures become
     * dialogs or error reports instead of propagating.
     */
    @Override
    public TaskToken performTask(TaskToken task) throws InterruptedException {
        TaskToken result = NullToken.NULL_TOKEN;

        try {
            if (task instanceof AttributeQueryToken) {
                updateObjects((AttributeQueryToken) task);
            } else if (task instanceof QueryToken) {
                result = performQuery((QueryToken) task);
            }
        } catch (InterruptedException ie) {
            LOGGER.log(Level.WARNING, "Task execution interrupted", ie);
            throw ie;
        } catch (ScopeException se) {
            // A refused alarm scope in performQuery shows the out-of-scope dialog rather than an
            // error report.
            displayOutOfScopeDialog(se.getMessage());
        } catch (AgentException ae) {
            // A lookup interrupted inside the agent layer goes back in navigation history when
            // possible; otherwise the view gets a newly built filter for its dialog type.
            if (ae.getCause() instanceof InterruptedException) {
                NavigationService service = NavigationService.getDefault();
                if (service.canNavigateBackward()) {
                    service.backward();
                } else {
                    DesktopView dv = getDesktopController().getDesktopView();

                    try {
                        EventFilter filter = EventFilterUtil
                                .makeEventFilter(getDesktopController().getDialogType());

                        dv.applyFilter(filter);
                    } catch (ModelException e) {
                        LOGGER.log(Level.WARNING, "Exception while applying filter", e);
                    } catch (EventListException e) {
                        LOGGER.log(Level.WARNING, "Exception while applying filter", e);
                    }
                }
            } else {
                showTaskTokenProblem(ae);
            }
        } catch (Exception exe) {
            showTaskTokenProblem(exe);
        }

        return result;
    }

    /**
     * Marks the source as failed and, unless the controller is gone, reports an error that names
     * the view; level 16 is used for AgentIllegalArgumentException and 4096 for anything else. The
     * toolbar buttons are then re-enabled.
     */
    private void showTaskTokenProblem(Exception execp) {
        setProblemEncountered(true);

        if ((getDesktopController() != null) && (!getDesktopController().isRemoved())) {
            String details = PropertiesHandler.getMessage(EventListDataSource.class,
                    "EventListDataSource.DataSourceInitFailed");

            Exception exception = new EventListException(details,
                    new Object[]{getDesktopController().getDisplayName(), execp.getMessage()}, execp);
            int errorLevel = execp instanceof AgentIllegalArgumentException ? 16
                    : 4096;

            ToolLogger.notifyError(exception, errorLevel);

            // A zero-change MINOR update with the icon flag set shows the max-alarms indicator
            // without changing any count.
            if (isTooManyAlarms()) {
                myAlarmCounters.updateSeverityCounter(AlarmSeverity.MINOR, 0, true, true);
                enableButtons();
            } else if (isProblemEncountered()) {
                enableButtons();
            }
        }
    }

    /**
     * Correlation stays disabled while the view is frozen; freeze itself is re-enabled.
     */
    private void enableButtons() {
        DesktopView myView = getDesktopController().getDesktopView();
        if (myView != null) {
            myView.setAlarmCorrelatingButtonEnabled(!myView.isFreezedMode());
            myView.setFreezeButtonEnabled(true);
        }
    }

    public String getTaskName() {
        return QUERY_AND_EVENT_UPDATE_TASK;
    }

    @Override
    public void finishTask(TaskToken task) {
    }

    /**
     * Under LOCK this drains both queues one token per pass, checking the query queue first each
     * time, so query results go ahead of polled batches. It returns only when both queues are
     * empty, and an exception on one token is logged before draining continues.
     */
    public void updateUI(TaskToken task) {
        synchronized (LOCK) {
            TaskToken token = null;
            while (true) {
                try {
                    // if query is performed post the resultant object
                    if ((token = myQueueManager.removeFromQueryQueue()) != null) {
                        handleQueryResult(token);
                    } else if ((token = myQueueManager.removeFromPolledAlarmsQueue()) != null) {
                        // handleUpdates sets this back to COMPLETED in its finally block.
                        updatesStatus = STATUS.RUNNING;
                        EventBuffer.PinnedEntity[] queuedEvents = getEntities(token);
                        try {
                            handleUpdates(queuedEvents, ((UpdateToken) token).isLastBatch());
                        } finally {
                            // The batch is disposed only after it has been handled.
                            token.dispose();
                        }
                    } else // no more task to perform
                    {
                        return;
                    }
                } catch (Exception e) {
                    LOGGER.log(Level.WARNING, "Exception while updating events to UI", e);
                }
            }
        }
    }

    /**
     * Protected so a subclass can supply the batch in another way; the default expects an
     * UpdateToken.
     */
    protected EventBuffer.PinnedEntity[] getEntities(TaskToken token) {
        return ((UpdateToken) token).getEntities();
    }

    /**
     * Repaints the visible rows of the audibleEvent column.
     */
    void fireAudibleEvents() {
        fireTableColumnChanged(myAudibleEvent, "audibleEvent");
    }

    /**
     * Only alarms currently in the table are notified; events for entities not held are ignored.
     */
    protected void fireAudibleEvents(DomainEntityEvent event, boolean enable) {
        AlarmModelObject amo = getAlarmObject(event.getEntity());

        if (null != amo) {
            LOGGER.log(Level.FINEST, "Firing audible events change", event);
            amo.fireAudibleEventAspectChange(enable);
        }
    }

    /**
     * Fires an update for the visible rows of one column only, and nothing when the column is
     * hidden or no valid row range is known. With top 10 and bottom 30, rows 10 to 30 of that
     * column's model index are repainted.
     */
    void fireTableColumnChanged(MutableTableModelEvent mutableEvent, String columnName) {
        AttributePreference attrPref =
                getDesktopController().getPreferenceController().getClassPreference()
                        .getAttributePreference(columnName);

        if (!attrPref.isVisible()) {
            return; // NOSONAR
        }

        int columnIdx = attrPref.getTableColumn().getModelIndex();
        int top = getDesktopController().getTopVisibleRow();
        int bottom = getDesktopController().getBottomVisibleRow();

        if (top > -1 && bottom > -1 && top <= bottom) {
            mutableEvent.setFirstRow(top);
            mutableEvent.setLastRow(bottom);
            mutableEvent.setColumn(columnIdx);

            fireTableChanged(mutableEvent);
        }
    }

    /**
     * Unlike setDataSourceFilter, this replaces the filter without unregistering the old one from
     * the query agent.
     */
    void setFilter(EventFilter filter) {
        this.myEventFilter = (AbstractEventFilterImpl) filter;
    }

    EventFilter getFilter() {
        return myEventFilter;
    }

    protected DesktopController getDesktopController() {
        return myDesktopController;
    }

    protected AlarmCounters getAlarmCounters() {
        return myAlarmCounters;
    }

    QueueManager getQueueManager() {
        return myQueueManager;
    }

    /**
     * Creates at most one alarm adapter per instance, so the same listener object is registered
     * and removed; any other domain type yields null.
     */
    synchronized DomainEntityAdapter getDomainEntityAdapter(DomainType domainType) {
        DomainEntityAdapter adapter = null;

        switch (domainType) {
            case ALARM:
                if (myAlarmDomainEntityAdapter == null) {
                    myAlarmDomainEntityAdapter = new AlarmDomainEntityAdapter(this);
                }

                adapter = myAlarmDomainEntityAdapter;
                break;
            default:
                break;
        }

        return adapter;
    }

    /**
     * Returns the cached URL for the type, creating and storing it on first use.
     */
    synchronized EventChannelURL getChannelUrl(DomainType domainType) {
        EventChannelURL myChannelUrl = myChannelUrls.get(domainType.type);

        if (myChannelUrl == null) {
            myChannelUrl = EventChannelURL.entityChannel(domainType.type);
            myChannelUrls.put(domainType.type, myChannelUrl);
        }

        return myChannelUrl;
    }

    /**
     * Filled once per process from the alarm type's aspects under the class lock; every caller
     * then gets the same array, so a change to it is seen by all instances.
     */
    String[] getCurrentAspects(DomainModel domainModel) {
        synchronized (EventListDataSource.class) {
            if (theCurrentAspects == null) {
                DomainEntityType alarmType = domainModel.lookupDomainType("MONFMC_Alarm");
                AspectType[] aspectTypes = alarmType.getAspects();

                theCurrentAspects = new String[aspectTypes.length];

                for (int i = 0; i < theCurrentAspects.length; i++) {
                    theCurrentAspects[i] = aspectTypes[i].getName();
                }
            }
        }

        return theCurrentAspects;
    }

    /**
     * Loads the given aspects in batches and returns false as soon as the task is interrupted
     * before a batch. Every alarm whose entity is still in the collection after a load is removed
     * from the list, and, on the event thread, from the table and counters, which also makes the
     * result false. The list passed in is changed in place.
     */
    boolean loadEntities(List listOfAlarms, String[] aspects, LoadEntitiesCallback lec,
            TaskToken task)
            throws NoSuchElementException, ModelException, AgentException {
        boolean completed = true;
        DomainModel domainModel = DomainModel.getDefault();
        int size = listOfAlarms.size();
        // Ceiling division: 1000 alarms give 2 batches and 1001 give 3.
        int times = (size / MAX_BATCH_SIZE_OF_QUERY_BY_KEYS)
                + ((size % MAX_BATCH_SIZE_OF_QUERY_BY_KEYS) > 0 ? 1 : 0);
        Iterator iter = listOfAlarms.iterator();
        Map entityToAlarmMap = new HashMap();
        EntityCollection loadedEntities = new EntitySet("MONFMC_Alarm");

        // One iterator is shared by all batches, so each batch continues where the previous one
        // stopped.
        for (int c = 0; c < times; c++) {
            if (task != null && task.isInterrupted()) {
                return false;
            }

            int i = 0;
            loadedEntities.clear();
            entityToAlarmMap.clear();

            while (i++ < MAX_BATCH_SIZE_OF_QUERY_BY_KEYS && iter.hasNext()) {
                AlarmModelObject alarm = (AlarmModelObject) iter.next();
                DomainEntity entity = alarm.getDomainEntity();

                // Duplicate objects filtered by entity set
                loadedEntities.add(entity);
                // Lets each loaded entity be matched back to its table object by key.
                entityToAlarmMap.put(entity.getKey(), alarm);
            }

            // load attributes requested
            EntityIterator iterator = domainModel.loadEntities(loadedEntities, aspects);

            while (iterator.hasNext()) {
                DomainEntity entity = iterator.next();

                if (lec != null) {
                    try {
                        lec.execute((AlarmModelObject) entityToAlarmMap.get(entity.getKey()));

                        // The scope check runs only when the whole request was a single alarm.
                        if (size == 1) {
                            lec.scopeCheck((AlarmModelObject) entityToAlarmMap.get(entity.getKey()));
                        }
                    } catch (EntityDeletedException e) {
                        // A deletion inside the callback is logged at INFO, and the remaining
                        // entities of the batch are still processed.
                        PropertiesHandler.getMessage(EventListDataSource.class,
                                EVENT_LIST_DATA_SOURCE_ALARM_NOT_FOUND_INFO,
                                ((AlarmKey) entity.getKey()).keyInfo()); // NOSONAR

                        LOGGER.log(Level.INFO, "Alarm entity deleted: " + e.getMessage());
                    }
                }
            }

            // check for those objects not existing in DomainModel
            EntityIterator iterator1 = loadedEntities.iterator();

            // Every entity still in the collection at this point is handled as missing from the
            // domain model.
            while (iterator1.hasNext()) {
                AlarmKey alarmKey = (AlarmKey) iterator1.next().getKey();
                listOfAlarms.remove(entityToAlarmMap.get(alarmKey)); // clean up
                final AlarmModelObject deletedAlarm = (AlarmModelObject) entityToAlarmMap
                        .get(alarmKey);

                // Remove from alarm table model
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        // Runs on the event thread: one count is taken off the alarm's severity,
                        // its audible count is removed, then its row is dropped.
                        myAlarmCounters.updateSeverityCounter(
                                deletedAlarm.getSeverity().getSeverity(), -1, true, isTooManyAlarms());
                        myAlarmCounters.updateAudibleCounters(
                                deletedAlarm.getAudibleAlarmPropertyValue(),
                                deletedAlarm.isAudible(), null);
                        removeObject(deletedAlarm);
                    }
                });

                String message = PropertiesHandler.getMessage(EventListDataSource.class,
                        EVENT_LIST_DATA_SOURCE_ALARM_NOT_FOUND_INFO, alarmKey.keyInfo());
                LOGGER.log(Level.INFO, message);
                completed = false;
            }
        }

        return completed;
    }

    /**
     * Loads every current aspect for the collection and, when isPinned is set, pins each alarm
     * whose entity came back; the map must hold an alarm for each key loaded.
     */
    void loadEntities(EntityCollection loadedEntities, Map keyToAlarmMap, boolean isPinned)
            throws ModelException, LookupException, NoSuchElementException, AgentException {
        DomainModel domainModel = DomainModel.getDefault();

        // load attributes requested
        EntityIterator iterator =
                domainModel.loadEntities(loadedEntities, getCurrentAspects(domainModel));

        while (iterator.hasNext()) {
            DomainEntity entity = iterator.next();
            Object alarmObject = keyToAlarmMap.get(entity.getKey());
            AlarmModelObject alarm = (AlarmModelObject) alarmObject;

            if (isPinned) {
                alarm.setPin(true);
            }
        }
    }

    /**
     * Synchronized so concurrent callers share one token: the first call creates it with the given
     * type, and later calls only add alarms and ignore the type.
     */
    AttributeQueryToken getAttributeQueryToken(int type, List alarms) {
        synchronized (this) {
            if (myAttributeQueryToken == null) {
                myAttributeQueryToken = new AttributeQueryToken(type, alarms);
            } else {
                myAttributeQueryToken.addAlarms(alarms);
            }

            return myAttributeQueryToken;
        }
    }

    private boolean isProblemEncountered() {
        return myIsProblemEncountered;
    }

    private void setProblemEncountered(boolean value) {
        myIsProblemEncountered = value;
    }

    /**
     * Registers the adapter only if the dispatcher does not already hold it, so repeated calls
     * leave a single listener.
     */
    private void doSubscribeForEventsIfNeeded(DomainType domainType)
            throws ModelException, LookupException, InterruptedException, AgentException {
        EventChannelURL channelUrl = getChannelUrl(domainType);
        DomainEntityAdapter domainEntityAdapter = getDomainEntityAdapter(domainType);
        EventDispatcher dispatcher = EventDispatcher.getDefault();

        if (!dispatcher.isRegistered(channelUrl, domainEntityAdapter)) {
            LOGGER.log(Level.FINE, "Registering listener: {0}", channelUrl);
            dispatcher.addDomainEntityListener(channelUrl, domainEntityAdapter);
        }
    }

    /**
     * History and correlation filters are detached from the count notifier; every other filter is
     * attached.
     */
    private void attachToAlarmCountNotifierIfRequired() {
        EventFilter filter = getFilter();

        if (filter instanceof HistoryEventFilter || filter instanceof CorrelationEventFilter) {
            attachToAlarmCountNotifier(false);
        } else {
            attachToAlarmCountNotifier(true);
        }
    }

    /**
     * Warning filters are detached from the operation-user notifier; all others are attached.
     */
    private void attachToOperationUserNotifierIfRequired() {
        EventFilter filter = getFilter();

        if (filter instanceof WarningEventFilter) {
            attachToOperationUserNotifier(false);
        } else {
            attachToOperationUserNotifier(true);
        }
    }

    /**
     * The operation-user notifier is the event agent registered for the alarm channel. The flag
     * changes only when attach or detach succeeds, and failures are reported without being
     * rethrown.
     */
    private void attachToOperationUserNotifier(boolean value) {
        synchronized (this) {
            if (value != isAttachedToOperationUserNotifier) {
                try {
                    AgentContext theContext =
                            Lookup.getDefault().lookup(AgentContext.class);
                    AlarmOperationUserNotifier pollingAgent =
                            (AlarmOperationUserNotifier) theContext.getAgentRegistry()
                                    .getEventAgent(EventChannelURL.entityChannel("MONFMC_Alarm"));

                    if (value) {
                        pollingAgent.attach(this);
                    } else {
                        pollingAgent.detach(this);
                    }

                    isAttachedToOperationUserNotifier = value;
                } catch (Exception e) {
                    ToolLogger.notifyError(e);
                }
            }
        }
    }

    /**
     * Same pattern for the count notifier, which then calls update(AlarmCounts) on this model.
     */
    private void attachToAlarmCountNotifier(boolean value) {
        synchronized (this) {
            if (value != isAttachedToAlarmsCountNotifier) {
                try {
                    AgentContext theContext =
                            Lookup.getDefault().lookup(AgentContext.class);
                    AlarmsCountNotifier pollingAgent =
                            (AlarmsCountNotifier) theContext.getAgentRegistry()
                                    .getEventAgent(EventChannelURL.entityChannel("MONFMC_Alarm"));

                    if (value) {
                        pollingAgent.attach(this);
                    } else {
                        pollingAgent.detach(this);
                    }

                    isAttachedToAlarmsCountNotifier = value;
                } catch (Exception e) {
                    ToolLogger.notifyError(e);
                }
            }
        }
    }

    /**
     * Removes the listener whether or not it was registered; failures are reported at level 16 and
     * not thrown, so setNeedSubscription still records false.
     */
    private void doUnsubscribeForEvents(DomainType domainType) {
        try {
            EventChannelURL channelUrl = getChannelUrl(domainType);
            DomainEntityAdapter adapter = getDomainEntityAdapter(domainType);
            EventDispatcher dispatcher = EventDispatcher.getDefault();

            LOGGER.log(Level.FINE, "Unregistering listener: {0}", channelUrl);
            dispatcher.removeDomainEntityListener(channelUrl, adapter);
        } catch (Exception e) {
            ToolLogger.notifyError(e, 16);
        }
    }

    /**
     * Also tells the controller whether rows are hidden by scope; the reload loops pass true for
     * that flag only after scope checks rejected alarms.
     */
    void setTooManyAlarms(boolean tooManyAlarms, boolean isAlarmsScopeFiltered) {
        myTooManyAlarms = tooManyAlarms;
        getDesktopController().setAlarmFilteredByScope(isAlarmsScopeFiltered);
    }

    /**
     * Core of a query task. After the scope check it interrupts any previous token, starts the
     * worker and makes this token current. Non-update modes empty the queue, may clear the table,
     * queue the start entry and drop the listener. It then either reloads held objects or runs a
     * fresh agent query. The finally block releases the iterator, stops progress and attaches the
     * polling agent, and for a finished task it queues the end-of-query entry.
     */
    private TaskToken performQuery(QueryToken currentTask) throws NoSuchElementException,
            InterruptedException, ModelException, LookupException, EntityDeletedException,
            AgentException, ScopeException {
        TaskToken result = NullToken.NULL_TOKEN;
        boolean taskDiscarded = false;

        myDesktopController.setCursorActive(true);

        EntityIterator iterator = null;

        try {
            // Check alarm scope first
            if (makeEventFilterFromScope(getFilter()) == null) {
                String message = NbBundle.getMessage(EventListDataSource.class,
                        "EventListDataSource.NoAlarmPermissionToViewAlarmList");
                ScopeException ele = new ScopeException(message);
                throw ele;
            }

            // An update with nothing loaded has nothing to refresh: UPDATE_ALL_OBJECTS with zero
            // data-source objects becomes RELOAD_ALL.
            int reloadMode = currentTask.getReloadMode() == UPDATE_ALL_OBJECTS
                    && myEventFilter.getDataSourceObjects().size() == 0
                            ? RELOAD_ALL
                            : currentTask.getReloadMode();
            QueryToken currentToken = getCurrentQueryToken();

            if (currentToken != null) {
                currentToken.setInterrupted(true);
            }

            myWorkerUtility.start();

            setCurrentQueryToken(currentTask);

            AgentLookup agents = AgentLookup.getDefault();
            DomainModel domainModel = DomainModel.getDefault();
            DomainEntityType alarmType = domainModel.lookupDomainType("MONFMC_Alarm");

            if (reloadMode != UPDATE_ALL_OBJECTS) {
                myQueueManager.remove();

                if (myEventFilter.isClearAlarmsTable()) {
                    clear();
                }

                // The start entry carries START_VALUE as its status.
                myQueueManager.insertToQueryQueue(currentTask, START_VALUE);

                setNeedSubscription(false, DomainType.ALARM);
            }

            // Held objects are reused only outside a full reload and when there are any; otherwise
            // the agent is queried.
            if (reloadMode != RELOAD_ALL
                    && myEventFilter.getDataSourceObjects().size() != 0) {
                if (reloadMode == UPDATE_ALL_OBJECTS) {
                    startUpdateProgressHandle();
                    updateAllObjects(currentTask, domainModel);
                } else {
                    reloadSourceObjectsAndUncached(currentTask, domainModel);
                }
            } else {
                // A fresh query clears the previous failure and too-many state and drops the held
                // objects before new ones are read.
                setProblemEncountered(false);
                setTooManyAlarms(false, false);
                myEventFilter.setDataSourceObjects(null);

                AlarmQueryAgent queryAgent = getAlarmQueryAgent(agents);

                IteratorWrapper wrapper =
                        myEventFilter.performQuery(queryAgent, "");

                if (wrapper != null)
                {
                    iterator = wrapper.getEntityIterator();

                    AlarmCounts alarmsCount = wrapper.getAlarmsCount();

                    // Update severity counter before loading alarm properties
                    if (null != alarmsCount) {
                        // Server totals are pushed before any alarm is loaded; codes 5, 4 and 3
                        // are passed with the critical, major and minor counts.
                        myAlarmCounters.updateTotalCounter(5,
                                alarmsCount.getCriticalCount(), false);
                        myAlarmCounters.updateTotalCounter(4,
                                alarmsCount.getMajorCount(), false);
                        myAlarmCounters.updateTotalCounter(3,
                                alarmsCount.getMinorCount(), false);
                    }

                    // Trouble-ticket aspects are loaded with each batch only when the alarm type
                    // defines that aspect; null means no aspect load in addObjectsAndUpdateUI.
                    String[] ttAspects =
                            alarmType.hasAspect("DESTTC_TroubleTicketAspect")
                                    ? AlarmModelObject.TT_ASPECT_NAME_LIST
                                    : null;

                    if (myDesktopController.getFilter() instanceof WarningEventFilter) {
                        reloadWarning(iterator, currentTask, domainModel, ttAspects);
                    } else {
                        reloadAll(iterator, currentTask, domainModel, ttAspects);
                    }
                } else // no query result: drop the filter entry
                {
                    DesktopView dv = myDesktopController.getDesktopView();

                    dv.deleteFilterEntry(myEventFilter);
                }
            }

            // Reached on every path that did not throw; remove() takes the source off the sound
            // generator again.
            SoundGenerator.getDefault().addDataSource(this);
        } catch (EventListSwingWorkerUtility.DiscardedExecution e) {
            // A newer task discarded this one, so the end entry and the finish calls below are
            // skipped.
            taskDiscarded = true;

            LOGGER.log(Level.FINE, "Waiting task discarded by new task");
        } finally {
            if (iterator != null) {
                iterator.release();
            }

            stopUpdateProgressHandle();
            // Runs after every query, whatever its outcome; it registers only once.
            attachToAlarmPollingAgent();

            if ((currentTask != null) && !currentTask.isInterrupted() && !taskDiscarded) {
                DesktopController controller = getDesktopController();

                controller.setCursorActive(false);

                if (controller.isLoadingAllAlarms()) {
                    controller.untouchVisibleAspects();
                }

                // A type 1 token with no counters or list marks the end of the query;
                // queryResultInEDT then restores selection, components and cursor.
                myQueueManager.insertToQueryQueue(currentTask.create(1, null,
                        null), 0); // to indicate end of query
            } else if ((currentTask != null) && currentTask.isInterrupted() && !taskDiscarded) {
                myWorkerUtility.finish();
            }

            if (!taskDiscarded) {
                myWorkerUtility.finish();
            }
        }

        return result;
    }

    /**
     * Retries the lookup while the budget is at most 60000 ms, treating both a null result and a
     * runtime failure as a miss. Starting at 0 and stepping by 2000, lookups run at budgets 0
     * through 60000, 31 tries in all, each followed on failure by a pause, before AgentException
     * is thrown.
     */
    private AlarmQueryAgent getAlarmQueryAgent(AgentLookup lookup) throws AgentException {
        int retryTime = 0;
        int stopRetryTime = 60000;

        AlarmQueryAgent queryAgent = null;
        while ((queryAgent == null) && retryTime <= stopRetryTime) {
            try {
                queryAgent = (AlarmQueryAgent) lookup.lookup("MONFMC_QueryAlarms");

                if (queryAgent == null) {
                    retryTime = increaseRetryTimeAndSleep(retryTime);
                } else {
                    break;
                }
            } catch (RuntimeException e) {
                retryTime = increaseRetryTimeAndSleep(retryTime);
                LOGGER.log(Level.FINE, "Exception occurred while performing lookup for AlarmQueryAgent.", e);
            }
        }
        if (queryAgent == null) {
            throw new AgentException("AlarmQueryAgent Lookup is failed.");
        }
        return queryAgent;
    }

    private int increaseRetryTimeAndSleep(int retryTime) {
        int newRetryTime = retryTime + DELAY_TIME;
        sleep();
        return newRetryTime;
    }

    /**
     * An interrupt during the pause is logged and the retry loop carries on.
     */
    private void sleep() {
        try {
            Thread.sleep(DELAY_TIME);
        } catch (InterruptedException interruptedException) {
            LOGGER.log(Level.FINE, "Operation is interrupted" + interruptedException.getMessage(), interruptedException);
        }
    }

    /**
     * Synchronized with detach so one thread at a time changes the registration; a failed lookup
     * is logged and leaves the flag false, so the next query tries again.
     */
    private synchronized void attachToAlarmPollingAgent() {
        if (!isModelAttachedToPollingAgent) {
            try {
                AlarmPollingEventAgent alarmPollingEventAgent = (AlarmPollingEventAgent)getAgentContext().getAgentRegistry().getEventAgent(EventChannelURL.entityChannel("MONFMC_Alarm"));
                isModelAttachedToPollingAgent = alarmPollingEventAgent.register(EventListDataSource.this);
                LOGGER.log(Level.FINER, "Successfully registered alarm model to alarm polling agent: {0}", isModelAttachedToPollingAgent);
            } catch (AgentException e) {
                LOGGER.log(Level.WARNING, "Unable to attach alarm model to polling agent", e);
            }
        }
    }

    /**
     * Sets the status to COMPLETED first, then unregisters if registered; failures are only
     * logged.
     */
    private synchronized void detachFromAlarmPollingAgent() {
        updatesStatus = STATUS.COMPLETED;
        if (isModelAttachedToPollingAgent) {
            try {
                AlarmPollingEventAgent alarmPollingEventAgent = (AlarmPollingEventAgent)getAgentContext().getAgentRegistry().getEventAgent(EventChannelURL.entityChannel("MONFMC_Alarm"));
                boolean isUnregistered = alarmPollingEventAgent.unregister(EventListDataSource.this);
                LOGGER.log(Level.FINER, "Successfully unregistered alarm model to alarm polling agent: {0}", isUnregistered);
            } catch (AgentException e) {
                LOGGER.log(Level.WARNING, "Unable to detach alarm model from polling agent", e);
            }
        }
    }

    /**
     * Creates and starts a progress entry naming the filter's dialog; used only for the
     * UPDATE_ALL_OBJECTS refresh.
     */
    private synchronized void startUpdateProgressHandle() {
        updateProgressHandle = ProgressHandleFactory.createHandle("Event Tools : ");
        final String displayMsg = "Updating alarms of " + getFilter().getDialogDisplayName() + "... ";
        updateProgressHandle.progress(displayMsg);
        updateProgressHandle.setDisplayName(displayMsg);
        updateProgressHandle.start();
    }

    private synchronized void stopUpdateProgressHandle() {
        if (updateProgressHandle != null) {
            updateProgressHandle.progress("");
            updateProgressHandle.finish();
            updateProgressHandle = null;
        }
    }

    /**
     * Returns null when there is no filter, viewing is not allowed, or the user has neither object
     * nor global scope; performQuery turns null into a ScopeException. Object scope is tested
     * first and marks the passed filter, so the reload loops later check each alarm against scope;
     * the same filter is returned.
     */
    private EventFilter makeEventFilterFromScope(EventFilter anEventFilter) {
        if (anEventFilter == null) {
            return null;
        } else {
            if (!AlarmScopeAuthorizer.getDefault().isViewingAllowed()) {
                return null;
            } else {
                if (AlarmScopeAuthorizer.getDefault().hasObjectScope()) {
                    anEventFilter.setHavingScopeForManagedObjects(true);
                } else if (!AlarmScopeAuthorizer.getDefault().hasGlobalScope()) {
                    return null;
                }
            }
        }
        return anEventFilter;
    }

    /**
     * Loads a warning-only view: rows sort newest first and the listener is dropped while loading.
     * Alarms are read one at a time until the iterator ends, the task is interrupted or the
     * maximum is reached, and accepted distinct alarms are queued in batches of BATCH_UPDATE_MAX.
     * The listener is turned back on at the end unless interrupted.
     */
    private void reloadWarning(EntityIterator iterator, QueryToken currentTask,
            DomainModel domainModel, String[] ttAspects)
            throws ModelException, LookupException, EntityDeletedException, AgentException,
            InterruptedException {
        int scope = 0;
        List listOfAlarms = new ArrayList(BATCH_UPDATE_MAX);
        HashSet alarmKeys = new HashSet();
        int allAlarmsCounter = 0;

        setComparator(theAlarmComparator);

        myShowOnlyWarning = true;

        if (isNeedSubscription()) {
            setNeedSubscription(false, DomainType.ALARM);
        }

        String toolName = currentTask.getToolName();
        clear();

        // add alarm objects
        while (iterator.hasNext()) {
            // Checked before each read: with a maximum of 100 and no load-all request, 100
            // distinct alarms are read and the next pass stops.
            if (allAlarmsCounter >= myEventFilter.getMaxNumberOfAlarms()
                    && !myDesktopController.isLoadingAllAlarms()) {
                setTooManyAlarms(true, false);
            } else {
                setTooManyAlarms(false, false);
            }

            // Node actions are loaded once, from the first accepted alarm, as soon as the counter
            // reaches one.
            if (!actionsLoaded && allAlarmsCounter == 1) {
                loadActions((AlarmModelObject) listOfAlarms.get(0));
            }

            if (currentTask.isInterrupted()) {
                setNeedSubscription(false, DomainType.ALARM);
                break;
            }

            if (!isTooManyAlarms()) {
                DomainEntity myAlarm = iterator.next();

                logIfAlarmTypeIsEmpty(myAlarm, (AlarmKey) myAlarm.getKey());

                AlarmModelObject alarm = new AlarmModelObject(myAlarm, this, false);
                boolean allowed = true;

                // Scope and quick-filter rejections are both checked; a scope rejection is
                // remembered so the dialog can be shown after the loop.
                if (myEventFilter.isHavingScopeForManagedObjects()) {
                    if (!myEventFilter.isScopeFilteredIn(alarm)) {
                        allowed = false;
                        scope = 1;
                    }
                }

                if ((myEventFilter.getFilterMode() == EventFilter.QUICK_FILTER_MODE)
                        && !myEventFilter.isFilteredIn(alarm, true)) {
                    allowed = false;
                }

                // skip duplicate keys
                if (allowed && !alarmKeys.contains(myAlarm.getKey())) {
                    allAlarmsCounter++;
                    listOfAlarms.add(alarm);
                    alarmKeys.add(myAlarm.getKey());
                    myEventFilter.addDataSourceObject(alarm);

                    // Flushes on every multiple of 50, with the running count as the status.
                    if ((allAlarmsCounter % BATCH_UPDATE_MAX) == 0 && listOfAlarms.size() > 0) {
                        if (myDesktopController.isLoadingAllAlarms()) {
                            myDesktopController.touchVisibleAspects();
                        }

                        addObjectsAndUpdateUI(currentTask, domainModel, listOfAlarms, ttAspects,
                                allAlarmsCounter);
                        listOfAlarms = new ArrayList(BATCH_UPDATE_MAX);
                    }
                } else {
                    LOGGER.log(Level.FINEST, "reloadWarning: Duplicate key - {0}", myAlarm.getKey());
                }
            } else {
                // Reaching the maximum still turns on live updates; in query filter mode the
                // notified flag is also set.
                setNeedSubscription(true, DomainType.ALARM);

                if (myEventFilter.getFilterMode() == EventFilter.QUERY_FILTER_MODE) {
                    notifyTooManyAlarms(toolName);
                }

                break;
            }
        }

        if (!currentTask.isInterrupted() && listOfAlarms.size() > 0) {
            if (myDesktopController.isLoadingAllAlarms()) {
                myDesktopController.touchVisibleAspects();
            }

            // The final partial batch carries count + 1 as its status, one more than any full
            // batch would.
            addObjectsAndUpdateUI(currentTask, domainModel, listOfAlarms, ttAspects,
                    allAlarmsCounter + 1);
        }

        // Scope rejections show the dialog and mark the table as filtered by scope.
        if (!currentTask.isInterrupted()) {
            if (scope == 1) {
                String message = PropertiesHandler.getMessage(EventListDataSource.class,
                        "EventListDataSource.ObjectOutOfScope");

                LOGGER.log(Level.FINE, message);
                displayOutOfScopeDialog(message);
                setTooManyAlarms(true, true);
            }

            setNeedSubscription(true, DomainType.ALARM);
        }
    }

    /**
     * Only logs the missing alarm type; the alarm is still added.
     */
    protected void logIfAlarmTypeIsEmpty(DomainEntity alarm, AlarmKey key) {
        if (alarm.getAttributeValue(ALARM_TYPE) == null) {
            ClientLogger.getTraceLog().log(Level.WARNING,
                    "Alarm type is null for alarm with key: " + key.keyInfo());
        }
    }

    /**
     * getAndSet allows one dialog at a time across all instances. The user's check-box answer goes
     * into the static flag, and false suppresses the dialog for every later call.
     */
    private void displayOutOfScopeDialog(String message) {
        if (!isObjectOutOfScopeDialogAlreadyOpened.getAndSet(true)) {
            if (isObjectOutOfScopeDialogToBeDisplayed) {
                String title =
                        PropertiesHandler.getMessage(EventListDataSource.class, "EventListDataSource.Title");
                isObjectOutOfScopeDialogToBeDisplayed =
                        DialogDisplayerUtil.displayDialogWithCheckBoxOption(message, title);
                isObjectOutOfScopeDialogAlreadyOpened.set(false);
            }
        }
    }

    /**
     * Loads the other views with the same loop as reloadWarning, but without sorting, and the
     * quick filter is skipped for scope-rejected alarms. Non-history filters turn on the listener
     * and count notifier when the maximum is hit and again after loading; the operation-user
     * notifier is handled for every filter.
     */
    private void reloadAll(EntityIterator iterator, QueryToken currentTask,
            DomainModel domainModel, String[] ttAspects)
            throws ModelException, LookupException, EntityDeletedException, AgentException,
            InterruptedException {
        boolean allow;
        int scope1 = 0;
        int scope2 = 0;

        List listOfAlarms = new ArrayList(BATCH_UPDATE_MAX);
        HashSet alarmKeys = new HashSet();
        int allAlarmsCounter = 0;

        myShowOnlyWarning = false;

        String toolName = currentTask.getToolName();
        clear();

        // add alarm objects
        while (iterator.hasNext()) {
            if (allAlarmsCounter >= myEventFilter.getMaxNumberOfAlarms()
                    && !myDesktopController.isLoadingAllAlarms()) {
                setTooManyAlarms(true, false);
            } else {
                setTooManyAlarms(false, false);
            }

            if (!actionsLoaded && allAlarmsCounter == 1) {
                loadActions((AlarmModelObject) listOfAlarms.get(0));
            }

            if (currentTask.isInterrupted()) {
                setNeedSubscription(false, DomainType.ALARM);
                break;
            }

            if (!isTooManyAlarms()) {
                DomainEntity myAlarm = iterator.next();

                logIfAlarmTypeIsEmpty(myAlarm, (AlarmKey) myAlarm.getKey());

                AlarmModelObject alarm = new AlarmModelObject(myAlarm, this, false);

                allow = true;

                if (myEventFilter.isHavingScopeForManagedObjects()) {
                    if (!myEventFilter.isScopeFilteredIn(alarm)) {
                        allow = false;
                        scope1 = 1;
                    }
                }

                if (allow && (myEventFilter.getFilterMode() == EventFilter.QUICK_FILTER_MODE)
                        && !myEventFilter.isFilteredIn(alarm, true)) {
                    allow = false;
                }

                if (allow && !alarmKeys.contains(myAlarm.getKey())) {
                    allAlarmsCounter++; // counts distinct keys only
                    listOfAlarms.add(alarm);
                    alarmKeys.add(myAlarm.getKey());
                    myEventFilter.addDataSourceObject(alarm);

                    if ((allAlarmsCounter % BATCH_UPDATE_MAX) == 0 && listOfAlarms.size() > 0) {
                        if (myDesktopController.isLoadingAllAlarms()) {
                            myDesktopController.touchVisibleAspects();
                        }

                        addObjectsAndUpdateUI(currentTask, domainModel, listOfAlarms, ttAspects,
                                allAlarmsCounter);
                        listOfAlarms = new ArrayList(BATCH_UPDATE_MAX);
                    }
                } else {
                    LOGGER.log(Level.FINEST, "reloadAll: Duplicate key - {0}", myAlarm.getKey());
                }
            } else {
                // History filters get no live subscription or count notifier.
                if (!(myEventFilter instanceof HistoryEventFilter)) {
                    setNeedSubscription(true, DomainType.ALARM);
                    attachToAlarmCountNotifierIfRequired();
                }

                attachToOperationUserNotifierIfRequired();
                if (myEventFilter.getFilterMode() == EventFilter.QUERY_FILTER_MODE) {
                    notifyTooManyAlarms(toolName);
                }

                break;
            }
        }

        if (!currentTask.isInterrupted() && listOfAlarms.size() > 0) {
            if (myDesktopController.isLoadingAllAlarms()) {
                myDesktopController.touchVisibleAspects();
            }

            addObjectsAndUpdateUI(currentTask, domainModel, listOfAlarms, ttAspects,
                    allAlarmsCounter + 1);
        }

        // scope2 records that the dialog was already shown here.
        if (!currentTask.isInterrupted() && !(myEventFilter instanceof HistoryEventFilter)) {
            if (scope1 == 1) {
                scope2 = 1;

                String message = PropertiesHandler.getMessage(EventListDataSource.class,
                        "EventListDataSource.ObjectOutOfScope");
                displayOutOfScopeDialog(message);
                setTooManyAlarms(true, true);
            }

            setNeedSubscription(true, DomainType.ALARM);
            attachToAlarmCountNotifierIfRequired();
        }

        // Covers the cases the block above skips, an interrupted task or a history filter, so
        // scope rejections still show the dialog once.
        if (scope1 == 1 && scope2 == 0) {
            String message =
                    PropertiesHandler.getMessage(EventListDataSource.class, "EventListDataSource.ObjectOutOfScope");
            displayOutOfScopeDialog(message);
            setTooManyAlarms(true, true);
        }

        attachToOperationUserNotifierIfRequired();
    }

    /**
     * Re-queues the alarms already held without a new agent query. A snapshot of the filter's
     * objects is walked: RELOAD_SOURCE_OBJECTS keeps only those that pass the filter again, and
     * any other mode keeps all. Only RELOAD_UNCACHED loads aspects; otherwise they stay null and
     * addObjectsAndUpdateUI skips the load.
     */
    private void reloadSourceObjectsAndUncached(QueryToken currentTask, DomainModel domainModel)
            throws ModelException, LookupException, AgentException, InterruptedException {
        boolean isQuickFilterMode =
                (myEventFilter.getFilterMode() == EventFilter.QUICK_FILTER_MODE);
        List listOfAlarms = new ArrayList(BATCH_UPDATE_MAX);
        int reloadMode = currentTask.getReloadMode();
        AlarmModelObject alarm = null;
        int allAlarmsCounter = 0;
        ArrayList existingAlarms = new ArrayList(myEventFilter.getDataSourceObjects());
        String[] currentAspects = null;

        // Quick filter mode keeps the listener on during the reload; other modes turn it off.
        if (isQuickFilterMode) {
            setNeedSubscription(true, DomainType.ALARM);
        } else {
            setNeedSubscription(false, DomainType.ALARM);
        }

        // retrieve aspects for uncached objects
        if (reloadMode == RELOAD_UNCACHED) {
            currentAspects = getCurrentAspects(domainModel);
        }

        for (int i = 0; i < existingAlarms.size() && !currentTask.isInterrupted(); i++) {
            alarm = (AlarmModelObject) existingAlarms.get(i);

            if (reloadMode == RELOAD_SOURCE_OBJECTS) {
                if (myEventFilter.isFilteredIn(alarm, isQuickFilterMode)) {
                    listOfAlarms.add(alarm);
                }
            } else
            {
                listOfAlarms.add(alarm);
            }

            // Counts every alarm visited, kept or not, so a flush at a multiple of 50 can carry
            // fewer than 50 alarms.
            allAlarmsCounter++;

            if ((allAlarmsCounter % BATCH_UPDATE_MAX) == 0 && listOfAlarms.size() > 0) {
                addObjectsAndUpdateUI(currentTask, domainModel, listOfAlarms, currentAspects,
                        allAlarmsCounter);
                listOfAlarms = new ArrayList(BATCH_UPDATE_MAX);
            }
        }

        if (!currentTask.isInterrupted() && listOfAlarms.size() > 0) {
            addObjectsAndUpdateUI(currentTask, domainModel, listOfAlarms, currentAspects,
                    allAlarmsCounter + 1);
        }

        if (isQuickFilterMode && (listOfAlarms.size() <= myEventFilter.getMaxNumberOfAlarms())) {
            setTooManyAlarms(false, false);
        }
    }

    /**
     * Query aspect attributes.
     *
     * @param queryToken The token for loading aspects.
     */
    private void updateObjects(AttributeQueryToken queryToken)
            throws ModelException, LookupException, NoSuchElementException, AgentException {
        // The token is active for the whole refresh and set inactive in finally, even on failure.
        queryToken.setActive(true);

        EntityCollection loadedEntities = new EntitySet("MONFMC_Alarm");
        Map keyToAlarmMap = new HashMap();

        try {
            // Each round refills the collection and key map from the token; the loop ends when it
            // returns false.
            while (queryToken.retrieveAlarms(loadedEntities, keyToAlarmMap)) {
                loadEntities(loadedEntities, keyToAlarmMap, false);

                try {
                    EntityIterator iter = loadedEntities.iterator();

                    while (iter.hasNext()) {
                        DomainEntity entity = iter.next();
                        // Each loaded entity's table object gets its progress flag cleared and its
                        // aspect changes fired.
                        AlarmModelObject alarm = (AlarmModelObject) getObject(entity.getKey());

                        alarm.setQueryProgressed(false);
                        alarm.fireAspectChanges();
                    }
                } catch (Exception e) {
                    // On failure the progress flag is cleared on every row, not only this round's,
                    // so no row stays marked in progress.
                    Iterator iter = getObjects().iterator();

                    while (iter.hasNext()) {
                        AlarmModelObject alarm = (AlarmModelObject) iter.next();

                        alarm.setQueryProgressed(false);
                    }

                    ToolLogger.notifyError(e);
                }
            }
        } finally {
            queryToken.setActive(false);
        }
    }

    /**
     * Query attributes of updated and uncached alarms.
     *
     * @param currentTask The task object to update running state.
     */
    private void updateAllObjects(QueryToken currentTask, DomainModel domainModel)
            throws ModelException, LookupException, NoSuchElementException, EntityDeletedException, AgentException {
        // Refreshes held alarms in chunks of BATCH_RESOURCE_MAX from a snapshot of the filter's
        // objects: 2500 alarms go as 1000 and 1000 inside the loop and 500 in the final call. The
        // final call also runs when the remainder is empty.
        Map keyToAlarmMap = new HashMap();

        AlarmModelObject alarm = null;
        int allAlarmsCounter = 0;
        EntityCollection loadedEntities = new EntitySet("MONFMC_Alarm");
        Iterator iterator = new ArrayList(myEventFilter.getDataSourceObjects()).iterator();

        while (iterator.hasNext() && !currentTask.isInterrupted()) {
            alarm = (AlarmModelObject) iterator.next();
            keyToAlarmMap.put(alarm.getDomainEntity().getKey(), alarm);
            loadedEntities.add(alarm.getDomainEntity());
            allAlarmsCounter++;

            if ((allAlarmsCounter % BATCH_RESOURCE_MAX) == 0 && keyToAlarmMap.size() > 0) {
                doResourceAndUpdate(domainModel, loadedEntities, keyToAlarmMap);
                keyToAlarmMap.clear();
                loadedEntities.clear();
            }
        }

        if (!currentTask.isInterrupted()) {
            doResourceAndUpdate(domainModel, loadedEntities, keyToAlarmMap);
        }

        // Refresh the table rows after the update
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // No data-changed event is fired for an empty table.
                if (getRowCount() > 0) {
                    fireTableDataChanged();
                }
            }
        });
    }

    /**
     * Refreshes from the source when the filter forces queries on update, and otherwise loads, and
     * each returned alarm takes its new values. Entities left in the collection afterwards are
     * removed from the table and logged.
     */
    private void doResourceAndUpdate(DomainModel domainModel, EntityCollection loadedEntities,
            Map keyToAlarmMap)
            throws ModelException, LookupException, NoSuchElementException, EntityDeletedException, AgentException {
        EntityIterator ei = null;

        // load attributes requested
        if (myEventFilter.isForceQueryOnUpdate()) {
            ei = domainModel.refreshEntities(loadedEntities, getCurrentAspects(domainModel));
        } else {
            ei = domainModel.loadEntities(loadedEntities, getCurrentAspects(domainModel));
        }

        while (ei.hasNext()) {
            DomainEntity next = ei.next();
            AlarmModelObject anAlarm = (AlarmModelObject) keyToAlarmMap.get(next.getKey());
            anAlarm.setAttributeValuesIfRequired();
        }

        // check entity for those objects not existing in DomainModel
        EntityIterator iterator = loadedEntities.iterator();

        while (iterator.hasNext()) {
            final AlarmKey alarmKey = (AlarmKey) iterator.next().getKey();

            // Remove alarms from table model
            removeObject((ModelObject) keyToAlarmMap.get(alarmKey)); // clean up

            String message = PropertiesHandler.getMessage(EventListDataSource.class,
                    EVENT_LIST_DATA_SOURCE_ALARM_NOT_FOUND_INFO, alarmKey.keyInfo());
            LOGGER.log(Level.FINER, message);
        }
    }

    /**
     * Does nothing for an interrupted task. Otherwise it loads aspects with no callback or task,
     * so missing alarms drop out of the list, counts severities into a CounterSet and updates
     * audible counters, then queues a type 0 token with the list and counters under the given
     * status.
     */
    private void addObjectsAndUpdateUI(QueryToken currentTask, DomainModel domainModel,
            List listOfAlarms, String[] aspects, int status)
            throws ModelException, LookupException, AgentException {
        if (currentTask.isInterrupted()) {
            return;
        }

        if (aspects != null && aspects.length > 0) {
            loadEntities(listOfAlarms, aspects, null, null);
        }

        // update counters according to the alarm severity
        CounterSet counterSet = new CounterSet();
        Iterator iter = listOfAlarms.iterator();

        while (iter.hasNext()) {
            AlarmModelObject alarm = (AlarmModelObject) iter.next();

            AlarmSeverity severity = alarm.getSeverity();
            int intSeverity = severity.getSeverity();

            counterSet.incr(intSeverity);
            myAlarmCounters.updateAudibleCounters(alarm.getAudibleAlarmPropertyValue(),
                    null, alarm.isAudible());
        }

        QueryToken request =
                currentTask.create(0, counterSet, listOfAlarms);

        myQueueManager.insertToQueryQueue(request, status);
    }

    /**
     * Worker-side results are applied on the event thread.
     */
    private void handleQueryResult(final TaskToken queryResultObject) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                queryResultInEDT(queryResultObject);
            }
        });
    }

    /**
     * Ignores interrupted tokens. Type 0 inserts the batch and adds its severity counts, type 1
     * ends the query by restoring selection, components and cursor, type 2 resets counters and
     * disables components, and any other type throws.
     */
    private void queryResultInEDT(TaskToken queryResultObject) {
        if (queryResultObject instanceof QueryToken) {
            QueryToken taskToken = (QueryToken) queryResultObject;
            if (!taskToken.isInterrupted()) {
                CounterSet counters = null;

                // if query is performed post the resultant object
                switch (taskToken.getType()) {
                    case 0:
                        List alarmList = taskToken.getListOfAlarms();

                        // Reverse the list, to add latest object to
                        // start of the list
                        Collections.reverse(alarmList);

                        // add the objects & update
                        insertObjects(alarmList);

                        // update counters according to the alarm severity
                        counters = taskToken.getCounters();
                        myAlarmCounters.updateSeverityCounter(AlarmSeverity.MINOR,
                                counters.getMinorCounter(), true, isTooManyAlarms());
                        myAlarmCounters.updateSeverityCounter(AlarmSeverity.MAJOR,
                                counters.getMajorCounter(), true, isTooManyAlarms());
                        myAlarmCounters.updateSeverityCounter(AlarmSeverity.CRITICAL,
                                counters.getCriticalCounter(), true, isTooManyAlarms());
                        myAlarmCounters.updateSeverityCounter(AlarmSeverity.WARNING,
                                counters.getWarningCounter(), true, isTooManyAlarms());
                        // The cursor stays busy while batches arrive; the type 1 entry clears it.
                        getDesktopController().setCursorActive(true);
                        break;

                    case 1:
                        LOGGER.log(Level.FINE, "Task query finished");

                        if (isTooManyAlarms()) {
                            myAlarmCounters.updateSeverityCounter(AlarmSeverity.MINOR, 0, true, true);
                        }

                        getDesktopController().updateSelection();
                        enableComponents();
                        getDesktopController().setCursorActive(false);
                        break;

                    case 2:
                        LOGGER.log(Level.FINE, "Task query started");

                        myAlarmCounters.reset();
                        disableComponents();
                        break;

                    default:
                        // Assert Error !
                        throw new UnsupportedOperationException();
                }
            }
        }
    }

    /**
     * Calls the dispatcher only when the value changes and records the new value only if that call
     * did not throw. InterruptedException is passed on and other failures are reported. Only ALARM
     * has a flag, so other types compare against false.
     */
    private void setNeedSubscription(boolean value, DomainType domainType)
            throws InterruptedException {
        boolean existingValue = false;

        switch (domainType) {
            case ALARM:
                existingValue = myNeedForAlarmSubscription;
                break;
            default:
                break;
        }

        if (value != existingValue) {
            try {
                if (value) {
                    doSubscribeForEventsIfNeeded(domainType);
                } else {
                    doUnsubscribeForEvents(domainType);
                }

                switch (domainType) {
                    case ALARM:
                        myNeedForAlarmSubscription = value;
                        break;
                    default:
                        break;
                }
            } catch (InterruptedException intExcep) {
                throw intExcep;
            } catch (Exception e) {
                ToolLogger.notifyError(e);
            }
        }
    }

    private boolean isNeedSubscription() {
        return myNeedForAlarmSubscription;
    }

    /**
     * Under lockObject at most one LoadActions is scheduled at a time, across all instances.
     */
    private void loadActions(AlarmModelObject alarm) {
        synchronized (lockObject) {
            if (!startedActionsLoading) {
                startedActionsLoading = new Boolean(true);
                {
                    Thread aRunnable = new LoadActions(alarm);

                    // Handed to invokeLater, so its run method executes on the event dispatch
                    // thread and the Thread is never started.
                    SwingUtilities.invokeLater(aRunnable);
                }
            }
        }
    }

    /**
     * Builds a service-registry node for one alarm and asks the node layer for its actions so they
     * are loaded once, with a progress entry shown meanwhile.
     */
    private class LoadActions extends Thread {

        private DomainEntity myFirstAlarm = null;

        public LoadActions(AlarmModelObject alarm) {
            this.myFirstAlarm = alarm.getDomainEntity();
        }

        public void run() {
            ProgressHandle handle = null;

            try {
                String message =
                        PropertiesHandler.getMessage(EventListDataSource.class,
                                "LoadActionsTaskPerformer.LoadActionsStart");

                handle = ProgressHandleFactory.createHandle(message);
                handle.start();

                ServiceRegistryNode[] nodes = new ServiceRegistryNode[1];
                // The entity is pinned only while the node is created.
                Pin pin = myFirstAlarm.pin(false);

                nodes[0] = new ServiceRegistryNode(myFirstAlarm, Children.LEAF);
                myFirstAlarm.unpin(pin);

                NodeOp.findActions(nodes); // it will load all for least one alarm

                actionsLoaded = true;
            } catch (Exception e) {
                LOGGER.log(Level.SEVERE, "Exception while loading actions", e);
                synchronized (lockObject) {
                    startedActionsLoading = new Boolean(false);
                }
            } finally {
                // Notifying the user as loading finished
                if (handle != null) {
                    handle.finish();
                }

                // Drops the entity reference once the run ends, whether it succeeded or not.
                myFirstAlarm = null;
            }
        }
    }

    /**
     * Orders alarms by update timestamp, newest first: with timestamps 100 and 200, diff is 100,
     * so alarm1 sorts after alarm2. Mapping the sign of the long difference to -1, 0 or 1 avoids
     * truncating it to an int.
     */
    private static class AlarmTimestampComparator implements Comparator, Serializable {

        private static final long serialVersionUID = 6L;

        public int compare(Object object1, Object object2) {
            AlarmModelObject alarm1 = (AlarmModelObject) object1;
            AlarmModelObject alarm2 = (AlarmModelObject) object2;

            int result = 0;
            long diff =
                    alarm2.getUpdateTimestamp() - alarm1.getUpdateTimestamp();

            if (diff > 0) {
                result = 1;
            } else if (diff < 0) {
                result = -1;
            }

            return result;
        }
    }

    /**
     * Lets one event be retargeted and refired by setting TableModelEvent's protected row and
     * column fields; the type is fixed to UPDATE.
     */
    private static class MutableTableModelEvent extends TableModelEvent {

        private static final long serialVersionUID = 5L;

        public MutableTableModelEvent(TableModel source) {
            super(source);
            type = UPDATE;
        }

        void setFirstRow(int firstRow) {
            this.firstRow = firstRow;
        }

        void setLastRow(int lastRow) {
            this.lastRow = lastRow;
        }

        void setColumn(int column) {
            this.column = column;
        }
    }

    /**
     * Equality rests on myId alone; hashCode truncates that long to an int.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equals = (this == obj);

        if (!equals && (obj instanceof EventListDataSource)) {
            equals = ((EventListDataSource) obj).myId == myId;
        }

        return equals;
    }

    @Override
    public int hashCode() {
        return (int) myId;
    }

    /**
     * Reads and writes both go through lock.
     */
    public QueryToken getCurrentQueryToken() {
        synchronized (lock) {
            return myCurrentQueryToken;
        }
    }

    public void setCurrentQueryToken(QueryToken queryToken) {
        synchronized (lock) {
            this.myCurrentQueryToken = queryToken;
        }
    }

    /**
     * Quick filter views are not reloaded; the others reload warnings with argument 0.
     */
    public void refresh() {
        DesktopController ctrl = getDesktopController();

        if (ctrl.getFilter().getFilterMode() != EventFilter.QUICK_FILTER_MODE) {
            ctrl.reloadWarnings(0);
        }
    }

    public boolean isRemoved() {
        return myRemoved;
    }

    /**
     * Removes every held alarm whose key's sender id is in gids and marks those keys removed, with
     * the scan and removal under this instance's monitor. Returns at once after removal or for an
     * empty collection.
     */
    public void removeAlarmsOfDeletedObjs(Collection<Long> gids) {
        if (myRemoved || gids.isEmpty()) {
            return; // NOSONAR
        }
        List<ModelObject> deletedAlarms = new ArrayList<>();
        synchronized (this) {
            Set<DomainEntityKey> keys = getKeys();

            for (DomainEntityKey key : keys) {
                OssjAlarmKey alarmKey = (OssjAlarmKey) key;

                if (gids.contains(alarmKey.getSenderId())) {
                    ModelObject alarm = getObject(key);

                    deletedAlarms.add(alarm);
                    alarmKey.setRemoved(true);
                }
            }

            handleDeletedAlarms(deletedAlarms);
        }
    }

    /**
     * Handles one polled batch, skipping it when this source or its controller is removed, the
     * batch is empty, or the dialog is the event history. Alarms found in the cache are applied
     * first, then the missed ones are loaded and applied. ThreadSynchronizationException, raised
     * when processing fails after removal, is logged and ends the batch.
     */
    private void handleUpdates(EventBuffer.PinnedEntity[] entities, boolean isLastBatch)
            throws AgentException {
        try {
            if (!myRemoved && !myDesktopController.isRemoved() && null != entities
                    && entities.length > 0 && !isEventHistoryDialog()) {
                LOGGER.log(Level.FINE, "Polled alarms batch size: {0}", entities.length);

                Map<DomainEntity, Integer> cacheMissedAlarms = updatePolledAlarmsAvailable(entities);

                updatedCacheMissedAlarms(cacheMissedAlarms);
                updatesStatus = STATUS.COMPLETED;
            }
        } catch (ThreadSynchronizationException e) {
            LOGGER.log(Level.INFO,
                    "Thread Handling.Alarm List has already been closed and the model is removed.", e.getMessage());
        } finally {
            updatesStatus = STATUS.COMPLETED;
        }
    }

    private boolean isEventHistoryDialog() {
        return "EventHistory".equals(myDesktopController.getDialogType());
    }

    /**
     * Splits the batch: alarms whose bodies are in the domain cache are processed now, and the
     * rest are returned with their event types for a later load. Sender ids of orphaned alarms are
     * removed before the UI lists are posted.
     */
    Map<DomainEntity, Integer> updatePolledAlarmsAvailable(EventBuffer.PinnedEntity[] pinnedEntities) {
        LOGGER.entering(CLASS_NAME, "updatePolledAlarmsAvailable");
        long starttime = System.currentTimeMillis();

        List<ModelObject> newAlarms = new ArrayList<>(0);
        List<ModelObject> updatedAlarms = new ArrayList<>(0);
        List<ModelObject> deletedAlarms = new ArrayList<>(0);
        Collection<Long> orphanedAlarms = new HashSet<>();
        Map<DomainEntity, Integer> missedFromCache = new HashMap<>(0);

        DomainEntityCache domainEntityCache = getDomainEntityCache();

        for (EventBuffer.PinnedEntity pinnedEntity : pinnedEntities) {
            DomainEntity pinnedAlarmEntity = pinnedEntity.getEntity();
            DomainEntityBody pinnedAlarmBody = domainEntityCache.get(pinnedAlarmEntity.getKey());
            if (pinnedAlarmBody == null) {
                missedFromCache.put(pinnedAlarmEntity, pinnedEntity.getType());
            } else {
                processPolledAlarm(pinnedEntity.getType(), pinnedAlarmEntity, newAlarms, updatedAlarms, deletedAlarms, orphanedAlarms);
            }
        }
        LOGGER.log(Level.FINE, "Missed alarms from cache size: {0}", missedFromCache.size());
        removeAlarmsForDeletedMOs(orphanedAlarms);
        postToUI(newAlarms, updatedAlarms, deletedAlarms);

        long endtime = System.currentTimeMillis();
        LOGGER.exiting(CLASS_NAME, "updatePolledAlarmsAvailable", (endtime - starttime));
        return missedFromCache;
    }

    /**
     * Loads the missed alarms in chunks of up to 1000 and processes each with the event type
     * recorded for it; 2500 missed alarms go as 1000, 1000 and 500, each chunk posted to the UI
     * separately.
     */
    private void updatedCacheMissedAlarms(Map<DomainEntity, Integer> cacheMissedAlarms) throws AgentException {
        LOGGER.entering(CLASS_NAME, "updatedCacheMissedAlarms");
        long starttime = System.currentTimeMillis();
        if (!cacheMissedAlarms.isEmpty()) {
            int maxLengthOfValuesForInClause = 1000;
            List<DomainEntity> missedAlarms = new ArrayList(cacheMissedAlarms.keySet());
            DomainModel domainModel = DomainModel.getDefault();
            while (missedAlarms.size() > 0) {
                long starttime1 = System.currentTimeMillis();
                int lastIndex = missedAlarms.size() < maxLengthOfValuesForInClause ? missedAlarms.size() : maxLengthOfValuesForInClause;
                List<ModelObject> newAlarms = new ArrayList<>();
                List<ModelObject> updatedAlarms = new ArrayList<>();
                List<ModelObject> deletedAlarms = new ArrayList<>();
                Collection<Long> orphanedAlarms = new HashSet<>();
                List<DomainEntity> subSetOfAlarms = missedAlarms.subList(0, lastIndex);
                EntitySet loadingAlarms = new EntitySet("MONFMC_Alarm");
                loadingAlarms.addAll(subSetOfAlarms.toArray(new DomainEntity[subSetOfAlarms.size()]));
                EntityIterator alarmEntityIterator = loadAlarms(domainModel, loadingAlarms);
                long starttime2 = System.currentTimeMillis();
                while (alarmEntityIterator.hasNext()) {
                    DomainEntity nextAlarm = alarmEntityIterator.next();
                    processPolledAlarm(cacheMissedAlarms.get(nextAlarm), nextAlarm, newAlarms, updatedAlarms, deletedAlarms, orphanedAlarms);
                }
                long endtime2 = System.currentTimeMillis();
                LOGGER.log(Level.FINE, "Time taken to process each alarm: {0}", (endtime2 - starttime2));
                removeAlarmsForDeletedMOs(orphanedAlarms);
                postToUI(newAlarms, updatedAlarms, deletedAlarms);

                // Moves to the next chunk by taking a subList of the remaining alarms.
                missedAlarms = missedAlarms.subList(lastIndex, missedAlarms.size());
                long endtime1 = System.currentTimeMillis();
                LOGGER.log(Level.FINE, "Time taken to process batch size: {0} is: {1}", new Object[]{subSetOfAlarms.size(), (endtime1 - starttime1)});
            }
        }
        long endtime = System.currentTimeMillis();
        LOGGER.exiting(CLASS_NAME, "updatedCacheMissedAlarms", (endtime - starttime));
    }

    /**
     * Loads the entities without naming aspects and logs how long the call took.
     */
    private EntityIterator loadAlarms(DomainModel domainModel, EntitySet alarmEntities) throws AgentException {
        long starttime = System.currentTimeMillis();
        EntityIterator alarmEntityIterator =
                domainModel.loadEntities(alarmEntities);
        long endtime = System.currentTimeMillis();
        LOGGER.log(Level.FINE, "Time taken to fetch alarms size: {0} is: {1}", new Object[]{alarmEntities.size(), (endtime - starttime)});
        return alarmEntityIterator;
    }

    private DomainEntityCache getDomainEntityCache() {
        return getAgentContext().getDomainEntityCache();
    }

    private AgentContext getAgentContext() {
        return Lookup.getDefault().lookup(AgentContext.class);
    }

    /**
     * Sorts one polled alarm into the new, updated or deleted list or the orphan set. Types 1 and
     * 8 create or update; type 128 deletes a held alarm; any other type is logged. A pin taken to
     * read the monitoring aspect is released in finally.
     */
    private void processPolledAlarm(int deEventType, DomainEntity alarmEntity, List<ModelObject> newAlarms,
            List<ModelObject> updatedAlarms, List<ModelObject> deletedAlarms,
            Collection<Long> orphanedAlarms) {
        long starttime = System.currentTimeMillis();
        FilterExecutor filterExecutor = getDataSourceFilter();
        // Polled alarms are created audible only for the active-event filter.
        boolean audible = (filterExecutor instanceof ActiveEventFilter) ? true : false;
        Pin pin = null;
        AlarmModelObject existingAlarm = null;

        try {
            existingAlarm = getAlarmObject(alarmEntity);
            // take appropriate actions based on event type
            switch (deEventType) {
                case 1:
                case 8:
                    AlarmModelObject alarmObject = createAlarmModelObject(audible, alarmEntity);
                    // this logic should prevent orphaned alarms to be added or updated
                    // to the cache
                    try {
                        Boolean isOrphanedAlarm = (Boolean) alarmEntity.getAttributeValue(
                                "MONFMC_SenderAspect", "isOrphanedAlarm");

                        // Orphaned alarms are never added or updated; their sender id is collected
                        // so all alarms from that sender are removed.
                        if (isOrphanedAlarm) {
                            orphanedAlarms.add(((AlarmKey) alarmEntity.getKey()).getSenderId());
                            return;
                        }
                    } catch (EntityDeletedException e) {
                        LOGGER.log(Level.WARNING, "EntityDeletedException: Orphaned alarm processing problem", e);
                        return;
                    } catch (AgentException e) {
                        LOGGER.log(Level.WARNING, "AgentException: Orphaned alarm processing problem", e);
                        return;
                    }
                    if (existingAlarm == null) // If no existing alarm in the cache, creates a new alarm object.
                    {
                        if (!actionsLoaded) {
                            loadActions(alarmObject);
                        }

                        // A new alarm is added only if it passes the filter and the view is not
                        // frozen.
                        if (filterExecutor.isFilteredIn(alarmObject, false) && !myDesktopController.getDesktopView().isFreezedMode()) {
                            newAlarms.add(alarmObject);
                            getAlarmCounters().updateAudibleCounters(
                                    alarmObject.getAudibleAlarmPropertyValue(), null, alarmObject.isAudible());

                        }
                    } else // Updates the values into existing alarm
                    {
                        pin = alarmEntity.pin();
                        MonitoringAspect monAspect = ((MonitoringAspect) alarmEntity.getAspect("MONFMC_MonitoringAspect", pin));
                        // Cancelled alarms stay in a warning-only view but leave every other view.
                        if (!myShowOnlyWarning && (monAspect.isCancelled() || monAspect.isMarkedForCancel())) // cancelled alarms are removed unless only warnings are shown
                        {
                            // Read before removal so the audible count is lowered only when sound
                            // was active.
                            boolean isSoundActive = existingAlarm.canSoundBeDisabled();

                            deletedAlarms.add(existingAlarm);
                            if (isSoundActive) {
                                getAlarmCounters().decrementAudibleCounter(existingAlarm.getAudibleAlarmPropertyValue());
                            }
                        } else {
                            existingAlarm.setAttributeValuesIfRequired(); // Sets latest attributes into existing alarm
                            // A held alarm that no longer passes the filter is removed instead of
                            // updated.
                            if (filterExecutor.isFilteredIn(existingAlarm, false)) {
                                updatedAlarms.add(existingAlarm);
                                handleUpdatedAlarmCounters(existingAlarm);
                            } else {
                                deletedAlarms.add(existingAlarm);
                                getAlarmCounters().updateAudibleCounters(
                                        existingAlarm.getAudibleAlarmPropertyValue(), audible, null);
                            }
                        }
                    }
                    break;
                case 128:
                    if (existingAlarm != null) // Alarm deleted
                    {
                        deletedAlarms.add(existingAlarm);
                        getAlarmCounters().updateAudibleCounters(existingAlarm.getAudibleAlarmPropertyValue(), audible, null);
                    }
                    break;
                default:
                    LOGGER.log(Level.WARNING, "Unsupported domain entity event type: {0}", deEventType);
                    break;
            }
        } catch (EntityDeletedException e) {
            // A deletion during processing removes the held alarm, if there is one.
            AlarmKey alarmKey = (AlarmKey) alarmEntity.getKey();
            String message = PropertiesHandler.getMessage(EventListDataSource.class,
                    EVENT_LIST_DATA_SOURCE_ALARM_NOT_FOUND_INFO, alarmKey.keyInfo());
            LOGGER.log(Level.INFO, message);
            if (existingAlarm != null) {
                deletedAlarms.add(existingAlarm);
            }
        } catch (AgentException ae) {
            LOGGER.log(Level.SEVERE, "Exception while processing updates", ae);
        } catch (RuntimeException e) {
            // After removal a runtime failure becomes ThreadSynchronizationException, which ends
            // the batch in handleUpdates; otherwise it is logged and the next alarm is processed.
            if (myRemoved) {
                throw new ThreadSynchronizationException(e);
            }
            LOGGER.log(Level.SEVERE, "Exception due to {0}. MyRemoved Status {1}", new Object[]{e, myRemoved});
        } finally {
            if (pin != null) {
                if (alarmEntity != null) {
                    alarmEntity.unpin(pin);
                    pin = null;
                }
            }
        }
        long endtime = System.currentTimeMillis();
        LOGGER.log(Level.FINEST,"Time taken to process one alarm: {0}", (endtime - starttime));
    }

    /**
     * Deletions run before additions, so rows freed by them lower the row count that
     * isNewAlarmsAllowed sees; updates are scheduled last.
     */
    void postToUI(List<ModelObject> newAlarms, List<ModelObject> updatedAlarms, List<ModelObject> deletedAlarms) {
        LOGGER.log(Level.FINE, "New alarms size: {0}, Updated alarms size: {1} and Deleted alarms size: {2}", new Object[]{newAlarms.size(), updatedAlarms.size(), deletedAlarms.size()});
            if (!deletedAlarms.isEmpty()) {
                handleDeletedAlarms(deletedAlarms);
            }
            if (!newAlarms.isEmpty()) {
                handleNewAlarms(newAlarms, myShowOnlyWarning, isScrollable());
            }
            if (!updatedAlarms.isEmpty()) {
                handleUpdatedAlarms(updatedAlarms);
            }
    }

    /**
     * Same removal by sender id as removeAlarmsOfDeletedObjs, used for orphans found while
     * polling.
     */
    private void removeAlarmsForDeletedMOs(Collection<Long> deletedObjs) {
        if (myRemoved || deletedObjs.isEmpty()) {
            return; // NOSONAR
        }
        List<ModelObject> deletedAlarms = new ArrayList<>();
        synchronized (this) {
            Set<DomainEntityKey> keys = getKeys();

            for (DomainEntityKey key : keys) {
                OssjAlarmKey alarmKey = (OssjAlarmKey) key;

                if (deletedObjs.contains(alarmKey.getSenderId())) {
                    ModelObject alarm = getObject(key);
                    deletedAlarms.add(alarm);
                    alarmKey.setRemoved(true);
                }
            }
            handleDeletedAlarms(deletedAlarms);
        }
    }
    
    /**
     * Protected factory for the model objects created from polled events.
     */
    protected AlarmModelObject createAlarmModelObject(boolean audible, DomainEntity entity) throws EntityDeletedException, AgentException{
        return new AlarmModelObject(entity, this, audible);
    }

    /**
     * Removes the given alarms from the model and updates the counters.
     * @param deletedAlarms the alarms to remove
     */
    void handleDeletedAlarms(List<ModelObject> deletedAlarms) {
        // Only alarms that removeObjects actually removed adjust the counters, by old severity
        // where one is recorded, and are detached. The toolbar state is refreshed even when
        // nothing was removed.
        if (!deletedAlarms.isEmpty() && !myRemoved) {
            LOGGER.log(Level.FINEST, "Deleted alarms: {0}", deletedAlarms);

            synchronized (this) {
                List<ModelObject> removed = removeObjects(deletedAlarms);

                if (!removed.isEmpty()) {
                    myEventFilter.setDataSourceObjects(getObjects());
                    updateCounters(removed, false, isTooManyAlarms(), true);
                    detachAlarms(removed);
                }
            }
        }
        enableOrDisableToolbarButton();
    }

    /**
     * Adds the given new alarms to the model and updates the counters.
     * @param newAlarms the alarms to add
     */
    void handleNewAlarms(List<ModelObject> newAlarms, boolean isWarnings, boolean isScrollable) {
        // New alarms are dropped when this source is removed or the view is in freeze mode.
        boolean freezeMode = getDesktopController().isFreezeMode();
        LOGGER.log(Level.FINER, "Closed: {0}, Freeze mode: {1}", new Object[]{myRemoved, freezeMode});

        if (!myRemoved && !freezeMode) {
            Result res = isNewAlarmsAllowed(newAlarms, isScrollable);

            if (res.isNewAlarmsAllowed) {
                // The batch is reversed before insertion, as query batches are in
                // queryResultInEDT.
                Collections.reverse(newAlarms);
                LOGGER.log(Level.FINEST, "New alarms: {0}", newAlarms);

                // A non-scrollable table keeps only the free rows: 10 free and 25 new leaves the
                // first 10.
                if (!isScrollable && newAlarms.size() > res.allowedAlarms) {
                    newAlarms.subList(res.allowedAlarms, newAlarms.size()).clear();
                }

                ArrayList<ModelObject> added = null;
                ArrayList<ModelObject> deleted = null;

                synchronized (this) {
                    // Returns the added list and the list of rows pushed out to stay within the
                    // maximum; the pushed-out rows are counted down and detached.
                    List<ArrayList<ModelObject>> result = addObjects(newAlarms, myEventFilter.getMaxNumberOfAlarms(), isScrollable);

                    added = result.get(0);
                    deleted = result.get(1);

                    handleCounterUpdation(added, deleted, isWarnings, isTooManyAlarms());
                    detachAlarms(deleted);
                }

                enableOrDisableToolbarButton();
            }

            // Fires even when no alarm was allowed, so a full table still shows the max-alarms
            // state once.
            if (res.isNotificationRequired) {
                setTooManyAlarms(true, false);
                enableMaxAlarmsIcon();
                notifyTooManyAlarms(null);
            }
        }
    }

    /**
     * The list is only logged; updateAll repaints on the event thread and is skipped if the source
     * was removed meanwhile.
     */
    void handleUpdatedAlarms(List<ModelObject> updatedAlarms) {
        LOGGER.log(Level.FINEST, "Updated alarms: {0}", updatedAlarms);

        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (!myRemoved) {
                    updateAll();
                }
            }
        });
    }

    /**
     * Old audible and severity values are read and reset together, so each change is counted once;
     * nothing happens when neither was recorded. Audible counters follow a severity change only
     * when a sound rule matches the old or new severity and none matches the alarm name.
     */
    void handleUpdatedAlarmCounters(AlarmModelObject alarm) {
        if (!myRemoved) {
            Boolean oldAudible = alarm.getAndResetOldAudible();
            AlarmSeverity oldSeverity = alarm.getAndResetOldSeverity();

            if (null != oldAudible || null != oldSeverity) {
                getAlarmCounters().updateAlarmSeverityCounters(oldSeverity, alarm
                        .getSeverity(), isTooManyAlarms());

                AlarmSeverity newSeverity =
                        (AlarmSeverity) alarm.getAttributeValue("severity"); // NOSONAR
                //  Check For audible sound active for Old or New severity and the audible alarm name is not configured to be audible.
                if (isSeverityAsAudibleProperty(oldSeverity, newSeverity, alarm)) {
                    getAlarmCounters().updateAudibleCountersOnSeverityChange(oldAudible,
                            oldSeverity, alarm.isAudible(), alarm.getSeverity());
                }
            }
        }
    }

    private boolean isSeverityAsAudibleProperty(AlarmSeverity oldSeverity,
            AlarmSeverity newSeverity, AlarmModelObject alarm) {
        return (alarm.isSoundRuleActive(oldSeverity) || alarm.isSoundRuleActive(newSeverity))
                && !alarm.isSoundRuleActive(alarm.getAttributeValue("alarmName"));
    }

    /**
     * In warning mode with unequal lists only the net difference goes to the WARNING counter: 5
     * added and 2 removed give +3. Otherwise removed alarms are subtracted and added ones counted,
     * each by severity.
     */
    private void handleCounterUpdation(List<ModelObject> added, List<ModelObject> removed,
            boolean isWarnings, boolean displayMaxAlarmIcon) {
        if (added.size() > 0 || removed.size() > 0) {
            myEventFilter.setDataSourceObjects(getObjects());

            if (isWarnings && added.size() != removed.size()) {
                int diff = Math.abs(added.size() - removed.size());
                myAlarmCounters.updateSeverityCounter(AlarmSeverity.WARNING,
                        added.size() > removed.size() ? diff : (-1 * diff), true, displayMaxAlarmIcon);
            } else {
                updateCounters(removed, false, displayMaxAlarmIcon, false);
                updateCounters(added, true, displayMaxAlarmIcon, false);
            }
        }
    }

    /**
     * Update all counters based on list of alarm model objects.
     *
     * @param alarms List of AlarmModelObjects.
     * @param increment flag indicating the update operation
     * @param displayMaxAlarmIcon flag to display the max alarms icon
     */
    private void updateCounters(List<ModelObject> alarms, boolean increment,
            boolean displayMaxAlarmIcon, boolean isAlarmToBeRemovedFromUI) {
        // One slot each for critical, major, minor and warning, in that order; other severities
        // are not counted. Removing two critical alarms and one minor alarm sends -2 to critical
        // and -1 to minor, and untouched severities send nothing.
        long[] alarmsCount = new long[START_VALUE - 1];  // NOSONAR
        boolean criticalChanged = false;
        boolean majorChanged = false;
        boolean minorChanged = false;
        boolean warningChanged = false;

        for (ModelObject modelObject : alarms) {
            AlarmModelObject alarm = (AlarmModelObject) modelObject;
            int severity = alarm.getSeverity().getSeverity(); // NOSONAR

            // Removal from the UI uses the old severity when one is set, so the counter it was
            // counted under is the one lowered.
            if (isAlarmToBeRemovedFromUI) {
                AlarmSeverity oldSeverity = alarm.getMyOldSeverity();
                severity = (oldSeverity == null) ? severity :
                    oldSeverity.getSeverity();
            }

            switch (severity) {
                case AlarmSeverity.CRITICAL:
                    alarmsCount[0]++;
                    criticalChanged = true;
                    break;
                case AlarmSeverity.MAJOR:
                    alarmsCount[1]++;
                    majorChanged = true;
                    break;
                case AlarmSeverity.MINOR:
                    alarmsCount[2]++;
                    minorChanged = true;
                    break;
                case AlarmSeverity.WARNING:
                    alarmsCount[3]++;
                    warningChanged = true;
                    break;
                default:
                    // nothing to do
                    break;
            }
        }

        // update counters
        if (criticalChanged)
         {
            myAlarmCounters.updateSeverityCounter(AlarmSeverity.CRITICAL,
                    increment ? (alarmsCount[0]) : (-1 * alarmsCount[0]), true, displayMaxAlarmIcon);
        }

        if (majorChanged)
         {
            myAlarmCounters.updateSeverityCounter(AlarmSeverity.MAJOR,
                    increment ? alarmsCount[1] : (-1 * alarmsCount[1]), true, displayMaxAlarmIcon);
        }

        if (minorChanged)
         {
            myAlarmCounters.updateSeverityCounter(AlarmSeverity.MINOR,
                    increment ? alarmsCount[2] : (-1 * alarmsCount[2]), true, displayMaxAlarmIcon);
        }

        if (warningChanged)
         {
            myAlarmCounters.updateSeverityCounter(AlarmSeverity.WARNING,
                    increment ? alarmsCount[3] : (-1 * alarmsCount[3]), true, displayMaxAlarmIcon);
        }
    }
    
    /**
     * Null when the key is not in the table or maps to another kind of object.
     */
    protected AlarmModelObject getAlarmObject(DomainEntity entity){
        DomainEntityKey key = entity.getKey();
        ModelObject object = getObject(key);
        AlarmModelObject alarmObject = null;

        if ((object != null) && (object instanceof AlarmModelObject)) {
            alarmObject = (AlarmModelObject) object;
        }
        return alarmObject;
    }

    /**
     * Check for max number of allowed alarms and compares the same for the
     * number of alarms
     *
     * @param newAlarms the alarms to be added
     */
    private Result isNewAlarmsAllowed(List<ModelObject> newAlarms, boolean isScrollable) {
        // Free rows are the maximum minus current rows. Non-scrollable tables allow new alarms
        // only when both free rows and new alarms exist, capped at the free rows; scrollable
        // tables always allow them. With a maximum of 1000, 990 rows and 25 new, 10 are allowed,
        // and 1015 over 1000 sets the too-many flag.
        long rowCount = getRowCount();
        Result result = new Result();
        long allowableAlarms = myEventFilter.getMaxNumberOfAlarms() - rowCount;

        if (!isScrollable && (allowableAlarms > 0) && (newAlarms.size() > 0)) {
            result.isNewAlarmsAllowed = true;
            result.allowedAlarms = (int) allowableAlarms;
        } else if (isScrollable) {
            result.isNewAlarmsAllowed = true;
        }

        result.isNotificationRequired = isNotificationRequired((int) rowCount, newAlarms.size());

        // Handle limit restriction
        if ((rowCount + newAlarms.size()) > myEventFilter.getMaxNumberOfAlarms()) {
            setTooManyAlarms(true, false);
        }

        return result;
    }

    /**
     * True only if not yet notified and rows plus new alarms exceed the maximum: 990 plus 25
     * against 1000 qualifies once.
     */
    private boolean isNotificationRequired(int rowCount, int newCount) {
        if (!isTooManyAlarmsNotified() && (rowCount + newCount) > myEventFilter.getMaxNumberOfAlarms()) {
            return true;
        }

        return false;
    }

    /**
     * Passes code 2 in warning mode and 5 otherwise, with zero change and the icon flag set, so
     * the indicator shows without changing counts.
     */
    private void enableMaxAlarmsIcon() {
        myAlarmCounters.updateSeverityCounter((myShowOnlyWarning? 2
                : 5), 0, true, true);
    }

    private void enableComponents() {
        enableOrDisableToolbarButton();
        getDesktopController().enableOrDisableComponents(true);
    }

    private void disableComponents() {
        enableOrDisableToolbarButton();
        getDesktopController().enableOrDisableComponents(false);
    }

    /**
     * Each case is applied on the event thread: a frozen view disables correlation, a view with
     * rows enables it and sets freeze by dialog type, and an empty view disables both.
     */
    public void enableOrDisableToolbarButton() {
        if (!myRemoved && !getDesktopController().isRemoved()) {
            final DesktopView view = getDesktopController().getDesktopView();

            if ((view != null) && view.isFreezedMode()) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        view.setAlarmCorrelatingButtonEnabled(false);
                    }
                });
            } else if ((view != null) && (getRowCount() > 0)) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        view.setAlarmCorrelatingButtonEnabled(true);
                        setFreezeButtonEnableState(view);
                    }
                });
            } else if ((view != null) && (getRowCount() == 0)) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        view.setAlarmCorrelatingButtonEnabled(false);
                        view.setFreezeButtonEnabled(false);
                    }
                });
            }
        }
    }

    /**
     * Freeze button is disabled in both History and Correlataion dialogs.
     *
     * @param view the view holding the freeze button
     */
    private void setFreezeButtonEnableState(final DesktopView view) {
        if ("EventHistory".equals(getDesktopController().getDialogType())
                || "EventCorrelation".equals(getDesktopController().getDialogType())) {
            view.setFreezeButtonEnabled(false);
        } else {
            view.setFreezeButtonEnabled(true);
        }
    }

    private boolean isScrollable() {
        return mySrollable;
    }

    /**
     * Only records that notification happened, so isNotificationRequired returns false afterwards.
     */
    private void notifyTooManyAlarms(String toolName) {
        if (!isTooManyAlarmsNotified()) {
            setTooManyAlarmsNotified(true);
        }
    }

    private boolean isTooManyAlarmsNotified() {
        return myTooManyAlarmsNotified;
    }

    private void setTooManyAlarmsNotified(boolean value) {
        if (value != myTooManyAlarmsNotified) {
            myTooManyAlarmsNotified = value;
        }
    }

    /**
     * Called by the count notifier once attached; the critical, major and minor totals go under
     * codes 5, 4 and 3 with the current too-many state.
     */
    @Override
    public void update(AlarmCounts alarmsCount) {
        myAlarmCounters.updateTotalCounter(
            5, alarmsCount.getCriticalCount(), isTooManyAlarms());
        myAlarmCounters.updateTotalCounter(
            4, alarmsCount.getMajorCount(), isTooManyAlarms());
        myAlarmCounters.updateTotalCounter(
            3, alarmsCount.getMinorCount(), isTooManyAlarms());
    }

    /**
     * Applies another user's operation to held alarms. Subnet requests treat dn as a regular
     * expression found anywhere in each key's DN; others match the sender id exactly. A matching
     * alarm's monitoring aspect is updated only when its state differs: code 0 when not acked, 1
     * when not cancelled, 2 when acked and active. Any failure is rethrown as AgentException.
     */
    @Override
    public void updateAlarmOperationUser(String dn, int operationType, boolean isSubNet, long globalId) throws AgentException {
        DomainEntity entity = null;
        Pin pin = null;

        try {
            ArrayList<OssjAlarmKey> alarmKeys = new ArrayList<OssjAlarmKey>();
            Set<DomainEntityKey> keys = getKeys();

            for (DomainEntityKey key : keys) {
                OssjAlarmKey alarmKey = (OssjAlarmKey) key;
                if (isSubNet) {
                    Pattern p = Pattern.compile(dn);
                    Matcher m = p.matcher(alarmKey.getDn());
                    if (m.find()) {
                        alarmKeys.add(alarmKey);
                    }
                } else {
                    if (globalId == alarmKey.getSenderId()) {
                        alarmKeys.add(alarmKey);
                    }
                }
            }

            if (alarmKeys.size() != 0) {
                for (OssjAlarmKey alarmKey : alarmKeys) {
                    // Releases the previous alarm's pin before pinning the next; the last pin is
                    // released in finally.
                    ClientUtilities.releaseEntity(entity, pin);
                    pin = null;
                    AlarmModelObject alarm = (AlarmModelObject) getObject(alarmKey);
                    entity = alarm.getDomainEntity();
                    pin = entity.pin();
                    MonitoringAspect monAspect =
                            (MonitoringAspect) entity.getAspect("MONFMC_MonitoringAspect", pin);
                    if (ackOperation == operationType && !monAspect.isAcked()) {
                        monAspect.updateAlarmOperationUser(ackOperation);
                    } else if (cancelOperation == operationType && !monAspect.isCancelled()) {
                        monAspect.updateAlarmOperationUser(cancelOperation);
                    } else if (unackOperation == operationType
                            && (monAspect.isAcked() && monAspect.isActive())) {
                        monAspect.updateAlarmOperationUser(unackOperation);
                    }
                }
            }
        } catch (Exception e) {
            String details = "";     
            Object[] args = {"Error", e.getMessage()};
            AgentException exception = new AgentException(details, args, e);
            throw exception;
        } finally {
            ClientUtilities.releaseEntity(entity, pin);
        }
    }

    /**
     * RUNNING only while updateUI is handling a polled batch.
     */
    public STATUS getUpdatesStatus() {
        return updatesStatus;
    }
}
