package com.jalrorio.oss.um.sessionmanagement.exceptions;

/**
 * This exception is thrown if the session needs to be invalidated because there are too many logins from the same user.
 * 
 */
public class UserSessionRegistryException extends Exception {
    /**
     * This is checked, so every caller of registerSession must handle it. Besides too many logins,
     * registerSession also throws it for a null session ID or login name, or for an invalidated
     * session.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Default constructor.
     */
    public UserSessionRegistryException() {
        super();
    }

    /**
     * The constructor used to build an exception.
     *
     * @param message
     *            The message to indicate the reason.
     */
    public UserSessionRegistryException(final String message) {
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
    public UserSessionRegistryException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * The constructor used to build an exception with root cause.
     *
     * @param cause
     *            The cause of this exception.
     */
    public UserSessionRegistryException(final Throwable cause) {
        super(cause);
    }
}
