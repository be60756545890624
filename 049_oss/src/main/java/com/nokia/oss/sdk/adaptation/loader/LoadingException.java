package com.nokia.oss.sdk.adaptation.loader;

/**
 * Thrown when a model or one of its fragments cannot be loaded.
 */
public class LoadingException extends Exception {

    private static final long serialVersionUID = 1L;

    public LoadingException(String message) {
        super(message);
    }

    public LoadingException(String message, Throwable cause) {
        super(message, cause);
    }
}
