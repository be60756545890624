/*
 * Event that carries an array of changed ViewValue objects, with attribute name constants for the
 * event time, the application DN and the values.
 */
package com.nokia.oss.tpfvis.visirp;

import javax.oss.Event;

/**
 * View content has been modified.
 *
 */
public interface ViewValueContentChangeEvent extends Event
{
	// attribute keys
	public static final String EVENT_TIME = "eventTime";
	public static final String APPLICATION_DN = "applicationDN";
	public static final String VIEW_VALUES = "viewValues";	

	public ViewValue[] getViewValues() throws IllegalStateException;
	
	public void setViewValues(ViewValue[] argViewValues) throws IllegalArgumentException;
}
