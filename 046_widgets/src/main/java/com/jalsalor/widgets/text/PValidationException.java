package com.jalsalor.widgets.text;

/**
 * Thrown by a validation listener for input it does not accept; the message says why.
 */
public class PValidationException extends Exception {
	public PValidationException(String message) {
		super(message);
	}
}
