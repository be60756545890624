package com.nokia.oss.fms.alairp;

import java.io.Serializable;

import javax.oss.fault.AlarmCounts;
import javax.oss.fault.AlarmValueIterator;

/**
 * Serializable pair of alarm counts and an alarm iterator, returned together by
 * queryAlarmListWithCount. Both fields stay null until set.
 */
public class NokiaIteratorWrapper implements Serializable {

    private static final long serialVersionUID = -1109735111527832699L;

    private AlarmCounts alarmsCount;

    private AlarmValueIterator iterator;

    /**
     * @param alarmsCount the alarmsCount to set
     */
    public void setAlarmsCount(AlarmCounts alarmsCount) {
        this.alarmsCount = alarmsCount;
    }

    /**
     * @return the alarmsCount
     */
    public AlarmCounts getAlarmsCount() {
        return alarmsCount;
    }

    /**
     * @param iterator the iterator to set
     */
    public void setIterator(AlarmValueIterator iterator) {
        this.iterator = iterator;
    }

    /**
     * @return the iterator
     */
    public AlarmValueIterator getIterator() {
        return iterator;
    }
}
