package com.nokia.oss.interfaces.networkcredentialaccess;

/**
 * This class represents an exception thrown by the NetworkCredentialAccess interface
 *
 */

public class NetworkCredentialAccessException extends Exception {

	/**
	 * Exceptions cross remote calls in serialized form, so keep this id unchanged.
	 */
	private static final long serialVersionUID = 1L;

	public NetworkCredentialAccessException() {
		super();
	}
	
	public NetworkCredentialAccessException(String message) {
		super(message);
	}
}
