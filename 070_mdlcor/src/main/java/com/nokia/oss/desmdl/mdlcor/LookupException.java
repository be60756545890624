package com.nokia.oss.desmdl.mdlcor;

import java.text.MessageFormat;

import org.openide.ErrorManager;

/**
 * Exception raised when a name (interface, domain type, relationship, aspect, resource) cannot be
 * resolved to what it stands for. Unchecked, like the model's other exceptions; the message is
 * annotated with the ErrorManager.
 */
public class LookupException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public LookupException(String message) {
        super(message);
        ErrorManager.getDefault().annotate(this, message);
    }

    public LookupException(String message, Throwable cause) {
        super(message, cause);
        ErrorManager.getDefault().annotate(this, message);
    }

    /**
     * Creates an exception whose message is the MessageFormat pattern filled with the arguments.
     */
    public LookupException(String pattern, Object[] arguments) {
        this(MessageFormat.format(pattern, arguments));
    }

    public LookupException(String pattern, Object[] arguments, Throwable cause) {
        this(MessageFormat.format(pattern, arguments), cause);
    }
}
