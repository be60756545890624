package ilog.tgo.model;

import ilog.tgo.util.Trace;

/**
 * This class defines the alarm count attribute type.
 */
public class IltAlarmCountAttributeType implements Comparable {

    /**
     * Fields a constructor does not set keep their Java defaults: severities null, alarmNumber 0,
     * flags false. Equality and ordering both accept these nulls.
     */
    private IltAlarmSeverity severity;
    private IltAlarmSeverity newSeverity;
    private IltAlarmSeverity acknowledgedSeverity;
    private String alarmCountString;
    private int alarmNumber;

    private boolean notReporting;
    private boolean lossOfConnectivity;

    private boolean otherLessSevereAlarms;

    static {
        Trace.BeginInit(IltAlarmCountAttributeType.class);
        Trace.EndInit(IltAlarmCountAttributeType.class);
    }

    /**
     * Create a alarm count attribute type holding the NotReporting or
     * LossOfConnectivity state.
     *
     * @param notReporting Whether NotReporting state should be reported
     * @param lossOfConnectivity Whether LossOfConnectivity state should be
     * reported
     * @param alarmCountString A String representation of the alarm state
     */
    public IltAlarmCountAttributeType(boolean notReporting, boolean lossOfConnectivity, String alarmCountString) {
        // Severities stay null and alarmNumber stays 0, so two entries built this way order by the
        // count string alone.
        this.notReporting = notReporting;
        this.lossOfConnectivity = lossOfConnectivity;
        this.alarmCountString = alarmCountString;
    }

    /**
     * Create an alarm count attribute type using the list of groups category
     *
     * @param alarmNumber The alarm number to include in this type
     * @param severity The severity value to report for the given alarm number
     * category
     * @param otherLessSevereAlarms Whether other less severe alarms are
     * also included
     * @param alarmCountString A String representation of the alarm state
     */
    public IltAlarmCountAttributeType(int alarmNumber, IltAlarmSeverity severity, boolean otherLessSevereAlarms, String alarmCountString) {
        // New and Acknowledged severities stay null, so such an entry sorts before any entry that
        // has a New severity.
        this.alarmNumber = alarmNumber;
        this.severity = severity;
        this.otherLessSevereAlarms = otherLessSevereAlarms;
        this.alarmCountString = alarmCountString;
    }

    /**
     * Create an alarm count attribute type using the list of items category.
     *
     * @param alarmNumber The alarm number to include in this type
     * @param severity The severity value to report for the given alarm number
     * category
     * @param newSeverity The New severity value
     * @param acknowledgedSeverity The Acknowledged severity value
     * @param otherLessSevereAlarms Whether other less severe alarms are
     * also included
     * @param alarmCountString A String representation of the alarm state
     * @param notReporting Whether this type will report the NotReporting state
     * @param lossOfConnectivity Whether this type will report the
     * LossOfConnectivity state
     */
    public IltAlarmCountAttributeType(int alarmNumber, IltAlarmSeverity severity, IltAlarmSeverity newSeverity, IltAlarmSeverity acknowledgedSeverity, boolean otherLessSevereAlarms, String alarmCountString, boolean notReporting, boolean lossOfConnectivity) {
        this.alarmNumber = alarmNumber;
        this.alarmCountString = alarmCountString;
        this.severity = severity;
        this.newSeverity = newSeverity;
        this.acknowledgedSeverity = acknowledgedSeverity;
        this.otherLessSevereAlarms = otherLessSevereAlarms;
        this.notReporting = notReporting;
        this.lossOfConnectivity = lossOfConnectivity;
    }

    /**
     * Gets the alarm number of this entry.
     *
     * @return The alarm number.
     */
    public int getAlarmNumber() {
        return alarmNumber;
    }

    /**
     * Gets the severity of this entry.
     * <p>In some cases severity may actually be <code>IltAlarm.AbstractSeverity</code>.
     * In that case this method will simply return null. If you want to
     * know what is the actual severity value, use <code>getSeverity()</code>
     * instead of <code>getAlarmSeverity()</code>.
     *
     * @return The alarm severity
     * 
     * @see #getSeverity() 
     */
    public IltAlarm.Severity getAlarmSeverity() {
        // Returns null when severity is null or any IltAlarmSeverity that is not an
        // IltAlarm.Severity.
        if (this.severity instanceof IltAlarm.Severity) {
            return (IltAlarm.Severity) this.severity;
        }
        return null;
    }

    /**
     * Gets the severity of this entry.
     *
     * @return The severity
     */
    public IltAlarmSeverity getSeverity() {
        return this.severity;
    }

    /**
     * Gets the new severity of this entry.
     *
     * @return The new severity.
     */
    public IltAlarmSeverity getNewSeverity() {
        return this.newSeverity;
    }

    /**
     * Gets the acknowledged severity of this entry.
     *
     * @return The acknowledged severity.
     */
    public IltAlarmSeverity getAcknowledgedSeverity() {
        return this.acknowledgedSeverity;
    }

    /**
     * Returns true if this alarm category includes also other less-sever
     * alarms.
     *
     * @return True if there are other less-severe alarms, false
     * otherwise.
     */
    public boolean hasOtherLessSevereAlarms() {
        return this.otherLessSevereAlarms;
    }

    /**
     * Gets the string assigned as alarm count string.
     *
     * @return String representation of this category.
     */
    public String getAlarmCountString() {
        return this.alarmCountString;
    }

    /**
     * Returns true if this state has the NotReporting state.
     *
     * @return Whether the NotReporting is set
     */
    public boolean isNotReporting() {
        return notReporting;
    }

    /**
     * Returns true if this state has the LossOfConnectivity state.
     *
     * @return Whether the LossOfConnectivity is set
     */
    public boolean isLossOfConnectivity() {
        return lossOfConnectivity;
    }

    /**
     * Returns the string representation of this alarm count category.
     *
     * @return String representation of this category.
     */
    public String toString() {
        return this.alarmCountString;
    }

    /**
     * Compares this object with the specified object for equality.
     * @param o The object to compare with
     * @return <code>true</code> if this object is the same as the <code>o</code> argument; <code>false</code> otherwise.
     */
    public boolean equals(Object o) {
        if (!(o instanceof IltAlarmCountAttributeType)) {
            return false;
        }
        IltAlarmCountAttributeType other = (IltAlarmCountAttributeType) o;
        // Severities are compared by reference, so two distinct but equivalent severity objects
        // make the entries unequal. Only the count string uses equals().
        return isNotReporting() == other.isNotReporting()
                && isLossOfConnectivity() == other.isLossOfConnectivity()
                && (this.getSeverity() == other.getSeverity())
                && (this.getAlarmNumber() == other.getAlarmNumber())
                && (this.hasOtherLessSevereAlarms() == other.hasOtherLessSevereAlarms())
                && (null == getAlarmCountString() ? null == other.getAlarmCountString() : this.getAlarmCountString().equals(other.getAlarmCountString()))
                && (this.getNewSeverity() == other.getNewSeverity())
                && (this.getAcknowledgedSeverity() == other.getAcknowledgedSeverity());
    }

    /**
     * Compares this object with the specified object for order.
     * <ul>
     * <li>If the other object has non null New severity, this one will be
     * before.</li>
     * <li>If both objects have non null New severities, the compare will be
     * based on them first.</li>
     * <li>If both objects have non null Acknowledged severities they will be
     * compared.</li>
     * <li>If previous checks give a same rank, the comparison will be based on
     * the AlarmNumber.</li>
     * <li>If both have the same number, the category having
     * "otherLessSevereAlarms" will be after the other.</li>
     * <li>Finally, the alarm count strings are compared.</li>
     * </ul>
     *
     * @param other The object to compare with this instance. Class cast
     * exception will be thrown if the object is not an <code>IltAlarmCountAttributeType</code>.
     * @return A negative integer if this object is before the other, zero if
     * with the same rank or a positive integer if the other object is before
     * this one.
     */
    public int compareTo(Object other) {
        // Entries without a New severity sort before entries with one. When neither has one, the
        // order is Acknowledged, alarm number, flag, then string, and severity is never compared.
        // When both have the same New severity, the order is severity, number, flag, Acknowledged,
        // then string. notReporting and lossOfConnectivity take no part in the ordering.
        if (other instanceof IltAlarmCountAttributeType) {
            IltAlarmCountAttributeType compacttype = (IltAlarmCountAttributeType) other;
            if (getNewSeverity() == null) {
                if (compacttype.getNewSeverity() == null) // This one has no New severity, check on Acknowledged
                {
                    int compareAck = compareSeverities(getAcknowledgedSeverity(),
                            compacttype.getAcknowledgedSeverity());
                    if (compareAck != 0) {
                        return compareAck;
                    }
                    // Ascending by alarm number, so an entry with 2 sorts before one with 5.
                    if (this.getAlarmNumber() != compacttype.getAlarmNumber()) {
                        return (this.getAlarmNumber() == compacttype
                                .getAlarmNumber() ? 0
                                : (this.getAlarmNumber() < compacttype
                                .getAlarmNumber() ? -1 : 1));
                    }
                    if (this.hasOtherLessSevereAlarms() != compacttype
                            .hasOtherLessSevereAlarms()) {
                        // At equal numbers, the entry flagged with other less severe alarms sorts
                        // after the one without.
                        return this.hasOtherLessSevereAlarms() ? 1 : -1;
                    }
                    return compareStrings(getAlarmCountString(),
                            compacttype.getAlarmCountString());
                } else { // This one has no New severity but other one has it,
                    // so it is the lower one
                    return -1;
                }
            } else if (compacttype.getNewSeverity() == null) {
                // This one has a new severity, but the other one hasn't, so it
                // is the higher one
                return 1;
            } else if (getNewSeverity() != compacttype.getNewSeverity()) {
                // Different New severities are ordered by IltAlarmSeverity.compareTo. Here "equal"
                // means the same reference.
                return getNewSeverity().compareTo(compacttype.getNewSeverity());
            }
            // This is reached only when both New severities are the same object. Severity then
            // decides, with null first.
            int compareSev = compareSeverities(getSeverity(), compacttype.getSeverity());
            if (compareSev != 0) {
                return compareSev;
            }
            if (this.getAlarmNumber() != compacttype.getAlarmNumber()) {
                return (this.getAlarmNumber() == compacttype.getAlarmNumber() ? 0
                        : (this.getAlarmNumber() < compacttype.getAlarmNumber() ? -1
                        : 1));
            }
            if (this.hasOtherLessSevereAlarms() != compacttype
                    .hasOtherLessSevereAlarms()) {
                return this.hasOtherLessSevereAlarms() ? 1 : -1;
            }
            // In this branch a null Acknowledged severity sorts after a non-null one. This is the
            // reverse of compareSeverities, which puts null first.
            if (getAcknowledgedSeverity() == null) {
                if (getAcknowledgedSeverity() != compacttype
                        .getAcknowledgedSeverity()) // This one has no Acknowledged severity
                {
                    return 1;
                }
                return compareStrings(getAlarmCountString(),
                        compacttype.getAlarmCountString());
            } else if (compacttype.getAcknowledgedSeverity() == null) {
                // Other one has no Acknowledged severity, this one is the
                // lower
                return -1;
            }
            int compareAck = compareSeverities(getAcknowledgedSeverity(),
                    compacttype.getAcknowledgedSeverity());
            if (compareAck != 0) {
                return compareAck;
            }
            return compareStrings(getAlarmCountString(),
                    compacttype.getAlarmCountString());
        } else {
            // Any other argument, null included, raises ClassCastException rather than
            // NullPointerException.
            throw new ClassCastException();
        }
    }

    /**
     * Null sorts before any severity. Identical references, including two nulls, give 0 without
     * calling compareTo.
     */
    private int compareSeverities(IltAlarmSeverity sev1, IltAlarmSeverity sev2) {
        if (sev1 == sev2) {
            return 0;
        }
        if (sev1 == null) {
            return sev2 == null ? 0 : -1;
        }
        if (sev2 == null) {
            return 1;
        }
        return sev1.compareTo(sev2);
    }

    /**
     * Null sorts before any string. Otherwise String.compareTo applies, which is case-sensitive
     * and compares UTF-16 code units.
     */
    private int compareStrings(String string1, String string2) {
        if (string1 == null) {
            return string2 == null ? 0 : -1;
        }
        if (string2 == null) {
            return 1;
        }
        return string1.compareTo(string2);
    }

}
