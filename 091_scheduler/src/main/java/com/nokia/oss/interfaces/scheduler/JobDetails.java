package com.nokia.oss.interfaces.scheduler;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Information about the actual Job implementation
 */
public class JobDetails
implements Serializable
{
    private String description;

    private String groupName;

    private String jobName; // The two together will uniquely identify a job

    private Map jobData;

    private JobClassId jobClassId;

    private static final long serialVersionUID = 7638301531075330332L;

    /**
     * Constructor for JobDetail class
     * @param jobName The name of the Job
     * @param groupName The group to which the Job belongs
     * @param jobClassId The interface implemented by the Job
     * @param jobDataAsMap Information about the Job
     */
    public JobDetails(String jobName, String groupName, JobClassId jobClassId,
                      Map jobDataAsMap)
    {
        // Each setter throws IllegalArgumentException on bad input, so no half-built object
        // escapes. The class id must be set before the job data, because setJobData validates
        // against this.jobClassId.
        setGroupName(groupName);
        setJobName(jobName);
        setJobClassId(jobClassId);
        // Copies the caller's map so later changes to it do not reach this job. A null map throws
        // NullPointerException here, before validation runs.
        setJobData(
            new HashMap(jobDataAsMap));
    }

    /**
     * Compares two JobDetails objects
     * @param obj
     * @return true if the objects are same
     */
    public boolean equals(Object obj)
    {
        if (!(obj instanceof JobDetails))
        {
            return false;
        }
        JobDetails other = (JobDetails) obj;
        // A job is identified by name plus group. Class id, data and description are ignored. Both
        // names are non-null after construction.
        return getJobName().equals(other.getJobName()) &&
            getJobGroup().equals(other.getJobGroup());
    }

    /**
     * Gets the Description of the Job
     * @return The description of the Job
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Gets the JobClassId of the Job
     * @return The jobClassId of the Job
     */
    public JobClassId getJobClassId()
    {
        return jobClassId;
    }

    /**
     * Gets the data of the Job
     * @return Data information of Job
     */
    public Map getJobData()
    {
        // Returns the stored map itself, not a copy, so changes made by the caller are seen by
        // this object.
        return jobData;
    }

    /**
     * Gets the Job Group
     * @return The Job Group
     */
    public String getJobGroup()
    {
        return groupName;
    }

    /**
     * Gets the Job Name
     * @return The Job Name
     */
    public String getJobName()
    {
        return jobName;
    }

    /**
     * Generates hashcode for the Job
     * @return hash code for the Job
     */
    public int hashCode()
    {
        // Consistent with equals. Pairs such as "ab"+"c" and "a"+"bc" hash alike but are still
        // unequal.
        return (getJobName() + this.getJobGroup()).hashCode();
    }

    /**
     * Checks if the Job is Stateful
     * @return true, if this Job is stateful
     */
    public boolean isStateful()
    {
        // Depends on the ids listed in JobClassId's stateful set.
        return JobClassId.isStateFulJob(this.jobClassId);
    }

    /**
     * Sets the Description of the Job
     * @param description The Description for the Job
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Gets String representation of the Job
     * @return String representation of the Job
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer(50);
        sb.append("JobDetails:- Job Group Name: '" + getJobGroup());
        sb.append("': Job Name: '" + getJobName());
        sb.append("': Job Class Id: '" + getJobClassId());
        sb.append("': isStateful: '" + isStateful());
        sb.append("': Description: '" + getDescription());
        sb.append("': Job data map: ");
        sb.append(Utility.toStringInNaturalOrderOfKeyString(getJobData()));
        return sb.toString();
    }

    /**
     * @param groupName
     */
    private void setGroupName(String groupName)
    {
        ParameterChecker.checkIfNullOrEmpty("GroupName", groupName);
        this.groupName = groupName;
    }

    /**
     * @param jobClassId
     */
    private void setJobClassId(JobClassId jobClassId)
    {
        ParameterChecker.checkIfNull("Job Class Id", jobClassId);
        this.jobClassId = jobClassId;
    }

    /**
     * @param jobData
     */
    private void setJobData(Map jobData)
    {
        // Reads this.jobClassId, so setJobClassId must already have run.
        ParameterChecker.validateJobDataMap(this.jobClassId, jobData);
        this.jobData = jobData;
    }

    /**
     * @param jobName
     */
    private void setJobName(String jobName)
    {
        ParameterChecker.checkIfNullOrEmpty("JobName", jobName);
        this.jobName = jobName;
    }
}
