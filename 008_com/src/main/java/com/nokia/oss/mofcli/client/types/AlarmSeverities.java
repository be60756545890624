package com.nokia.oss.mofcli.client.types;

import com.nokia.oss.desmdl.mdlcor.Enumeration;
import com.nokia.oss.ods.odsmet.EnumerationIF;
import com.nokia.oss.ods.odsmet.EnumerationValue;

/**
 * Enumeration AlarmSeverities.
 * @see com.nokia.oss.desmdl.mdlcor.Enumeration
 */
public final class AlarmSeverities extends Enumeration
{
    /** no_alarms_received */
    public static final int NO_ALARMS_RECEIVED_ID = 0;

    /** critical alarm severity. */
    public static final int CRITICAL_ID = 1;

    /** major alarm severity. */
    public static final int MAJOR_ID = 2;

    /** minor alarm severity. */
    public static final int MINOR_ID = 3;

    /** warning alarm severity. */
    public static final int WARNING_ID = 4;

    /** cleared alarm severity. */
    public static final int CLEARED_ID = 5;

    /** indeterminate alarm severity. */
    public static final int INDETERMINATE_ID = 99;

    /**
     * Ids run 1 to 5 for critical through cleared, with 0 and 99 at the ends.
     */
    public static final Severity NO_ALARMS_RECEIVED = new Severity(NO_ALARMS_RECEIVED_ID, "no_alarms_received");
    public static final Severity CRITICAL = new Severity(CRITICAL_ID, "critical");
    public static final Severity MAJOR = new Severity(MAJOR_ID, "major");
    public static final Severity MINOR = new Severity(MINOR_ID, "minor");
    public static final Severity WARNING = new Severity(WARNING_ID, "warning");
    /**
     * Symbols differ from names here: CLEARED is "cancelled" and INDETERMINATE is "unknown".
     */
    public static final Severity CLEARED = new Severity(CLEARED_ID, "cancelled");
    public static final Severity INDETERMINATE = new Severity(INDETERMINATE_ID, "unknown");
    /**
     * Only five severities go into the enumeration. NO_ALARMS_RECEIVED (0) and INDETERMINATE (99)
     * are declared above but are not listed here. This must stay below the constants it lists.
     */
    private static final AlarmSeverities theEnumeration = new AlarmSeverities(new Severity[] {
            CRITICAL,
            MAJOR,
            MINOR,
            WARNING,
            CLEARED
        });

    /**
     * Constructor.
     */
    private AlarmSeverities(Enumeration.Value[] states)
    {
        super((EnumerationValue[]) states);
    }

    /**
     * Gets the severity for the numeric value.
     * @param value Numeric value.
     * @return Severity, if the value matches one of defined severities. <br>
     *         Null, else.
     */
    public static Severity getSeverity(int value)
    {
        return (Severity) theEnumeration.getValue(value);
    }

    /**
     * Gets the severity for the symbolic name.
     * @param name Symbolic name.
     * @return Severity, if the name matches one of defined severities.<br>
     *         Null, else.
     */
    public static Severity getSeverity(String name)
    {
        return (Severity) theEnumeration.getValue(name);
    }

    /**
     * Returns an EnumerationIF for accessing all Severities.
     */
    public static EnumerationIF getEnumeration()
    {
        return theEnumeration;
    }

    /**
     * Definition of an enumeration value in 'Severity'. <br> description: alarm
     * severity basically describes the urgency the alarm should be treated with
     * by the operator.
     */
    public static class Severity
        extends Enumeration.Value
    {
        /**
         * Constructs a Severity.
         */
        Severity(int id, String symbol)
        {
            super(AlarmSeverities.class, id, symbol);
        }
    }

}
