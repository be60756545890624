/*
 * Database exception for a unique-key violation, keeping the SQL text as message.
 */
package com.jalrorio.oss.nasda.common.db;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.sql.SQLException;

public class UniqueConstraintViolatedDbException extends DbException {
    private static final long serialVersionUID = 1L;
    
    public UniqueConstraintViolatedDbException(SQLException cause, String sql) {
        super(cause, sql);
    }

    public boolean isUniqueConstraintViolated(String constraintName) {
        ValidateArgument.notEmpty(constraintName);

        // A case-sensitive substring search of the driver's message tells whether the named
        // constraint appears in it.
        return getSQLException().getMessage().indexOf(constraintName) != -1;
    }
}
