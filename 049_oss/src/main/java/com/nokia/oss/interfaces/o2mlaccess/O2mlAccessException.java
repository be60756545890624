package com.nokia.oss.interfaces.o2mlaccess;

/**
 * An exception to indicate that a problem exists
 */

public class O2mlAccessException extends Exception {

	public O2mlAccessException() {
		super();
	}

	/**
	 * @param msg
	 */
	public O2mlAccessException(String msg) {
		super(msg);
	}

	/**
	 * @param msg
	 * @param cause
	 */
	public O2mlAccessException(String msg, Throwable cause) {
		super(msg, cause);
	}

	/**
	 * @param e
	 */
	public O2mlAccessException(Exception e) {
		// Keeps e as the cause. The message becomes e.toString().
		super(e);
	}
}
