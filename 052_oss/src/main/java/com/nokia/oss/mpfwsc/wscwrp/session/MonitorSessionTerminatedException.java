/*
 * Checked exception raised when the server reports that an administrator marked the session for
 * deletion.
 */
package com.nokia.oss.mpfwsc.wscwrp.session;

/**
 * Monitor Session Terminated By Administrator Exception
 */
public class MonitorSessionTerminatedException extends Exception {

	private static final long serialVersionUID = 1L;

	public MonitorSessionTerminatedException(String message, Throwable cause) {
        super (message, cause);
    }


	public MonitorSessionTerminatedException(String message) {
		super(message);
	}

	public MonitorSessionTerminatedException(Throwable cause) {
		super(cause);
	}

}
