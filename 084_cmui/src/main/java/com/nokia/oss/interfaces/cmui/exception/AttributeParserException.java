package com.nokia.oss.interfaces.cmui.exception;

/**
 * Exception thrown when an attribute pattern cannot be parsed or resolved.
 */

public class AttributeParserException extends Exception {
    private static final long serialVersionUID = -7832737559012910664L;

    /**
     * Creates a new instance of <code>AttributeParserException</code> with the specified detail message.
     *
     * @param message Message text.
     */
    public AttributeParserException(String message) {
        super(message);
    }

    /**
     * Constructs an instance of <code>AttributeParserException</code> with the specified detail
     * message and cause.
     *
     * @param message Message text.
     * @param cause an exception
     */
    public AttributeParserException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Wraps a cause only, so the message is the cause's toString, or null when the cause is null.
     */
    public AttributeParserException(Throwable cause) {
        super(cause);
    }
}
