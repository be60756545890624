package com.nokia.oss.interfaces.scheduler;

import java.rmi.RemoteException;

public interface JobManagerIF
{
    /**
     * Adds the given job to scheduler's store.
     * @param jobDetail the job to be added
     * @param replace the flag to indicate whether the job will be replaced
     *  if already existing
     */
    void addJob(JobDetails jobDetail, boolean replace)
        throws ObjectAlreadyExistsException, RemoteException;

    /**
     * Deletes the identified job
     * @param jobName the name of the job
     * @param groupName the name of the job group
     * @return boolean <code>true</code> if the Job was found and deleted.
     */
    boolean deleteJob(String jobName, String groupName)
        throws RemoteException;

    /**
     * @param groupName the name of the job group
     * @return the details of the jobs in the group
     */
    JobDetails[] getJobDetails(String groupName)
        throws RemoteException;

    /**
     * @param jobName the name of the job
     * @param groupName the name of the job group
     * @return the details of the job
     */
    JobDetails getJobDetails(String jobName, String groupName)
        throws RemoteException;

    /**
     * @return the names of the job groups
     */
    String[] getJobGroupNames()
        throws RemoteException;

    /**
     * @param groupName the name of the job group
     * @return the names of the jobs in the group
     */
    String[] getJobNames(String groupName)
        throws RemoteException;

    /**
     * @param triggerName the name of the trigger
     * @param groupName the name of the trigger group
     * @return TriggerDetails
     */
    TriggerDetails getTrigger(String triggerName, String groupName)
        throws RemoteException;

    /**
     * @return the names of the trigger groups
     */
    String[] getTriggerGroupNames()
        throws RemoteException;

    /**
     * @param groupName the name of the trigger group
     * @return the names of the triggers in the group
     */
    String[] getTriggerNames(String groupName)
        throws RemoteException;

    /**
     * @param jobName the name of the job
     * @param jobGroup the name of the job group
     * @return the triggers of the job
     */
    TriggerDetails[] getTriggersOfJob(String jobName, String jobGroup)
        throws RemoteException;

    /**
     * @param jobName the name of the job
     * @param jobGroup the name of the job group
     * @return whether the job exists
     */
    boolean isJobExisting(String jobName, String jobGroup)
        throws RemoteException;

    /**
     * @param triggerName the name of the trigger
     * @param groupName the name of the trigger group
     * @param trigger the new trigger
     * @return boolean
     */
    boolean reScheduleJob(String triggerName, String groupName,
                          JobTrigger trigger)
        throws RemoteException, SchedulerException;

    /**
     * @param jobDetails the job to be scheduled
     * @param trigger the trigger of the job
     */
    void scheduleJob(JobDetails jobDetails, JobTrigger trigger)
        throws RemoteException, ObjectAlreadyExistsException;

    /**
     * @param trigger the trigger to be scheduled
     */
    void scheduleJob(JobTrigger trigger)
        throws RemoteException, SchedulerException;

    /**
     * @param jobName the name of the job
     * @param groupName the name of the job group
     */
    void triggerJob(String jobName, String groupName)
        throws RemoteException;

    /**
     * @param triggerName the name of the trigger
     * @param groupName the name of the trigger group
     * @return boolean
     */
    boolean unScheduleJob(String triggerName, String groupName)
        throws RemoteException;
}
