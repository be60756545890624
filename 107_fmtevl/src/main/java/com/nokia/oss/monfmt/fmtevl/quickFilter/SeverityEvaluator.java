package com.nokia.oss.monfmt.fmtevl.quickFilter;

/**
 * Each implementation decides one comparison of an alarm severity against the quick filter
 * severity.
 */
public interface SeverityEvaluator {

    /**
     * return true if the supplied alarmSeverity can be accepted/evaluated against the quick filter
     * severity.
     * 
     * @param alarmSeverity
     * @param quickFilterSeverity
     * @return true if the supplied alarmSeverity can be accepted/evaluated against the quickFilter.
     */
    boolean isSupportedSeverity(short alarmSeverity, short quickFilterSeverity);
}
