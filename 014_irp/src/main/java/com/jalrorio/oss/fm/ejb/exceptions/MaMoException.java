package com.jalrorio.oss.fm.ejb.exceptions;

/**
 * Failure while reading or setting the maintenance mode of objects.
 */
public class MaMoException extends Exception {

    private static final long serialVersionUID = 1L;

    public MaMoException(String message) {
        super(message);
    }

    public MaMoException(Throwable cause) {
        super(cause);
    }
}
