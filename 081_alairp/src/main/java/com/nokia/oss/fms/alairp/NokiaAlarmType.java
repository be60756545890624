/*
 * Extends the standard alarm type with string names for each alarm category and an integer code
 * for the indeterminate type.
 */
package com.nokia.oss.fms.alairp;

import javax.oss.shared.alarm.AlarmType;

public interface NokiaAlarmType extends AlarmType {
    /**
     * Text names for alarm categories, including an unknown category on top of the indeterminate
     * one.
     */
    public static final String UNKNOWN_STR = "UnknownAlarm";
    public static final String INDETERMINATE_STR = "IndeterminateAlarm";
    public static final String COMMUNICATIONS_ALARM_STR = "CommunicationsAlarm";
    public static final String ENVIRONMENTAL_ALARM_STR = "EnvironmentalAlarm";
    public static final String EQUIPMENT_ALARM_STR = "EquipmentAlarm";
    public static final String PROCESSING_ERROR_ALARM_STR = "ProcessingErrorAlarm";
    public static final String QUALITY_OF_SERVICE_ALARM_STR = "QualityOfServiceAlarm";
    public static final String INTEGRITY_VIOLATION_STR = "IntegrityViolation";
    public static final String OPERATIONAL_VIOLATION_STR = "OperationalViolation";
    public static final String PHYSICAL_VIOLATION_STR = "PhysicalViolation";
    public static final String SECURITY_VIOLATION_STR = "SecurityViolation";
    public static final String TIME_DOMAIN_VIOLATION_STR = "TimeDomainViolation";

   /**
    * Interface fields are implicitly public, so this constant is public even without the modifier.
    */
   static final int INDETERMINATE = 0;
}
