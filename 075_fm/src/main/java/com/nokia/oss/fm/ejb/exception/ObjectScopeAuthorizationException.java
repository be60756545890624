/*
 * Checked exception for a failed object-scope permission check, carrying a message, a cause or
 * both; the remote authorizer declares it as its only checked failure.
 */
package com.nokia.oss.fm.ejb.exception;

public class ObjectScopeAuthorizationException extends Exception {

    private static final long serialVersionUID = 1L;

    public ObjectScopeAuthorizationException(Throwable nestedException) {
        super(nestedException);
    }

    public ObjectScopeAuthorizationException(String message, Throwable nestedException) {
        super(message, nestedException);
    }

    public ObjectScopeAuthorizationException(String message) {
        super(message);
    }
}
