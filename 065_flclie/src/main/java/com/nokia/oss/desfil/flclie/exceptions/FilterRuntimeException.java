package com.nokia.oss.desfil.flclie.exceptions;

/**
 * Runtime exception for filter errors.
 */
public class FilterRuntimeException extends RuntimeException {

	/** serial version uid */
	private static final long serialVersionUID = 3387725296606760893L;

	/** see super */
	public FilterRuntimeException(final String message, final Throwable cause) {
		// Unchecked, so filter errors can pass through methods that declare no exceptions.
		super(message, cause);
	}

	/** see super */
	public FilterRuntimeException(final String message) {
		super(message);
	}

}
