package com.nokia.oss.fms.fmsdba.filters;

import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.PreferredIterator;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.fms.fmsdba.model.FilterInfo;
import com.nokia.oss.ods.odsdaf.DisconnectedRowSet;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;

/**
 * The <code>NokiaAlarmValueProcessor</code> helps to process given {@link NokiaAlarmValue} 
 * based on requirements such as applying filter.
 */
@SuppressWarnings("rawtypes")
public class NokiaAlarmValueProcessor {
    
    private static final String CLASS_NAME = NokiaAlarmValueProcessor.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(NokiaAlarmValueProcessor.class.getName());
    
    private FilterInfo filterInfo;
    private FilterValueComparator filterValueComparator;

    
    /**
     * <p>
     * Constructs an instance of {@code NokiaAlarmValueProcessor}.
     * </p> 
     * @param filterInfo A {@link FilterInfo} object which cannot be <code>null</code>.
     */
    public NokiaAlarmValueProcessor(FilterInfo filterInfo) {
        
        this.filterInfo = filterInfo;
    }
    
    /**
     * Accepts a given comparator. When it is null, one is created on first use.
     */
    public NokiaAlarmValueProcessor(FilterInfo filterInfo, FilterValueComparator filterValueComparator) {
        
        this.filterInfo = filterInfo;
        this.filterValueComparator = filterValueComparator;
    }
    
    /**
     * Processes the given alarms.
     * @param resultSet A list which contains instances of {@link NokiaAlarmValue} 
     *      and cannot be <code>null</code>.
     * @param processedResultSet A {@link DisconnectedRowSet} object which cannot be
     *      <code>null</code>.
     * @return The last processed {@link NokiaAlarmValue}, or <code>null</code> if none.
     */
    public ManagedEntityValue processAlarms(List resultSet, DisconnectedRowSet processedResultSet) {
        
        LOGGER.entering(CLASS_NAME, "processAlarms");
        ManagedEntityValue latestAlarm = null;
        // When a non-alarm attribute filter exists, every alarm is matched against the full filter
        // here and only matches are added.
        if (isNonAlarmAttributeFilterIncluded()) {
            LOGGER.log(Level.FINEST, "Filter name: {0}", filterInfo.getFilter().getName());
            latestAlarm = processNonAlarmAttributeFilter(resultSet, processedResultSet);
        } else if (filterInfo.getPreferredIterator() == PreferredIterator.SLICED.value()) {
            for (Iterator<NokiaAlarmValue> iterator = resultSet.iterator(); iterator.hasNext();) { 
                NokiaAlarmValue nav = iterator.next();
                processedResultSet.add(nav);
                latestAlarm = (ManagedEntityValue) nav;
            }
        } else {
            LOGGER.log(Level.FINE, "Non-alarm attributes filter is not included");
        }
        LOGGER.exiting(CLASS_NAME, "processAlarms", latestAlarm);
        
        return latestAlarm;
    }
    
    /**
     * Releases all the resources held by this {@link NokiaAlarmValueProcessor}.
     */
    public void release() {

        // The comparator is recreated on next use, so the processor stays usable after release.
        filterValueComparator = null;
    }
    
    private boolean isNonAlarmAttributeFilterIncluded() {
        
        return (filterInfo.getNonAlarmAttributeFilter() != null) ? true : false;
    }
    
    /**
     * Adds the alarms matching the filter to the processed result set and returns the
     * last alarm examined.
     */
    private ManagedEntityValue processNonAlarmAttributeFilter(List resultSet, DisconnectedRowSet processedResultSet) {
        
        initializeComparator();
        NokiaAlarmValue latestAlarm = null;
        // The full filter, not only its non-alarm part, is matched.
        FilterValue filter = filterInfo.getFilter();
        // With FINEST logging enabled, the filter must be a composite filter or the cast fails.
        logAtFinest(filter);
        for (Iterator<NokiaAlarmValue> iterator = resultSet.iterator(); iterator.hasNext();) { 
            NokiaAlarmValue nokiaAlarmValue = iterator.next();
            boolean filterValueMatched = filterValueComparator.matchFilterValue(
                    filter, nokiaAlarmValue);
            if (filterValueMatched) {
                processedResultSet.add(nokiaAlarmValue);
            } else if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, "Alarm does not match with filter criteria: {0}",
                        nokiaAlarmValue.getAlarmKey().getPrimaryKey());
            } 
            // Set for every alarm read, matched or not, so the return value is the last alarm in
            // resultSet.
            latestAlarm = nokiaAlarmValue;
        }
        
        return (ManagedEntityValue) latestAlarm;
    }
    
    private void initializeComparator() {
        
        if (filterValueComparator == null) {
            filterValueComparator = new FilterValueComparator();
        }
    }
   
    private void logAtFinest(FilterValue filterValue) {
        
        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, "Filter: {0}", 
                    Arrays.deepToString(new Object[] {((CompositeFilterValue) filterValue).getChildren()}));
        }
    }

}
