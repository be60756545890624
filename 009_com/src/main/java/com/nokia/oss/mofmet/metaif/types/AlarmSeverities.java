/*
 * Defines a fixed set of shared alarm severity constants, each a Severity wrapping a lower-case
 * name. The Severity constructor is package-private, so new values can only be created inside this
 * package, and equality and hashing go by that name alone.
 */
package com.nokia.oss.mofmet.metaif.types;

/**
 * Enumeration of alarm severities.
 */
public final class AlarmSeverities
{
    // Non-instantiable constructor
    private AlarmSeverities()
    {
    }

    public static final Severity NO_ALARMS_RECEIVED = new Severity("no_alarms_received");
    public static final Severity CRITICAL = new Severity("critical");
    public static final Severity MAJOR = new Severity("major");
    public static final Severity MINOR = new Severity("minor");
    public static final Severity WARNING = new Severity("warning");
    public static final Severity CLEARED = new Severity("cancelled");
    public static final Severity INDETERMINATE = new Severity("unknown");

    /**
     * Defines the possible alarm severity values.
     */
    public static class Severity
    {

        private String myName;

        Severity(String name)
        {
            myName = name;
        }

        @Override
        public int hashCode()
        {
            return myName.hashCode();
        }

        @Override
        public String toString()
        {
            return myName;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == null)
                return false;
            // Compares against the other object's toString, so a Severity also equals any object
            // whose text matches its name, including a plain String such as "critical".
            return myName.equals(obj.toString());
        }
    }
}
