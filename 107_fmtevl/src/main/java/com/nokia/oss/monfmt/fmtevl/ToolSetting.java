/*
 * Holds the property keys for the tool's settings as string constants. Each key is the package
 * name, a dot and the setting name, then '#' and the Java type of its value, so readers know
 * whether to expect a Boolean, Long or String.
 */
package com.nokia.oss.monfmt.fmtevl;

public class ToolSetting {
    public static final String LOADING_ALL_ALARMS_PROPERTY = "com.nokia.oss.monfmt.fmtevl.loadingAllAlarms#java.lang.Boolean";
    
    public static final String MAX_ALARMS_IN_EVENT_LIST_PROPERTY = "com.nokia.oss.monfmt.fmtevl.maxAlarmsInEventList#java.lang.Long";
    
    public static final String MAX_ALARMS_IN_EVENT_HISTORY_PROPERTY = "com.nokia.oss.monfmt.fmtevl.maxAlarmsInEventHistory#java.lang.Long";
    
    public static final String MAX_WARNING_ALARMS_IN_WARNING_TOOL_PROPERTY = "com.nokia.oss.monfmt.fmtevl.maxWarningAlarmsInWarningTool#java.lang.Long";
    
    /**
     * String-typed, unlike the Boolean and Long settings around it.
     */
    public static final String FILTER_ENTITY_PROPERTY = "com.nokia.oss.monfmt.fmtevl.filterEntity#java.lang.String";
    
    /**
     * The key spells severityBlinkingPeriode this way, and lookups must match it exactly.
     */
    public static final String SEVERITY_BLINKING_PERIODE_PROPERTY = "com.nokia.oss.monfmt.fmtevl.severityBlinkingPeriode#java.lang.Long";
    
    public static final String SOUND_ACTIVATED_PROPERTY = "com.nokia.oss.monfmt.fmtevl.soundActivated#java.lang.Boolean";
    
    /**
     * The key text is soundIntervall with two l's, and any lookup must use this exact string.
     */
    public static final String SOUND_INTERVAL_PROPERTY = "com.nokia.oss.monfmt.fmtevl.soundIntervall#java.lang.Long";
    
    public static final String SOUND_ALARM_CRITERIA_PROPERTY = "com.nokia.oss.monfmt.fmtevl.soundAudibleAlarmCriteria#java.lang.String";
    
    public static final String OPEN_NEW_INSTANCE_IN_QUICK_FILTER_PROPERTY = "com.nokia.oss.monfmt.fmtevl.openNewInstanceInQuickFilter#java.lang.Boolean";
    
    public static final String FM_PIPE_STATUS_POLLING_INTERVAL_PROPERTY ="com.nokia.oss.monfmt.fmtevl.fmPipeStatusPollingInterval#java.lang.Long";

    public static final String OBJECT_EXPLORER_SHOW_ALARM_STATUS_PROPERTY = "com.nokia.oss.monfmt.fmtevl.objectExplorerAlarmStates#java.lang.Boolean";
    
    public static final String WAITING_TIME_UPON_LOAD_ALL_PROPERTY = "com.nokia.oss.monfmt.fmtevl.waitingTimeUponLoadAll#java.lang.Long";
}
