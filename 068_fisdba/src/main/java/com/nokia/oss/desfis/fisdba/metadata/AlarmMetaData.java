package com.nokia.oss.desfis.fisdba.metadata;

/**
 * 
 * Interface contain the various Alarm Meta Data information, which is required for the internal processing of
 * the Alarms which are stored in cache, based on the configuration or the consecNumber
 * 
 *
 */
public interface AlarmMetaData {
    /**
     * the alarm type
     */
    public static final String ALARM_TYPE = "MONFMC_Alarm";
    /**
     * the alarm base aspect information, alarm type and consecNumber are the attributes of the aspect
     */
    public static final String ALARM_BASE_ASPECT = "MONFMC_AlarmBaseAspect";
	/**
	 * "lessThan" operator
	 */
	public static final String LESS_THAN = "lessThan";
	/**
	 * Consec number attribute in the Alarm table
	 */
	public static final String CONSEC_NBR = "consecNumber";
    
}
