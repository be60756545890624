package com.nokia.oss.monfmc.fmclie.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.monfmc.fmclie.types.AlarmSeverity;

import java.util.Date;

/**
 * MonitoringAspect Aspect contains alarm time information.
 */
public interface MonitoringAspect extends Aspect {

    /** <p><code>String</code> representing the MONITORING Aspect.</p> */
    public static final String MONITORING_ASPECT = "MONFMC_MonitoringAspect";


    /** <p><code>String</code> Declared in Aspect MONITORING_ASPECT</p> */
    public static final String ALARM_TIME = "alarmRaisedTime";
    /**
     * Attribute names of MONITORING_ASPECT. The Java names say cancel while the strings say clear:
     * CANCEL_STATE is "alarmClearStatus", CANCEL_TIME is "alarmClearedTime", CANCELLED_BY is
     * "clearedUserId".
     */
    public static final String ACK_TIME = "ackTime";
    public static final String ACKED_BY = "ackUserId";
    public static final String CANCEL_STATE = "alarmClearStatus";
    public static final String CANCEL_TIME = "alarmClearedTime";
    public static final String CANCELLED_BY = "clearedUserId";
    /**
     * Three separate severity attributes, each read by its own getter: getOriginalSeverity,
     * getPerceivedSeverity and getSeverity.
     */
    public static final String ORIGINAL_SEVERITY = "originalSeverity";
    public static final String PERCEIVED_SEVERITY = "perceivedSeverity";
    public static final String INSTANCE_COUNTER = "instanceCounter";
    public static final String SEVERITY = "severity";
    /**
     * Mark states pair with request user ids. ACK_MARK_STATE goes with ACK_REQUEST_USER_ID, and
     * CLEARED_MARK_STATE goes with CLEARED_REQUEST_USER_ID.
     */
    public static final String ACK_MARK_STATE = "ackMarkState";
    public static final String CLEARED_MARK_STATE = "clearedMarkState";
    public static final String ACK_REQUEST_USER_ID = "ackRequestUserId";
    public static final String CLEARED_REQUEST_USER_ID = "clearedRequestUserId";
    public static final String UNACK_MARK_STATE = "unackMarkState";
    public static final String USER_MO_ALARM_OPERATION = "userMOAlarmOperation";
    
    /**
     * ORIGIN_ALARM_TIME and ORIGIN_EVENT_TIME are attributes separate from ALARM_TIME and
     * EVENT_TIME, so pick the constant that matches the time wanted.
     */
    public static final String ALARM_INSERTION_TIME = "alarmInsertionTime";
    public static final String EVENT_TIME = "eventTime";
    public static final String ORIGIN_ALARM_TIME = "originAlarmTime";
    public static final String ORIGIN_EVENT_TIME = "originEventTime";
    public static final String ORIGINAL_ACK_UNACK_TIME = "originAckUnackTime";
    public static final String ORIGINAL_CANCEL_TIME = "originCancelTime";
	/**
	 * "relatedDNS" is read by getrelatedDNS().
	 */
	public static final String RELATED_DNS = "relatedDNS";

    /**
     * Access the attribute ack user id
     *
     * @return The value of the attribute ack user id
     */
    public String getAckedBy();

    /**
     * Access the attribute ack request user id
     *
     * @return The value of the attribute ack request user id
     */
    public String getAckRequestedBy();

    /**
     * Access the attribute ack time
     *
     * @return The value of the attribute ack time
     */
    public Date getAckTime();

    /**
     * Access the attribute acked
     *
     * @return The value of the attribute acked
     */
    public boolean isAcked();

    /**
     * Access the attribute cancelled
     *
     * @return The value of the attribute cancelled
     */
    public boolean isCancelled();
    /**
     * Access the attribute active
     *
     * @return The value of the attribute active
     */
    public boolean isActive();

    /**
     * Access the attribute cancelled by
     *
     * @return The value of the attribute cancelled by
     */
    public String getCancelledBy();

    /**
     * Access the attribute cancel requested by
     *
     * @return The value of the attribute cancel requested by
     */
    public String getCancelRequestedBy();

    /**
     * Access the attribute cancelled time
     *
     * @return The value of the attribute cancelled time
     */
    public Date getCancelTime();

    /**
     * Access the attribute original severity
     *
     * @return The value of the attribute original severity
     */
    public AlarmSeverity getOriginalSeverity();

    /**
     * Access the attribute perceived severity
     *
     * @return The value of the attribute perceived severity
     */
    public AlarmSeverity getPerceivedSeverity();

    /**
     * Access the attribute instance counter
     *
     * @return The value of the attribute instance counter
     */
    public Long getInstanceCounter();

    /**
     * Access the attribute severity
     *
     * @return The value of the attribute severity
     */
    public AlarmSeverity getSeverity();

    /**
     * Access the attribute alarm time
     *
     * @return The value of the attribute alarm time
     */
    public Date getAlarmTime();

    /**
     * Mark for cancellation.
     * @throws AgentException
     */
    public void tryCancel() throws AgentException;

    /**
     * Mark for ackn.
     * @throws AgentException
     */
    public void tryAcknowledge() throws AgentException;

    /**
     * Access the attribute marked for cancel
     *
     * @return The value of the attribute marked for cancel
     */
    public boolean isMarkedForCancel();

    /**
     * Access the attribute marked for acknowledgement
     *
     * @return The value of the attribute marked for acknowledgement
     */
    public boolean isMarkedForAcknowledge();

    /**
     * Access the attribute unacked (manual flag)
     *
     * @return The value of the attribute unacked(manual flag)
     */
    public boolean isUnAcked();
  
    /**
     * Access the user(alarm owner)-generated flag
     *
     * @return boolean
     */  	
    public boolean isUserMOAlarmOperation();
  
    /**
     * Mark for unack.
     * @throws AgentException
     */
    public void tryUnAcknowledge() throws AgentException;

    /**
     * Access the attribute marked for unack
     *
     * @return The value of the attribute marked for unack
     */
	public boolean isMarkedForUnAcknowledge();
	
	/**
	 * Access the alarm user info UnAckRequestedBy entry
     *
     * @return The value of userId
     */	
	public String getUnAckRequestedBy();
	

    /**
     * Update alarm operation user name
     * @param operation
     * @throws AgentException
     */
    public void updateAlarmOperationUser(int operation) throws AgentException;
    
    /**
     * These return the attributes named by ALARM_INSERTION_TIME and EVENT_TIME.
     */
    public Date getAlarmInsertionTime();
    public Date getEventTime();
	/**
	 * The lower-case r is part of the declared name, and implementations must use this exact
	 * spelling.
	 */
	public String getrelatedDNS();
}
