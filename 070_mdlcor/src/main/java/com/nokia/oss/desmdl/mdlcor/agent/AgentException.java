package com.nokia.oss.desmdl.mdlcor.agent;

import java.text.MessageFormat;

import org.openide.ErrorManager;

/**
 * Exception raised by agents. The message is annotated with the ErrorManager.
 */

public class AgentException extends Exception {
	private static final long serialVersionUID = 1L; 
	/**
	 * Creates an exception with a message and the underlying cause.
	 */
	public AgentException(String message, Throwable exceptionCause) {
	    super(message, exceptionCause);
	    // Annotating with the ErrorManager attaches the message for when the exception is reported
	    // later.
	    ErrorManager.getDefault().annotate(this, message);
	}
	/**
	 * Creates an exception describing the problem.
	 */
	public AgentException(String message) {
	    super(message);
	    ErrorManager.getDefault().annotate(this, message);
	}
	
	/**
	 * Creates an exception whose message is formatted with the given arguments.
	 */
	public AgentException(String message, Object[] messageArgs) {
	    // The message is a MessageFormat pattern. For example, "Cannot subscribe {0}" with {"x"}
	    // gives "Cannot subscribe x". A literal single quote must be written twice in the pattern.
	    this(MessageFormat.format(message, messageArgs));
	}
	
	/**
	 * Creates an exception whose message is formatted with the given arguments,
	 * using the Java MessageFormat class, together with the underlying cause.
	 */
	public AgentException(String message, Object[] messageArgs, Throwable exceptionCause) {
	    this(MessageFormat.format(message, messageArgs), exceptionCause);
	}
}
