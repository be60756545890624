/*
 * Maps an alarm-type bitmask to a readable list of type names.
 */
package com.nokia.oss.fm.ac.rulexml;

public class AlarmType {

    public static final int INDETERMINATE_TYPE = 0x00;

    public static final int COMMUNICATION_ALARM = 0x01;

    public static final int EQUIPMENT_ALARM = 0x02;

    public static final int PROCESSING_ERROR_ALARM = 0x04;

    public static final int QUALITY_OF_SERVICE_ALARM = 0x08;

    public static final int UNKNOWN_EVENT_TYPE = 0x10;

    private static final String[] VALUES = {
        "INDETERMINATE_TYPE ",
        "COMMUNICATION_ALARM ",
        "EQUIPMENT_ALARM ",
        "PROCESSING_ERROR_ALARM ",
        "QUALITY_OF_SERVICE_ALARM ",
        "UNKNOWN_EVENT_TYPE "};

    private static final int LENGTH = 6;

    /**
     * TO_BIT[i] is the mask for VALUES[i]; both hold LENGTH entries and must stay aligned.
     */
    private static final int[] TO_BIT = {0x00, 0x01, 0x02, 0x04, 0x08, 0x10};

    /**
     * Each set bit appends its name with a trailing space, so get(0x03) gives "COMMUNICATION_ALARM
     * EQUIPMENT_ALARM ", get(0) gives an empty string, and bits above 0x10 are ignored.
     */
    public static String get(int bitset) {
        StringBuffer result;

        result = new StringBuffer(64);
        for (int i = 0; i < LENGTH; i++) {
            if ((bitset & TO_BIT[i]) != 0) {
                result.append(VALUES[i]);
            }
        }
        return result.toString();
    }
}
