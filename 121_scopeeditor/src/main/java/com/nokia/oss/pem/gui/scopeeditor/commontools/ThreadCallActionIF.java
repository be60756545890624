package com.nokia.oss.pem.gui.scopeeditor.commontools;

/**
 * The work WorkerThread runs off the event thread. A thrown exception is logged and stops the
 * return action from running.
 */
public interface ThreadCallActionIF {

	/**
	 * This interface is used to implement api call and return
	 * call tandem in separate thread mechanism. 
	 */
	public Object performCallInThread() throws Exception;
	
}
