package com.nokia.oss.fms.alairp;

import java.util.Date;

import javax.naming.Name;
import javax.oss.fault.TrackingRecord;

/**
 * TrackingRecord represents a specific modification made on a given Alarm by an
 * Interested Party at a specific time.
 * <p>
 * This is the implementation for {@link TrackingRecord}
 *
 */
public class TrackingRecordImpl implements TrackingRecord {

	/**
	 * Textual information that indicates the reason for the action taken on the
	 * Alarm.
	 */
	private String description = null;
	
	/**
	 * Identifies the Interested Party that applied this TrackRecord to the
	 * Alarm.
	 */
	private Name systemId = null;
	
	/**
	 * Contains the date and time when the Alarm Action took place.
	 */
	private Date time = null;
	
	/**
	 * Identifies the user on behalf of whom the Interested Party, applied this
	 * TrackingRecord to the Alarm. However, there may be alarm actions that are
	 * not requested by an operator. In such cases, this attribute may be empty.
	 */
	private Name userId = null;
	
	/** set description */
	public void setDescription (String value) {
		this.description = value;
	}
	
	/** get description */
	public String getDescription () {
		return description;
	}
	
	/** set System Id */
	public void setSystemId (Name value) {
		this.systemId = value;
	}
	
	/** get System Id */
	public Name getSystemId () {
		return systemId;
	}
	
	/** set time */
	public void setTime (Date value) {
		this.time = value;
	}
	
	/** get time */
	public Date getTime () {
		return time;
	}
	
	/** set user Id */
	public void setUserId (Name value) {
		this.userId = value;
	}
	
	/** get user Id */
	public Name getUserId () {
		return userId;
	}

	/**
	 * Creates a copy of this TrackingRecord object.
	 */
	public Object clone() {
		TrackingRecord val = null;

		try {
			// Object.clone copies the fields shallowly. The steps below give the copy its own Name
			// and Date objects.
			val = (TrackingRecord)super.clone();

			// A String cannot change, so sharing the reference is enough.
			if (this.getDescription() != null) {
				val.setDescription(this.getDescription());
			}
			else {
				val.setDescription(null);
			}

			if (this.getSystemId() != null) {
				val.setSystemId((Name)this.getSystemId().clone());
			}
			else {
				val.setSystemId(null);
			}

			if (this.getTime() != null) {
				val.setTime((Date)this.getTime().clone());
			}
			else {
				val.setTime(null);
			}

			if (this.getUserId() != null) {
				val.setUserId((Name)this.getUserId().clone());
			}
			else {
				val.setUserId(null);
			}

			return val;
		}
		catch (CloneNotSupportedException ex) {
			// Rethrown unchecked because this clone declares no checked exception.
			throw new RuntimeException("TrackingRecordImpl: Unable to clone this object: " + ex.getMessage(), ex);
		}
	}
	
	/**
	 * Implements <code>equals()</code> for TrackingRecord objects as specified by Java.
	 * 
	 * @param value Object to be compared with this instance.
	 * 
	 * @return true if the specified object is a TrackingRecord object with
	 * attribute values that are equal to the attribute values in this instance; false otherwise.
	 */
	public boolean equals(Object value) {
		if (this == value) {
			return true;
		}
		boolean r = true;
		// Compares through the getters, so any TrackingRecord whose four fields match is equal.
		// Two nulls count as equal.
		if (value instanceof TrackingRecord) {			
			TrackingRecord argVal = (TrackingRecord)value;
			if (!(nullSafeEquals(this.getDescription(), argVal.getDescription())&&
				  nullSafeEquals(this.getSystemId(), argVal.getSystemId())&&
				  nullSafeEquals(this.getTime(), argVal.getTime())&&
				  nullSafeEquals(this.getUserId(), argVal.getUserId())
				 )) {
				r = false;
			}
		}
		else {
			// Object.equals is identity, which already failed above, so this yields false.
			r = super.equals(value);
		}
		return r;
	}

	/** Compares two values, treating two nulls as equal. */
	private static boolean nullSafeEquals(Object first, Object second) {
		return first == null ? second == null : first.equals(second);
	}
	
	/** 
	 * Implements <code>hashCode()</code> for TrackingRecord objects as specified by Java.
	 */
	public int hashCode() {
		// Null fields are concatenated as the text "null", so this never throws. Records that are
		// equal under equals give the same string when the fields' toString results match.
		return (description+systemId+time+userId).hashCode();
	}
	
	/** 
	 * Implements <code>toString()</code> for TrackingRecord objects as specified by Java.
	 */
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("TrackingRecordImpl [description=");
		builder.append(description);
		builder.append(", systemId=");
		builder.append(systemId);
		builder.append(", time=");
		builder.append(time);
		builder.append(", userId=");
		builder.append(userId);
		builder.append("]");
		return builder.toString();
	}	
}
