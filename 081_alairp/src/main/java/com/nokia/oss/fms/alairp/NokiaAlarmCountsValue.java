package com.nokia.oss.fms.alairp;

import javax.oss.fault.AlarmCounts;

/**
 * Adds an active count and per-severity cleared counts to the standard AlarmCounts.
 */
public interface NokiaAlarmCountsValue extends AlarmCounts {

    /**
     * @return the active count
     */
    int getActiveCount();

    /**
     * @return the clearedCritical
     */
    int getClearedCriticalCount();

    /**
     * @return the clearedMajor
     */
    int getClearedMajorCount();

    /**
     * @return the clearedMinor
     */
    int getClearedMinorCount();

    /**
     * @return the clearedWarning
     */
    int getClearedWarningCount();

    /**
     * @return the clearedIndeterminate
     */
    int getClearedIndeterminateCount();

}
