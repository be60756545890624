/*
 * Checked exception that every ObjectRegistryWebService operation declares; it carries a message
 * and optionally the underlying cause.
 */
package com.jalrorio.oss.nasda.objectregistry.webserviceapi;

public class ObjectRegistryWebException extends Exception {

	private static final long serialVersionUID = 112949067615683230L;

	public ObjectRegistryWebException(String message) {
		super(message);
	}

	public ObjectRegistryWebException(String message, Throwable cause) {
		super(message, cause);
	}

}
