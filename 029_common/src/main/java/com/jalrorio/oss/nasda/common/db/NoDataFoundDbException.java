/*
 * Marks a query that found no data; the SQL text becomes the message.
 */
package com.jalrorio.oss.nasda.common.db;

import java.sql.SQLException;

public class NoDataFoundDbException extends DbException {
    private static final long serialVersionUID = 1L;
    
    public NoDataFoundDbException(SQLException cause, String sql) {
        super(cause, sql);
    }

}
