package com.jalrorio.oss.mofcli.guilaunch.util;

/**
 * 
 * Exception thrown when ICA file creation failes due to some reason.
 * 
 */
public class ICAFileCreationFailedException extends Exception {
    
    /**serial version UID**/
    private static final long serialVersionUID = 1L;
    
    /**
     * 
     * Constructor which accepts a message and cause
     * 
     * @param message
     * @param cause
     */
    public ICAFileCreationFailedException(final String message,final Throwable cause){
        // The cause is kept so wrapped IO, preference and encryption failures stay in the stack
        // trace.
        super(message, cause);
    }

}
