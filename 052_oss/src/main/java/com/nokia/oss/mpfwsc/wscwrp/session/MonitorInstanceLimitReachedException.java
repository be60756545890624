package com.nokia.oss.mpfwsc.wscwrp.session;

/**
 * Monitor Instance Limit Reached Exception. Signals that the monitor instance
 * limit has been reached.
 */
public class MonitorInstanceLimitReachedException extends Exception {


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
    public MonitorInstanceLimitReachedException(final String message,
            final Throwable cause) {
        // This is a checked exception, so callers of MonitorSessionOperation.register and update
        // must catch or declare it.
        super(message, cause);
    }

    /**
     * Constructs with the specified detail message .
     *
     * @param message
     *            - the detail message
     */
    public MonitorInstanceLimitReachedException(final String message) {
        super(message);
    }

    /**
     * Constructs with the specified cause.
     *
     * @param cause
     *            - the cause.
     */
    public MonitorInstanceLimitReachedException(final Throwable cause) {
        // With only a cause, the message becomes cause.toString(), or null when the cause is null.
        super(cause);
    }
}
