package com.jalrorio.oss.mofcli.client.exceptions;

import org.openide.ErrorManager;

/**
 * This class indicates that given distinguished name is invalid.
 *
 */
public class InvalidDistinguishedNameException extends Exception {

    /**
     * constructor with error message.
     *
     * @param message error description.
     * @param cause cause of error.
     */
    public InvalidDistinguishedNameException(final String message, final Throwable cause) {
        super(message, cause);
        // This constructor puts the annotation on the cause. The single-argument constructor
        // annotates this exception.
        ErrorManager.getDefault().annotate(cause, message);
    }

    /**
     * constructor with error message.
     *
     * @param message error description.
     */
    public InvalidDistinguishedNameException(final String message) {
        super(message);
        ErrorManager.getDefault().annotate(this, message);
    }
}
