/*
 * Checked subtype of PEMApplicationException, declared by getScopedPermissions on both query
 * interfaces; its constructors only forward message and cause to the parent.
 */
package com.nokia.oss.interfaces.pem;

public class PEMIllegalArgumentException extends PEMApplicationException {

	private static final long serialVersionUID = 1L;

	public PEMIllegalArgumentException() {
		super();
	}

	public PEMIllegalArgumentException(String message) {
		super(message);
	}

	public PEMIllegalArgumentException(String message, Throwable cause) {
		super(message, cause);
	}

	public PEMIllegalArgumentException(Throwable cause) {
		super(cause);
	}

}
