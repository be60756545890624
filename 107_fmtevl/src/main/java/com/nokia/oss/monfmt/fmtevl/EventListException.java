package com.nokia.oss.monfmt.fmtevl;

import java.text.MessageFormat;

/**
 * A generic exception for the view controllers, views and models related to the event list.
 */
public class EventListException extends Exception {

    /**
     * Creates a new instance of the exception, with the given <tt>message</tt>,
     * and the given <tt>cause</tt>
     * 
     * @param message 
     * @param cause
     */
    public EventListException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates a new instance of the exception with the given <tt>message</tt>.
     *
     * @param message a message complimenting the exception.
     */
    public EventListException(final String message) {
        super(message);
    }

    /**
     * Creates a new instance of the exception given a message pattern and message arguments.
     * Sets the exception message without a cause.
     *
     * @param messagePattern a message pattern under which all the arguments are
     * formatted.
     * @param messageArguments arguments that are used to format the pattern.
     */
    public EventListException(final String messagePattern, 
            final Object[] messageArguments) {
        // MessageFormat rules apply. For example, "Cannot import {0}" with {"X"} gives "Cannot
        // import X", and single quotes in the pattern quote literal text.
        this(MessageFormat.format(messagePattern, messageArguments));
    }
    
    /**
     * Creates a new instance of the exception given a message pattern, message arguments, and
     * cause. Sets the exception message and encapsulates the cause.
     *
     * @param messagePattern a message pattern under which all the arguments are
     * formatted.
     * @param messageArguments arguments that are used to format the pattern.
     * @param cause a cause for this exception.
     */
    public EventListException(final String messagePattern, 
            final Object[] messageArguments, final Throwable cause) {
        super(MessageFormat.format(messagePattern, messageArguments), cause);
    }

}
