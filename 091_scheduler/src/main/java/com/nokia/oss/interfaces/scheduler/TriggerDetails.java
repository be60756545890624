package com.nokia.oss.interfaces.scheduler;

import java.io.Serializable;
import java.util.Date;

/**
 * This interface is used to retrieve Scheduler-generated information
 * about an associated trigger.
 * It is returned by calling the {@link JobManagerIF#getTrigger} method.
 *
 */
public interface TriggerDetails extends Serializable
{
    /**
    * Returns a cron expression if the originating trigger is cron trigger
    * based job trigger else null.
    * @return a cron expression
    */
    String getCronExpression();

    /**
    * Returns the description of the associated trigger.
    * @return the description of the associated trigger
    */
    String getDescription();

    /**
    * Returns the final actual fire time of the trigger.
    * Returns null if the trigger will not be fired automatically.
    * For example if it is a trigger which is fired only via manual triggering.
    * @return the final actual fire time of the trigger
    */
    Date getFinalFireTime();

    /**
    * This method returns the fire time of the trigger that occurs after the
    * date specified as search criteria.
    * If no fire time can be determined, it will return null.
    * @param afterTime the date after which the fire time is searched
    * @return the fire time of the trigger that occurs after the
    * date specified as search criteria
    */
    Date getFireTimeAfter(Date afterTime);

    /**
    * Returns the job group name of the associated job.
    * @return the job group name of the associated job
    */
    String getJobGroup();

    /**
    * Returns the job name of the associated job.
    * @return the job name of the associated job
    */
    String getJobName();

    /**
    * Returns the next actual fire time of the trigger.
    * Returns null if the trigger will not be fired automatically.
    * For example if it is a trigger which is fired only via manual triggering.
    * @return the next actual fire time of the trigger
    */
    Date getNextFireTime();

    /**
    * Returns the previous actual fire time of the trigger.
    * Returns null if the trigger will not be fired automatically.
    * For example if it is a trigger which is fired only via manual triggering.
    * @return the previous actual fire time of the trigger
    */
    Date getPreviousFireTime();

    /**
    * Returns the start time of the trigger.
    * @return Date
    */
    Date getStartTime();

    /**
    * Returns the trigger group name of the associated trigger.
    * @return the trigger group name of the associated trigger
    */
    String getTriggerGroup();

    /**
    * Returns the trigger name of the associated trigger.
    * @return the trigger name of the associated trigger
    */
    String getTriggerName();

    /**
    * Tells whether the associated trigger can be fired again or not.
    * Returns true if it can be fired again, false otherwise.
    * @return whether the associated trigger can be fired again or not
    */
    boolean mayFireAgain();
}
