/*
 * Unchecked counterpart of PEMApplicationException: extending RuntimeException, callers need not
 * declare it, and its constructors forward message and cause unchanged.
 */
package com.nokia.oss.interfaces.pem;

public class PEMRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PEMRuntimeException() {
		super();
	}

	public PEMRuntimeException(String message) {
		super(message);
	}

	public PEMRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public PEMRuntimeException(Throwable cause) {
		super(cause);
	}

}
