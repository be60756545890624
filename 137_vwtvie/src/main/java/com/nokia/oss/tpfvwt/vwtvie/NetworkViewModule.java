package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.tpfvwt.vwtvie.util.IlogResourceManager;

import org.openide.ErrorManager;
import org.openide.modules.ModuleInstall;
import org.openide.util.RequestProcessor;

/**
 * The installation for the VWTVIE module. We keep track if the IDE is shutting down.
 **/
public class NetworkViewModule extends ModuleInstall {
    // closing
    /**
     * Mark that we are shutting down
     **/
    public boolean closing() {
        // Locking on the class pairs with isClosing, so other threads see the flag once it is set.
        synchronized ( NetworkViewModule.class ) {
            theClosing = true;
        }
        // Returning true lets shutdown go ahead.
        return true;
    } // closing()

    // isClosing
    /**
     * Check if the IDE is shutting down
     **/
    public static boolean isClosing() {
        synchronized ( NetworkViewModule.class ) {
            return theClosing;
        }
    } // isClosing()

    /**
     * Called when the IDE is donw with the module installation.
     */
    public void restored() {
        // Runs on a request processor thread so module startup is not blocked. A failure is only
        // logged at informational level.
        RequestProcessor.getDefault().post(new Runnable() {

            public void run() {
                try {
                    IlogResourceManager.initJTGO();
                } catch ( Exception e ) {
                    // Log the exception at INFO level
                    ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                    em.notify(ErrorManager.INFORMATIONAL, e);
                }
            }
        });
    } // restored
    /**
     * Flag to keep track of closing
     **/
    private static boolean theClosing = false;
} // class NetworkViewModule
