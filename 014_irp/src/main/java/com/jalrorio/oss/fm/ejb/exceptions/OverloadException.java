/*
 * Checked exception whose message and optional cause pass unchanged to Exception.
 */
package com.jalrorio.oss.fm.ejb.exceptions;

public class OverloadException extends Exception {

    private static final long serialVersionUID = 1L;

    public OverloadException(String message) {
        super(message);
    }

    public OverloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
