package com.nokia.oss.tpftpt.tptmos;

import org.openide.modules.ModuleInstall;

/**
 * Records whether the module is closing so that other threads can ask through isClosing.
 */
public class MoSearchModule extends ModuleInstall {
    
    /**
     * Field to hold whether VM is closing or not.
     */
    private static boolean theClosing = false;
    
    /**
     * Query whether VM is shutting down.
     * @return Current value of closing.
     * */
    public static boolean isClosing()
    {
        // Reads and writes lock the class object, so a change made on one thread is seen by
        // others.
        synchronized (MoSearchModule.class) {
            return theClosing;
        }
    }

    @Override
    public boolean closing()
    {
        synchronized (MoSearchModule.class) {
            theClosing = true;
        }
        // Returning true lets closing go ahead.
        return true;
    }

    public boolean undoClosing()
    {
        synchronized (MoSearchModule.class) {
            theClosing = false;
        }
        return true;
    }
}
