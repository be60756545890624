package com.nokia.oss.tpfvis.visirp;

import javax.oss.Event;

/**
 * The ViewItemValueAttributeValueChangeEvent JMS event is generated when         
 * the value of one or more ViewItemValue attribute values change. This         
 * supports Close/Open topology views where the user is looking specifically         
 * at one or more ViewValues.         
 *         
 */

public interface ViewItemValueAttributeValueChangeEvent extends Event
{
	// attribute keys
	public static final String EVENT_TIME = "eventTime";
	/**
	 * Names the same applicationDN that the session methods accept alongside a value.
	 */
	public static final String APPLICATION_DN = "applicationDN";
	public static final String NEW_VIEW_ITEM_VALUES = "newViewItemValues";	
	/**
	 * Old and new values are both carried, so subscribers can compare each item before and after
	 * the change without fetching it again.
	 */
	public static final String OLD_VIEW_ITEM_VALUES = "oldViewItemValues";	

	public ViewItemValue[] getNewViewItemValues() throws IllegalStateException;
	
	public void setNewViewItemValues(ViewItemValue[] argNewViewItemValues) throws IllegalArgumentException;
	
	public ViewItemValue[] getOldViewItemValues() throws IllegalStateException;
	
	public void setOldViewItemValues(ViewItemValue[] argOldViewItemValues) throws IllegalArgumentException;
}
