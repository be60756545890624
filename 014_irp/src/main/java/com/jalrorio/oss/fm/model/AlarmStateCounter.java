/*
 * Holds one object's alarm counts per severity, its unacknowledged count and a timestamp, all set
 * at construction. getMaxSeverity and isAllAlarmsInAckedState work their results out from the
 * counts alone and never read the timestamp.
 */
package com.jalrorio.oss.fm.model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Alarm counts of one object at a point in time. The maximum severity follows from the counts:
 * the highest severity with a non-zero count, else cleared.
 */
public class AlarmStateCounter implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int criticalCount;
    private final int majorCount;
    private final int minorCount;
    private final int warningCount;
    private final int nonAckCount;
    private final Timestamp timeStamp;

    public AlarmStateCounter(int criticalCount, int majorCount, int minorCount, int warningCount, int nonAckCount,
            Timestamp timeStamp) {
        this.criticalCount = criticalCount;
        this.majorCount = majorCount;
        this.minorCount = minorCount;
        this.warningCount = warningCount;
        this.nonAckCount = nonAckCount;
        this.timeStamp = timeStamp;
    }

    public int getCriticalCount() {
        return criticalCount;
    }

    public int getMajorCount() {
        return majorCount;
    }

    public int getMinorCount() {
        return minorCount;
    }

    public int getWarningCount() {
        return warningCount;
    }

    public int getNonAckCount() {
        return nonAckCount;
    }

    public Timestamp getTimeStamp() {
        return timeStamp;
    }

    /**
     * Checks the counts from most to least severe and returns the first one above zero. For
     * example, critical 0, major 0, minor 3 and warning 7 gives MINOR. A negative count falls
     * through just like zero.
     */
    public AlarmSeverity getMaxSeverity() {
        if (criticalCount > 0) {
            return AlarmSeverity.CRITICAL;
        }
        if (majorCount > 0) {
            return AlarmSeverity.MAJOR;
        }
        if (minorCount > 0) {
            return AlarmSeverity.MINOR;
        }
        if (warningCount > 0) {
            return AlarmSeverity.WARNING;
        }
        return AlarmSeverity.CLEARED;
    }

    /**
     * True only when the non-ack count is exactly zero, so a negative count reads as not all
     * acknowledged.
     */
    public boolean isAllAlarmsInAckedState() {
        return nonAckCount == 0;
    }
}
