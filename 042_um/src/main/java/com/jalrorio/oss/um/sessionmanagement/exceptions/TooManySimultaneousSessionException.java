package com.jalrorio.oss.um.sessionmanagement.exceptions;

/**
 * This exception is thrown if a specific application users signs in too many times.
 * 
 */
public class TooManySimultaneousSessionException extends RuntimeException {
    /**
     * This is unchecked, so session methods can throw it without declaring it and callers are not
     * forced to catch it. The serialVersionUID must stay stable because the exception can cross
     * remote calls.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Default constructor.
     */
    public TooManySimultaneousSessionException() {
        super();
    }

    /**
     * The constructor used to build an exception.
     * 
     * @param message
     *            The message to indicate the reason.
     */
    public TooManySimultaneousSessionException(final String message) {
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
    public TooManySimultaneousSessionException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * The constructor used to build an exception with root cause.
     * 
     * @param cause
     *            The cause of this exception.
     */
    public TooManySimultaneousSessionException(final Throwable cause) {
        super(cause);
    }

}
