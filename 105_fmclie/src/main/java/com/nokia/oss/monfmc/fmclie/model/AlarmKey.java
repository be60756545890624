/*
 * Identifies one alarm by six fields: consecutive number, alarm number, sender id, DN, alarm time
 * in milliseconds and notification id. equals and hashCode both use all six, so equal keys get
 * equal hash codes. keyInfo, stringify and hashCode each compute their result once and cache it. A
 * later setConsecNumber call is therefore not reflected in those cached values.
 */
package com.nokia.oss.monfmc.fmclie.model;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;

import java.util.Date;

/**
 * Alarm Key contains fields to identify one alarm. Each alarm can be identified by these fields. Also for domain entity requirements Key
 * overrides toString().
 */
public abstract class AlarmKey extends DomainEntityKey {
    protected long mySenderId;
    protected String myNotificationId;
    protected long myAlarmNumber;
    protected long myAlarmTime;
    protected String myDn;
    protected long consecNumber;

    private String myStringValue;
    private String myKeyInfo;
    private int myHashCode;
    
    @Override
    public String toString() {
        return keyInfo();
    }

    public String keyInfo() {
        // A null cache means the text has not been built yet; the getters it calls render alarm
        // time as a Date.
        if (myKeyInfo == null) {
            myKeyInfo = 
                    "(" + getConsecNumber() + "(Consec#)," +
                          getAlarmNumber()  + "(Alarm#)," +
                          getSenderId()     + "(Sender ID)," +
                          getDn()           + "(DN)," +
                          getAlarmTime()    + "(AlarmTime)," +
                          getNotificationId() + "(NotID)" + ")";
                     
        }
        return myKeyInfo;
    }
    
    public String stringify() {
    	if (myStringValue == null) {
    		// Example: consec 7, alarm 1234, sender 55, time 1000, notification "N1", DN "X" give
    		// "7#1234#55#1000#N1#X".
    		myStringValue =  consecNumber + "#" + myAlarmNumber +"#" + mySenderId + "#" + myAlarmTime + "#" + myNotificationId + "#" + myDn;
    	}
        return myStringValue;
    }
    
    @Override
    public boolean equals(final Object object) {
        boolean equal = (this == object);

        if (!equal && object instanceof AlarmKey) {
            AlarmKey key = (AlarmKey) object;
            // DN and notification id are compared with equals on this key's values, so these two
            // fields must be non-null.
            equal = consecNumber == key.consecNumber &&
                    myAlarmNumber == key.myAlarmNumber &&
            		mySenderId == key.mySenderId &&
                    myDn.equals(key.myDn) &&
                    myAlarmTime == key.myAlarmTime &&
                    myNotificationId.equals(key.myNotificationId);
        }
        
        return equal;
    }

    public long getAlarmNumber() {
    	return myAlarmNumber;
    }

    public Date getAlarmTime() {
        // Builds a new Date on each call, so a caller changing the returned Date does not alter
        // the key.
        return new Date(myAlarmTime);
    }

    public String getNotificationId() {
        return myNotificationId;
    }

    /**
     * Sets consecutive number.
     */
    public void setConsecNumber(long consecNumber) {
        this.consecNumber = consecNumber; 
    }
    
    /**
     * Gets consecutive number.
     */
    public long getConsecNumber() {
    	return consecNumber;
    }

    /**
     * Gets sender ID.
     */
    public long getSenderId() {
        return mySenderId;
    }
    
    /**
     * Gets source object DN.
     */
    public String getDn() {
        return myDn;
    }

    
    @Override
    public int hashCode() {
        // Zero means not yet computed; if the mixed value itself is 0, it is recomputed on each
        // call with the same result.
        if (myHashCode == 0) {
            int hashCode = 53;
            hashCode = 89 * hashCode + createHashCode(consecNumber);
            hashCode = 89 * hashCode + createHashCode(myAlarmNumber);
            hashCode = 89 * hashCode + createHashCode(myAlarmTime);
            hashCode = 89 * hashCode + createHashCode(mySenderId);
            hashCode = 89 * hashCode + myNotificationId.hashCode();
            hashCode = 89 * hashCode + myDn.hashCode();
            myHashCode = hashCode;
        }
        return myHashCode;
    }

    protected AlarmKey(final long consecNumber, final long objectId, final String notificationId,
            final long alarmNumber, final long alarmTime, final String dn) {
        this.consecNumber = consecNumber;
    	// The objectId parameter becomes the sender id.
    	this.mySenderId = objectId;
        this.myNotificationId = notificationId;
        this.myAlarmNumber = alarmNumber;
        this.myAlarmTime = alarmTime;
        this.myDn = dn;
        // Starts at zero so the first hashCode call computes and caches the value.
        this.myHashCode = 0;
    }
}
