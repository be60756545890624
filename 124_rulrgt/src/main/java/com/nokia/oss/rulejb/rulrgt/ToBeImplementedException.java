/*
 * Checked exception with the same four constructors as NotImplementedException, each forwarding to
 * Exception.
 */
package com.nokia.oss.rulejb.rulrgt;

public class ToBeImplementedException extends Exception {

    public ToBeImplementedException() {
    }

    public ToBeImplementedException(String msg) {
        super(msg);
    }

    /**
     * Keeps exp as the cause, reported by getCause and in stack traces.
     */
    public ToBeImplementedException(String msg, Throwable exp) {
        super(msg, exp);
    }

    public ToBeImplementedException(Throwable exp) {
        super(exp);
    }
}
