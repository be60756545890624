package com.jalrorio.oss.mofcli.client.exceptions;

/**
 * Indicates that a Parent Object Is Not Available for accessing through the Provided GID or DN.
 * 
 */
public class ParentObjNotAvailableException extends RuntimeException {

    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = 6057976021100936122L;

    /**
     * Constructor for handling Exception.
     * 
     * @param message
     *            the detail message.
     */
    public ParentObjNotAvailableException(final String message) {
        // Unchecked, because it extends RuntimeException. It can be thrown without being declared,
        // and callers are not forced to handle it.
        super(message);
    }

    /**
     * Constructor for handling an Exception.
     * 
     * @param message
     *            the detail message.
     * @param throwable
     *            the cause of the exception.
     */
    public ParentObjNotAvailableException(final String message, final Throwable throwable) {
        super(message, throwable);
    }
}
