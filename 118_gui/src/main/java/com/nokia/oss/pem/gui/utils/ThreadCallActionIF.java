package com.nokia.oss.pem.gui.utils;

/**
 * Interface for a class defining the action to be performed in a thread
 * other than the Swing thread. Its return value is given to the return action.
 * 
 */
public interface ThreadCallActionIF {

    /**
     * Runs off the Swing thread. If it throws, the exception is logged and the return action is
     * not called.
     */
    public Object performCallInThread() throws Exception;
}
