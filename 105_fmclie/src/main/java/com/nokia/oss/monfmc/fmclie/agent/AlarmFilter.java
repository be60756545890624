/*
 * Common type implemented by the alarm filter classes; it declares no methods, only string
 * constants naming the supported filter types.
 */
package com.nokia.oss.monfmc.fmclie.agent;

/**
 * Defines supported filter types
 *
 *
 */
public interface AlarmFilter {

	public static final String EVENT_LIST_TYPE = "EventList";

	public static final String EVENT_HISTORY_TYPE = "EventHistory";

	public static final String EVENT_CORRELATION_TYPE = "EventCorrelation";

	public static final String WARNING_TYPE = "Warning";

}
