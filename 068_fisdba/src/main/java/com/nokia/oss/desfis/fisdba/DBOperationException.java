package com.nokia.oss.desfis.fisdba;

/**
 * A database operation on the filter tables failed; unchecked, so it passes methods that declare
 * only SQLException.
 */
public class DBOperationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public DBOperationException(String message) {
        super(message);
    }
}
