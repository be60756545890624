package com.nokia.oss.interfaces.uimodule.uicomponents.listener;

import java.util.EventObject;

/**
 * Holds the event source and one flag. The meaning of the flag is set by whoever fires the event.
 */
public class DateChangeEvent extends EventObject {
	
	private boolean myState = false;
	
	public DateChangeEvent(Object source, boolean state) {
		super(source);
		myState = state;
	}

	/**
	 * Use this to get state in case user want use one listener for all
	 * different states.
	 */
	public boolean getState() {
		return myState;
	}
}
