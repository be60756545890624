package com.nokia.oss.interfaces.scheduler;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * This class checks the validity of the parameters supplied.
 */
public class ParameterChecker
{
    /**
     * Tests if the reference has null value or not
     * @param parameterName Name of the reference
     * @param parameterValue Value of the reference
     */
    public static void checkIfNull(String parameterName, Object parameterValue)
    {
        if (null == parameterValue)
        {
            // The message starts with the label, e.g. "Trigger Name cannot be null."
            throw new IllegalArgumentException(parameterName +
                " cannot be null.");
        }
    }

    /**
     * Tests if the reference has null or empty value or not
     * @param parameterName Name of the reference
     * @param parameterValue Value of the reference
     */
    public static void checkIfNullOrEmpty(String parameterName,
                                          String parameterValue)
    {
        // The null check must come first, or trim() below would throw NullPointerException.
        ParameterChecker.checkIfNull(parameterName, parameterValue);
        // Whitespace-only values such as "  " count as empty.
        if (parameterValue.trim().length() == 0)
        {
            throw new IllegalArgumentException(parameterName +
                " cannot be empty.");
        }
    }

    public static void validateDayOfMonth(int day)
    {
        // Only the range 1 to 31 is checked. The day is not compared with the length of any month,
        // so 31 passes.
        if (day < 1 || day > 31)
        {
            throw new IllegalArgumentException(
                "Day of month cannot be outside of the range (1,31) inclusive");
        }
    }

    /**
     * Checks the validity of a CalDay.
     * @param dayOfWeek Day for which the check is to be made
     */
    public static void validateDayOfWeek(int dayOfWeek)
    {
        // Calendar.SUNDAY is 1 and Calendar.SATURDAY is 7, so 0 and 8 are rejected.
        if (dayOfWeek < Calendar.SUNDAY || dayOfWeek > Calendar.SATURDAY)
        {
            throw new IllegalArgumentException(
                "Day of week cannot be outside of " +
                "the range (Calendar.SUNDAY,Calendar.SATURDAY) inclusive");
        }
    }
    public static void validateEndTime(Date startTime, Date endTime)
    {
        // If either date is null, the check is skipped. Equal dates pass, because after() is
        // strict.
        if (null != startTime && null != endTime)
        {
            if (startTime.after(endTime))
            {
                throw new IllegalArgumentException(
                    "End time cannot be before start time");
            }
        }
    }

    /**
     * Checks the validity of a Hour specified.
     * If &lt; 0 or &gt; 23 the hour is to be considered invalid.
     * @param hour Time for which the check is to be made
     */
    public static void validateHour(int hour)
    {
        if (hour < 0 || hour > 23)
        {
            throw new IllegalArgumentException(
                "Hour must be in the range (0,23) inclusive.");
        }
    }

    /**
     * Throws when the map is null or holds neither the JNDI key nor the REST key.
     */
    public static void validateJobDataMap(JobClassId jobClassId, Map jobDataAsMap)
    {
        if (!JobClassParameterChecker.isMandatoryParamsPresent(
            jobClassId, jobDataAsMap))
        {
            throw new IllegalArgumentException("Mandatory parameters not set");
        }
    }

    /**
     * Checks the validity of a Minute or Second specified.
     * If &lt; 0 or &gt; 59 the Minute or Second is to be considered invalid.
     * @param minuteOrSecond Minute or Second for which the check is to be made
     */
    public static void validateMinuteOrSecond(int minuteOrSecond)
    {
        // 60 is rejected, so a leap second cannot be expressed.
        if (minuteOrSecond < 0 || minuteOrSecond > 59)
        {
            throw new IllegalArgumentException(
                "Minute or second must be in " +
                "the range (0,59) inclusive.");
        }
    }
}
