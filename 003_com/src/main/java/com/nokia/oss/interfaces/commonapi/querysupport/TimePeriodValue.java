package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootValue;
import com.nokia.oss.interfaces.commonapi.querysupport.enumerations.SlidingEndType;
import com.nokia.oss.interfaces.commonapi.querysupport.enumerations.TimeGranularity;
import com.nokia.oss.interfaces.commonapi.querysupport.enumerations.TimePeriodType;
import com.nokia.oss.interfaces.commonapi.querysupport.enumerations.WeekDay;

import java.util.Date;

import javax.oss.cbe.datatypes.TimePeriod;

/**
 * A time period, defined by a type, an end date and a period of given
 * granularity and length. In case of a sliding end, the end date is computed
 * from a predefined enumeration.
 */
public interface TimePeriodValue extends RootValue, TimePeriod {

    /**
     * Property name constants, one per attribute below. Each value equals the bean property name
     * of its getter and setter.
     */
    public static final String TYPE = "type";

    public static final String END_DATE_TIME = "endDateTime";

    public static final String PERIOD_GRANULARITY = "periodGranularity";

    public static final String PERIOD_LENGTH = "periodLength";

    public static final String PERIOD_END_TYPE = "periodEndType";

    /**
     * Exclusions are stored as strings, while the selections below use Boolean arrays of 24 hours
     * and 7 week days.
     */
    public static final String EXCLUDE_HOURS = "excludeHours";

    public static final String EXCLUDE_DAYS = "excludeDays";

    public static final String HOURS = "hours";

    public static final String DAYS = "days";

    /**
     * Get type.
     *
     * @return type
     */
    public TimePeriodType getType();

    /**
     * Set type.
     *
     * @param type
     */
    public void setType(TimePeriodType type);

    /**
     * Get endDateTime.
     *
     * @return endDateTime
     */
    public Date getEndDateTime();

    /**
     * Set endDateTime.
     *
     * @param endDateTime
     */
    public void setEndDateTime(Date endDateTime);

    /**
     * Get endDate.
     *
     * @return endDate
     */
    public abstract Date getEndDate();

    /**
     * Set endDate.
     *
     * @param endDate
     */
    public abstract void setEndDate(Date endDate);

    /**
     * Get periodGranularity.
     *
     * @return periodGranularity
     */
    public TimeGranularity getPeriodGranularity();

    /**
     * Set periodGranularity.
     *
     * @param periodGranularity
     */
    public void setPeriodGranularity(TimeGranularity periodGranularity);

    /**
     * Get periodLength.
     *
     * @return periodLength
     */
    public Integer getPeriodLength();

    /**
     * Set periodLength.
     *
     * @param periodLength
     */
    public void setPeriodLength(Integer periodLength);

    /**
     * Get periodEndType.
     *
     * @return periodEndType
     */
    public SlidingEndType getPeriodEndType();

    /**
     * Set periodEndType.
     *
     * @param periodEndType
     */
    public void setPeriodEndType(SlidingEndType periodEndType);

    /**
     * Get excludeHours.
     *
     * @return excludeHours
     */
    public String getExcludeHours();

    /**
     * Set excludeHours.
     *
     * @param excludeHours
     */
    public void setExcludeHours(String excludeHours);

    /**
     * Get excludeDays.
     *
     * @return excludeDays
     */
    public String getExcludeDays();

    /**
     * Set excludeDays.
     *
     * @param excludeDays
     */
    public void setExcludeDays(String excludeDays);

    /**
     * Creates a key of this value's type. getTimePeriodKey and setTimePeriodKey access the key
     * held by the value.
     */
    public TimePeriodKey makeTimePeriodKey();

    /**
     * Return my TimePeriodKey key
     * @return TimePeriodKey
     */
    public TimePeriodKey getTimePeriodKey();

    /**
     * Set my TimePeriodKey key
     * @param key : TimePeriodKey key
     */
    public void setTimePeriodKey(TimePeriodKey key);

    /**
     * Computes the start point in time of the time period.
     * @return the start date
     */
    public Date getStartDate();

    /**
     * Sets the start date of the time period.
     * @param startDate
     */
    public abstract void setStartDate(Date startDate);

    /**
     * Returns a boolean indicating whether this value object is in a valid state
     * after all fields are populated
     * @return boolean
     */
    public boolean isValid();

    /**
     * Returns a boolean indicating whether this time period has a sliding end.
     * @return boolean
     */
    public boolean isSlidingEnd();

    /**
     * This method resets an existing time period back to initial values.
     */
    public void reset();

    /**
     * Alternate forms for setting/getting the time period type
     */
    public String getTypeName();

    /**
     * TimePeriodHelper.setTypeName resolves the name and rejects null or unknown names with
     * IllegalArgumentException.
     */
    public void setTypeName(String typeName);

    // ==================== special methods =========================

    /**
     * This method checks for logical equivalence; two time period values are
     * compared by their start and end date.
     */
    public boolean isEqual(Object obj);

    /**
     * The array must always have 24 elements indicating the selection of the respective hour.
     * true means selected.
     * @return the hour selections
     */
    public Boolean[] getHours();

    /**
     * @param hours
     */
    public void setHours(Boolean[] hours);

    /**
     * The array must always have 7 elements indicating the selection of the respective week day.
     * true means selected.
     * @return the day selections
     */
    public Boolean[] getDays();

    /**
     * @param days
     */
    public void setDays(Boolean[] days);

    /**
     * This tells whether a day of the week enum constant has been selected.
     * @return boolean
     */
    public boolean isDaySelected(WeekDay day);

    /**
     * Check if all days selected.
     */
    boolean isAllDaysSelected();

    /**
     * Check if no days selected.
     */
    public boolean isNoDaysSelected();

    /**
     * This convenience method tells whether an hour has been selected, addressed by [0..23].
     * @param hour
     * @return boolean
     */
    public boolean isHourSelected(int hour);

    /**
     * Check if all hours selected.
     */
    public boolean isAllHoursSelected();

    /**
     * Check if no hours selected.
     */
    public boolean isNoHoursSelected();


    // =================== UI support ========================================

    /**
     * Returns a boolean indicating whether the start date is changeable by the user.
     * @return boolean
     */
    public boolean isStartDateEditable();

    /**
     * Returns a boolean indicating whether the end date is changeable by the user.
     * @return boolean
     */
    public boolean isEndDateEditable();

    /**
     * Returns a boolean indicating whether the period granularity is changeable by the user.
     * @return boolean
     */
    public boolean isPeriodGranularityEditable();

    /**
     * Returns a boolean indicating whether the period length is changeable by the user.
     * @return boolean
     */
    public boolean isPeriodLengthEditable();

    /**
     * Returns a boolean indicating whether the end type is changeable by the user.
     * @return boolean
     */
    public boolean isEndTypeEditable();

}
