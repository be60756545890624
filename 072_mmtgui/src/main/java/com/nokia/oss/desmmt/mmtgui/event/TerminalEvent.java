package com.nokia.oss.desmmt.mmtgui.event;

import com.nokia.oss.desmmt.mmtgui.view.TerminalWindow;

import java.util.EventObject;

/**
 * Fired by a TerminalWindow. The id is one of CONNECTING, CONNECTED or DISCONNECTED.
 */
public class TerminalEvent extends EventObject {

    /**
     * Used to indicate that a Terminal is connecting
     */
    public final static int CONNECTING = 1;
    
    
    /**
     * Used to indicate that a Terminal connection is made
     */
    public final static int CONNECTED = 2;

    
    /**
     * Used to indicate that a Terminal connection is lost
     */
    public final static int DISCONNECTED = 3;
    
    private int myId;
    
	
    /**
     * Creates a Terminal event.
     * 
     * @param tool the Terminal window
     * @param id  the Terminal event ID
     */
	public TerminalEvent(TerminalWindow tool, int id) {
		super(tool);
		// The id is stored as given and is not checked against the constants.
		myId = id;
	}

	    
    /**
     * Gets the Id of the event.
     * 
     * @return the Id of the event
     */
    public int getID() {
        return myId;
    }
    

    /**
     * Gets the Terminal window.
     * 
     * @return the Terminal window that is the source of the event
     */
    public TerminalWindow getTool() {
        // The cast holds because the constructor only accepts a TerminalWindow as the source.
        return (TerminalWindow) getSource();
    }
}
