/*
 * Checked exception, so callers must catch or declare it; it carries a reason message and
 * optionally the underlying cause.
 */
package com.jalrorio.oss.launchservice.exception;

public class CredentialNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;

    public CredentialNotFoundException(String reason, Throwable cause) {
        super(reason, cause);
    }

    public CredentialNotFoundException(String reason) {
        super(reason);
    }
}
