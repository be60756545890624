/*
 * Holds the fixed display names of tracked operations as string constants, such as alarm upload,
 * alarm cleanup, acknowledgement, unacknowledgement and cancellation, each for an object or a
 * whole subnetwork. Implementers and callers can use these names to label an operation, for
 * example as its operation name.
 */
package com.jalrorio.oss.fm.progresstracker.model;

/**
 * This interface contains the constant strings,which are used for the Progress
 * tracker
 */
public interface ProgressTrackerConstants {
	// Constant Operation Name
	public static final String OPERATION_ALARM_UPLOAD = "Alarm Upload";	
	public static final String OPERATION_INTEGRATION_DATA_UPLOAD = "Integration Data Upload";
	
	public static final String OPERATION_DELETE_ALARMS_FOR_OBJECT = "Alarm Cleanup For Object";
	public static final String OPERATION_DELETE_ALARMS_FOR_SUBNETWORK = "Alarm Cleanup For Subnetwork";

	public static final String OPERATION_ACK_ALARMS_FOR_OBJECT = "Ack Alarms For Object";
	public static final String OPERATION_ACK_ALARMS_FOR_SUBNETWORK = "Ack Alarms For Subnetwork";

	public static final String OPERATION_UNACK_ALARMS_FOR_OBJECT = "Unack Alarms For Object";
	public static final String OPERATION_UNACK_ALARMS_FOR_SUBNETWORK = "Unack Alarms For Subnetwork";

	public static final String OPERATION_CANCEL_ALARMS_FOR_OBJECT = "Cancel Alarms For Object";
	public static final String OPERATION_CANCEL_ALARMS_FOR_SUBNETWORK = "Cancel Alarms For Subnetwork";
	public static final String AUTOMATIC_VIEW_GENERATION = "Sub View Creation";

	/**
	 * Unlike the names above, these three values are single action words, not full operation
	 * titles.
	 */
	public static final String BULK_ALARMS_ACKNOWLEDGE = "Acknowledgement";
	public static final String BULK_ALARMS_UNACKNOWLEDGE = "Unacknowledgement";
	public static final String BULK_ALARMS_CANCEL = "Cancel";
	public static final String OPERATION_DELETE_FM_ONLY = "Trigger FM Object Deletion";	
}
