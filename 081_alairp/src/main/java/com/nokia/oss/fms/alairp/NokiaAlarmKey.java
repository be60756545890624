package com.nokia.oss.fms.alairp;

import java.util.Date;

import javax.oss.fault.AlarmKey;

/**
 * extends AlarmKey. Provides a proprietary
 * unique key for a particular alarm event (a.k.a "alarm number"). It is
 * composed of the primary key of database (ConsecNumber),
 * globalID, notificationID, alarmNumber, alarmTime and DN.
 */
public interface NokiaAlarmKey extends AlarmKey {
    /**
	 * Gets the consecutive number value<br>
	 * If the value is less than 0 means the key is not from alarm_log table but from alarm table,
	 * this could happen when active alarms are queried.
	 * @return consec number.
	 */
	public long getConsecNumber();

	/**
	 * Sets consecutive number of the alarm.
	 * @param id consecutive number of alarm.
	 */
	public void setConsecNumber(long id);

	/**
	 * gets global ID of alarm.
	 * @return long representation of the global ID of alarm.
	 */
	public long getGlobalID();

	/**
	 * Sets global ID of alarm.
	 * @param id global ID of alarm.
	 */
	public void setGlobalID(long id);

	/**
	 * gets Notification ID of alarm.
	 * @return Notification ID of alarm.
	 */
	public String getNotificationID();

	/**
	 * Sets Notification ID of alarm.
	 * @param id Notification ID of alarm.
	 */
	public void setNotificationID(String id);

    /**
	 * gets alarm number
	 * @return unique alarm number for an alarm event.
	 */
    public long getAlarmNumber();

    /**
	 * Sets alarm number.
	 * @param aln alarm number.
	 */
    public void setAlarmNumber(long aln);

    /**
	 * gets alarm time.
	 * @return alarm time.
	 */
    public Date getAlarmTime();

    /**
	 * Sets alarm time.
	 * @param al the alarm time.
	 */
    public void setAlarmTime(Date al);

    /**
	 * gets distinguished name.
	 * @return dn, distinguished name.
	 */
    public String getDN();

    /**
     * Sets the DN of the MO
     * @param dn to set
     */
    public void setDN(String dn);

    /**
	 * Validates the alarm value
	 * @param buff buffer.
	 */
	public boolean isValid(StringBuffer buff);
}
