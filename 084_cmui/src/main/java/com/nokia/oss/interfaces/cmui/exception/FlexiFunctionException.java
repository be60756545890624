/*
 * Checked exception for a flexible function failure, carrying a message and optionally the
 * underlying cause.
 */
package com.nokia.oss.interfaces.cmui.exception;

public class FlexiFunctionException extends Exception {

    private static final long serialVersionUID = 8827996138350088321L;

    public FlexiFunctionException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public FlexiFunctionException(final String message) {

        super(message);
    }


}
