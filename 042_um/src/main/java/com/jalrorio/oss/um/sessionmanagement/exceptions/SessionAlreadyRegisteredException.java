package com.jalrorio.oss.um.sessionmanagement.exceptions;

/**
 * This exception is thrown when attempting to register a session that is already in the session registry.
 * 
 */
public class SessionAlreadyRegisteredException extends RuntimeException {
    /**
     * This is unchecked, so register can throw it without a throws clause and callers are not
     * forced to catch it. The serialVersionUID must stay stable because the exception can cross
     * remote calls.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Default constructor.
     */
    public SessionAlreadyRegisteredException() {
        super();
    }

    /**
     * The constructor used to build an exception.
     *
     * @param message
     *            The message to indicate the reason.
     */
    public SessionAlreadyRegisteredException(final String message) {
        super(message);
    }

    /**
     * The constructor used to build an exception with root cause.
     *
     * @param message
     *            The message to indicate the reason.
     * @param cause
     *            The cause of this exception.
     */
    public SessionAlreadyRegisteredException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * The constructor used to build an exception with root cause.
     *
     * @param cause
     *            The cause of this exception.
     */
    public SessionAlreadyRegisteredException(final Throwable cause) {
        super(cause);
    }
}
