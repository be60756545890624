package com.nokia.oss.credserv.credentiallibrary;

/**
 * This exception is an informational exception to indicate all kinds of problems found with the input. Warrants the user that the
 * action is not performed, due to this encountered problem and nothing has changed.
 * 
 */
public class InformationalException extends RuntimeException {
    private static final long serialVersionUID = 1081361713842376342L;

    public InformationalException(final String message) {
        super(message);
    }

    public InformationalException(final String message, final Exception e) {
        super(message, e);
    }
}
