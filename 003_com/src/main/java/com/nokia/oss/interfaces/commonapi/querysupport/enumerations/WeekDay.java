/*
 * Models the seven days of the week as constants, Monday with code 0 through Sunday with code 6,
 * created only by the private constructor. Lookups by literal, name or code each return null when
 * nothing matches. getIndex turns a constant back into its code. VALUES_ARRAY holds the days in
 * code order, Monday first, and both the read-only VALUES list and readResolve rely on that order.
 */
package com.nokia.oss.interfaces.commonapi.querysupport.enumerations;

import com.nokia.oss.enums.SerializableRootEnumerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * An enumeration for the days of a week.
 */
public final class WeekDay extends SerializableRootEnumerator {

    private static final long serialVersionUID = 1L;

    /**
     * A weekday.
     */
    public static final int MONDAY = 0;
    /**
     * A weekday.
     */    
    public static final int TUESDAY = 1;
    /**
     * A weekday.
     */    
    public static final int WEDNESDAY = 2;
    /**
     * A weekday.
     */    
    public static final int THURSDAY = 3;
    /**
     * A weekday.
     */    
    public static final int FRIDAY = 4;
    /**
     * A weekday.
     */    
    public static final int SATURDAY = 5;
    /**
     * A weekday.
     */    
    public static final int SUNDAY = 6;
    
    /**
     * Numbering starts at Monday = 0 and ends at Sunday = 6, which differs from
     * java.util.Calendar, where SUNDAY is 1 and MONDAY is 2.
     */
    public static final WeekDay MONDAY_LITERAL = new WeekDay(MONDAY, "Monday", "Monday");    
    public static final WeekDay TUESDAY_LITERAL = new WeekDay(TUESDAY, "Tuesday", "Tuesday");
    public static final WeekDay WEDNESDAY_LITERAL = new WeekDay(WEDNESDAY, "Wednesday", "Wednesday");
    public static final WeekDay THURSDAY_LITERAL = new WeekDay(THURSDAY, "Thursday", "Thursday");
    public static final WeekDay FRIDAY_LITERAL = new WeekDay(FRIDAY, "Friday", "Friday");
    public static final WeekDay SATURDAY_LITERAL = new WeekDay(SATURDAY, "Saturday", "Saturday");
    public static final WeekDay SUNDAY_LITERAL = new WeekDay(SUNDAY, "Sunday", "Sunday");
    
    /**
     * A day's index in this array must equal its code, since readResolve indexes the array with
     * the serialized value.
     */
    private static final WeekDay [] VALUES_ARRAY = new WeekDay[]{MONDAY_LITERAL,TUESDAY_LITERAL,WEDNESDAY_LITERAL,THURSDAY_LITERAL,FRIDAY_LITERAL,SATURDAY_LITERAL,SUNDAY_LITERAL};

    /**
     * A read-only List containing all the week day values
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Compares each day's toString() with literal in Monday-to-Sunday order; String.equals is
     * case-sensitive, so "monday" matches nothing and returns null, as does a null literal.
     */
    public static WeekDay get(String literal) {
        WeekDay result;
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Same scan, but against getName(); the first matching day is returned.
     */
    public static WeekDay getByName(String name) {
        WeekDay result;
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Codes outside 0 to 6 return null; for example, get(5) gives SATURDAY_LITERAL and get(7)
     * gives null.
     */
    public static WeekDay get(int value) {
        switch (value) {
            case MONDAY:
                return MONDAY_LITERAL;
            case TUESDAY:
                return TUESDAY_LITERAL;                
            case WEDNESDAY:
                return WEDNESDAY_LITERAL;
            case THURSDAY:
                return THURSDAY_LITERAL;
            case FRIDAY:
                return FRIDAY_LITERAL;
            case SATURDAY:
                return SATURDAY_LITERAL;
            case SUNDAY:
                return SUNDAY_LITERAL;
        }
        return null;
    }

    private WeekDay(int value, String name, String literal) {
        super(value, name, literal);
    }
    /** 
     * Gets the index of a week day. 
     * @param day provided week day literal.
     * @return the week day index, or -1 if the day is null or unknown.
     */
    public static int getIndex(WeekDay day) {
    	// Each test uses equals against one constant, in Monday-to-Sunday order, and returns that
    	// day's code; for example, FRIDAY_LITERAL passes the fifth test and gives 4.
    	if (day != null) {
	    	if (day.equals(WeekDay.MONDAY_LITERAL))
	    		return MONDAY;  		
	    	if (day.equals(WeekDay.TUESDAY_LITERAL))
	    		return TUESDAY;
	    	if (day.equals(WeekDay.WEDNESDAY_LITERAL))
	    		return WEDNESDAY;
	    	if (day.equals(WeekDay.THURSDAY_LITERAL))
	    		return THURSDAY;
	    	if (day.equals(WeekDay.FRIDAY_LITERAL))
	    		return FRIDAY;
	    	if (day.equals(WeekDay.SATURDAY_LITERAL))
	    		return SATURDAY;	    		
	    	if (day.equals(WeekDay.SUNDAY_LITERAL))
	    		return SUNDAY;
    	}
		return -1;
    }    
    
    /**
     * Swaps a deserialized day for the shared constant at index serializableValue, so ==
     * comparisons against the *_LITERAL fields still work after deserialization.
     */
    public Object readResolve() {
        return VALUES_ARRAY[serializableValue];
    }

}
