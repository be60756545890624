/*
 * Polls the state session for view states modified since a stored time stamp and writes each one
 * into the domain entity cache as a fresh view-state aspect, but only for entities already cached.
 * Subscribing to the single aspect channel seeds the time stamp from the database clock when it is
 * unset and schedules polling at an interval read from a system property; unsubscribing cancels
 * that timer. Each poll reads states in chunks, moves the time stamp forward to the latest state
 * time seen and stores it in a static field shared by all instances. Setting the rebuild property
 * to FALSE makes subscription do nothing, so no polling is scheduled.
 */
package com.nokia.oss.tpfvwc.vwclie.agent;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AbstractEventAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.PollingEventAgent;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.tpfvis.visirp.ViewState;
import com.nokia.oss.tpfvis.visirp.ViewStateIterator;
import com.nokia.oss.tpfvwc.vwclie.model.ViewEntityKeyImp;
import com.nokia.oss.tpfvwc.vwclie.model.ViewStateAspectImp;
import com.nokia.oss.tpfvwc.vwclie.session.DBUtilitiesConnector;
import com.nokia.oss.tpfvwc.vwclie.session.SessionManager;
import com.nokia.oss.tpfvwc.vwclie.session.ViewStateIteratorConnectorImp;

import java.sql.Timestamp;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

public class ViewStateEventAgent extends AbstractEventAgent implements PollingEventAgent {

    /**
     * provides the polling interval to this event agent <br>
     * one argument evaluated as Long
     */
    public static final String POLLING_INTERVAL_PROPERTY = "com.nokia.oss.tpfvwc.vwclie.PollingInterval";

    public static final String AGENT_NAME = "TPFVWC_ViewStateEventAgent";

    /**
     * Maximum number of states asked for in each call to the iterator connector.
     */
    private static final int CHUNK_SIZE =  500;

    public static final EventChannelURL ENTITY_CHANNEL = EventChannelURL.aspectChannel("TPFVWC_View", "TPFVWC_ViewStateAspect");

    /**
     * The only channel this agent reports; poll and getPollingInterval assert that they receive
     * it.
     */
    private static final EventChannelURL[] theChannels = {ENTITY_CHANNEL};

    /**
     * Used when the polling property is unset or does not parse as a number.
     */
    public static final long DEFAULT_POLLING_INTERVAL = 30000;

    /**
     * Static, so every instance reads and writes the same mark; null means it has not been seeded
     * yet.
     */
    private static Date myLastPollingTime;

    private ViewStateIteratorConnectorImp viewStateIteratorConnectorImp = new ViewStateIteratorConnectorImp();

    // controls loading and caching of view states; they are loaded and polled
    // unless this system property is set to FALSE
    private static final String REBUILD_PREF = "OESClientPreferences/com/nokia/oss/viewState/build";

    /**
     * Creates a new instance of ViewStateEventAgent
     */
    public ViewStateEventAgent() {
        // Constructing any instance clears the shared mark, so the next subscription reads the
        // database clock again.
        myLastPollingTime = null;
    }

    public void poll(EventChannelURL eventChannelURL) throws AgentException, LookupException, ModelException {
        //PRECONDITION: throws an assertion error for all channels except ENTITY_CHANNEL.
        assert ENTITY_CHANNEL.equals(eventChannelURL);

        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().finer("Polling for view state changes since " + myLastPollingTime + ".");
        }
        ViewStateIterator iter = SessionManager.getStateSession().queryModifiedStatesSince(myLastPollingTime);

        // A null iterator leaves the stored time unchanged.
        if (iter != null) {
            myLastPollingTime = processStateiterator(iter);
        }

    }

    protected Date processStateiterator(ViewStateIterator iter) throws AgentException {
        // Works on a local copy; the shared mark changes only when poll assigns the returned
        // value.
        Date _lastPollingTime = myLastPollingTime;
        AgentException polEx = null;
        try {
            // Reading ends when the connector returns an empty array, e.g. 1200 modified states
            // arrive as 500, 500, 200, then empty.
            ViewState[] states = viewStateIteratorConnectorImp.getNextViewStates(iter, CHUNK_SIZE);
            while (states.length > 0) {
                for (int i = 0; i < states.length; i++) {
                    final ViewState state = states[i];
                    // The mark only moves forward: a state with an equal or older time leaves it
                    // as is but is still applied to the cache.
                    if (state.getViewStateTime().after(_lastPollingTime)) {
                        _lastPollingTime = state.getViewStateTime();
                        if (getLogger().isLoggable(Level.FINEST)) {
                            getLogger().finest("New view state polling time stamp is " + _lastPollingTime);
                        }
                    }

                    updateCache(state);
                }//endfor
                states = viewStateIteratorConnectorImp.getNextViewStates(iter, CHUNK_SIZE);
            }//endwhile
        } catch (AgentException e) {
            polEx = e;
        }
        if (polEx != null) {
            // Reported at informational level instead of rethrown, so poll itself does not fail on
            // a connector error.
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, polEx);
        }

        return _lastPollingTime;
    }

    /**
     * update the cached given view state.
     */
    protected void updateCache(ViewState state) throws AgentException {
        if (getLogger().isLoggable(Level.FINER)) {
            getLogger().finer("Updating view state to " + state);

        }

        // The cache lookup key is rebuilt from the state's own view key.
        DomainEntityKey key = new ViewEntityKeyImp(state.getViewKey());
        DomainEntityBody domainEntityBody = getCachedDomainEntityBody(key);
        // States for entities missing from the cache, or for bodies not marked cached, are
        // dropped; nothing new is loaded.
        if (isDomainEntityCached(domainEntityBody)) {
            domainEntityBody.setAspect(new ViewStateAspectImp(domainEntityBody, state));
            getContext().getDomainEntityCache().update(domainEntityBody);
        }
    }

    private boolean isDomainEntityCached(DomainEntityBody domainEntityBody) {
        return ((domainEntityBody != null) && domainEntityBody.isCached());
    }

    private DomainEntityBody getCachedDomainEntityBody(DomainEntityKey key) {
        return getContext().getDomainEntityCache().get(key);
    }

    public EventChannelURL[] getSupportedEventChannels() {
        return theChannels;
    }

    public String getAgentName() {
        return AGENT_NAME;
    }

    public long getPollingInterval(EventChannelURL eventChannelURL) {
        // PRECONDITION: does not support other channels
        assert ENTITY_CHANNEL.equals(eventChannelURL);

        // Reads the interval from the system property, falling back to DEFAULT_POLLING_INTERVAL.
        return getPollingInterval(POLLING_INTERVAL_PROPERTY, DEFAULT_POLLING_INTERVAL);
    }

    /**
     * Fetches the current UTC time from the database; falls back to the epoch if that fails.
     */
    protected static Date getCurrentDateFromDB() {
        Timestamp ts = null;
        DBUtilitiesConnector dbUtils = getDBUtilitiesConnectorInstance();
        try {
            // With the epoch as fallback after a failure, the next poll asks for every state
            // modified since then, which can be the whole set.
            ts = dbUtils.fetchDatabaseUTCTime();
        } catch (AgentException e) {
            String msg = NbBundle.getMessage(ViewStateEventAgent.class, "ViewStateEventAgent.FailedToRetreiveCurrentTimestamp") ;
            ErrorManager.getDefault().annotate(e, msg);
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
            // fall back to the epoch
            ts = new Timestamp(0);
        }
        return new Date(ts.getTime());
    }

    /**
     * Factory method for the database utilities connector.
     */
    private static DBUtilitiesConnector getDBUtilitiesConnectorInstance() {
        return new DBUtilitiesConnector();
    }

    protected Logger getLogger() {
        // The logger is named after the package, so it is shared with other classes in that
        // package.
        return Logger.getLogger(ViewStateEventAgent.class.getPackage().getName());
    }

    /*
     * Subscribes and schedules polling only if the rebuild preference is not set to FALSE.
     */
    @Override
    public void subscribeEventChannel(EventChannelURL eventChannelURL) throws AgentException {
        getLogger().finer("Subscribing view state event agent.");
        // With the property set to FALSE there is no seeding, no subscription and no timer.
        if (getViewRebuildPref()) {
            //get the current database time at event subscription time, if not set yet

            if (myLastPollingTime == null) {
            resetPollingTime();
            }

            // An unsupported channel is passed to the superclass call directly, without scheduling
            // a timer.
            if (!isEventChannelSupported(eventChannelURL)) {
                super.subscribeEventChannel(eventChannelURL);
            }
            // An already subscribed channel is not scheduled again, so each channel has at most
            // one timer from this method.
            if (!isSubscribed(eventChannelURL)) {
                super.subscribeEventChannel(eventChannelURL);
                getContext().getAgentTimerService().schedule(eventChannelURL, this, getPollingInterval(eventChannelURL));
            }
        }

    }


    /**
     * sets the polling time to the current database time
     */
    public static void resetPollingTime() {
        // Public and static: overwrites the mark shared by all instances, so the next poll starts
        // from the current database time and earlier changes are not delivered.
        myLastPollingTime = getCurrentDateFromDB();
    }

    @Override
    public void unsubscribeEventChannel(EventChannelURL eventChannelURL) throws AgentException {
        getLogger().finer("Removing view state event agent.");
        if (!isEventChannelSupported(eventChannelURL)) {
            super.unsubscribeEventChannel(eventChannelURL);
        }
        // The timer is cancelled only for a channel that is currently subscribed.
        if (isSubscribed(eventChannelURL)) {
            super.unsubscribeEventChannel(eventChannelURL);
            getContext().getAgentTimerService().cancel(eventChannelURL);
        }

    }

    /**
     * Reads the polling interval from the given system property, falling back to the default
     * if it is not a number.
     */
    static long getPollingInterval(final String property, final long defaultInterval) {
        long aReturn = defaultInterval;

        // The default is passed as a string so an unset property parses back to it.
        final String polling = System.getProperty(property, String.valueOf(aReturn));

        try {
            // A value such as "abc" throws NumberFormatException, which is reported, and
            // defaultInterval is returned.
            aReturn = Long.parseLong(polling);
        } catch (final NumberFormatException exception) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwc").notify(ErrorManager.INFORMATIONAL, exception);
        }

        return aReturn;
    }

    /**
     * Returns false only if the rebuild property is set to FALSE.
     */
    boolean getViewRebuildPref() {
        // The comparison ignores case; an unset property or any other value gives true.
        if ("FALSE".equalsIgnoreCase(System.getProperty(REBUILD_PREF))) {
            return false;
        }
        return true;
    }
}
