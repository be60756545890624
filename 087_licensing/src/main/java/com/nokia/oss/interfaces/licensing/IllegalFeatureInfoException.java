/*
 * Checked exception that carries only a message, with no cause or extra fields.
 */
package com.nokia.oss.interfaces.licensing;

public class IllegalFeatureInfoException extends Exception {
    private static final long serialVersionUID = 1L;
    public IllegalFeatureInfoException(String message) {
        super(message);
    }
}
