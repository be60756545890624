package com.nokia.oss.ods.odsitr;

import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;

/**
 * Signals that an iterator has no data.
 */
public class IteratorEmptyException extends DBAccessFrameworkException {

    /**
     * Constructor of the class.
     * 
     * @param message
     *            message on error.
     */
    public IteratorEmptyException(String message) {
        // Passes the message unchanged to DBAccessFrameworkException.
        super(message);
    }
}
