/*
 * Maps each fixed object status column to the attribute name string returned by getValue. The
 * constant names are upper case with underscores, while the strings are camel case and can differ
 * in spelling from the constant name.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.agent;

/**
 * ObjectStatus columns/attributes.
 *
 */
@SuppressWarnings("javadoc")
public enum DefaultObjectStatusColumns {
    DISTINGUISHED_NAME("distinguishedName"),
    NAME("name"),
    MAX_ALARM_SEVERITY("maxAlarmSeverity"),
    CRITICAL_ALARMS_COUNT("criticalAlarmsCount"),
    MAJOR_ALARMS_COUNT("majorAlarmsCount"),
    MINOR_ALARMS_COUNT("minorAlarmsCount"),
    UNACKNOWLEDGE_ALARMS_COUNT("unacknowledgedAlarmsCount"),
    OBJECT_CLASS("objectClass"),
    GID("gid"),
    ADAPTATION_ID("adaptationID"),
    CLASS_RELEASE("classRelease"),
    OBJECTS("objects"),
    INTERNAL_ID("internalId"),
    IS_ROOT_OBJECT("isRootObject");
    
    /**
     * Set only by the constructor and never reassigned, so each constant always reports the same
     * attribute name.
     */
    private String column;
    
    private DefaultObjectStatusColumns(String column) {
        this.column = column;
    }
    
    /**
     * @return the value of the enumeration
     */
    public String getValue() {
        return this.column;
    }
}
