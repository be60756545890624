/*
 * Unchecked exception wrapping a failure while generating a statement's SQL text.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

public class SQLProviderException extends RuntimeException {
    @SuppressWarnings("compatibility")
    private static final long serialVersionUID = 1L;

    public SQLProviderException(String msg, Throwable cause) {
	super(msg, cause);
    }
}
