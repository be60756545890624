package com.nokia.oss.interfaces.commonapi.querysupport.enumerations;

import com.nokia.oss.enums.SerializableRootEnumerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TimeGranularity extends SerializableRootEnumerator {

    private static final long serialVersionUID = 1L;

    /**
     * A minute period in time, including minute, hour, day, month year 
     */
    public static final int MINUTE = 0;
    
    /**
     * A hour period in time, including hour, day, month year 
     */
    public static final int HOUR = 1;
    
    /**
     * A day period in time, including day, month year 
     */
    public static final int DAY = 2;
    /**
     * A week period in time, including weedday, month year 
     */    
    public static final int WEEK = 3;   
    
    /**
     * A month period in time, including month and year 
     */    
    public static final int MONTH = 4;
    /**
     * A quarter period in time, including quarter and year 
     */
    public static final int QUARTER = 5;
    
    /**
     * A year period
     */
    public static final int YEAR = 6;
    
    public static final TimeGranularity MINUTE_LITERAL = new TimeGranularity(MINUTE, "minute", "minute");    
    public static final TimeGranularity HOUR_LITERAL = new TimeGranularity(HOUR, "hour", "hour");
    public static final TimeGranularity DAY_LITERAL = new TimeGranularity(DAY, "day", "day");
    public static final TimeGranularity WEEK_LITERAL = new TimeGranularity(WEEK, "week", "week");
    public static final TimeGranularity MONTH_LITERAL = new TimeGranularity(MONTH, "month", "month");
    public static final TimeGranularity QUARTER_LITERAL = new TimeGranularity(QUARTER, "quarter", "quarter");
    public static final TimeGranularity YEAR_LITERAL = new TimeGranularity(YEAR, "year", "year");
    
    /**
     * Declare this after the literals, or static initialization fills it with nulls. readResolve
     * indexes it directly, so each constant must stay at the position equal to its code, from
     * MINUTE at 0 to YEAR at 6.
     */
    private static final TimeGranularity [] VALUES_ARRAY = new TimeGranularity[]{MINUTE_LITERAL,HOUR_LITERAL,DAY_LITERAL,WEEK_LITERAL,MONTH_LITERAL,QUARTER_LITERAL,YEAR_LITERAL};
    /**
     * Only minute, hour, day and week count as period granularities. Month, quarter and year
     * appear in VALUES alone.
     */
    private static final TimeGranularity[] PERIOD_GRANULARITIES_ARRAY = new TimeGranularity[]{MINUTE_LITERAL,HOUR_LITERAL,DAY_LITERAL,WEEK_LITERAL};

    /**
     * A read-only List containing the period granularity values
     */
    public static final List PERIOD_GRANULARITIES_LIST = Collections.unmodifiableList(Arrays.asList(PERIOD_GRANULARITIES_ARRAY));
    /**
     * A read-only List containing all the Time Granularity values
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Compares against toString(), not getName(). A null or unmatched literal returns null.
     */
    public static TimeGranularity get(String literal) {
        TimeGranularity result;
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Compares against getName(). A null or unmatched name returns null.
     */
    public static TimeGranularity getByName(String name) {
        TimeGranularity result;
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * An unknown code such as 7 returns null instead of throwing.
     */
    public static TimeGranularity get(int value) {
        switch (value) {
            case MINUTE:
                return MINUTE_LITERAL;
            case HOUR:
                return HOUR_LITERAL;                
            case DAY:
                return DAY_LITERAL;
            case WEEK:
                return WEEK_LITERAL;
            case MONTH:
                return MONTH_LITERAL;
            case QUARTER:
                return QUARTER_LITERAL;
            case YEAR:
                return YEAR_LITERAL;
        }
        return null;
    }

    private TimeGranularity(int value, String name, String literal) {
        super(value, name, literal);
    }
    
    public List getList() {
        return VALUES;
    }
    
    /**
     * Returns the same shared list whichever constant it is called on.
     */
    public List getPeriodGranularityList() {
        return PERIOD_GRANULARITIES_LIST;
    }
    
    /**
     * Returns the shared constant in place of the deserialized copy, which keeps == checks valid.
     * A serializableValue outside 0 to 6 throws ArrayIndexOutOfBoundsException.
     */
    public Object readResolve() {
        return VALUES_ARRAY[serializableValue];
    }
}
