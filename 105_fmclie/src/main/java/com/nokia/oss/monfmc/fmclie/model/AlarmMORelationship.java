package com.nokia.oss.monfmc.fmclie.model;

/**
 * This is a constant holder for relation names used to find the alarm sender and its controller.
 */
public interface AlarmMORelationship {
    
	  /**<p><code>String</code> NE - Alarms relationship name. </p>.*/
	    public static final String ALARM_SENDER_RELATION_NAME = "MONFMC_AlarmSenderRelationship";		
	
    /** <p><code>String</code> NE controller - Alarms relationship name. </p>.*/
    public static final String ALARM_NE_CONTROLLER_RELATION_NAME = "MONFMC_AlarmNEControllerRelationship";
}
