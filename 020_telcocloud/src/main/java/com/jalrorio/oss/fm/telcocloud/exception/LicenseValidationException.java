package com.jalrorio.oss.fm.telcocloud.exception;

/**
 * Thrown by the related-DN service when the licence for the telco cloud feature is not valid.
 */
public class LicenseValidationException extends Exception {

    private static final long serialVersionUID = 1L;

    public LicenseValidationException(String message) {
        super(message);
    }
}
