package com.nokia.oss.tpfvis.visirp;

import java.util.Date;

import javax.oss.AttributeAccess;

/**
 * The ViewState value object is used in View Processing. It is created by the
 * Enterprise Java Bean processing the view or the Access Module at runtime.
 *
 */
public interface ViewState extends AttributeAccess
{
	/**
	 * Keys for the four attributes. Because 0 is both the short default and NO_EVENTS_RECEIVED or
	 * NO_UNACKED_EVENT, a zero value alone cannot show that severity or ack state was ever set.
	 */
	public static final String VIEW_KEY = "viewKey";
	public static final String VIEW_SEVERITY = "viewSeverity";
	public static final String VIEW_ACK_STATE = "viewAckState";
	public static final String VIEW_STATE_TIME = "viewStateTime";
	
	/**
	 * Property providing the read access of the ViewKey attribute of the
	 * View object.
	 *
	 * @return ViewKey object.
	 */
	public ViewKey getViewKey() throws IllegalStateException;

	/**
	 * Sets the viewKey attributeValue of the View object.
	 *
	 * @param viewKey ViewKey object.
	 * @exception OssSetException if the viewKey attribute has not been defined.
	 */
	public void setViewKey(ViewKey viewKey) throws IllegalArgumentException;

	/**
	 * Property providing the read access of the viewSeverity attribute of the
	 * Event object.
	 *
	 * @return viewSeverity value, one of the ViewSeverity constants.
	 */
	public short getViewSeverity() throws IllegalStateException;

	/**
	 * Sets the viewSeverity attributeValue of the Event object.
	 *
	 * @param argViewSeverity Severity value, one of the ViewSeverity constants.
	 * @exception IllegalArgumentException if the argument not valid value.
	 */
	public void setViewSeverity(short argViewSeverity) throws IllegalArgumentException;

	/**
	 * Property providing the read access of the viewAckState attribute of the
	 * Event object.
	 *
	 * @return viewAckState value. The possible values are NO_UNACKED_EVENT, UNACKED_EVENT.
	 */
	public short getViewAckState() throws IllegalStateException;

	/**
	 * Sets the viewAckState attributeValue of the Event object.
	 *
	 * @param argViewAckState AckState value. The possible values are NO_UNACKED_EVENT, UNACKED_EVENT.
	 * @exception IllegalArgumentException if the argument not valid value.
	 */
	public void setViewAckState(short argViewAckState) throws IllegalArgumentException;

	/**
	 * Property providing the read access of the viewStateTime attribute of the
	 * View object.
	 *
	 * @return viewStateTime Date object.
	 */
	public Date getViewStateTime() throws IllegalStateException;

	/**
	 * Sets the viewStateTime attributeValue of the View object.
	 *
	 * @param argViewStateTime Date object.
	 * @exception OssSetException if the viewStateTime attribute has not been defined.
	 */
	public void setViewStateTime(Date argViewStateTime) throws IllegalArgumentException;
}
