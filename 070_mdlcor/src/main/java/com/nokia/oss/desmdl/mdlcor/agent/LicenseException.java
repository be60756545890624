/*
 * Checked exception for a failed license check. Each constructor passes its message to Exception
 * and annotates the new instance with that message through the default ErrorManager.
 */
package com.nokia.oss.desmdl.mdlcor.agent;

import java.text.MessageFormat;

import org.openide.ErrorManager;

/**
 * Raised when the license check fails
 */
public class LicenseException extends Exception {

	private static final long serialVersionUID = -437293218773885607L;

	public LicenseException(String message, Throwable cause) {
		super(message, cause);
		ErrorManager.getDefault().annotate(this, message);
	}

	public LicenseException(String message) {
		super(message);
		ErrorManager.getDefault().annotate(this, message);
	}

	/**
	 * Builds the message with MessageFormat and then delegates, so for example "{0} expired" with
	 * {"X"} becomes "X expired".
	 */
	public LicenseException(String messageFormat, Object[] messageArguments) {
		this(MessageFormat.format(messageFormat, messageArguments));
	}

	public LicenseException(String messageFormat, Object[] messageArguments, Throwable cause) {
		this(MessageFormat.format(messageFormat, messageArguments), cause);
	}

}
