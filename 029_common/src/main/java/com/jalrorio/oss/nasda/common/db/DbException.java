/*
 * Base for database failures that carry the driver's SQLException as cause. Its getters read the
 * error code and message from that cause, so a null cause makes them fail.
 */
package com.jalrorio.oss.nasda.common.db;

import com.jalrorio.oss.nasda.common.SystemException;

import java.sql.SQLException;

public class DbException extends SystemException {
    private static final long serialVersionUID = 1L;
    
    public DbException(SQLException cause, String msg) {
        super(msg, cause);
    }

    public SQLException getSQLException() {
        return (SQLException) super.getCause();
    }
    
    public final int getErrorCode() {
        return getSQLException().getErrorCode();
    }

    public final String getErrorMessage() {
        return getSQLException().getMessage();
    }

}
