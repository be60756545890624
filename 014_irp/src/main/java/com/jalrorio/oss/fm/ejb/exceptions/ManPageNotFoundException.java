/*
 * Declared by getManPageForAlarm apart from the general lookup failure, so callers can handle a
 * missing page on its own.
 */
package com.jalrorio.oss.fm.ejb.exceptions;

public class ManPageNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;

    public ManPageNotFoundException(String message) {
        super(message);
    }

    public ManPageNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
