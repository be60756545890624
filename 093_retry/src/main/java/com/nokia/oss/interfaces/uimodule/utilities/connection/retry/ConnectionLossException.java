/*
 * Checked exception for a failed remote call; all four constructors hand message and cause to
 * Exception unchanged, so the cause chain stays readable.
 */
package com.nokia.oss.interfaces.uimodule.utilities.connection.retry;

public class ConnectionLossException extends Exception {

    private static final long serialVersionUID = 1L;

    public ConnectionLossException() {
    }

    public ConnectionLossException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConnectionLossException(String message) {
        super(message);
    }

    public ConnectionLossException(Throwable cause) {
        super(cause);
    }

}
