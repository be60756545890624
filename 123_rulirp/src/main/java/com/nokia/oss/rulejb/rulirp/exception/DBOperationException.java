package com.nokia.oss.rulejb.rulirp.exception;

import java.sql.SQLException;

/**
 * A rule storage operation failed outside the SQL driver itself, for example while reading a
 * rule script from its character stream.
 */
public class DBOperationException extends SQLException {

    private static final long serialVersionUID = 1L;

    /**
     * @param message what failed
     */
    public DBOperationException(String message) {
        super(message);
    }
}
