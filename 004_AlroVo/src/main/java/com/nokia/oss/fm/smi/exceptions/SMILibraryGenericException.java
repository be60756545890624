package com.nokia.oss.fm.smi.exceptions;

/**
 * The southbound interface's events could not be written: its data source is not reachable or
 * the writing failed as a whole.
 */
public class SMILibraryGenericException extends Exception {

    private static final long serialVersionUID = 1L;

    public SMILibraryGenericException(String message, Throwable cause) {
        super(message, cause);
    }
}
