package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentTimerService;
import com.nokia.oss.desmdl.mdlcor.agent.PollingEventAgent;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.event.RunnableResult;
import com.nokia.oss.desmdl.mdlcor.event.WeakDomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.oesstatelistener.OESStateChangeListener;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;

import java.awt.Dialog;
import java.rmi.MarshalException;
import java.rmi.ServerException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * The timer service used to schedule repeated polling of agents using the
 * event service.
 */
public class AgentTimerServiceImpl implements AgentTimerService {

    /** Deletion retries */
    private static final int MAX_TRIES_TO_CLEAN_CACHE = 10;
    
    /** The timer */
    private ScheduledThreadPoolExecutor myTimer;

    /** Number of threads for the timer executor */
    private static final int CORE_POOL_SIZE = 4;

    
    /** The scheduled timer tasks */
    private HashMap myTasks;

    /** The instance */
    private static AgentTimerServiceImpl theAgentTimer;

    
    /**
     * Creates the timer on the event queue to ensure things are called in
     * expected order.
     */
    private AgentTimerServiceImpl() {
        // The executor and task map are created on the event dispatch thread, the same thread that
        // doSchedule and doCancel assert they run on.
        try {
            EventDispatcher.getDefault().postAndWait(new RunnableResult() {
                    public Object run() {
                        myTimer = new ScheduledThreadPoolExecutor(CORE_POOL_SIZE);
                        myTasks = new HashMap();

                        // Add a task to deregister the weak domain entity listeners which are no
                        // longer referenced from any object.
                        myTimer.scheduleAtFixedRate(new TimerTask() {
                            
                            // Housekeeping runs at once (initial delay 0) and then every 10000 ms
                            // on the pool, whether or not any agent is being polled.
                            public void run() {
                            	WeakDomainEntityListener.deregisterListeners();
                            }
                        }, 0, 10000L, TimeUnit.MILLISECONDS);
                        return myTimer;
                    }
                }, 10);
        } catch (InterruptedException e) {
            // if we cant initiate the timer then we are stuck - just throw an error
            IllegalStateException ise = new IllegalStateException(e.getMessage());
            // The constructor cannot throw the checked InterruptedException, so it is kept as the
            // cause of an unchecked one.
            ise.initCause(e);
            throw ise;
        }
    }

    /**
     * Factory method to create the instance using double checked locking.
     * @return the timer service implementation
     */
    static AgentTimerServiceImpl instance() {
        if (theAgentTimer == null) {
            AgentTimerServiceImpl timer = new AgentTimerServiceImpl();
            synchronized (AgentTimerServiceImpl.class) {
                if (theAgentTimer == null) {
                    theAgentTimer = timer;
                }
            }
        }
        return theAgentTimer;
    }

    /**
     * Method defined in AgentTimerService to schedule polling of the agent
     * at the specified interval.
     * @param url the URL that will receive the timed events. Only one event
     * can be scheduled per URL channel.
     * @param agent the agent to receive the timed events.
     * @param period the period of the repeated events, in milliseconds
     * @throws IllegalStateException if waiting for the event dispatch thread
     * is interrupted
     */
    public void schedule(final EventChannelURL url, final PollingEventAgent agent, final long period) {
        // doSchedule asserts that it runs on the dispatch thread. A call from that thread runs it
        // directly; any other caller posts it there and blocks until it finishes.
        if (EventDispatcher.getDefault().isEventDispatchThread()) {
            doSchedule(url, agent, period);
        } else {
            try {
                EventDispatcher.getDefault().postAndWait(new RunnableResult() {
                        public Object run() {
                            doSchedule(url, agent, period);
                            return null;
                        }
                    }, 10);
            } catch (InterruptedException e) {
                // Throw an ISE rather than InterruptedException
                // because this is not declared in AgentTimerService
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Method defined in AgentTimerService to cancel a repeated timed event.
     * Will only cancel a previously scheduled timed event, otherwise silently
     * fail.
     * For entity channels it also removes the entities of the associated
     * domain type from the cache.
     * @param url the URL channel to cancel
     */
    public void cancel(final EventChannelURL url) throws ModelException {
        // Cancelling through the public method passes clearCache true, so for entity channels the
        // cached entities of the domain type are flushed too.
        if (EventDispatcher.getDefault().isEventDispatchThread()) {
            doCancel(url, true);
        } else {
            try {
                EventDispatcher.getDefault().postAndWait(new RunnableResult() {
                        public Object run() {
                            doCancel(url, true);
                            return null;
                        }
                    }, 10);
            } catch (InterruptedException e) {
                // Throw an ISE rather than InterruptedException
                // because this is not declared in AgentTimerService
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Called from event queue to ensure things are called in expected order.
     * @param url the URL that will receive the timed events. Only one timed
     * event can be scheduled per URL channel.
     * @param agent the agent to receive the timed events
     * @param period the period of the repeated events, in milliseconds
     */
    private void doSchedule(EventChannelURL url, PollingEventAgent agent, long period) {
        assert EventDispatcher.getDefault().isEventDispatchThread() : "doSchedule() must be called on event dispatch thread";

        // cancel any currently running timed event
        doCancel(url, false);

        // schedule the timed event
        AgentTimerTask task = new AgentTimerTask(url, agent);
        // The first poll comes after one full period, not immediately. For example, period 5000
        // polls at 5 s, 10 s, 15 s and so on.
        ScheduledFuture<?> scheduledTask = scheduleAtFixedRate(period, task);
        // Replaces any earlier entry for an equal URL, so lookup depends on EventChannelURL's
        // equals and hashCode.
        myTasks.put(url, scheduledTask);
        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().fine("Scheduled polling event agent for channel " + url);
        }
    }

    /**
     * Method that actually schedules the task.
     * @param period delay between subsequent timer task calls
     * @param task the timer task
     * @return the ScheduledFuture object, which allows (amongst other things)
     *         cancelling of the task
     */
    protected ScheduledFuture<?> scheduleAtFixedRate(long period, AgentTimerTask task) {
        // This will try to run the task every "period" ms (including the
        // initial call). If a call takes too long and enough scheduled calls
        // due in that time period have not been able to run, then they will run
        // as soon as possible after that.
        return myTimer.scheduleAtFixedRate(task, period, period, TimeUnit.MILLISECONDS);
    }

    /**
     * Called from event queue to ensure things are called in expected order.
     * @param url the url that will be cancelled
     * @param clearCache <code>true</code> if the related cache can be flushed
     */
    private void doCancel(EventChannelURL url, boolean clearCache) {
        assert EventDispatcher.getDefault().isEventDispatchThread() : "doCancel() must be called on event dispatch thread";

        // remove any scheduled timed event
        ScheduledFuture<?> scheduledTask = (ScheduledFuture<?>) myTasks.get(url);
        if (scheduledTask != null) {
            // false lets a poll that is already running finish; only later runs are stopped.
            scheduledTask.cancel(false);
            myTasks.remove(url);
            getLogger().log(Level.FINE, "Cancelled polling event agent for channel {0}", url);
        }

        // remove any entities of the channel's domain type from the cache
        if (clearCache && url.isEntityChannel()) {
            // doCancel declares no exceptions, so a ModelException from here reaches the caller
            // unchecked.
            doRemoveFromCache(url.getDomainType().getName());
        }
    }

    /**
     * Remove the entities of the given domain type from the cache. The removal
     * is repeated while unpinned entities were removed, up to a maximum number
     * of tries.
     * @param domainType the kind of objects to delete from the cache
     * @throws ModelException if an error occurred during removal or when
     * accessing the cache
     */
    private void doRemoveFromCache(String domainType) throws ModelException {
        assert EventDispatcher.getDefault().isEventDispatchThread() :
            "removeFromCache() must be called from EventDispatcher thread";
        AgentContext context = DomainModelImpl.getAgentContext();
        DomainEntityCache cache = context.getDomainEntityCache();
        getLogger().log(Level.FINE, "Deleting Objects of type {0} from cache", domainType);

        // repeat until no more unpinned entities are deleted
        int deleted = 1;
        int tries = 0;
        // Each pass removes every entity the iterator yields, but only unpinned ones are counted.
        // The loop stops after a pass that removed no unpinned entity. For example, 3 removed on
        // pass 1 and 0 on pass 2 ends with tries 2.
        while (deleted > 0 && tries < MAX_TRIES_TO_CLEAN_CACHE) {
            deleted = 0;
            tries++;
            EntityIterator cached = cache.getIterator(domainType);
            while (cached.hasNext()) {
                DomainEntity entity = cached.next();
                cached.remove();
                if (!entity.isPinned()) {
                    deleted++;
                }
            }
        }

        // Serious runtime exception
        if (tries == MAX_TRIES_TO_CLEAN_CACHE) {
            Object[] args = {domainType, tries};
            String message = NbBundle.getMessage(AgentTimerServiceImpl.class,
                "AgentTimerServiceImpl.FailedToRemoveEntities", args);
            IllegalStateException e = new IllegalStateException(message);
            ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.INFORMATIONAL, e);
        }
    }

    /**
     * A nested class used to enclose the task of executing agent for polling.
     */
    protected static class AgentTimerTask implements Runnable {

        /** The URL to use with this task */
        private EventChannelURL myUrl;

        /** The Polling EventAgent to use with this task */
        private PollingEventAgent myAgent;
        
        /** Stores the last exception that was thrown */
        private Throwable myLastException = null;
        
        /** Indicates whether the Error Dialog is displayed or not*/
        private static boolean is_Error_Dialog_Displayed =false;
        
        /** 
         * Instance to listener
         */
        private static final OESStateChangeListener listener = OESStateChangeListener.getInstance();
        
        /**
         * Constructor that assigns the url to use with the task.
         * @param url the URL to use (cannot be null)
         * @param agent the agent to use (cannot be null)
         */
        AgentTimerTask(EventChannelURL url, PollingEventAgent agent) {
            this.myUrl = url;
            this.myAgent = agent;
        }

       
        /**
         * Run method.
         */
        public void run() {
            // Every Exception is caught because a periodic task that throws gets no further runs
            // from ScheduledThreadPoolExecutor. An Error is not caught and does end this task's
            // runs.
            try {
            	// check if enough free space left to dispatch events
                if (EventDispatchQueue.instance().getFreeCapacity() > 0) {
                    // deregister weak listeners that are no longer referenced
                    // before polling
                    WeakDomainEntityListener.deregisterListeners();
                    
                    // When the dispatch queue has no free capacity the poll is skipped, not
                    // retried; the next attempt waits for the next period.
                    if (getLogger().isLoggable(Level.FINER)) {
                    	getLogger().finer("Polling event data for channel " + myUrl);
                    }
                    
                    myAgent.poll(myUrl);
                    
                    // Resets only after an earlier failure, which allows dialogs again for all
                    // tasks.
                    if (null != myLastException) {
                        myLastException = null;
                        is_Error_Dialog_Displayed = false;
                    }
                }
            } catch (Exception e) {
                // With no earlier failure the comparison is against an empty stack and a null
                // message, so a first failure with a normal stack trace never counts as a repeat.
                List lastStack = Arrays.asList(new StackTraceElement[0]);
                String lastMsg = null;
                if (null != myLastException) {
                    lastStack = Arrays.asList(myLastException.getStackTrace());
                    lastMsg = myLastException.getMessage();
                }
                List eStack = Arrays.asList(e.getStackTrace());
                String eMsg = e.getMessage();
                
                // This checks exceptions are the same
                if (lastStack.equals(eStack) && 
                    (eMsg == lastMsg || eMsg != null && eMsg.equals(lastMsg))) {
                	
                    // Two failures count as the same when their stack traces are equal element by
                    // element and their messages are equal or both null. The exception type is not
                    // compared. A repeat is only logged at SEVERE, never shown.
                    String message = NbBundle.getMessage(AgentTimerServiceImpl.class,
                    			"AgentTimerServiceImpl.ReoccuringException");                	
                	getLogger().log(Level.SEVERE, message, e);
                } else if (!listener.isOESInOnlineState()){
                	// While OESStateChangeListener reports that OES is not online, failures are
                	// logged at INFO only and no dialog is shown.
                	getLogger().log(Level.INFO,
                				NbBundle.getMessage(AgentTimerServiceImpl.class,
                							"AgentTimerServiceImpl.AdminState"));
                } else {
                    // Shows at most one dialog until the static flag is reset by a successful
                    // poll.
                    if (!is_Error_Dialog_Displayed) {
                        displayErrorMessagePopUp(e);
                    }
                }
                
                // keep track of latest exception
                myLastException = e;
            }
        }
        
        /**
         * Method that display Error Message Pop up
         * @param e Exception
         */
        private void displayErrorMessagePopUp(Throwable e) {
            
            Object[] args = {myUrl};
            String message = null;
            
            // Only the direct cause is checked. Remote ServerException or MarshalException causes
            // get the message naming the channel; anything else gets the generic internal error
            // text.
            boolean appropriateException = (e.getCause() instanceof ServerException) || 
                                            (e.getCause() instanceof MarshalException);
            
            if(appropriateException) {
                message = NbBundle.getMessage(AgentTimerServiceImpl.class,
                                                "AgentTimerServiceImpl.PollingFailed", args);
            } else {
                message = NbBundle.getMessage(AgentTimerServiceImpl.class,
                                                "AgentTimerServiceImpl.InternalErrorMessage");
            }
            
            getLogger().log(Level.SEVERE, message, e);
            DialogDescriptor errorDialog = 
                new DialogDescriptor(null,NbBundle.getMessage(AgentTimerServiceImpl.class,
                        "AgentTimerServiceImpl.ErrorDialogTitle"), 
                        true, new Object[] {NotifyDescriptor.OK_OPTION},
                                    NotifyDescriptor.OK_OPTION, 0, null, null);
            errorDialog.setMessage(message);
            errorDialog.setMessageType(DialogDescriptor.ERROR_MESSAGE);
            // The descriptor is modal, so setVisible blocks this pool thread until the dialog is
            // dismissed. Fixed-rate runs missed meanwhile then run as soon as possible.
            Dialog myDialog = DialogDisplayer.getDefault().createDialog(errorDialog);
            myDialog.setVisible(true);
            is_Error_Dialog_Displayed = true;
        }

         /**
         * Checks for equality
         * @return <code>true</code> if the object is the same object or a task
         * with the identical URL instance, <code>false</code> otherwise.
         */
        public boolean equals(Object object) {
            boolean equal = this == object;
            if (!equal && object instanceof AgentTimerTask) {
                AgentTimerTask task = (AgentTimerTask) object;
                // URLs are compared by identity. hashCode still agrees with this, because the same
                // URL instance always has the same hash.
                equal = myUrl == task.myUrl;
            }

            return equal;
        }

        /**
         * Override of property define in superclass to be consistent
         * @return hashCode
         */
        public int hashCode() {
            return myUrl.hashCode();
        }

        /**
         * Override of property define in superclass to provide more meaningful
         * information.
         * @return the myUrl property.
         */
        public String toString() {
            return myUrl.toString();
        }
    }

    /**
     * Returns the logger for this module, named after the current package.
     * @return logger to be used
     */
    public static Logger getLogger() {
        return LoggerHolder.logger;
    }

    /**
     * Logging holder class. The logger will be initialized only once, when it
     * is used the first time.
     */
    private static class LoggerHolder {
        private static Logger logger =
            Logger.getLogger(AgentTimerServiceImpl.class.getPackage().getName());
    }
}
