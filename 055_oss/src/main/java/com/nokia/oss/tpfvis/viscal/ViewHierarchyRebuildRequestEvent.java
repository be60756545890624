package com.nokia.oss.tpfvis.viscal;

import javax.oss.Event;

/**
 * This event is sent when the view structures (basic aggregation and
 * views with personalized aggregation) should be rebuilt.
 */
public interface ViewHierarchyRebuildRequestEvent extends Event {

	/**
	 * Property names used by this event.
	 */
	String EVENT_TIME = "eventTime";
    String APPLICATION_DN = "applicationDN";
	
}
