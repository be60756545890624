package com.nokia.oss.tpfvis.visirp;

import javax.oss.Event;

/**
 * The ViewItemValueRemoveEvent JMS event is generated when a ViewItemValue         
 * is removed. It notifies the container and TMF entity interface stacks and         
 * other subscribers of changes to view item configuration.         
 *         
 */
public interface ViewItemValueRemoveEvent extends Event
{
	// attribute keys
	public static final String EVENT_TIME = "eventTime";
	public static final String APPLICATION_DN = "applicationDN";
	/**
	 * Only keys are carried, because the removed items can no longer be fetched by value.
	 */
	public static final String VIEW_ITEM_KEYS = "viewItemKeys";	

	public ViewItemKey[] getViewItemKeys() throws IllegalStateException;
	
	public void setViewItemKeys(ViewItemKey[] argViewItemKeys) throws IllegalArgumentException;
}
