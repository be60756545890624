/*
 * Checked exception for a failed encrypt call of DataEncryptor, with a message and an optional
 * cause.
 */
package com.jalrorio.oss.fm.ejb.exceptions;

public class DataEncryptionException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataEncryptionException(String message) {
        super(message);
    }

    public DataEncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
