package com.jalrorio.oss.fm.mofd.objectstatus.tool.exceptions;

/**
 * This exception is thrown if the String DN contains invalid escape sequence.
 */
public class InvalidEscapeSequenceException extends RuntimeException {
	/**
	 * Only the implicit no-arg constructor exists, so instances carry no message or cause.
	 */
	private static final long serialVersionUID = 8336953321736431009L;
}
