package com.nokia.oss.fms.alairp;

import java.util.Date;

import javax.oss.fault.AlarmValue;

/**
 * Interface extension to javax.oss.fault.AlarmValue interface
 */
public interface NokiaAlarmValue extends AlarmValue, NokiaAlarmAndNewNotificationAttributes, NokiaAlarmAndAllNotificationsAttributes {

    /**
     * Attribute definitions
     */
    public static final String CLEARED_USER_ID = "clearedUserId";
    /**
     * Attribute name strings used when selecting which alarm attributes to return.
     */
    public static final String MANAGED_OBJECT_CLASS = "managedObjectClass";
    public static final String MANAGED_OBJECT_INSTANCE = "managedObjectInstance";
    public static final String ACK_TIME = "ackTime";
    public static final String ACK_USER_ID = "ackUserId";
    public static final String ALARM_CLEARED_TIME = "alarmClearedTime";
    /**
     * The instance counter is a boxed Long, while alarmNumber is a primitive long, as on
     * NokiaAlarmKey.
     */
    public static final String INSTANCE_COUNTER = "instanceCounter";
    public static final String EVENT_TIME = "eventTime";
    public static final String ALARM_NUMBER = "alarmNumber";
    public static final String SENDER_CLASS = "senderClass";


    /**
     * Origin times are Strings, unlike the Date-typed event, ack and cleared times. This interface
     * does not fix their format.
     */
    public static final String ORIGIN_ALARM_TIME = "originAlarmTime";
    public static final String ORIGIN_EVENT_TIME = "originEventTime";
    public static final String ORIGIN_ACK_UNACK_TIME = "originAckUnackTime";
    public static final String ORIGIN_CANCEL_TIME = "originCancelTime";

    /**
     * for caused by alarms
     */
    public static final String RELATED_DNS = "relatedDNS";

    /**
     * This method sets the user id of the user who cleared the alarm.
     *
     * @param userId User id of the user who cleared the alarm.
     */
    void setClearedUsedId(String userId);

    /**
     * This method returns the user id of the user who cleared the alarm.
     *
     * @return User id of the user who cleared the alarm.
     */
    String getClearedUserId();

    /**
     * This method returns the name of managed object class associated with the
     * alarm.
     *
     * @return name of managed object class.
     */
     String getManagedObjectClass();

    /**
     * This method sets time when the alarm was acknowledged.
     *
     * @param ackTime time when the alarm was acknowledged.
     */
    void setAckTime(Date ackTime);

    /**
     * Returns time when the alarm was acknowledged.
     *
     * @return time when the alarm was acknowledged.
     */
    Date getAckTime();

    /**
     * This method sets the id of user who acknowledged the alarm.
     *
     * @param ackUserId id of user.
     */
    void setAckUserId(String ackUserId);

    /**
     * This method returns the id of user who acknowledged the alarm.
     *
     * @return id of user who acknowledged.
     */
    String getAckUserId();

    /**
     * In general, every time an alarm is raised (or re-raised) the counter
     * should get updated.
     *
     * @param instanceCounter the instanceCounter to set
     */
    void setInstanceCounter(Long instanceCounter);

    /**
     * @return the instanceCounter
     */
    Long getInstanceCounter();


    /**
     * @param alarmClearedTime the alarmClearedTime to set
     */
    void setAlarmClearedTime(Date alarmClearedTime);

    /**
     * @return the alarmClearedTime
     */
    Date getAlarmClearedTime();


    /**
     * This method sets the managed object class name.
     *
     * @param managedObjectClass managed object class name.
     */
     void setManagedObjectClass(String managedObjectClass);
     
    /**
     * This method sets the alarm type.
     *
     * @param alarmType the type of the alarm.
     */
    void setAlarmType(String alarmType);

    /**
     * This method gets the probable cause of the alarm in short format.
     *
     * @return probable cause of alarm
     */
    short getProbableCauseAsShort();

    /**
     * This method internally sets the probable cause of the alarm in short format.
     *
     * @param probableCause probable cause of alarm
     */
    void setProbableCauseAsShort(short probableCause);    
    
    /**
     * This method sets time.
     *
     * @param eventTime time of event notification
     */
    void setEventTime(Date eventTime);

    /**
     * Date of the event notification, as set through setEventTime.
     */
    Date getEventTime();

    /**
     * This method gets the alarm number of the alarm.
     *
     * @return alarm number of alarm
     */
    long getAlarmNumber();

    /**
     * This method sets the number of the alarm.
     *
     * @param alarmNumber number of the alarm.
     */
    void setAlarmNumber(long alarmNumber);

    /**
     * Sender class accessors. SENDER_CLASS holds the attribute name.
     */
    public String getSenderClass();

    public void setSenderClass(String senderClass);

    /**
     * Read-only here, because no setter for the controlling object class is declared.
     */
    public String getControllingObjectClass();


	  /**
	 * This method retrieves the Origin Alarm Time of the alarm.
	 *
	 * @return time of the alarm.
	 */
    public String getOriginAlarmTime();


    /**
	 * This method retrieves the Origin Event Time of the alarm.
	 *
	 * @return event time of the alarm.
	 */
    public String getOriginEventTime();



    /**
	 * This method retrieves the Origin Ack / Unack Time of the alarm.
	 *
	 * @return ack/unack time of the alarm.
	 */
    public String getOriginAckUnackTime();


    /**
	 * This method retrieves the Origin Cancel Time of the alarm.
	 *
	 * @return cancel time of the alarm.
	 */
    public String getOriginCancelTime();


    /**
	 * This method retrieves the Related DNs of the alarm.
	 *
	 * @return relatedDNs of the alarm.
	 */
    public String getRelatedDNS();


    /**
     * Setters for the origin time strings. relatedDNS carries the caused-by alarm DNs in a single
     * String.
     */
    public void setOriginAlarmTime(String originAlarmTime);

    public void setOriginEventTime(String originEventTime);

    public void setOriginAckUnackTime(String originAckUnackTime);

    public void setOriginCancelTime(String originCancelTime);

    public void setRelatedDNS(String relatedDNS);
}
