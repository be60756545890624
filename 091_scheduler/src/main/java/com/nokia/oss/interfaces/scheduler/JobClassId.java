package com.nokia.oss.interfaces.scheduler;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * A type-safe enumeration defining the list of supported Job identifiers.
 * <p>
 * <b> Implementation Note: </b> When a new Job Class is to be added to
 * the scheduler, the following steps have to be followed.
 * <ol>
 * <li>  Add a new type of Job Class Identifier (if required) to this enum.
 * <li>  Add the jobDataKeys of this new Job Identifier to the list
 * of &quot;ALL_JOB_CLASS_IDS_AND_JOB_DATA_KEYS&quot; available in the
 * {@link JobDataKey} enum.
 * <li> If the required Job Class is a Stateful Job, append its JobClassId
 * to the list of STATEFUL_JOB_CLASS_IDS available in this enum.
 * <li> Add the actual implementation of the Job Class to the scheduler.
 * </ol>
 * </p>
 */
public final class JobClassId implements Serializable
{
    /**
    * Job class Id used to invoke a session bean method.
    */
    public static final JobClassId JOB_SESSION_INVOKER_CLASS_ID = new JobClassId("JOB_SESSION_INVOKER_CLASS_ID");

    /**
    * Job class Id used to invoke a stateful session bean method.
    */
    public static final JobClassId JOB_SESSION_INVOKER_STATEFUL_CLASS_ID = new JobClassId("JOB_SESSION_INVOKER_STATEFUL_CLASS_ID");

    private static final long serialVersionUID = 1L;

    /**
     * Holds the ids for which isStateFulJob returns true. It is filled by the static block below.
     */
    private static final Set STATEFUL_JOB_CLASS_IDS;

    /**
    * Get all the valid Job Class ids exposed by the scheduler.
    * @return All the Job Class ids exposed by the scheduler.
    */
    public static Set getAllJobClassIds()
    {
        // Returns a new set on each call, so a caller may change it without affecting other
        // callers. Any new id must also be added here, because this list is written out by hand.
        return new HashSet()
        {
            private static final long serialVersionUID = 1L;
            {
                add(JOB_SESSION_INVOKER_CLASS_ID);
                add(JOB_SESSION_INVOKER_STATEFUL_CLASS_ID);
            }
        };
    }

    /**
     * The lookup goes through equals and hashCode, so it matches by name. A null id is never in
     * the set and gives false.
     */
    public static boolean isStateFulJob(JobClassId jobClassId)
    {
        return STATEFUL_JOB_CLASS_IDS.contains(jobClassId);
    }

    /**
     * This block runs after the constants above, in source order. If it were moved above their
     * declarations, it would add null instead of the stateful id.
     */
    static
    {
        STATEFUL_JOB_CLASS_IDS = new HashSet()
        {
            private static final long serialVersionUID = 1L;
            {
                add(JobClassId.JOB_SESSION_INVOKER_STATEFUL_CLASS_ID);
            }
        };
    }

    private String name;

    /**
     * Create an instance of an identifier for different types of Services
     * with a given name. This constructor is declared private so that
     * user defined Service types cannot be created.
     * @param name The name of the Service type.
     */
    private JobClassId(String name)
    {
        this.name = name;
    }

    /**
     * Attempts to determine whether this Object is a syntactic match of
     *  another Object
     * @param obj The object to be compared with this object, expected
     * to be a JobClassId
     * @return Whether this Object is a match of the Object specified at
     * input
     */
    public boolean equals(Object obj)
    {
        // Null and objects of any other type are never equal to a JobClassId.
        if (null == obj || !(obj instanceof JobClassId))
        {
            return false;
        }
        // Equality is by name only, so a deserialized copy still equals the constant even though
        // it is a different instance.
        return this.getName().equals(((JobClassId) obj).getName());
    }

    /**
     * Gets the name of this Service Type
     * @return The name of this Service Type.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Gets the hashCode of this object.
     * @return The hashCode of this Object
     */
    public int hashCode()
    {
        // Equal names give equal hash codes. The HashSet and HashMap lookups keyed on JobClassId
        // depend on this.
        return getName().hashCode();
    }

    /**
     * Provides the String representation of this Object
     * @return The String representation of this Object
     */
    public String toString()
    {
        return name;
    }
}
