package com.nokia.oss.tpftpt.tptmos.exceptions;

/**
 * Thrown when any user input is incorrect.
 * 
 */
public class InvalidInputException extends RuntimeException {

    /**
     * Kept constant so serialized instances still deserialize after the class changes. The
     * exception is unchecked, so callers need not declare it.
     */
    private static final long serialVersionUID = -2089174374852409995L;

    /**
     * Creates a new instance of <code>InvalidInputException</code> with given
     * detail message.
     * 
     * @param message the detail message.
     */
    public InvalidInputException(String message) {
        super(message);
    }

}
