package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.monfmt.fmtevl.model.ActiveEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.CorrelationEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;
import com.nokia.oss.monfmt.fmtevl.model.HistoryEventFilter;
import com.nokia.oss.monfmt.fmtevl.model.WarningEventFilter;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

/**
* This is a utility class that provides methods to create event filters
* and to read the filter levels limit.
*
*/
public final class EventFilterUtil {
    private static final String CLASS_NAME = EventFilterUtil.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(EventFilterUtil.class.getName());
    private static EventFilterUtil eventFilterUtil = new EventFilterUtil();

    private EventFilterUtil() {
    }
    
    public static EventFilterUtil getDefault() {
        return eventFilterUtil;
    }
    
    /**
     * Creates an <code>EventFilter</code> instance of the input interface type.
     * The input interface type must be one of the following:
     * <ul>
     * <li><code>ActiveEventFilter</code></li>
     * <li><code>CorrelationEventFilter</code></li>
     * <li><code>HistoryEventFilter</code></li>
     * <li><code>WarningEventFilter</code></li>
     * </ul>
     *
     * @param interfaceType the interface type (e.g., <code>ActiveEventFilter.class</code>)
     *
     */
    public static EventFilter makeEventFilter(
            final Class<? extends EventFilter> interfaceType) {
        EventFilter eventFilter = null;
        // Any type other than the four filter interfaces is refused with IllegalArgumentException.
        // A null type throws NullPointerException.
        if (interfaceType.equals(HistoryEventFilter.class)) {
            eventFilter = new HistoryEventFilterImpl();
        } else if (interfaceType.equals(ActiveEventFilter.class)) {
            eventFilter = new ActiveEventFilterImpl();
        } else if (interfaceType.equals(CorrelationEventFilter.class)) {
            eventFilter = new CorrelationEventFilterImpl();
        } else if (interfaceType.equals(WarningEventFilter.class)) {
            eventFilter = new WarningEventFilterImpl();
        } else {
            throw new IllegalArgumentException(interfaceType.getName());
        }
        return eventFilter;
    }
    
    /**
     * Creates an <code>EventFilter</code> instance of the input framework view type.
     * The input framework view type must be one of the following:
     * <ul>
     * <li><code>"EventList"</code></li>
     * <li><code>"EventHistory"</code></li>
     * <li><code>"EventCorrelation"</code></li>
     * <li><code>"Warning"</code></li>
     * </ul>
     *
     * @param viewType framework view type (e.g., <code>"EventList"</code>)
     */
    public static EventFilter makeEventFilter(final String viewType) {
        EventFilter eventFilter = null;
        // "EventList" maps to the active filter. An unknown view type gives null, and a null view
        // type throws NullPointerException.
        if (viewType.equals("EventList")) {
            eventFilter = makeEventFilter(ActiveEventFilter.class);
        } else if (viewType.equals("EventCorrelation")) {
            eventFilter = makeEventFilter(CorrelationEventFilter.class);
        } else if (viewType.equals("EventHistory")) {
            eventFilter = makeEventFilter(HistoryEventFilter.class);
        } else if (viewType.equals("Warning")) {
            eventFilter = makeEventFilter(WarningEventFilter.class);
        }
        // Okay to return a null
        return eventFilter;
    }
    
    /**
     * Returns the <code>EventFilter</code>'s interface type corresponding to the input
     * framework view type.
     * 
     * @param viewType framework view type
     * @return the <code>EventFilter</code>'s interface type corresponding to <code>viewType</code>.
     */
    public static Class<? extends EventFilter> getEventFilterType(
            final String viewType) {
        Class<? extends EventFilter> eventFilterType = null;
        // Uses the same mapping as makeEventFilter(String).
        if (viewType.equals("EventList")) {
            eventFilterType = ActiveEventFilter.class;
        } else if (viewType.equals("EventCorrelation")) {
            eventFilterType = CorrelationEventFilter.class;
        } else if (viewType.equals("EventHistory")) {
            eventFilterType = HistoryEventFilter.class;
        } else if (viewType.equals("Warning")) {
            eventFilterType = WarningEventFilter.class;
        }
        // Okay to return a null
        return eventFilterType;
    }
    
    
    /** 
    * Path of the preferences node holding the filter levels limit.
    */
    private static final String FILTER_LEVEL_PREFERENCES_NODE_PATH =
            "/com/nokia/oss/monfmt/filters/FilterLevels";
    /**
     * Holds default filter levels value of Applying Filter.
     */
    private static final int DEFAULT_FILTER_LEVELS_LIMIT = 2;
    /**
     * Holds filter levels value of Applying Filter.
     */
    private int filterLevelsLimit = 0;


     
     /***
      * Returns the maximum filter levels value of Applying Filter.
      * 
      * @return The maximum filter levels value.
      */
    public int getFilterLevelsLimit() {
        LOGGER.entering(CLASS_NAME, "filterLevelsLimit", filterLevelsLimit);
        // Preferences are read at most once per successful read, and later calls return the stored
        // value.
        if (filterLevelsLimit == 0) {
            // The default is set first, so a RuntimeException from the preferences leaves 2 in
            // place.
            filterLevelsLimit = DEFAULT_FILTER_LEVELS_LIMIT;
            final Preferences preferences = Preferences.systemRoot();
            try {
                final Preferences filtersPrefs = preferences.node(
                        FILTER_LEVEL_PREFERENCES_NODE_PATH);
                filterLevelsLimit = filtersPrefs.getInt("ApplyingFilterLevelsLimit", 
                        DEFAULT_FILTER_LEVELS_LIMIT);
                LOGGER.log(Level.INFO,
                        "Filter levels limit from preference file: {0}", 
                        filterLevelsLimit);
                // A stored value of 0 or below falls back to 2. This also keeps the not-read
                // marker from being stored as a real value.
                filterLevelsLimit = filterLevelsLimit <= 0 ? 
                    DEFAULT_FILTER_LEVELS_LIMIT : filterLevelsLimit;
            } catch(RuntimeException e) {
                LOGGER.log(Level.WARNING, "RuntimeException", e);
            }
        } 
        LOGGER.exiting(CLASS_NAME, "getFilterLevelsLimit", filterLevelsLimit);
        return filterLevelsLimit;
    }
    
}
