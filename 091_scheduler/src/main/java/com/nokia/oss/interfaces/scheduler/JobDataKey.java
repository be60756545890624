package com.nokia.oss.interfaces.scheduler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Defines the job data keys of the supported Job identifiers.
 * Implementation Note. When a new Job Class is to be added to
 * the scheduler, the following steps have to be followed.
 * 1. Add a new type of Job Identifier to the enum JobClassId.
 * 2. Add the job dataKeys of this new Job Identifier to the list
 * of &quot;ALL_JOB_CLASS_IDS_AND_JOB_DATA_KEYS&quot; available in this enum.
 */
public final class JobDataKey
{
    /**
    * Mandatory JNDI key for session invoker
    */
    public static final String JOB_SESSION_INVOKER_JNDI_KEY = "JNDI_KEY";

    /**
     * Alternative to the JNDI key: isMandatoryParamsPresent accepts a map that holds only this
     * key.
     */
    public static final String JOB_SESSION_INVOKER_REST_KEY = "restUrl";

    // NOT PUBLIC.
    private static final Map ALL_JOB_CLASS_IDS_AND_JOB_DATA_KEYS;

    // NOT PUBLIC
    private static final Set JOB_SESSION_INVOKER_KEYS = new HashSet()
    {
        private static final long serialVersionUID = 1L;
        {
            // This set lists only the JNDI key, so getMandatoryJobDataKeys never returns the REST
            // key.
            add(JOB_SESSION_INVOKER_JNDI_KEY);
        }
    };

    /**
     * Gets a copy of the mandatory job data keys of the given job class.
     * @param jobClassId the job class id
     * @return Set of mandatory job data keys
     */
    public static Set getMandatoryJobDataKeys(JobClassId jobClassId)
    {
        // Returns a copy, so callers cannot alter the shared set. For an id with no entry, get
        // returns null and the HashSet constructor throws NullPointerException.
        return new HashSet((Set)ALL_JOB_CLASS_IDS_AND_JOB_DATA_KEYS.get(jobClassId));
    }

    // THE LIST OF JOBS.
    static
    {
        // Runs after JOB_SESSION_INVOKER_KEYS is initialised, by source order. Both ids map to
        // that same set instance.
        ALL_JOB_CLASS_IDS_AND_JOB_DATA_KEYS = new HashMap()
        {
            private static final long serialVersionUID = 1L;
            {
                put(JobClassId.JOB_SESSION_INVOKER_CLASS_ID, JOB_SESSION_INVOKER_KEYS);
                put(JobClassId.JOB_SESSION_INVOKER_STATEFUL_CLASS_ID, JOB_SESSION_INVOKER_KEYS);
            }
        };
    }

    // Declared private. Instances of this class are prohibited.
    private JobDataKey()
    {
    }
}
