package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.querysupport.enumerations.SlidingEndType;
import com.nokia.oss.interfaces.commonapi.querysupport.enumerations.TimeGranularity;
import com.nokia.oss.interfaces.commonapi.querysupport.enumerations.TimePeriodType;
import com.nokia.oss.interfaces.commonapi.querysupport.enumerations.WeekDay;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;

/**
 * This class implements the domain logic related to time period
 * values.
 *
 */
public class TimePeriodHelper implements Serializable {


    /**
     * Elements start as null, so checkAllSelections on these arrays returns false for both true
     * and false until every entry is set.
     */
    public final Boolean[] ALL_HOURS_SELECTED = new Boolean[24];

    public final Boolean[] ALL_DAYS_SELECTED = new Boolean[7];

    /**
     * Constructor for helper.
     */
    public TimePeriodHelper() {
    }

    /**
     * This method computes the start date of the time period represented by the
     * given values, depending on the type. So, this method basically is
     * the main access to the whole Time Period domain logic.
     * @param type
     * @param endType
     * @param endDate
     * @param gran
     * @param length
     * @return the start date, or null if the type is null
     */
    public Date getStartDate(TimePeriodType type, SlidingEndType endType, Date endDate,
            TimeGranularity gran, Integer length) {
        if (type == null) {
            return null;
        }
        // TODAY ignores every other argument and always starts at midnight of the current day in
        // the default time zone.
        if (TimePeriodType.TODAY_LITERAL.equals(type)) {
            return truncDate(new Date(), TimeGranularity.DAY_LITERAL, 0);
        }

        // The end date, granularity and length are resolved before stepping back, so a TODAY type
        // (already handled) or a null end date for relative and absolute types still gets a usable
        // value. For other types the length must be non-null, or intValue() below throws.
        Date actualEndDate = getEndDate(type, endType, endDate);
        gran = getPeriodGranularity(type, gran);
        length = getPeriodLength(type, length);

        // use GregorianCalendar in order to use fields' field behaviour at hour DST brakes
        GregorianCalendar flatCal = getFlatCalendarFor(actualEndDate);

        int calField;
        if (TimeGranularity.MINUTE_LITERAL.equals(gran)) {
            calField = Calendar.MINUTE;
        }
        else if (TimeGranularity.HOUR_LITERAL.equals(gran)) {
            calField = Calendar.HOUR_OF_DAY;
        }
        else if (TimeGranularity.DAY_LITERAL.equals(gran)) {
            calField = Calendar.DATE;
        }
        else if (TimeGranularity.WEEK_LITERAL.equals(gran)) {
            calField = Calendar.WEEK_OF_YEAR;
        }
        else if (TimeGranularity.MONTH_LITERAL.equals(gran)) {
            calField = Calendar.MONTH;
        }
        else if (TimeGranularity.YEAR_LITERAL.equals(gran)) {
            calField = Calendar.YEAR;
        }
        else {
            calField = Calendar.DATE;
        }

        flatCal.add(calField, -1 * length.intValue());

        // The fields are copied back literally into the default zone, so the start keeps the
        // wall-clock time computed in the flat calendar rather than the same instant.
        Calendar defaultCal = Calendar.getInstance();
        transferLiterally(flatCal, defaultCal);
        return defaultCal.getTime();
    }

    /**
     * This method is a part of the time period domain logic. It is responsible for
     * computing granularity and length according to the potentially new start date,
     * so that the time between start and end date matches. If the start date
     * isn't editable for the type, it returns a null value.
     * @param type
     * @param startDate
     * @param endDate
     * @return a list of new gran and length, in this order.
     * @throws IllegalArgumentException
     */
    public List setStartDate(TimePeriodType type, Date startDate, Date endDate)
    throws IllegalArgumentException {
        // The type check comes first, so a non-editable type returns null even when the dates are
        // null or out of order.
        if (!isStartDateEditable(type)) {
            return null;
        }
        if (startDate == null) {
            throw new IllegalArgumentException("setStartDate(): Start date must not be null.");
        }
        if (endDate == null) {
            throw new IllegalArgumentException("setStartDate(): End date must not be null.");
        }
        if (startDate.compareTo(endDate) >= 0) {
            throw new IllegalArgumentException(
            "setStartDate(): Start date must be before end date.");
        }
        // The list holds granularity then length, for example [HOUR, 2] for a two-hour span.
        return calcNewGranAndLength(startDate, endDate);
    }

    /**
     * This method computes the end date of the time period represented by the
     * given values, depending on the type.
     * @return the end date
     */
    public Date getEndDate(TimePeriodType type, SlidingEndType endType, Date endDate) {
        if (isSlidingEnd(type)) {
            // TODAY ends at the current instant, not rounded. SLIDINGEND is rounded by
            // getSlidingEndDate, which yields null for a null or unknown end type.
            if (TimePeriodType.TODAY_LITERAL.equals(type)) {
                return new Date(); // now
            }
            else {
                return getSlidingEndDate(endType);
            }
        }
        else if (isRelative(type) || isAbsolute(type)) {
            // Other types return the given end date unchanged, which may be null.
            if (endDate == null) {
                // a temporary end date should already be set in reset()
                return truncDate(new Date(), TimeGranularity.DAY_LITERAL, 0);
            }
        }
        return endDate;
    }

    /**
     * This method is a part of the time period domain logic. It is responsible for
     * adapting granularity and length according to the new end date.
     * @param newEndDate new end date
     * @return a list of new end date, gran and length, or null if the end date
     *         isn't editable for the type.
     * @throws IllegalArgumentException
     */
    public List setEndDate(TimePeriodType type, Date oldEndDate, Date newEndDate,
            TimeGranularity gran, Integer length) throws IllegalArgumentException {
        if (!isEndDateEditable(type)) {
            return null;
        }
        if (newEndDate == null) {
            throw new IllegalArgumentException("End date must not be null.");
        }
        // Absolute periods keep their old start. The start is derived from the old end date, gran
        // and length, and the new span is then re-expressed as gran and length. The returned list
        // is [new end date, gran, length].
        if (TimePeriodType.ABSOLUTE_LITERAL.equals(type)) {
            // This is the only case where start and end date values are dependent
            // (to be linked by length and granularity) for the end user.
            Date startDate = getStartDate(type, null, oldEndDate, gran, length);
            ArrayList list = calcNewGranAndLength(startDate, newEndDate); // compute new gran and length from old start date, new end date
            if (list != null) {
                list.add(0, newEndDate);
            }
            return list;
        } else {
            // prepare list for uniform processing in caller
            List list = new ArrayList();
            list.add(newEndDate);
            list.add(gran);
            list.add(length);
            return list;
        }
    }

    /**
     * Returns the period length used for calculation; fixed to 1 for the
     * TODAY type.
     * @param type
     * @return the period length
     */
    public Integer getPeriodLength(TimePeriodType type, Integer length) {
        if (TimePeriodType.TODAY_LITERAL.equals(type)) {
            return Integer.valueOf(1);
        }
        return length;
    }

    /**
     * @param length
     * @return the given length, or null if the length isn't editable for the type.
     * @throws IllegalArgumentException
     */
    public Integer setPeriodLength(TimePeriodType type, Integer length)
        throws IllegalArgumentException {
        // Checked before the null test, so TODAY returns null even for a null length.
        if (!isPeriodLengthEditable(type)) {
            return null;
        }
        if (length == null) {
            throw new IllegalArgumentException("Period length must not be null.");
        }
        if (length.intValue() <= 0) {
            throw new IllegalArgumentException("Period length must be greater 0.");
        }
        return length;
    }

    /**
     * depends on type because depends on !isGranularityEditable
     */
    public TimeGranularity getPeriodGranularity(TimePeriodType type, TimeGranularity gran) {
        if (TimePeriodType.TODAY_LITERAL.equals(type)) {
            return TimeGranularity.DAY_LITERAL;
        }
        return gran;
    }

    /**
     * Direct granularity modification instead of recalculation.
     * @param gran
     * @return the given granularity, or null if the granularity isn't editable for the type.
     * @throws IllegalArgumentException
     */
    public TimeGranularity setPeriodGranularity(TimePeriodType type, TimeGranularity gran)
        throws IllegalArgumentException {
        if (!isPeriodGranularityEditable(type)) {
            return null;
        }

        if (gran == null) {
            throw new IllegalArgumentException("Period granularity must not be null.");
        }
        return gran;
    }

    /**
     * Returns a boolean indicating whether the given values are in a valid state.
     * This is of course not a domain logic check but a check that all members
     * are populated
     * @return boolean
     */
    public boolean isValid(TimePeriodType type, SlidingEndType endType, Date endDate,
            TimeGranularity gran, Integer length) {

        // TODAY is always valid, since all its values are fixed. The other checks only apply to
        // the remaining types.
        if (!TimePeriodType.TODAY_LITERAL.equals(type)) {
            if (length == null || length.intValue() <= 0) {
                return false;
            }
            if (gran == null) {
                return false;
            }
            if (type == null) {
                return false;
            }
            // Sliding types need an end type, while relative and absolute types accept a null end
            // date. Any other non-null type needs an explicit end date.
            if (isSlidingEnd(type)) {
                if (endType == null) {
                    return false;
                }
            }
            else if (isRelative(type) || isAbsolute(type)) {
                // a missing end date is replaced in getEndDate()
            }
            else if (endDate == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a boolean indicating whether the type has a sliding end.
     * @return boolean
     */
    public boolean isSlidingEnd(TimePeriodType type) {
        return TimePeriodType.SLIDINGEND_LITERAL.equals(type)
        || TimePeriodType.TODAY_LITERAL.equals(type);
    }

    /**
     * Returns a boolean indicating whether the type is a relative type.
     * @return boolean
     */
    public boolean isRelative(TimePeriodType type) {
        return TimePeriodType.RELATIVE_LITERAL.equals(type);
    }

    /**
     * Returns a boolean indicating whether the type is an absolute type.
     * @return boolean
     */
    public boolean isAbsolute(TimePeriodType type) {
        return TimePeriodType.ABSOLUTE_LITERAL.equals(type);
    }

    /**
     * Returns a boolean indicating whether the indicated
     * date lies between start and end date.
     * @param startDate
     * @param endDate
     * @param aDate
     * @return boolean
     */
    public boolean isWithin(Date startDate, Date endDate, Date aDate) {
        // Both bounds are exclusive: a date equal to start or end is not within. Null arguments
        // throw NullPointerException.
        return (endDate.compareTo(aDate) > 0 && startDate.compareTo(aDate) < 0);
    }

    /**
     * This method returns the initial time period values.
     * @return list of type, end type, end date, gran, length
     */
    public List reset() {
        // Order is type, end type, end date, granularity, length, matching the parameter order of
        // getStartDate and isValid.
        ArrayList list = new ArrayList();
        list.add(TimePeriodType.TODAY_LITERAL);
        list.add(SlidingEndType.LASTNIGHTATMIDNIGHT_LITERAL);
        list.add(truncDate(new Date(), TimeGranularity.DAY_LITERAL, 0)); // use temporary end date for immediate calculation
        list.add(TimeGranularity.WEEK_LITERAL);
        list.add(Integer.valueOf(1));
        return list;
    }

    /**
     * This method is a part of the time period domain logic. It checks the new type.
     * @param type the new type
     * @return the given type
     * @throws IllegalArgumentException
     */
    public TimePeriodType setType(TimePeriodType type) throws IllegalArgumentException {

        if (type == null) {
            throw new IllegalArgumentException("Time period type must not be null.");
        }
        return type;
    }

    /**
     * This method is a part of the time period domain logic. It resolves the
     * time period type from the new type name.
     * @param typeName the name of the new type
     * @return the type of that name
     * @throws IllegalArgumentException
     */
    public TimePeriodType setTypeName(String typeName) throws IllegalArgumentException {
        if (typeName == null) {
            throw new IllegalArgumentException("Name of time period type must not be null.");
        }
        // TimePeriodType.get yields null for an unrecognised name, which is reported as an
        // exception.
        TimePeriodType type = TimePeriodType.get(typeName);
        if (type == null) {
            throw new IllegalArgumentException(
                    "Encountered unknown time period type '" + typeName + "'!");
        }
        return type;
    }

    // ==================== special methods =========================

    /**
     * This method checks for logical equivalence; two valid time period values
     * are equal if their start and end dates are equal.
     */
    public boolean isEqual(TimePeriodValue tp, Object obj) {
        // Invalid values, or ones whose dates raise NullPointerException, never compare equal,
        // even to themselves.
        if (obj != null && obj instanceof TimePeriodValue) {
            TimePeriodValue tp2 = (TimePeriodValue) obj;
            if (!tp.isValid() || !tp2.isValid()) {
            }
            else {
                try {
                    Date sd1 = tp.getStartDate();
                    Date sd2 = tp2.getStartDate();
                    Date ed1 = tp.getEndDate();
                    Date ed2 = tp2.getEndDate();
                    boolean eqs = sd1.equals(sd2);
                    boolean eqe = ed1.equals(ed2);
                    return (eqs && eqe);
                }
                catch (NullPointerException e) {
                }
            }
        }
        return false;
    }

    /**
     * depends on type because depends on !isTimePeriodEndTypeEditable
     */
    public SlidingEndType getPeriodEndType(TimePeriodType type, SlidingEndType endType) {
        // TODAY always reports the current-time end type, whatever is stored.
        if (TimePeriodType.TODAY_LITERAL.equals(type)) {
            return SlidingEndType.CURRENTTIME_LITERAL;
        }
        return endType;
    }

    /**
     * @param endType
     * @return the given end type
     * @throws IllegalArgumentException
     */
    public SlidingEndType setPeriodEndType(SlidingEndType endType) throws IllegalArgumentException {

        if (endType == null) {
            throw new IllegalArgumentException("Sliding period end type must not be null.");
        }
        return endType;
    }

    public Boolean[] getHours(Boolean[] hours) {
        // Arrays.asList(...).toArray copies into a new array, so callers changing the result do
        // not change the argument.
        return Arrays.asList(hours).toArray(new Boolean[24]);
    }

    /**
     * @param hours
     * @return the given hours
     * @throws IllegalArgumentException
     */
    public Boolean[] setHours(Boolean[] hours) throws IllegalArgumentException {
        if (hours == null) {
            throw new IllegalArgumentException("Hours must not be null.");
        }
        else if (hours.length != 24) {
            throw new IllegalArgumentException("Hours array size must be 24.");
        }
        return hours;
    }

    public Boolean[] getDays(Boolean[] days) {
        return Arrays.asList(days).toArray(new Boolean[7]);
    }

    /**
     * @param days
     * @return the given days
     * @throws IllegalArgumentException
     */
    public Boolean[] setDays(Boolean[] days) throws IllegalArgumentException {
        if (days == null) {
            throw new IllegalArgumentException("Days must not be null.");
        }
        else if (days.length != 7) {
            throw new IllegalArgumentException("Days array size must be 7.");
        }
        return days;
    }

    public boolean isDaySelected(Boolean[] days, WeekDay day) {
        if (day == null) {
            return false;
        }
        int index = WeekDay.getIndex(day);
        // A null entry counts as not selected.
        Boolean b = days[index];
        if (b != null) {
            return b.booleanValue();
        }
        return false;
    }

    /**
     * With expectedBoolean true this tests "all selected", and with false "none selected". A null
     * entry fails both tests, so a partly filled array is neither.
     */
    public boolean checkAllSelections(Boolean[] boolArr, int properSize, boolean expectedBoolean) {
        if (boolArr == null) {
            return false;
        }
        if (boolArr.length != properSize) { // array not yet build or invalidated or silently corrupted
            return false;
        }
        for (int i = 0; i < properSize; i++) {
            Boolean b = boolArr[i];
            if (b == null || b.booleanValue() != expectedBoolean) { // null counts as not matching
                return false;
            }
        }
        return true;
    }

    public boolean isHourSelected(Boolean[] hours, int hour) {
        // Out-of-range hours report false rather than throwing.
        if (hour < 0 || hour > 23) {
            return false;
        }
        Boolean b = hours[hour];
        if (b != null) {
            return b.booleanValue();
        }
        return false;
    }

    public String toString(TimePeriodType type, SlidingEndType endType, Date endDate,
            TimeGranularity gran, Integer length) {
        StringBuffer buf = new StringBuffer();
        Date startDate = getStartDate(type, endType, endDate, gran, length);
        endDate = getEndDate(type, endType, endDate);
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        String sdStr = (startDate != null) ? df.format(startDate) : "null";
        String edStr = (endDate != null) ? df.format(endDate) : "null";
        // The output reads "[start, end), Type = "name"" with both dates in the default locale's
        // short date-time format.
        buf.append("[").append(sdStr).append(", ").append(edStr).append(")").append(
                ", Type = \"").append(type.getName()).append("\"");
        return buf.toString();
    }

    public boolean isStartDateEditable(TimePeriodType type) {
        return !TimePeriodType.TODAY_LITERAL.equals(type);
    }

    public boolean isEndDateEditable(TimePeriodType type) {
        // False for both SLIDINGEND and TODAY, because their end comes from the end type or the
        // clock.
        return !isSlidingEnd(type);
    }

    public boolean isEndTypeEditable(TimePeriodType type) {
        // Only SLIDINGEND has a choosable end type. TODAY's is fixed to current time.
        return TimePeriodType.SLIDINGEND_LITERAL.equals(type);
    }

    public boolean isPeriodGranularityEditable(TimePeriodType type) {
        return !TimePeriodType.TODAY_LITERAL.equals(type);
    }

    public boolean isPeriodLengthEditable(TimePeriodType type) {
        return !TimePeriodType.TODAY_LITERAL.equals(type);
    }

    // ================== perform rounding calculations =============

    /**
     * Purpose: From start and end date compute the new granularity AND length
     */
    private ArrayList calcNewGranAndLength(Date startDate, Date endDate)
            throws IllegalArgumentException {
        // do comparisons and calculations in number of minutes as this suits
        // in most cases - if not optimal try to add additional cases for days, months etc.
        // to optimize the search for a fitting base granularity

        GregorianCalendar toCal = getFlatCalendarFor(endDate);
        GregorianCalendar fromCal = getFlatCalendarFor(startDate);
        // Both dates go through flat calendars, so a DST shift between them does not add or lose
        // an hour. The span is rounded half up to whole minutes.
        long deltaMillis = toCal.getTime().getTime() - fromCal.getTime().getTime();
        BigDecimal bd = BigDecimal.valueOf(deltaMillis);
        long delta = bd.divide(new BigDecimal(60000), BigDecimal.ROUND_HALF_UP).longValue();

        ArrayList list = new ArrayList();
        int lengthVal = (int) delta;
        TimeGranularity gran = TimeGranularity.MINUTE_LITERAL;
        // The checks run from fine to coarse and each match overrides the previous one, so the
        // coarsest exact unit wins. Examples: 90 min stays 90 MINUTE, 120 min becomes 2 HOUR, 2880
        // min becomes 2 DAY, and 10080 min becomes 1 WEEK. Months and years are never chosen.
        if (delta % 60 == 0) { // shift to hours
            lengthVal = (int) (delta / 60);
            gran = TimeGranularity.HOUR_LITERAL;
        }

        if (delta % 1440 == 0) { // shift to days
            lengthVal = (int) (delta / 1440);
            gran = TimeGranularity.DAY_LITERAL;
        }

        if (delta % 10080 == 0) { // shift to weeks
            lengthVal = (int) (delta / 10080);
            gran = TimeGranularity.WEEK_LITERAL;
        }

        list.add(gran);
        list.add(Integer.valueOf(lengthVal));
        return list;
    }

    /**
     * This is just a convenience method to allow simplification in timeperiod
     * handling, here EndType can be applied to transform a 'current moment'
     * date into a 'rounded' one as specified by enumerative type
     * @param endType
     * @return the rounded date, or null for an unknown end type
     */
    public Date getSlidingEndDate(SlidingEndType endType) {
        Date d = new Date(); // now
        if (SlidingEndType.CURRENTTIME_LITERAL.equals(endType)) {
            // Seconds and milliseconds are cleared by truncDate's fall-through, which gives the
            // start of the current minute.
            d = truncDate(d, TimeGranularity.MINUTE_LITERAL, 0);
        }
        else if (SlidingEndType.LASTNIGHTATMIDNIGHT_LITERAL.equals(endType)) {
            d = truncDate(d, TimeGranularity.DAY_LITERAL, 0); // same as today 12.00am
        }
        else if (SlidingEndType.ENDOFPREVIOUSWEEKEND_LITERAL.equals(endType)) {
            // Weeks are taken to start on Monday, whatever the default locale.
            d = truncDate(d, TimeGranularity.WEEK_LITERAL, 0); // this week's Monday 0.00am
        }
        else if (SlidingEndType.ENDOFPREVIOUSMONTH_LITERAL.equals(endType)) {
            d = truncDate(d, TimeGranularity.MONTH_LITERAL, 0); // 0.00 am
        }
        else {
            d = null;
        }
        return d;
    }

    /**
     * This method returns a calendar with time zone independent field behaviour to avoid
     * hour problems
     *
     */
    private GregorianCalendar getFlatCalendarFor(Date date) {
        Calendar defaultCal = Calendar.getInstance();
        // The raw offset matches the local standard time but has no DST rules, so every day in
        // this zone is exactly 24 hours.
        SimpleTimeZone tmpZone = new SimpleTimeZone(defaultCal.getTimeZone().getRawOffset(),
                "__tmp_timezone");
        GregorianCalendar flatCal = new GregorianCalendar(tmpZone, Locale.getDefault());

        defaultCal.setTime(date);
        transferLiterally(defaultCal, flatCal);

        return flatCal;
    }

    /**
     * Needed to transfer the fields of a date between two calendars of different
     * time zones
     */
    private void transferLiterally(Calendar c1, Calendar c2) {
        // clear() zeroes milliseconds and all other fields, so only year through second carry
        // over. Milliseconds of the source are dropped.
        c2.clear();
        c2.set(c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DATE), c1
                .get(Calendar.HOUR_OF_DAY), c1.get(Calendar.MINUTE), c1.get(Calendar.SECOND));
    }

    /**
     * Rounds the given date down to the start of the given granularity on
     * the time axis, shifted by offset multiples of that granularity,
     * returning a new Date object.
     */
    public Date truncDate(Date date, TimeGranularity gran, int offset) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        if (TimeGranularity.YEAR_LITERAL.equals(gran)) {
            // to January first, 0 h
            c.add(Calendar.YEAR, offset);
            // For YEAR, the offset is applied before moving to January first, so the target year
            // is settled first.
            c.set(Calendar.DAY_OF_YEAR, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
        }
        else if (TimeGranularity.MONTH_LITERAL.equals(gran)) {
            // to the first, 0 h
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.add(Calendar.MONTH, offset);
            c.set(Calendar.MINUTE, 0);
        }
        else if (TimeGranularity.QUARTER_LITERAL.equals(gran)) {
            // to the first day of the quarter, 0 h
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            // Months are 0-based, so May (4) gives quarter 1 and is set to April (3). With the
            // default lenient calendar, a month beyond 11 rolls into the next year.
            int quarter = c.get(Calendar.MONTH) / 3;
            c.set(Calendar.MONTH, quarter * 3 + offset * 3);
            c.set(Calendar.MINUTE, 0);
        }
        else if (TimeGranularity.WEEK_LITERAL.equals(gran)) {
            // to Monday, 0 h
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.add(Calendar.WEEK_OF_YEAR, offset);
        }
        else if (TimeGranularity.DAY_LITERAL.equals(gran)) {
            // to 0 h
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.add(Calendar.DATE, offset);
        }
        else if (TimeGranularity.HOUR_LITERAL.equals(gran)) {
            // to the hour level
            c.set(Calendar.MINUTE, 0);
            c.add(Calendar.HOUR_OF_DAY, offset);
        }

        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTime();
    }

}
