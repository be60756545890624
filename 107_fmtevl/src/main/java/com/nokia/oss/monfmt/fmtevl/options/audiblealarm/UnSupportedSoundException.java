package com.nokia.oss.monfmt.fmtevl.options.audiblealarm;

import java.text.MessageFormat;

/**
 * UnSupportedSoundException signals that a sound is not supported. 
 */
public class UnSupportedSoundException extends Exception {

	private static final long serialVersionUID = -7093105452587385263L;

	/**
	 * Constructor UnSupportedSoundException
	 * @param message
	 * @param cause
	 */
	public UnSupportedSoundException(String message, Throwable cause) {
		super(message,cause);
	}
	
	public UnSupportedSoundException(String message) {
		super(message);
	}
	
	/**
	 * Constructor UnSupportedSoundException
	 * @param message
	 * @param args
	 */
	public UnSupportedSoundException(String message, Object[] args) {
		// The args are filled in with MessageFormat. For example, "Sound {0} missing" with {"x"}
		// gives "Sound x missing"; single quotes in the pattern act as MessageFormat escapes.
		this(MessageFormat.format(message, args));
	}
	
	/**
	 * Constructor UnSupportedSoundException
	 * @param message
	 * @param args
	 * @param cause
	 */
	public UnSupportedSoundException(String message, Object[] args, Throwable cause) {
		this(MessageFormat.format(message, args), cause);
	}	
}
