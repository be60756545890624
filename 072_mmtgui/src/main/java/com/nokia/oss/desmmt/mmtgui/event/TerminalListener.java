package com.nokia.oss.desmmt.mmtgui.event;

import java.util.EventListener;

/**
 * Receives terminal connection state changes, with one method for each TerminalEvent id.
 */
public interface TerminalListener extends EventListener {

	/**
	 * Called when a Terminal connection is initiated.
	 *
	 * @param ev the supplied event object
	 */
	public void connecting(TerminalEvent ev);


	/**
	 * Called when a Terminal's connection is made
	 *
	 * @param ev the supplied event object
	 */
	public void connected(TerminalEvent ev);


	/**
	 * Called when a Terminal's connection is lost
	 *
	 * @param ev the supplied event object
	 */
	public void disconnected(TerminalEvent ev);

	
}
