package com.nokia.oss.interfaces.scheduler;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * This class should be the only way to create the various types of
 * Triggers supported by the scheduler.
 * The implementation class is package-private, so only this factory
 * creates instances of it for external callers.
 * @see JobTrigger
 */
public class TriggerFactory
{
    /**
     * These labels begin the IllegalArgumentException messages raised by the checks below.
     */
    private static final String CRON_EXPRESSION = "Cron Expression";

    private static final String INVOCATION_TIME = "Invocation time";

    private static final String START_TIME = "Start Time";

    private static final String TRIGGER_GROUP = "Trigger Group";

    private static final String TRIGGER_NAME = "Trigger Name";

    /**
     * Sets a trigger to fire as per the specified cron expression.
     * The TimeZone used will be the server's default timezone.
     * @see TriggerParameterKey#CRON_EXPRESSION
     * @see TriggerParameterKey#TIME_ZONE
     * @param triggerName The name of the trigger
     * @param triggerGroup The group to which the trigger belongs
     * @param cronExpression The cron expression
     */
    public static JobTrigger createCronTrigger(String triggerName,
                                               String triggerGroup,
                                               String cronExpression)
    {
        // All checks run before the data map is built, so a bad argument throws
        // IllegalArgumentException and no trigger is created. The returned trigger has no job name
        // or group; these stay null until set through the JobTrigger setters.
        ParameterChecker.checkIfNullOrEmpty(TRIGGER_NAME, triggerName);
        ParameterChecker.checkIfNullOrEmpty(TRIGGER_GROUP, triggerGroup);
        // Only null and empty are checked. The cron syntax is not parsed here.
        ParameterChecker.checkIfNullOrEmpty(CRON_EXPRESSION, cronExpression);
        Map triggerInitializationData = new HashMap();
        triggerInitializationData.put(TriggerParameterKey.CRON_EXPRESSION,
            cronExpression);
        // The JVM default zone is read once, at creation time, and stored with the trigger.
        triggerInitializationData.put(TriggerParameterKey.TIME_ZONE,
            TimeZone.getDefault()); // Default time zone will be used
        return new JobTriggerImpl(triggerName, triggerGroup,
            TriggerType.CRON_JOB_TRIGGER, triggerInitializationData);
    }

    /**
     * Sets a trigger to fire each day at a given time, starting at a given point in time.
     * @see TriggerParameterKey#INVOCATION_START_TIME
     * @see TriggerParameterKey#HOUR
     * @see TriggerParameterKey#MINUTE
     * @param triggerName the name of the trigger
     * @param triggerGroup the group to which the trigger belongs
     * @param invocationStartTime firing time for the job bound and invocation
     * details for a trigger
     * @param hour between 0 and 23
     * @param minute between 0 and 59
     */
    public static JobTrigger createDailyTrigger(String triggerName,
                                                String triggerGroup,
                                                Date invocationStartTime,
                                                int hour, int minute)
    {
        ParameterChecker.checkIfNullOrEmpty(TRIGGER_NAME, triggerName);
        ParameterChecker.checkIfNullOrEmpty(TRIGGER_GROUP, triggerGroup);
        // The start time is required. Its error message uses the "Start Time" label.
        ParameterChecker.checkIfNull(START_TIME, invocationStartTime);
        ParameterChecker.validateHour(hour);
        ParameterChecker.validateMinuteOrSecond(minute);
        Map triggerInitializationData = new HashMap();
        triggerInitializationData.put(TriggerParameterKey.INVOCATION_START_TIME,
            invocationStartTime);
        // The int values are autoboxed, so hour 9 is stored as Integer 9. Anything reading the map
        // must cast to Integer.
        triggerInitializationData.put(TriggerParameterKey.HOUR, hour);
        triggerInitializationData.put(TriggerParameterKey.MINUTE, minute);
        return new JobTriggerImpl(triggerName, triggerGroup,
            TriggerType.DAILY_JOB_TRIGGER, triggerInitializationData);
    }

    /**
     * Sets a trigger to fire every month on a given day and time, starting at a given point in time.
     * @see TriggerParameterKey#INVOCATION_START_TIME
     * @see TriggerParameterKey#DAY_OF_MONTH
     * @see TriggerParameterKey#HOUR
     * @see TriggerParameterKey#MINUTE
     * @param triggerName the name of the trigger
     * @param triggerGroup the group to which the trigger belongs
     * @param invocationStartTime firing time for the job bound and invocation
     * details for a trigger
     * @param dayOfMonth Day between 1 and 31 inclusive.
     * @param hour between 0 and 23 inclusive
     * @param minute between 0 and 59 inclusive
     */
    public static JobTrigger createMonthlyTrigger(String triggerName,
                                                  String triggerGroup,
                                                  Date invocationStartTime,
                                                  int dayOfMonth, int hour,
                                                  int minute)
    {
        ParameterChecker.checkIfNullOrEmpty(TRIGGER_NAME, triggerName);
        ParameterChecker.checkIfNullOrEmpty(TRIGGER_GROUP, triggerGroup);
        ParameterChecker.checkIfNull(START_TIME, invocationStartTime);
        // 31 is accepted even though not every month has that day. How shorter months are handled
        // is left to whatever reads the data.
        ParameterChecker.validateDayOfMonth(dayOfMonth);
        ParameterChecker.validateHour(hour);
        ParameterChecker.validateMinuteOrSecond(minute);
        Map triggerInitializationData = new HashMap();
        triggerInitializationData.put(TriggerParameterKey.INVOCATION_START_TIME,
            invocationStartTime);
        triggerInitializationData.put(TriggerParameterKey.DAY_OF_MONTH,
            dayOfMonth);
        triggerInitializationData.put(TriggerParameterKey.HOUR, hour);
        triggerInitializationData.put(TriggerParameterKey.MINUTE, minute);
        return new JobTriggerImpl(triggerName, triggerGroup,
            TriggerType.MONTHLY_JOB_TRIGGER, triggerInitializationData);
    }

    /**
     * @param triggerName The name of the trigger
     * @param triggerGroup The group to which the trigger belongs
     * @param invocationStartTime firing time for the job bound and invocation
     * @param invocationEndTime ending time for trigger activation, may be null.
     * @param repeatCount Number of times the job should repeat.
     * @param repeatInterval Time interval (specified in milliseconds) between
     * two successive invocations.
     */
    public static JobTrigger createOnetimeRepeatTrigger(String triggerName,
                                                        String triggerGroup,
                                                        Date invocationStartTime,
                                                        Date invocationEndTime,
                                                        int repeatCount,
                                                        long repeatInterval)
    {
        ParameterChecker.checkIfNullOrEmpty(TRIGGER_NAME, triggerName);
        ParameterChecker.checkIfNullOrEmpty(TRIGGER_GROUP, triggerGroup);
        ParameterChecker.checkIfNull(START_TIME, invocationStartTime);
        // The end time is optional. When given, it must not be before the start time; an end time
        // equal to the start time is allowed.
        if (null != invocationEndTime)
        {
            ParameterChecker.validateEndTime(invocationStartTime,
                invocationEndTime);
        }
        Map triggerInitializationData = new HashMap();
        triggerInitializationData.put(TriggerParameterKey.INVOCATION_START_TIME,
            invocationStartTime);
        // The key is stored even when the end time is null, so containsKey is true while get
        // returns null.
        triggerInitializationData.put(TriggerParameterKey.INVOCATION_END_TIME,
            invocationEndTime);
        // Neither repeat value is validated, so zero and negative values are stored. The count is
        // kept as an Integer and the interval as a Long, e.g. 5000 ms is stored as Long 5000.
        triggerInitializationData.put(TriggerParameterKey.REPEAT_COUNT,
            repeatCount);
        triggerInitializationData.put(TriggerParameterKey.REPEAT_INTERVAL,
            repeatInterval);
        return new JobTriggerImpl(triggerName, triggerGroup,
            TriggerType.ONE_TIME_REPEAT_JOB_TRIGGER,
            triggerInitializationData);
    }

    /**
     * Sets a one time fire at a given point in time.
     * @param triggerName The name of the trigger
     * @param triggerGroup The group to which the trigger belongs
     * @param invocationTime the time for which to fire the trigger
     */
    public static JobTrigger createOnetimeTrigger(String triggerName,
                                                  String triggerGroup,
                                                  Date invocationTime)
    {
        ParameterChecker.checkIfNullOrEmpty(TRIGGER_NAME, triggerName);
        ParameterChecker.checkIfNullOrEmpty(TRIGGER_GROUP, triggerGroup);
        // Uses the "Invocation time" label and key. A one-time trigger has no start time entry.
        ParameterChecker.checkIfNull(INVOCATION_TIME, invocationTime);
        Map triggerInitializationData = new HashMap();
        triggerInitializationData.put(TriggerParameterKey.INVOCATION_TIME,
            invocationTime);
        return new JobTriggerImpl(triggerName, triggerGroup,
            TriggerType.ONE_TIME_JOB_TRIGGER, triggerInitializationData);
    }

    /**
     * Sets a trigger to fire on a given day and time each week, starting at a given point in time.
     * The day of week uses Java calendar values.
     * @param triggerName the name of the trigger
     * @param triggerGroup the group to which the trigger belongs
     * @param invocationStartTime start time for trigger activation
     * @param dayOfWeek One of the Calendar.SUNDAY, . . .
     * @param hour between 0 and 23 inclusive
     * @param minute between 0 and 59 inclusive
     */
    public static JobTrigger createWeeklyTrigger(String triggerName,
                                                 String triggerGroup,
                                                 Date invocationStartTime,
                                                 int dayOfWeek, int hour,
                                                 int minute)
    {
        ParameterChecker.checkIfNullOrEmpty(TRIGGER_NAME, triggerName);
        ParameterChecker.checkIfNullOrEmpty(TRIGGER_GROUP, triggerGroup);
        ParameterChecker.checkIfNull(START_TIME, invocationStartTime);
        // Uses Calendar values, e.g. Calendar.MONDAY is 2 and Calendar.SATURDAY is 7.
        ParameterChecker.validateDayOfWeek(dayOfWeek);
        ParameterChecker.validateHour(hour);
        ParameterChecker.validateMinuteOrSecond(minute);
        Map triggerInitializationData = new HashMap();
        triggerInitializationData.put(TriggerParameterKey.INVOCATION_START_TIME,
            invocationStartTime);
        triggerInitializationData.put(TriggerParameterKey.DAY_OF_WEEK,
            dayOfWeek);
        // The hour and minute are stored as Integer, like dayOfWeek above.
        triggerInitializationData.put(TriggerParameterKey.HOUR, hour);
        triggerInitializationData.put(TriggerParameterKey.MINUTE, minute);
        return new JobTriggerImpl(triggerName, triggerGroup,
            TriggerType.WEEKLY_JOB_TRIGGER, triggerInitializationData);
    }

    /**
     * Private constructor to prevent external creation of
     * an instance of this class.
     */
    private TriggerFactory()
    {
    }
}
