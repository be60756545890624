package com.nokia.oss.interfaces.scheduler;

import java.io.Serializable;
import java.util.Map;

/**
 * Job Trigger holds the information about the Job Trigger
 */

public interface JobTrigger
extends Serializable
{
    /**
     * Gets Description of the Trigger
     * @return Description of the Trigger
     */
    public String getDescription();

    /**
     * Gets Job Group
     * @return Job Group
     */
    public String getJobGroup();

    /**
     * Gets the name of the Job
     * @return The name of the Job
     */
    public String getJobName();

    /**
     * Gets the trigger data Map
     * @return the trigger data Map
     */
    public Map getTriggerData();

    /**
     * Gets Trigger Group
     * @return Trigger Group
     */
    public String getTriggerGroup();

    /**
     * Gets the name of the Trigger
     * @return The name of the Trigger
     */
    public String getTriggerName();

    /**
     *  Get the type of the Job trigger.
     * @return TriggerType
     */
    public TriggerType getTriggerType();

    /**
     * Sets the Description of the Trigger
     * @param description The Description for the Trigger
     */
    public void setDescription(String description);

    /**
     * Sets Job Group
     */
    public void setJobGroup(String jobGroup);

    /**
     * Sets name of the Job
     * @param jobName The name of the Job
     */
    public void setJobName(String jobName);
}
