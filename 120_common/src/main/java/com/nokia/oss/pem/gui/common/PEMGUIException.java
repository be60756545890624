/*
 * Checked exception that carries only a message, with no cause.
 */
package com.nokia.oss.pem.gui.common;

public class PEMGUIException extends Exception {

	public PEMGUIException(String msg) {
		super(msg);
	}
}
