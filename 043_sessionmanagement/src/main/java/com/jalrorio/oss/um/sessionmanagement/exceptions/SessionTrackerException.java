/*
 * Checked exception raised when the tracker is started twice, used before start, or when registry
 * lookups or remote calls fail.
 */
package com.jalrorio.oss.um.sessionmanagement.exceptions;

public class SessionTrackerException extends Exception {

	private static final long serialVersionUID = 1L;

	public SessionTrackerException() {
		super();
	}

	public SessionTrackerException(String message) {
		super(message);
	}

	public SessionTrackerException(String message, Throwable cause) {
		super(message, cause);
	}

	public SessionTrackerException(Throwable cause) {
		super(cause);
	}


}
