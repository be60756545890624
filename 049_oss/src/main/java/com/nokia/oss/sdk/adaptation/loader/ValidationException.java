package com.nokia.oss.sdk.adaptation.loader;

/**
 * Thrown when a loaded model does not pass validation.
 */
public class ValidationException extends Exception {

    private static final long serialVersionUID = 1L;

    public ValidationException(String message) {
        super(message);
    }
}
