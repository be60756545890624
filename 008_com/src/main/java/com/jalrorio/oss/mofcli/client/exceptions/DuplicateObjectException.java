package com.jalrorio.oss.mofcli.client.exceptions;

import org.openide.ErrorManager;

/**
 * This class indicates that object is duplicate.
 * 
 */
public class DuplicateObjectException extends Exception {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * constructor with error message.
     * 
     * @param message error description.
     * @param cause cause of error.
     */
    public DuplicateObjectException(final String message, final Throwable cause) {
        super(message, cause);
        // Each instance is annotated with its own message through the NetBeans ErrorManager as
        // soon as it is built.
        ErrorManager.getDefault().annotate(this, message);
    }

    /**
     * constructor with error message.
     * 
     * @param message error description.
     */
    public DuplicateObjectException(final String message) {
        super(message);
        ErrorManager.getDefault().annotate(this, message);
    }

}
