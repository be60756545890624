/*
 * Declares the severity and flag attributes an alarm value carries, each with an attribute-name
 * constant and matching accessors.
 */
package com.nokia.oss.fms.alairp;

/**
 * Interface extension to javax.oss.fault.AlarmValue interface
 */
public interface NokiaAlarmAndNewNotificationAttributes {

    /**
     * Attribute definitions
     */
	public static final String SEVERITY = "severity";
	/**
	 * These strings are attribute names that identify the matching properties.
	 */
	public static final String ORIGINAL_SEVERITY = "originalSeverity";
    public static final String INTERNAL_ALARM = "internalAlarm";
    public static final String HIDDEN_ALARM = "hiddenAlarm";
    public static final String CORRELATING_ALARM = "correlatingAlarm";

    void setSeverity(short severity);

    short getSeverity();

    /**
     * Original severity is a boxed Short, so it can be null when unset, unlike the primitive
     * current severity.
     */
    void setOriginalSeverity(Short origSeverity);

    Short getOriginalSeverity();

    void setInternalAlarm(Boolean intAlarm);

    /**
     * Two getters exist for the same boxed flag; both return Boolean, so callers must allow for
     * null before unboxing.
     */
    Boolean getInternalAlarm();

    Boolean isInternalAlarm();

    /**
     * Hidden and correlating flags are primitive booleans, so they are never null.
     */
    void setHiddenAlarm(boolean hidAlarm);

    boolean isHiddenAlarm();

    void setCorrelatingAlarm(boolean corrAlarm);

    boolean isCorrelatingAlarm();
}
