/*
 * String constants naming an alarm type and its sender relationship.
 */
package com.nokia.oss.tpfvwt.vwtfml;

public interface AlarmConstants
{
    public final static String ALARM_TYPE = "MONFMC_Alarm";
    public final static String ALARM_SENDER_RELATION_NAME = "MONFMC_AlarmSenderRelationship";
}
