package com.nokia.oss.monfmt.fmtevl.util;

/**
 * Running counts of alarms per severity. They start at zero unless given, and the class has no
 * locking.
 */
public class CounterSet {
    private long myWarningCounter = 0;
    private long myMinorCounter = 0;
    private long myCriticalCounter = 0;
    private long myMajorCounter = 0;

    /**
     * Constructor for counter set that counter values as parameter
     * 
     * @param minorCounter
     *            minor value
     * @param majorCounter
     *            major value
     * @param criticalCounter
     *            critical value
     * @param warningCounter
     *            warning value
     */
    public CounterSet(long minorCounter, long majorCounter, long criticalCounter,
        long warningCounter) {
        // The parameter order is minor, major, critical, warning, which differs from the field
        // order. Check the order at call sites.
        myMinorCounter = minorCounter;
        myMajorCounter = majorCounter;
        myCriticalCounter = criticalCounter;
        myWarningCounter = warningCounter;
    }

    /**
     * Constructor
     */
    public CounterSet() {
    }

    /**
     * Severity codes 2 to 5 map to warning, minor, major and critical. Any other code, such as 1
     * or 6, is silently not counted.
     */
    public void incr(int severity) {
        switch (severity) {
        case 2: // warning
            myWarningCounter++;
            break;
        case 3: // minor
            myMinorCounter++;
            break;
        case 4: // major
            myMajorCounter++;
            break;
        case 5: // critical
            myCriticalCounter++;
            break;
        }
    }

    /**
     * Get function for Critical Counter
     * 
     * @return long
     */
    public long getCriticalCounter() {
        return myCriticalCounter;
    }

    /**
     * Get function for Major Counter
     * 
     * @return long
     */
    public long getMajorCounter() {
        return myMajorCounter;
    }

    /**
     * Get function for Minor Counter
     * 
     * @return long
     */
    public long getMinorCounter() {
        return myMinorCounter;
    }

    /**
     * Get function for Warning Counter
     * 
     * @return long
     */
    public long getWarningCounter() {
        return myWarningCounter;
    }

}
