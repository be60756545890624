/*
 * Checked exception of ManPageLookupInterface for a failed lookup or comment store, with a message
 * and an optional cause.
 */
package com.jalrorio.oss.fm.ejb.exceptions;

public class ManPageLookupException extends Exception {

    private static final long serialVersionUID = 1L;

    public ManPageLookupException(String message) {
        super(message);
    }

    public ManPageLookupException(String message, Throwable cause) {
        super(message, cause);
    }
}
