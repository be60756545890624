package com.nokia.oss.mpfwsc.wscwrp.session;

import org.openide.ErrorManager;

/**
 * Monitor Session Exception. This exception is throw when monitor
 * session error occurs.
 */
public class MonitorSessionException extends Exception {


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
	public MonitorSessionException(final String message, final Throwable cause) {
		super(message,cause);
		// Attaches the message to this exception through the ErrorManager. The cause-only
		// constructor adds no annotation.
		ErrorManager.getDefault().annotate(this, message);
	}

    /**
     * Constructs with the specified detail message .
     *
     * @param message
     *            - the detail message
     */
	public MonitorSessionException(final String message) {
		super(message);
		ErrorManager.getDefault().annotate(this, message);
	}

    /**
     * Constructs with the specified cause.
     *
     * @param cause
     *            - the cause.
     */
	public MonitorSessionException(final Throwable cause) {
		super(cause);
	}

}
