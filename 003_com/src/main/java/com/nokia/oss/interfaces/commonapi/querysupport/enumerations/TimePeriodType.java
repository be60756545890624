/*
 * Enumerates four time period kinds (absolute, relative, sliding end and today) as constants with
 * int codes 0 to 3, each built only inside this class through the private constructor. Callers
 * resolve a constant by literal, by name or by code, and each lookup returns null when nothing
 * matches. VALUES offers the set as a read-only list. VALUES_ARRAY keeps the constants in code
 * order, which readResolve depends on.
 */
package com.nokia.oss.interfaces.commonapi.querysupport.enumerations;

import com.nokia.oss.enums.SerializableRootEnumerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Lists the possible time period types.
 */
public final class TimePeriodType extends SerializableRootEnumerator {

    private static final long serialVersionUID = 1L;

    /**
     * The time period type is absolute.
     */
    public static final int ABSOLUTE = 0;

    /**
     * The time period type is releative.
     */
    public static final int RELATIVE = 1;
    
    /**
     * The time period type is a sliding end time period type.
     */
    public static final int SLIDINGEND = 2;

    /**
     * The time period type is today. 
     */
     public static final int TODAY = 3;

    public static final TimePeriodType ABSOLUTE_LITERAL = new TimePeriodType(ABSOLUTE, "absolute", "absolute");
    public static final TimePeriodType RELATIVE_LITERAL = new TimePeriodType(RELATIVE, "relative", "relative");
    public static final TimePeriodType SLIDINGEND_LITERAL = new TimePeriodType(SLIDINGEND, "sliding end", "sliding end");
    public static final TimePeriodType TODAY_LITERAL = new TimePeriodType(TODAY, "today", "today");
        
    /**
     * Each constant's position in this array must equal its code, because readResolve uses the
     * serialized value as the index.
     */
    private static final TimePeriodType [] VALUES_ARRAY = new TimePeriodType[]{ABSOLUTE_LITERAL, RELATIVE_LITERAL, SLIDINGEND_LITERAL, TODAY_LITERAL};

    /**
     * A read-only List containing all the time period type values
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matches on toString() rather than getName(); String.equals is case-sensitive, so "Absolute"
     * finds nothing and returns null.
     */
    public static TimePeriodType get(String literal) {
        TimePeriodType result;
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Matches on getName() instead; the first match in array order wins, and a null or unknown
     * name yields null.
     */
    public static TimePeriodType getByName(String name) {
        TimePeriodType result;
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Codes outside 0 to 3 skip every case and return null, for example get(7).
     */
    public static TimePeriodType get(int value) {
        switch (value) {
            case ABSOLUTE:
                return ABSOLUTE_LITERAL;
            case RELATIVE:
                return RELATIVE_LITERAL;
            case SLIDINGEND:
                return SLIDINGEND_LITERAL;
            case TODAY:
                return TODAY_LITERAL;
        }
        return null;
    }

    private TimePeriodType(int value, String name, String literal) {
        super(value, name, literal);
    }
    

    /**
     * Returns the shared instance, so a deserialized TimePeriodType is the same object as
     * TODAY_LITERAL or the others and == comparisons keep working.
     */
    public Object readResolve() {
        return VALUES_ARRAY[serializableValue];
    }
}
