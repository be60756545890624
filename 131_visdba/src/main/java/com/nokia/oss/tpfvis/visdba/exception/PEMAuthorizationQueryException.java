package com.nokia.oss.tpfvis.visdba.exception;

/**
 * The permission management's authorization query could not be reached or created.
 */
public class PEMAuthorizationQueryException extends Exception {

	private static final long serialVersionUID = 1L;

	public PEMAuthorizationQueryException(String message) {
		super(message);
	}
}
