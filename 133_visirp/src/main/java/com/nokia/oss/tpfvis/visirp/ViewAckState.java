/*
 * Short codes for a view's acknowledgement state, as read and set through ViewState.
 */
package com.nokia.oss.tpfvis.visirp;

public interface ViewAckState
{
	// attribute values
	public static final short NO_UNACKED_EVENT = 0;	
	public static final short UNACKED_EVENT = 1;	
}
