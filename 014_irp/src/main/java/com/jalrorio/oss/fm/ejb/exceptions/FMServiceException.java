/*
 * Checked exception declared by every method of both object instance data accessor views; the
 * two-argument form keeps the underlying cause.
 */
package com.jalrorio.oss.fm.ejb.exceptions;

/**
 * Failure reported by a fault management service.
 */
public class FMServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public FMServiceException(String message) {
        super(message);
    }

    public FMServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
