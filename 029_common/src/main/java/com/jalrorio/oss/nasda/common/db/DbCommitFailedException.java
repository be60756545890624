/*
 * Wraps the SQLException of a failed commit, passing a null message to DbException.
 */
package com.jalrorio.oss.nasda.common.db;

import java.sql.SQLException;

public class DbCommitFailedException extends DbException {
    private static final long serialVersionUID = 1L;
    
    public DbCommitFailedException(SQLException cause) {
        super(cause, null);
    }
}
