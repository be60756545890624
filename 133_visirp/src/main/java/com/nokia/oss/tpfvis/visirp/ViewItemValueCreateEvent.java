package com.nokia.oss.tpfvis.visirp;

import javax.oss.Event;

/**
 * The ViewItemValueCreateEvent JMS event is generated when ViewItemValue         
 * instances are created. It notifies the container and TMF entity interface         
 * stacks and other subscribers of changes to view item configuration.         
 *         
 */

public interface ViewItemValueCreateEvent extends Event
{
	// attribute keys
	public static final String EVENT_TIME = "eventTime";
	public static final String APPLICATION_DN = "applicationDN";
	/**
	 * The getter declares IllegalStateException and the setter IllegalArgumentException.
	 * Subscribers should not assume the array was set.
	 */
	public static final String VIEW_ITEMS = "viewItems";

	public void setViewItems(ViewItemValue[] argViewItems) throws IllegalArgumentException ;

	public ViewItemValue[] getViewItems() throws IllegalStateException ;
}
