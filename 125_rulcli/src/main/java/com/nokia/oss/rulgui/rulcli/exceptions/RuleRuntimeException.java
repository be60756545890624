package com.nokia.oss.rulgui.rulcli.exceptions;

/**
 * Unchecked failure of the rule client's model, carrying the failure that caused it.
 */
public class RuleRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public RuleRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
