package com.nokia.oss.interfaces.scheduler;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of JobTrigger used for all trigger types.
 */


final class JobTriggerImpl
implements JobTrigger
{
    /**
     * These labels begin the IllegalArgumentException messages, e.g. "Group Name cannot be empty."
     */
    private static final String GROUP_NAME = "Group Name";

    private static final String JOB_NAME = "Job Name";

    private static final long serialVersionUID = 1L;

    private static final String TRIGGER_GROUP = "Trigger Group";

    private static final String TRIGGER_NAME = "Trigger Name";

    private String description;

    private String jobGroup;

    private String jobName;

    private Map triggerData;

    private String triggerGroup;

    private String triggerName;

    private TriggerType triggerType;

    /**
     * Constructor for Class Trigger
     * @param triggerName The name of the Trigger
     * @param triggerGroup The group to which the Trigger belongs
     * @param triggerType
     * @param triggerData
     */
    public JobTriggerImpl(String triggerName, String triggerGroup,
                          TriggerType triggerType, Map triggerData)
    {
        // Name and group are checked by their setters. The type is stored without a check, so null
        // is accepted.
        setTriggerName(triggerName);
        setTriggerGroup(triggerGroup);
        setTriggerType(triggerType);
        // Copied so the caller's map stays independent. A null map throws NullPointerException.
        this.triggerData = new HashMap(triggerData);
    }

    /**
     * Gets Description of the Trigger
     * @return Description of the Trigger
     */
    public String getDescription()
    {
        return this.description;
    }

    /**
     * Gets Job Group
     * @return Job Group
     */
    public String getJobGroup()
    {
        // Stays null until setJobGroup is called, because the constructor does not set the job
        // name or group.
        return jobGroup;
    }

    /**
     * Gets the name of the Job
     * @return The name of the Job
     */
    public String getJobName()
    {
        return this.jobName;
    }

    /**
     * Gets trigger data
     * @return trigger data
     */
    public Map getTriggerData()
    {
        // Returns a new map on each call, so callers cannot change the stored data. The values
        // themselves, such as Date objects, are shared.
        return new HashMap(triggerData);
    }

    /**
     * Gets Trigger Group
     * @return Trigger Group
     */
    public String getTriggerGroup()
    {
        return triggerGroup;
    }

    /**
     * Gets the name of the Trigger
     * @return The name of the Trigger
     */
    public String getTriggerName()
    {
        return triggerName;
    }

    /**
     * @return trigger type
     */
    public TriggerType getTriggerType()
    {
        return triggerType;
    }

    /**
     * Sets the Description of the Trigger
     * @param description The Description for the Trigger
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Sets Job Group
     */
    public void setJobGroup(String jobGroup)
    {
        // The job group can be changed after construction, but only to a non-empty value.
        ParameterChecker.checkIfNullOrEmpty(GROUP_NAME, jobGroup);
        this.jobGroup = jobGroup;
    }

    /**
     * Sets name of the Job
     * @param jobName The name of the Job
     */
    public void setJobName(String jobName)
    {
        ParameterChecker.checkIfNullOrEmpty(JOB_NAME, jobName);
        this.jobName = jobName;
    }

    /**
     * @return the string representation of the object..
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer(50);
        sb.append("Trigger Details:- Trigger Type: '" + getTriggerType());
        sb.append("': Trigger Group Name: '" + getTriggerGroup());
        sb.append("': Trigger Name: '" + getTriggerName());
        sb.append("': Job group Name: '" + getJobGroup());
        sb.append("': Job Name: '" + getJobName());
        sb.append("': Description: '" + getDescription());
        sb.append("': Trigger data: ");
        sb.append(Utility.toStringInNaturalOrderOfKeyString(getTriggerData()));
        return sb.toString();
    }

    /**
     * @param triggerGroup
     */
    private void setTriggerGroup(String triggerGroup)
    {
        ParameterChecker.checkIfNullOrEmpty(TRIGGER_GROUP, triggerGroup);
        this.triggerGroup = triggerGroup;
    }

    /**
     * @param triggerName
     */
    private void setTriggerName(String triggerName)
    {
        ParameterChecker.checkIfNullOrEmpty(TRIGGER_NAME, triggerName);
        this.triggerName = triggerName;
    }

    /**
     * @param triggerType
     */
    private void setTriggerType(TriggerType triggerType)
    {
        // No validation: a null type is kept as given.
        this.triggerType = triggerType;
    }
}
