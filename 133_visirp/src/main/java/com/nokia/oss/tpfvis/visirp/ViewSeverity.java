/*
 * Short severity codes for ViewState that run from 0 to 5; codes 1 to 4 go from critical down to
 * warning.
 */
package com.nokia.oss.tpfvis.visirp;

public interface ViewSeverity
{
	public static final short NO_EVENTS_RECEIVED = 0;		
	public static final short CRITICAL_EVENT = 1;	
	public static final short MAJOR_EVENT = 2;	
	public static final short MINOR_EVENT = 3;	
	public static final short WARNING_EVENT = 4;	
	public static final short NO_EVENTS_ACTIVE = 5;	
}
