/*
 * Hands out a single connection at a time. getConnection wraps it in a proxy and empties the slot,
 * so further calls throw NoFreeDbConnectionException until closing the proxy puts the connection
 * back through the close decorator.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.db.NoFreeDbConnectionException;

import java.sql.Connection;

public class SingletonConnectionPool implements ConnectionPool {

    @Override
    public final Connection getConnection() {
        if (myConn == null) {
            throw new NoFreeDbConnectionException();
        }
        Connection conn = CloseConnectionDecoratorFactory.getProxy(myConn,
                new CloseConnectionDecoratorFactory.CloseDecorator() {
                @Override
                public void close(Connection conn) {
                    myConn = conn;
                }
            });
        myConn = null;
        return conn;
    }

    public SingletonConnectionPool(Connection conn) throws NullPointerException {
        if (conn == null) {
            throw new NullPointerException();
        }
        myConn = conn;
    }

    private Connection myConn;
}
