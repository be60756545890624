package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.monfmc.fmclie.model.MonitoringAspect;
import com.nokia.oss.monfmc.fmclie.types.AlarmSeverity;
import com.nokia.oss.monfmt.fmtevl.model.AlarmCounterListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.swing.SwingUtilities;

/**
 * Keep track alarm severity and audible counters.
 * Manages the counters for audible alarm and alarm severity.
 *
 */
public final class AlarmCounters {
    /**
     * Map containing Audible alarm counters.
     */
    private final Map<String, Integer> myAudibleCounters;
    /**
     * Array containing alarm severity counters (used when applying filter).
     */
    private final long[] mySeverityCounters;
    /**
     * Array containing total alarm severity counters.
     */
    private final long[] myTotalSeverityCounters;
    
    /** 
     * List of subscribers to updates of Alarm Counter Changes. 
     */

    private List<AlarmCounterListener> myAlarmCounterSubscribers;
    
    /**
     * It uniquely represent an object of {@link AlarmCounters}.
     */
    private long myUniqueId = 0;

    /**
     * Creates a new istance of AlarmCounters.
     */
    public AlarmCounters() {
        // Keys are severity attribute strings. A missing key counts as zero in every update path
        // except decrementAudibleCounter.
        myAudibleCounters = new HashMap<String, Integer>();
        // Both arrays are indexed directly by the severity number, so a severity outside 0..6
        // throws ArrayIndexOutOfBoundsException. Only severities 2 to 5 reach listeners.
        mySeverityCounters = new long[7];
        myTotalSeverityCounters = new long[7];
        myAlarmCounterSubscribers = new ArrayList<AlarmCounterListener>();        
        // Identity for equals and hashCode is the creation time in milliseconds, so two instances
        // created in the same millisecond compare as equal.
        myUniqueId = new Date().getTime();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object obj) {
        // The same reference is equal. Another AlarmCounters is equal only when its creation
        // timestamp matches.
        boolean equals = obj == this;
        if (!equals && obj instanceof AlarmCounters) {
            equals = myUniqueId == ((AlarmCounters) obj).myUniqueId;
        }
        return equals;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Keeps the low 32 bits of the timestamp, so equal ids always give equal hashes.
        return (int) myUniqueId;
    }

    /**
     * Returns value of alarm severity counter for passed alarm severity.
     *
     * @param severity the alarm severity
     * @return alarm counter
     */
    public long getAlarmSeverityCounter(final int severity) {
        // Throws ArrayIndexOutOfBoundsException for a severity outside 0..6.
        return mySeverityCounters[severity];
    }

    /**
     * Returns value of total number of alarm severity counter for passed alarm severity.
     *
     * @param severity the alarm severity
     * @return total number of alarm counter
     */
    public long getTotalCounter(final int severity) {
        return myTotalSeverityCounters[severity];
    }

    /**
     * Returns the audible counter.
     *
     * @param severity the alarm severity
     * @return audible counter.
     */
    public Integer getAudibleCounter(final String severity) {
        // Returns null, not 0, for an attribute that has never been counted.
        return myAudibleCounters.get(severity);
    }

    /**
     * Tells whether audible or not.
     *
     * @param attributeValue the attributeValue
     * @return true if audible alarm
     */
    public synchronized boolean isAudibleAlarm(final String attributeValue) {
        // A missing key, or a count of zero or less, means not audible.
        return myAudibleCounters.get(attributeValue) != null
                && myAudibleCounters.get(attributeValue) > 0;
    }
    
    /**
     * Updates audible counters for any alarm related property change.
     *
     * @param attribute the attribute whose counter is updated
     * @param oldAudible old audible state
     * @param newAudible new audible state
     */
    protected synchronized void updateAudibleCounters(final String attribute, 
            final Boolean oldAudible, final Boolean newAudible) {
        if (attribute != null) {
            // The branches below cover three cases: a null old flag means the alarm enters this
            // attribute, a null new flag means it leaves, and otherwise the flag changed within
            // the attribute.
            if (newAudible != oldAudible) { //also catches if they are both null
                if (oldAudible == null) { //old alarm not in attribute
                    // newAudible cannot be null here because the both-null case is filtered out
                    // above. Adds 1 only for an audible arrival, e.g. 2 becomes 3.
                    myAudibleCounters.put(attribute, 
                        (myAudibleCounters.get(attribute) != null
                        ? myAudibleCounters.get(attribute) : 0)
                        + (newAudible ? 1 : 0));
                } else if (newAudible == null) { //alarm has been moved to other attribute
                    // Subtracts 1 only when the departing alarm was audible. An absent key starts
                    // from 0 and can go to -1.
                    myAudibleCounters.put(attribute, 
                        (myAudibleCounters.get(attribute) != null
                        ? myAudibleCounters.get(attribute) : 0)
                        - (oldAudible ? 1 : 0));
                } else {                    // alarm has simply been updated
                    // Boolean.compareTo gives +1 for false to true and -1 for true to false, e.g.
                    // 3 becomes 4 or 2. Equal values add 0.
                    myAudibleCounters.put(attribute, 
                        (myAudibleCounters.get(attribute) != null
                            ? myAudibleCounters.get(attribute): 0) 
                         + newAudible.compareTo(oldAudible) );
                }
            }
        }
    }
    
    /**
     * Decrements the audible counter of the attribute.
     *
     * @param attribute the attribute
     */
    protected synchronized void decrementAudibleCounter(final String attribute) {
       if (attribute != null) {
            // The attribute must already have an entry, because a missing key unboxes null and
            // throws NullPointerException.
            myAudibleCounters.put(attribute, 
                    myAudibleCounters.get(attribute) - 1);
       }
    }

    /**
     * Updates alarm severity counter for monitoring aspect.
     *
     * @param aspect  the monitoring aspect
     * @param delta the difference to add to the counter
     * @param moreAlarms true if more alarms exist
     */
    void updateSeverityCounter(final MonitoringAspect aspect, final long delta,
            final boolean moreAlarms) {
        // Update alarm severity counters
        try {            
            // Any exception, such as a null severity or an out-of-range index, is logged as a
            // warning instead of being propagated.
            final int severity = aspect.getSeverity().getSeverity();
            // Always relative: the delta is added to the current count.
            updateSeverityCounter(severity, delta, true, moreAlarms);
        } catch (Exception e) {
            final Object[] args = {aspect.getEntity().getKey(),  e};
            ToolLogger.getTraceLog().log(Level.WARNING, 
                "Unable to set counter properly for alarm '{0}'."
                + "Alarm counter could be inconsistent. '{1}'", args);
        }
    }

    /**
     * Updates alarm severity counter.
     *
     * @param severity the severity
     * @param number the number
     * @param relatedToCurrent the relatedToCurrent
     * @param unknownAlarmNumber true if more alarms exist
     */
    synchronized void updateSeverityCounter(final int severity, final long number,
                                       final boolean relatedToCurrent,
                                       final boolean unknownAlarmNumber) {

        // With relatedToCurrent the number is added, e.g. 4 plus -1 gives 3. Without it the
        // counter is overwritten, which is how reset sets 0.
        mySeverityCounters[severity] = number + (relatedToCurrent ? mySeverityCounters[severity] : 0);
        // Listeners receive the larger of the filtered and total counts, see getTotalAlarmsCount.
        fireAlarmSeverityCounterChanged(severity,
            mySeverityCounters[severity], 
                getTotalAlarmsCount(severity), 
                    unknownAlarmNumber);
    }

    /**
     * Updates total alarm severity counter.
     *
     * @param severity the severity
     * @param totalAlarmsCount the number
     * @param unknownAlarmNumber true if more alarms exist
     */
    synchronized void updateTotalCounter(final int severity, 
                                            final long totalAlarmsCount,
                                            final boolean unknownAlarmNumber) {
        // Replaces the total and leaves the filtered counter untouched.
        myTotalSeverityCounters[severity] = totalAlarmsCount;
        fireAlarmSeverityCounterChanged(severity, 
                mySeverityCounters[severity],
                getTotalAlarmsCount(severity), 
                unknownAlarmNumber);        
    }

    /**
     * Get's the desired total alarm count for the given severity.
     *
     * @param severity the severity
     * @return the total alarms count for the severity
     */
    private long getTotalAlarmsCount(final int severity) {
        long totalAlarmsCount;
        long current = mySeverityCounters[severity];
        long total = myTotalSeverityCounters[severity];
        // The reported total is never below the filtered count, e.g. current 12 and total 10
        // reports 12.
        if (total < current) {
            totalAlarmsCount = current;
        } else {
            totalAlarmsCount = total;
        }
        return totalAlarmsCount;
    }

    /**
     * Resets alarm severity counters to value 0.
     */
    synchronized void reset() {
        // minor, major, critical and warning severities
        updateSeverityCounter(AlarmSeverity.MINOR, 0L, false, false);
        // Only the four severities reported to listeners are reset. Indices 0, 1 and 6 and all
        // total counters keep their values.
        updateSeverityCounter(AlarmSeverity.MAJOR, 0L, false, false);
        updateSeverityCounter(AlarmSeverity.CRITICAL, 0L, false, false);
        updateSeverityCounter(AlarmSeverity.WARNING, 0L, false, false);
        // The monitor is already held, so re-entering it is allowed. Calling put on existing keys
        // during entrySet iteration is not a structural change and does not throw
        // ConcurrentModificationException.
        synchronized (this) {
            for (Map.Entry<String, Integer> entry : myAudibleCounters
                    .entrySet()) {
                myAudibleCounters.put(entry.getKey(), 0);
            }
        }
    }
    
    
    /**
     * Updates audible counters for any alarm related property change,
     * considering the context of a severity change.
     *
     * @param oldIsAudible old isAudible state
     * @param oldSeverityInstance old severity 
     * @param newIsAudible new isAudible state
     * @param newSeverityInstance the new severity value
     */
    protected synchronized void updateAudibleCountersOnSeverityChange(
            final Boolean oldIsAudible,
            final AlarmSeverity oldSeverityInstance,
            final Boolean newIsAudible,
            final AlarmSeverity newSeverityInstance) {
        
        // newSeverityInstance must not be null. A null old severity is treated as the same
        // severity, so only the audible flag is compared.
        int newSeverity = newSeverityInstance.getSeverity();
        int oldSeverity = oldSeverityInstance == null ? newSeverity : oldSeverityInstance.getSeverity();
        String newSeverityAttribute = newSeverityInstance.toString();
        String oldSeverityAttribute =
                oldSeverityInstance == null ? newSeverityAttribute : oldSeverityInstance.toString();
        if (oldSeverity == newSeverity) {
            if (oldIsAudible != newIsAudible) {
                updateAudibleCounters(oldSeverityAttribute, oldIsAudible, newIsAudible);
            }
        } else { //alarm has been moved to other attribute
            // On a severity change, the old attribute loses the alarm and the new attribute gains
            // it. Each side is adjusted by its own audible flag.
            updateAudibleCounters(oldSeverityAttribute, oldIsAudible, null);
            updateAudibleCounters(newSeverityAttribute, null, newIsAudible);
        }
    }
    
    /**
     * Update the counters associated with each severity state.
     * 
     * @param oldSeverityInstance an instance containing the old severity value
     * @param newSeverityInstance an instance containing the new severity value
     * @param isUnknownCount a flag to determine if it is a known count
     */
    protected synchronized void updateAlarmSeverityCounters(
            final AlarmSeverity oldSeverityInstance,
            final AlarmSeverity newSeverityInstance,
            final boolean isUnknownCount) {
        
        // A null old severity counts as no change, so counters are not adjusted here for it.
        int newSeverity = newSeverityInstance.getSeverity();
        int oldSeverity = oldSeverityInstance == null ? newSeverity : oldSeverityInstance.getSeverity();
        if (oldSeverity != newSeverity) {
            // Moves one alarm between severities, e.g. 3 to 4 means minor -1 then major +1, firing
            // two listener events.
            updateSeverityCounter(oldSeverity, -1, true, isUnknownCount);
            updateSeverityCounter(newSeverity, 1, true, isUnknownCount);
        }
    }
    
    /**
     * Add an Alarm Counter Change Listener.
     * 
     * @param alarmCounterSubscriber the AlarmCounterListener to receive notifications
     */
    void addAlarmCounterListener(final AlarmCounterListener alarmCounterSubscriber) {
        // Null is rejected with the same message for both add and remove.
        if (alarmCounterSubscriber == null) {
             throw new IllegalArgumentException(
                     "Tried to add/remove null pointer reference for listener type");
        }
        // Duplicates are kept, so a listener added twice is notified twice.
        myAlarmCounterSubscribers.add(alarmCounterSubscriber);
    }
    
    /**
     * Remove an Alarm Counter Change Listener.
     * 
     * @param alarmCounterSubscriber the AlarmCounterListener to stop receiving notifications
     */
    void removeAlarmCounterListener(final AlarmCounterListener alarmCounterSubscriber) {
        if (alarmCounterSubscriber == null) {
            throw new IllegalArgumentException(
                    "Tried to add/remove null pointer reference for listener type");
        }
        // List.remove drops only the first occurrence.
        myAlarmCounterSubscribers.remove(alarmCounterSubscriber);
    }
   
    /** 
     * Send event to all interested subscribers to update AlarmCounterChanges.
     *
     * @param severity the severity whose counter changed
     * @param currentMatchingAlarmsCount the current counter value
     * @param totalAlarmsCount the total counter value
     * @param isUnknownCount : true -> unknown number of items(exactly)
     * such as '>5'    
     */
    private void fireAlarmSeverityCounterChanged(final int severity,
                                                 final long currentMatchingAlarmsCount,
                                                 final long totalAlarmsCount,
                                                 final boolean isUnknownCount) {
        // Listeners are always called on the Swing event thread. From another thread, the values
        // captured now are delivered later and may be older than the array contents by then.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(
                    new Runnable() {
                        @Override
                        public void run() {
                            alarmCountersChanged(severity, 
                                                 currentMatchingAlarmsCount,
                                                 totalAlarmsCount, isUnknownCount);
                        }
                    });
        } else {
            alarmCountersChanged(severity, 
                                 currentMatchingAlarmsCount,
                                 totalAlarmsCount,
                                 isUnknownCount);
        }

    }

    /** 
     * Fire Alarm Counter Changed event to the appropriate listeners.
     * 
     * @param severity the severity whose counter changed
     * @param currentMatchingAlarmsCount the current counter value
     * @param totalAlarmsCount the total counter value
     * @param isUnknownCount : true -> unknown number of items(exactly)
     * such as '>5'    
     */
    private void alarmCountersChanged(final int severity, final long currentMatchingAlarmsCount,
                                      final long totalAlarmsCount,
                                      final boolean isUnknownCount) {
        for (int i = 0; i < this.myAlarmCounterSubscribers.size(); i++) {
            AlarmCounterListener counterListener = myAlarmCounterSubscribers.get(i);
            switch (severity) {
                // Warning listeners get no total. Severities outside 2..5 notify nobody.
                case AlarmSeverity.WARNING:
                    counterListener.warningAlarmCounterChanged(currentMatchingAlarmsCount,
                                                               isUnknownCount);
                    break;
                case AlarmSeverity.MINOR:
                    counterListener.minorAlarmCounterChanged(currentMatchingAlarmsCount,
                                                             totalAlarmsCount,
                                                             isUnknownCount);
                    break;
                case AlarmSeverity.MAJOR:
                    counterListener.majorAlarmCounterChanged(currentMatchingAlarmsCount,
                                                            totalAlarmsCount,
                                                            isUnknownCount);
                    break;
                case AlarmSeverity.CRITICAL:
                    counterListener.criticalAlarmCounterChanged(currentMatchingAlarmsCount, 
                                                                totalAlarmsCount,
                                                                isUnknownCount);
                    break;
                default:
                    break;
            }
        }
    }
}
