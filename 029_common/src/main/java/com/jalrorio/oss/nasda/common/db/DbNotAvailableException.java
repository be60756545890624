/*
 * Signals that no connection could be obtained from the data source, and keeps the driver's
 * SQLException as the cause.
 */
package com.jalrorio.oss.nasda.common.db;

import com.jalrorio.oss.nasda.common.SystemException;

import java.sql.SQLException;

public class DbNotAvailableException extends SystemException {
    private static final long serialVersionUID = 1L;
    
    public DbNotAvailableException(SQLException cause) {
        super("the database is not available", cause);
    }
}
