/*
 * Fixed set of named trigger kinds held as constants; the private constructor means only these six
 * are created by the class itself. Equality and hashing go by name, so an instance made by
 * deserialization, which is a new object, still equals its constant.
 */
package com.nokia.oss.interfaces.scheduler;

import java.io.Serializable;

/**
 * A type-safe enumeration of the kinds of trigger that TriggerFactory creates.
 */
public final class TriggerType implements Serializable
{
    public static final TriggerType CRON_JOB_TRIGGER = new TriggerType("CRON_JOB_TRIGGER");

    public static final TriggerType DAILY_JOB_TRIGGER = new TriggerType("DAILY_JOB_TRIGGER");

    public static final TriggerType MONTHLY_JOB_TRIGGER = new TriggerType("MONTHLY_JOB_TRIGGER");

    public static final TriggerType ONE_TIME_JOB_TRIGGER = new TriggerType("ONE_TIME_JOB_TRIGGER");

    public static final TriggerType ONE_TIME_REPEAT_JOB_TRIGGER = new TriggerType("ONE_TIME_REPEAT_JOB_TRIGGER");

    public static final TriggerType WEEKLY_JOB_TRIGGER = new TriggerType("WEEKLY_JOB_TRIGGER");

    private static final long serialVersionUID = 1L;

    /**
     * Same text as the constant's field name; equals, hashCode and toString all rely on it.
     */
    private String name;

    private TriggerType(String name)
    {
        this.name = name;
    }

    public boolean equals(Object obj)
    {
        if (null == obj || !(obj instanceof TriggerType))
        {
            return false;
        }
        // Names are compared rather than identity, so two instances with the same name are equal.
        return this.getName().equals(((TriggerType) obj).getName());
    }

    public String getName()
    {
        return name;
    }

    public int hashCode()
    {
        return getName().hashCode();
    }

    public String toString()
    {
        return name;
    }
}
