package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * Thrown when an SQL construct has no rendering for the database engine at hand.
 */
public class UnsupportedSQLException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public UnsupportedSQLException(DbEngine dbEngine, String msg) {
        super("SQL not supported by " + dbEngine + ": " + msg);
    }
}
