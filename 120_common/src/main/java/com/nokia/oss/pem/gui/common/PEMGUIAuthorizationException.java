/*
 * Checked CreateException subtype that carries only a message string.
 */
package com.nokia.oss.pem.gui.common;

import javax.ejb.CreateException;

public class PEMGUIAuthorizationException extends CreateException {

	public PEMGUIAuthorizationException(String msg) {
		super(msg);
	}
}
