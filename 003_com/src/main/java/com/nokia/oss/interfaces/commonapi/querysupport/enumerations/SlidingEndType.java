/*
 * Defines a closed set of four SlidingEndType constants, each pairing an int code from 0 to 3 with
 * a name and a literal string. Callers find a constant in one of three ways: by literal via
 * toString(), by name via getName(), or by code. VALUES_ARRAY holds the constants in code order.
 * Both the lookups and readResolve depend on that array, and VALUES exposes it as a read-only
 * list. Every lookup returns null instead of throwing when nothing matches.
 */
package com.nokia.oss.interfaces.commonapi.querysupport.enumerations;

import com.nokia.oss.enums.SerializableRootEnumerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Describes where the end of a sliding time period lies.
 */
public final class SlidingEndType extends SerializableRootEnumerator {

    private static final long serialVersionUID = 1L;

    /**
     * The period ends at the current time.
     */
    public static final int CURRENTTIME = 0;
    /**
     * The period ends last night at midnight.
     */
    public static final int LASTNIGHTATMIDNIGHT = 1;
    /**
     * The period ends at the end of the previous weekend.
     */
    public static final int ENDOFPREVIOUSWEEKEND = 2;
    /**
     * The period ends at the end of the previous month.
     */
    public static final int ENDOFPREVIOUSMONTH = 3;
    
    /**
     * Each constant passes its code together with identical name and literal strings, and that
     * code must equal the constant's index in VALUES_ARRAY below.
     */
    public static final SlidingEndType CURRENTTIME_LITERAL = new SlidingEndType(CURRENTTIME, "current time", "current time");    
    public static final SlidingEndType LASTNIGHTATMIDNIGHT_LITERAL = new SlidingEndType(LASTNIGHTATMIDNIGHT, "last night at midnight", "last night at midnight");
    public static final SlidingEndType ENDOFPREVIOUSWEEKEND_LITERAL = new SlidingEndType(ENDOFPREVIOUSWEEKEND, "end of previous weekend", "end of previous weekend");
    public static final SlidingEndType ENDOFPREVIOUSMONTH_LITERAL = new SlidingEndType(ENDOFPREVIOUSMONTH, "end of previous month", "end of previous month");

    /**
     * readResolve indexes this array directly, so inserting a constant out of code order would
     * make deserialization return the wrong instance.
     */
    private static final SlidingEndType [] VALUES_ARRAY = new SlidingEndType[]{CURRENTTIME_LITERAL, LASTNIGHTATMIDNIGHT_LITERAL, ENDOFPREVIOUSWEEKEND_LITERAL, ENDOFPREVIOUSMONTH_LITERAL};

    /**
     * A read-only List containing all the SlidingEndType values
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Scans in array order and returns the first constant whose toString() equals literal; a null
     * or unmatched literal gives null, because equals(null) is false.
     */
    public static SlidingEndType get(String literal) {
        SlidingEndType result;
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static SlidingEndType getByName(String name) {
        SlidingEndType result;
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Maps a code to its constant; any other code, such as 4 or -1, falls out of the switch and
     * yields null.
     */
    public static SlidingEndType get(int value) {
        switch (value) {
            case CURRENTTIME:
                return CURRENTTIME_LITERAL;
            case LASTNIGHTATMIDNIGHT:
                return LASTNIGHTATMIDNIGHT_LITERAL; 
            case ENDOFPREVIOUSWEEKEND:
                return ENDOFPREVIOUSWEEKEND_LITERAL;
            case ENDOFPREVIOUSMONTH:
                return ENDOFPREVIOUSMONTH_LITERAL;
        }
        return null;
    }

    private SlidingEndType(int value, String name, String literal) {
        super(value, name, literal);
    }
    
    public List getList() {
        return VALUES;
    }

    /**
     * Replaces a deserialized copy with the shared constant at index serializableValue, so ==
     * comparisons against the *_LITERAL fields still hold after serialization.
     */
    public Object readResolve() {
        return VALUES_ARRAY[serializableValue];
    }
}
