/*
 * Defines the constants used for alarm sound rules: the names of the criteria, the severity
 * values, how many times a sound plays for each criterion, separator strings, and the names of UI
 * components.
 */
package com.nokia.oss.monfmt.fmtevl.constants;

/**
 * Alarm sound related contants
 *
 */
public interface AlarmSoundConstants {

    //to find alarm rules....

    static final String ALARM_NUMBER_SOUND_CRITERIA = "Alarm Number"; //NOI18N
    static final String ALARM_SEVERITY_SOUND_CRITERIA = "Severity"; //NOI18N

    static final String ALARM_SEVERITY_CRITICAL = "Critical"; //NOI18N
    static final String ALARM_SEVERITY_MAJOR = "Major"; //NOI18N
    static final String ALARM_SEVERITY_MINOR = "Minor"; //NOI18N

    //to play sound...

    static final int SOUND_PLAY_COUNT_FOR_ALARM_NUMBER = 1;
    /**
     * Play counts rise with severity: Critical plays 3 times, Major 2 and Minor 1, which is the
     * same count as the alarm-number criterion.
     */
    static final int SOUND_PLAY_COUNT_FOR_CRITICAL = 3;
    static final int SOUND_PLAY_COUNT_FOR_MAJOR = 2;
    static final int SOUND_PLAY_COUNT_FOR_MINOR = 1;

    /**
     * These separators span several characters, so any criterion or value that contains one of
     * them cannot be split apart again without ambiguity.
     */
    static final String ALARM_CRITERIA_AND_SOUND_PROVIDER_SEPERATOR = "!@!@"; //NOI18N
    static final String ALARM_CRITERIA_VALUE_SEPERATOR = "#"; //NOI18N

    static final String ALARM_SEVERITY_VALUE_COMBOBOX_NAME = "AlarmSeverityComboBox";
    static final String ALARM_NUMBER_TEXTBOX_NAME = "AlarmNumberTextBox";

    static final String COMMA = ","; //NOI18N

    final static String SOUND_RULE_SEPARATOR = "@@@";

    final static String ALARM_CRITERIA_COMBOBOX_NAME = "AlarmCriteriaComboBox";

    final static String SOUND_RULE_TABLE_NAME = "SoundRuleTable";

    /**
     * The value begins with a space, and that space is part of the value.
     */
    final static String UN_SUPPORTED_SOUND_TYPE = " Unsupported"; // ?? should it be internationalized ??
    static final String EMPTY_VALUE = ""; //NOI18N

}
