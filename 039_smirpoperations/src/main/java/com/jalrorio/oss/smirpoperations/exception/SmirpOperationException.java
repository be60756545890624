/*
 * Checked exception raised when an upload operation fails, with an optional underlying cause kept
 * for the stack trace.
 */
package com.jalrorio.oss.smirpoperations.exception;

public class SmirpOperationException extends Exception {

	private static final long serialVersionUID = 5274189758909647560L;

	public SmirpOperationException(String message) {
		super(message);
	}
	public SmirpOperationException(String message , Throwable cause) {
		super(message,cause);
	}

}
