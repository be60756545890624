package com.nokia.oss.interfaces.scheduler;

import java.io.Serializable;

/**
 * TriggerParameterKey represents a object as a trigger's parameter key.
 */
public final class TriggerParameterKey implements Serializable {
    /**
     * instance of TriggerParameterKey representing cron expression
     */
    public static final TriggerParameterKey CRON_EXPRESSION = new TriggerParameterKey("CRON_EXPRESSION");

    /**
     * instance of TriggerParameterKey representing day of month
     */
    public static final TriggerParameterKey DAY_OF_MONTH = new TriggerParameterKey("DAY_OF_MONTH");

    /**
     * instance of TriggerParameterKey representing day of Week
     */
    public static final TriggerParameterKey DAY_OF_WEEK = new TriggerParameterKey("DAY_OF_WEEK");

    /**
     * instance of TriggerParameterKey representing hours of job invocation
     */
    public static final TriggerParameterKey HOUR = new TriggerParameterKey("HOUR");

    /**
     * instance of TriggerParameterKey representing invocation end time
     */
    public static final TriggerParameterKey INVOCATION_END_TIME = new TriggerParameterKey("INVOCATION_END_TIME");

    /**
     * instance of TriggerParameterKey representing invocation start time
     */
    public static final TriggerParameterKey INVOCATION_START_TIME = new TriggerParameterKey("INVOCATION_START_TIME");

    /**
     * instance of TriggerParameterKey representing invocation time
     */
    public static final TriggerParameterKey INVOCATION_TIME = new TriggerParameterKey("INVOCATION_TIME");

    /**
     * instance of TriggerParameterKey representing minutes of job invocation
     */
    public static final TriggerParameterKey MINUTE = new TriggerParameterKey("MINUTE");

    /**
     * instance of TriggerParameterKey representing repeat count
     */
    public static final TriggerParameterKey REPEAT_COUNT = new TriggerParameterKey("REPEAT_COUNT");

    /**
     * instance of TriggerParameterKey representing repeat interval
     */
    public static final TriggerParameterKey REPEAT_INTERVAL = new TriggerParameterKey("REPEAT_INTERVAL");

    /**
     * instance of TriggerParameterKey representing time zone
     */
    public static final TriggerParameterKey TIME_ZONE = new TriggerParameterKey("TIME_ZONE");

    /**
     * Changing this value stops previously serialized keys from deserializing into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Only the private constructor sets this, so the constants above and their deserialized copies
     * are the only instances.
     */
    private String name = null;

    /**
     * constructor
     *
     * @param name -
     *             String Object defines the name of the instance of Object Type
     */
    private TriggerParameterKey(final String name) {
        super();
        this.name = name;
    }

    /**
     * @param obj - Object type is the instance of the object which
     *            is compared for equalness.
     * @return - if the instance is equal to the current object then
     * returns true else return false.
     */
    @Override
    public boolean equals(final Object obj) {
        // A null or any other type yields false instead of throwing.
        if (null == obj || !(obj instanceof TriggerParameterKey)) {
            return false;
        } else {
            // Equality compares names, not identity, so a deserialized key, which is a new
            // instance, still equals the constant with the same name.
            return getName().equals(((TriggerParameterKey) obj).getName());
        }
    }

    /**
     * getName, returns the String object of the instance.
     *
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * hashCode returns hashcode.
     *
     * @return int
     */
    @Override
    public int hashCode() {
        // Hashing the name keeps equal keys hashing alike, so keys work in hash maps and sets. The
        // name is never null, because the private constructor is only called with the literals
        // above.
        return getName().hashCode();
    }

    /**
     * its the holders's toString.
     *
     * @return String
     */
    @Override
    public String toString() {
        return name;
    }
}
