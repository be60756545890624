/*
 * Checked exception, so callers must catch or declare it.
 */
package com.nokia.oss.rulejb.rulrgt;

public class NotImplementedException extends Exception {

    public NotImplementedException() {
    }

    public NotImplementedException(String msg) {
        super(msg);
    }

    public NotImplementedException(String msg, Throwable exp) {
        super(msg, exp);
    }

    /**
     * Message becomes the cause's toString, or null when the cause is null.
     */
    public NotImplementedException(Throwable exp) {
        super(exp);
    }
}
