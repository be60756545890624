/*
 * Checked exception for invalid alarm definitions, such as AlarmProperties.add rejecting a key
 * that is already set; each constructor only forwards to Exception.
 */
package com.nokia.oss.fm.ac.rulexml;

public class AlarmDefException extends Exception {

    private static final long serialVersionUID = 1L;

    public AlarmDefException() {
    }

    public AlarmDefException(String message, Throwable cause) {
        super(message, cause);
    }

    public AlarmDefException(Throwable cause) {
        super(cause);
    }

    public AlarmDefException(String msg) {
        super(msg);
    }
}
