/*
 * Obtains JDBC connections from a data source looked up by JNDI name, and exposes them only
 * through a process-wide singleton wrapped in ConnectionPoolDecorator. The data source is resolved
 * in the constructor, cached, and dropped after any SQLException so that the next call looks it up
 * again. An invalid-credentials error triggers one immediate lookup and retry, and every other
 * failure becomes DbNotAvailableException.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.SystemException;
import com.jalrorio.oss.nasda.common.db.DbNotAvailableException;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Requires the JDBC JNDI resource {@value #DATA_SOURCE_JNDI_NAME} to be set up.
 */
public final class ConnectionPoolImpl implements ConnectionPool {

    public static final String DATA_SOURCE_NAME = "NASDA_OMC_ThinJDBCDataSource";
    public static final String DATA_SOURCE_JNDI_NAME = "jdbc/" + DATA_SOURCE_NAME;
    
    /**
     * Oracle error code for an invalid username or password.
     */
    private static final int ORACLE_INVALID_USERNAME_OR_PASSWORD_ERROR = 1017; 

    private DataSource myDataSource;

    /**
     * Singleton instances
     */
    private static ConnectionPool theConnPool;

    private static ConnectionPool theDecoratedConnPool;

    /**
     * Lazily builds both singletons on the first call, and later calls return the same decorated
     * pool. A failed JNDI lookup leaves them null, so the next call tries again.
     */
    public static synchronized ConnectionPool getInstance() {
        if (theDecoratedConnPool == null) {
            theConnPool = new ConnectionPoolImpl();
            theDecoratedConnPool = new ConnectionPoolDecorator(theConnPool);
        }
        return theDecoratedConnPool;
    }

    public Connection getConnection() {
        try {
            if (myDataSource == null) {
                resolveDataSource();
            }
            return myDataSource.getConnection();
        } catch (SQLException e) {
            myDataSource = null;
            
            // on invalid credentials, look the data source up again and retry once
            if (e.getErrorCode() == ORACLE_INVALID_USERNAME_OR_PASSWORD_ERROR) {
                // If the retry fails too, its exception is dropped and the original SQLException
                // is the one wrapped below.
                try {
                    resolveDataSource();
                    return myDataSource.getConnection();
                } catch (Exception f) {
                    myDataSource = null;
                }
            }
            throw new DbNotAvailableException(e);
        }
    }

    private ConnectionPoolImpl() {
        resolveDataSource();
    }

    /**
     * Creates a fresh InitialContext for each lookup. A NamingException becomes a SystemException,
     * which getConnection's SQLException handler does not catch.
     */
    private void resolveDataSource() {
        try {
            InitialContext ic = new InitialContext();
            myDataSource = (DataSource) ic.lookup(DATA_SOURCE_JNDI_NAME);
        } catch (NamingException e) {
            throw new SystemException("Data Source: " + DATA_SOURCE_JNDI_NAME
                    + " could not be retrieved from Naming Services", e);
        }
    }

}
