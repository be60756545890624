/*
 * Provides a shared java.util.logging logger under one fixed name and sends exceptions to the
 * platform ErrorManager, which first annotates each one with its own message and then notifies it
 * at a chosen severity.
 */
package com.jalrorio.oss.opmprt.opmprd;

import java.util.logging.Logger;

import org.openide.ErrorManager;

public final class ToolLogger {
    
    private static final String LOGGER_NAME = "com.nokia.oss.opmprt.opmprd";

    private ToolLogger() {
    }

    /**
     * 
     * @return Logger
     */
    public static Logger getTraceLog() {
        return Logger.getLogger(LOGGER_NAME);
    }

    /**
     * 
     * @param ex Exception
     */
    public static void notifyError(Exception ex) {
        // The one-argument form always uses the fixed severity 4096.
        notifyError(ex, 4096);
    }

    /**
     * 
     * @param ex Exception
     * @param errorLevel int
     */
    public static void notifyError(Exception ex, int errorLevel) {
        // The annotation is attached before notify, so it goes along with the reported exception.
        ErrorManager.getDefault().annotate(ex, ex.getMessage());
        ErrorManager.getDefault().notify(errorLevel, ex);
    }
}
