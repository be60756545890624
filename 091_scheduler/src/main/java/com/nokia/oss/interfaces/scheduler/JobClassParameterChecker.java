package com.nokia.oss.interfaces.scheduler;

import java.util.Map;

/**
 * Helper class to check the essential job specific parameters.
 */
public final class JobClassParameterChecker
{
    /**
     * Checks whether the job data contains either the JNDI key or the REST url.
     * @param jobClassId the job class id
     * @param jobData the job data
     * @return true if the mandatory parameters are present
     */
    public static boolean isMandatoryParamsPresent(JobClassId jobClassId, Map jobData)
    {
        // A missing map is reported as missing parameters rather than raising an exception.
        if (null == jobData)
        {
            return false;
        }
        // Either key is enough. jobClassId is not consulted, so every class has the same rule. A
        // key mapped to null counts as absent.
        if (  jobData.get(JobDataKey.JOB_SESSION_INVOKER_JNDI_KEY)!=null ||
                jobData.get(JobDataKey.JOB_SESSION_INVOKER_REST_KEY) !=null )
        {
            return true;
        }
        return false;
    }

    private JobClassParameterChecker()
    {
    }
}
