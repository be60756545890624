package com.nokia.oss.mofcli.unknownstatus.listener;

import com.nokia.oss.mofcli.unknownstatus.event.UnknownStatusEvent;

import java.util.EventListener;

/**
 * 
 * Interface for UnknownStatusEvent handler. 
 *
 */
public interface UnknownStatusListener extends EventListener {

	/**
	 * Passes the instance of UnknownStatusEvent. <br>
	 * 
	 * @param event
	 *            A UnknownStatusEvent instance.
	 */

	public void unknownStatusChanged(final UnknownStatusEvent event);
}
