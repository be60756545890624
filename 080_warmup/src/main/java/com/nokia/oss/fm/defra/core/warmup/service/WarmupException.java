package com.nokia.oss.fm.defra.core.warmup.service;

/**
 * Thrown when a warmup task fails. Unchecked, since the HTTP client's initialisation throws it
 * from methods that declare no exceptions.
 */
public class WarmupException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public WarmupException(String message, Throwable cause) {
        super(message, cause);
    }
}
