package com.nokia.oss.pem.gui.utils;

/**
 * Interface for a class defining the action to be performed in the Swing
 * thread after the call actually in the other thread has been finished.
 * The return value from the call performed in the other thread is given
 * as the parameter.
 * 
 */
public interface ReturnActionIF {

    /**
     * Called on the Swing thread. result is null if retrieving the value failed.
     */
    public void performReturnAction(Object result);
}
