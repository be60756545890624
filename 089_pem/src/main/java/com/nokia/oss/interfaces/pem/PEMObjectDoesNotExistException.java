/*
 * Checked subtype of PEMApplicationException, declared by the query interfaces' lookups of a
 * user's permissions and scopes; its constructors only forward message and cause.
 */
package com.nokia.oss.interfaces.pem;

public class PEMObjectDoesNotExistException extends PEMApplicationException {

	private static final long serialVersionUID = 1L;

	public PEMObjectDoesNotExistException() {
		super();
	}

	public PEMObjectDoesNotExistException(String message) {
		super(message);
	}

	public PEMObjectDoesNotExistException(String message, Throwable cause) {
		super(message, cause);
	}

	public PEMObjectDoesNotExistException(Throwable cause) {
		super(cause);
	}

}
