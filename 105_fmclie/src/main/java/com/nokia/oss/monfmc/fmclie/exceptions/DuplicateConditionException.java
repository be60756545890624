/*
 * Checked exception that takes a message, a cause or both and passes them straight to Exception;
 * callers must catch or declare it.
 */
package com.nokia.oss.monfmc.fmclie.exceptions;

public class DuplicateConditionException extends Exception {
    private static final long serialVersionUID = 2107122853767493331L;

    public DuplicateConditionException(String message) {
        super(message);
    }

    public DuplicateConditionException(Throwable cause) {
        super(cause);
    }

    public DuplicateConditionException(String message, Throwable cause) {
        super(message, cause);
    }

}
