/*
 * A checked exception, so callers must catch or declare it. Its four constructors pass their
 * arguments straight to Exception's matching constructors.
 */
package com.nokia.oss.interfaces.usermanagement.exceptions;

public class UMException extends Exception {

    /**
     * Fixed, so serialized instances stay readable while the class shape is unchanged.
     */
    private static final long serialVersionUID = 2539814434421490647L;

    public UMException() {
        super();
    }

    public UMException(final String message) {
        super(message);
    }

    public UMException(final Throwable throwable) {
        super(throwable);
    }

    public UMException(final String message, final Throwable throwable) {
        super(message, throwable);
    }
}
