// Stand-in for the application server's exception for an insert that breaks a unique key.
package com.ibm.websphere.ce.cm;

import java.sql.SQLException;

public class DuplicateKeyException extends SQLException {

    private static final long serialVersionUID = 1L;

    public DuplicateKeyException(SQLException cause) {
        super(cause.getMessage(), cause.getSQLState(), cause.getErrorCode(), cause);
    }
}
