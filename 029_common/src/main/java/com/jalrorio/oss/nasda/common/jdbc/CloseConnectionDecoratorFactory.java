package com.jalrorio.oss.nasda.common.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;

/**
 * Used by classes which needs the ability to perform different actions depending on the calling context
 * when a <code>Connection#close()</code> is called.
 * 
 */
final class CloseConnectionDecoratorFactory {

    /**
     * Client must provide a {@linkplain CloseDecorator} object which wraps the call to
     * {@linkplain Connection#close()}.<br>
     * The returned proxy delegates all its calls to <code>conn</code>, except for
     * {@linkplain Connection#close()} which is directed to
     * {@link CloseDecorator#close(Connection)}.
     * 
     * @param conn
     * @param decorator
     * @return the proxy
     */
    static Connection getProxy(Connection conn, CloseDecorator decorator) {
        // Only the Connection interface is proxied, so the result cannot be cast to a driver's own
        // connection class.
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class[] { Connection.class },
                new ConnectionHandler(conn, decorator));
    }

    /**
     * Objects implementing this interface decorate the call to
     * <code>Connection#close()</code>
     * 
     */
    interface CloseDecorator {

        void close(Connection conn);
    }

    // --- some private inner classes

    private static final class ConnectionHandler implements InvocationHandler {
        private final Connection myConn;
        private final CloseDecorator myDecorator;

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            try {
                Object retVal = null;
                // Matches by name only, so every method named close is redirected. close returns
                // void, which makes null the right return value.
                if ("close".equals(method.getName())) {
                    myDecorator.close(myConn);
                } else {
                    // args is null for methods without parameters, which Method.invoke accepts.
                    retVal = method.invoke(myConn, args);
                }
                return retVal;
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers see the original SQLException or
                // runtime exception.
                throw e.getTargetException();
            }
        }

        public ConnectionHandler(Connection conn, CloseDecorator decorator) {
            myConn = conn;
            myDecorator = decorator;
        }
    }
}
