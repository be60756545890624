/*
 * Checked exception declared by every NotesInterface method, with a message and an optional cause.
 */
package com.jalrorio.oss.fm.ejb.exceptions;

public class NotesExceptions extends Exception {

    private static final long serialVersionUID = 1L;

    public NotesExceptions(String message) {
        super(message);
    }

    public NotesExceptions(String message, Throwable cause) {
        super(message, cause);
    }
}
