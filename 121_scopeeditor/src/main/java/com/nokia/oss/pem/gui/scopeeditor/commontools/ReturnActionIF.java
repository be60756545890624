package com.nokia.oss.pem.gui.scopeeditor.commontools;

/**
 * Not called at all when the threaded call threw. A null value means either that the call returned
 * null or that its result could not be read.
 */
public interface ReturnActionIF {
	
	/**
	 * Called back with the value produced by the threaded call.
	 * @param returnValue
	 */
	public void performReturnAction(Object returnValue);
	
}
