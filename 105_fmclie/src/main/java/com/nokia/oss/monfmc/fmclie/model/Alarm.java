package com.nokia.oss.monfmc.fmclie.model;

/**
 * Mark interface for alarms.
 */
public interface Alarm {

    /** 
     * Type information for alarm domain entities. 
     */
    public static final String ALARM_TYPE = "MONFMC_Alarm";

    /** 
     * Represents alarm status (for filtering). 
     */
    public static final String NEW = "NEW";
    /** 
     * Represents alarm status (for filtering). 
     */
    public static final String ACKED = "ACKED";
    /** 
     * Represents alarm status (for filtering). 
     */
    public static final String CANCELLED = "CANCELLED";
    /** 
     * Represents alarm status (for filtering). 
     */
    public static final String CORRELATING  = "CORRELATING";
}
