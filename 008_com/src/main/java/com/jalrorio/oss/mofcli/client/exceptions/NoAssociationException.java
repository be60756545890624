package com.jalrorio.oss.mofcli.client.exceptions;

/**
 * This class represents a NoAssociationException that occurs when there is no mapping found for MO in the GMT.
 * 
 */
public class NoAssociationException extends Exception {
    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = 8892935216686990743L;

    
    /**
     * Constructs a new exception with NoAssociationException.
     * 
     * @param message
     *            the detail message.
     */
    public NoAssociationException(final String message) {
        // Checked exception: callers must catch or declare it.
        super(message);
    }

    /**
     * Constructs a new exception using the {@link Throwable}.
     * 
     * @param throwable
     *            the cause of the exception.
     */
    public NoAssociationException(final Throwable throwable) {
        // Per Throwable(Throwable), the message becomes cause.toString(), or null when the cause
        // is null.
        super(throwable);
    }

    /**
     * Constructs a new exception using the message and {@link Throwable}.
     * 
     * @param message
     *            the detail message.
     * @param throwable
     *            the cause of the exception.
     */
    public NoAssociationException(final String message, final Throwable throwable) {
        // Both values are kept as given; the message is not derived from the cause.
        super(message, throwable);
    }
}
