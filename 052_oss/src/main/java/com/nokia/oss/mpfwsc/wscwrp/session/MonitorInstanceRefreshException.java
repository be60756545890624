package com.nokia.oss.mpfwsc.wscwrp.session;

/**
 * Monitor Instance Refresh Exception. Signals a monitor instance refresh.
 */
public class MonitorInstanceRefreshException extends Exception {

    /**
     * Serial version id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructs with the specified detail message and cause.
     *
     * @param message
     *            -the detail message
     * @param cause
     *            - the cause
     */
    public MonitorInstanceRefreshException(final String message,
            final Throwable cause) {
        // This is a checked exception; both the message and the cause are kept for getMessage and
        // getCause.
        super(message, cause);
    }

    /**
     * Constructs with the specified detail message .
     *
     * @param message
     *            - the detail message
     */
    public MonitorInstanceRefreshException(final String message) {
        super(message);
    }

    /**
     * Constructs with the specified cause.
     *
     * @param cause
     *            - the cause.
     */
    public MonitorInstanceRefreshException(final Throwable cause) {
        // With only a cause, the message becomes cause.toString(), or null when the cause is null.
        super(cause);
    }
}
