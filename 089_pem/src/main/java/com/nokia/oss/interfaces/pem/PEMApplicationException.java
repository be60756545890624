/*
 * Checked base exception whose four constructors forward message and cause unchanged to Exception;
 * the illegal-argument and object-does-not-exist exceptions extend it.
 */
package com.nokia.oss.interfaces.pem;

public class PEMApplicationException extends Exception {

	private static final long serialVersionUID = -8109997275056815582L;

	public PEMApplicationException() {
		super();
	}

	public PEMApplicationException(String message) {
		super(message);
	}

	public PEMApplicationException(String message, Throwable cause) {
		super(message, cause);
	}

	public PEMApplicationException(Throwable cause) {
		super(cause);
	}

}
