package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.SystemException;
import com.jalrorio.oss.nasda.common.db.DbNotAvailableException;
import com.jalrorio.oss.nasda.common.db.NoFreeDbConnectionException;
import com.jalrorio.oss.nasda.common.jdbc.trace.FileTracer;
import com.jalrorio.oss.nasda.common.jdbc.trace.JDBCTrace;
import com.jalrorio.oss.nasda.common.util.PerformanceReport;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Stack;

/**
 * Manages a simple pool of JDBC connections. Free connections are reused;
 * when there is no free connection, a new one is opened. If the number of
 * checked out connections reaches the pool size, an exception is thrown.
 *
 * The DbConnectionPool uses the following system properties:
 *
 * <pre>
 *   com.jalrorio.oss.db.url         defines the connection string (e.g. jdbc:oracle:thin:@host:1521:db),
 *   com.jalrorio.oss.db.pswd.omc    defines the password for the DB user 'omc',
 *   com.jalrorio.oss.nasda.db.poolsize  defines the size of the connection pool;
 *                                  if 0, the size is unlimited; if not defined, 20 is used,
 *   com.jalrorio.oss.nasda.db.driver    defines the JDBC driver class name, if not defined:
 *                                  oracle.jdbc.driver.OracleDriver is used
 *   com.jalrorio.oss.nasda.jdbc.trace   when set, enables tracing for the OSS connection pool.
 * </pre>
 *
 * If com.jalrorio.oss.db.url is not defined, the configuration is read from the
 * DbConnectionPool properties system resource.
 *
 * The decorated pool can be obtained using getInstance static method.
 * The DbDataSource returned by getDbDataSource uses an SQL cache of size 1000.
 */
public final class DbConnectionPool implements ConnectionPool {
    /** System property representing the database connect string URL. */
    public static final String OSS_DB_URL = "com.jalrorio.oss.db.url";

    /** System property representing the omc user password. */
    public static final String OSS_DB_OMC_PASSWORD = "com.jalrorio.oss.db.pswd.omc";

    /** System property representing the JDBC driver. */
    public static final String DB_DRIVER = "com.jalrorio.oss.nasda.db.driver";

    /** System property representing the pool size. */
    public static final String DB_POOL_SIZE = "com.jalrorio.oss.nasda.db.poolsize";

    /**
     * Looked up with the system class loader only when the com.jalrorio.oss.db.url property is unset;
     * it must supply ConnectionString, Username and Password (see parseProperties).
     */
    public static final String theSystemResource = "com.nokia.oss.configurator.rac.common.util.jdbc.DbConnectionPool.properties";

    /** System property representing the JDBC trace flag. */
    public static final String JDBC_TRACE = "com.jalrorio.oss.nasda.jdbc.trace";

    /** Oracle JDBC driver implementation class name. */
    private static final String ORACLE_DRIVER = "oracle.jdbc.driver.OracleDriver";

    /**
     * Used only by traceSession. Column 1 is read as the session id and column 2 as the process
     * id, for the row of the current session.
     */
    private static final String SQL_GET_SESSION_ID =
          "SELECT b.sid, a.spid FROM V$SESSION b, V$PROCESS a\n"
        + "WHERE b.audsid = userenv('SESSIONID') AND a.addr = b.paddr";

    /**
     * The connection URL.
     */
    private String myDbUrl = System.getProperty(OSS_DB_URL);

    /**
     * Driver class name.
     */
    private String myDriverClassName;

    /**
     * The JDBC username.
     */
    private String myUsername;

    /**
     * The JDBC password.
     */
    private String myPassword;

    /**
     * The tracing SQL statement.
     */
    private String myTracingSql;

    /**
     * Initialization SQL statement.
     */
    private String myInitSql;

    /**
     * Checked in connections - returned to pool.
     */
    private Stack<Connection> myFreeConnections;

    /**
     * Maximum potential connections.
     */
    private int myPoolSize;

    /**
     * Statement cache size for every pooled connection (if supported by the JDBC driver).
     */
    private int myStmtCacheSize;

    /**
     * The connections that are used.
     */
    private int myCheckedOut;

    /**
     * The class lock guards all three fields, since they are only written inside the synchronized
     * static factories. theConnPool is the undecorated pool; callers only ever receive
     * theDecoratedConnPool.
     */
    private static ConnectionPool theConnPool;
    private static ConnectionPool theDecoratedConnPool;
    private static DbDataSourceImpl theDbDataSource;

    /**
     * Return the instance of the DbConnectionPool class. If it does not exist,
     * create it (singleton).
     * The returned connection pool supports method tracing and performance tracing
     * (depends on system properties - see DbDataSource)
     * NOTE: configuration cannot be changed after the first call in this class.
     *
     * @return instance of the DbConnectionPool class.
     */
    public static synchronized ConnectionPool getInstance() {
        // Only the decorated pool is tested. If anything below throws, it stays null and the next
        // call builds a new pool.
        if (theDecoratedConnPool == null) {
            theConnPool = new DbConnectionPool();
            // Integer.getInteger yields null when the property is unset or not an integer, so a
            // non-numeric value leaves tracing off. The integer itself is the set of trace
            // categories.
            Integer jdbcCategories = Integer.getInteger(JDBC_TRACE);
            if (jdbcCategories != null) {
                JDBCTrace.setTraceSettings(jdbcCategories);
                try {
                    // The file name is relative, so the log lands in the process working
                    // directory.
                    JDBCTrace.setDefaultTracer(new FileTracer("jdbc.log"));
                } catch (IOException ioe) {
                    throw new SystemException(ioe.getMessage());
                }
            }
            theDecoratedConnPool = new ConnectionPoolDecorator(theConnPool);
        }
        return theDecoratedConnPool;
    }

    /**
     * Return the instance of the DbDataSource instance implementation (singleton).
     * The returned DbDataSource supports method tracing and performance tracing
     * (depends on system properties - see DbDataSource).
     * It also uses the statement cache with max size set to 1000.
     * NOTE: configuration cannot be changed after the first call in this class.
     *
     * @return instance of the DbDataSourceImpl class.
     */
    public static synchronized DbDataSource getDbDataSource() {
        // getInstance is also synchronized on the class; the re-entrant call cannot deadlock.
        if (theDbDataSource == null) {
            theDbDataSource = new DbDataSourceImpl(getInstance());
            // Replaces the uncached default set by the DbDataSourceImpl constructor.
            theDbDataSource.setSqlCacheSize(1000);
        }
        return theDbDataSource;
    }

    /**
     * Return an instance of Connection class. If the pool has a number of
     * inactive connections, one of them is returned, otherwise a new
     * connection is opened if the limit of the number of connections is not
     * exceeded.
     * @return an instance of Connection class
     */
    @Override
    public synchronized Connection getConnection() {
        Connection conn = null;

        // The free list is a stack, so the most recently returned connection is reused first. Free
        // connections are reused without checking the pool limit.
        if (myFreeConnections.size() > 0) {
            // Pick the last connection in the Stack
            conn = myFreeConnections.pop();

            // If the connection has been closed by the db server, return a new connection
            // by using recursion
            try {
                // A closed or unreadable connection is dropped from the pool, and the recursion
                // pops the next one. Once the stack is empty, the recursion reaches the branch
                // that opens a connection, which is subject to the limit.
                if (conn.isClosed()) {
                    return getConnection();
                }
            } catch (SQLException e) {
                return getConnection();
            }
        } else {
            // open a new connection if the pool limit is not reached
            if (myPoolSize != 0 && myCheckedOut >= myPoolSize) {
                throw new NoFreeDbConnectionException();
            }
            conn = startNewConnection();
        }
        // Decremented only by doReturnConnection, which runs when the caller closes the returned
        // proxy.
        myCheckedOut++;
        // Callers get a proxy whose close is routed back to the pool, so the physical connection
        // stays open for reuse.
        return CloseConnectionDecoratorFactory
                                              .getProxy(conn,
                                                        new CloseConnectionDecoratorFactory.CloseDecorator() {
                                                            @Override
                                                            public void close(Connection conn) {
                                                                doReturnConnection(conn);
                                                            }

                                                        });
    }

    /**
     * Release all pool connections. Used at application shutdown.
     */
    protected synchronized void releaseConnections() {
        // Only free connections are closed. Connections still checked out at shutdown are left to
        // the JVM exit.
        for (Connection conn : myFreeConnections) {
            try {
                conn.close();
            } catch (SQLException e) {
                // we can ignore this exception - we are in shutdown state anyway
            }
        }
        myFreeConnections.clear();
    }

    /**
     * Parse the properties to get the default JDBC configuration parameters. See
     * DbConnectionPool properties file for more details.
     * @param properties
     *            the database connection properties.
     */
    protected synchronized void parseProperties(Properties properties) {
        try {
            // Any missing mandatory key or bad number ends up wrapped in a SystemException by the
            // catch below.
            myDriverClassName = properties.getProperty("Driver", ORACLE_DRIVER);
            myDbUrl = properties.getProperty("ConnectionString");
            if (myDbUrl == null) {
                throw new NullPointerException("Illegal ConnectionString property");
            }
            myUsername = properties.getProperty("Username");
            myPassword = properties.getProperty("Password");
            if ((myUsername == null) || (myPassword == null)) {
                throw new NullPointerException("Illegal Username or Password property");
            }
            myTracingSql = properties.getProperty("Tracing");
            // Default 10, accepted range 0 to 50; 0 means unlimited. The system-property path
            // instead defaults to 20 with no range check.
            myPoolSize = DbConnectionPool.getIntProperty(properties, "pool.Size", 10, 0, 50);

            // 0 (the default) means no statement cache. It is applied only for the Oracle driver
            // in startNewConnection.
            myStmtCacheSize = DbConnectionPool.getIntProperty(
                                                              properties,
                                                              "conn.StmtCacheSize",
                                                              0,
                                                              0,
                                                              Integer.MAX_VALUE);
            myInitSql = properties.getProperty("Init");
        } catch (Exception ex) {
            throw new SystemException(ex);
        }
    }

    /**
     * @return the username to connect to the database.
     */
    protected String getUsername() {
        return myUsername;
    }

    /**
     * An absent key returns the default. A non-integer throws with key and value in the message,
     * e.g. "pool.Size=abc" gives "property: pool.Size, value: abc". An out-of-range integer such
     * as pool.Size=60 throws with no message.
     */
    private static int getIntProperty(Properties properties,
                                      String key,
                                      int defaultValue,
                                      int minValue,
                                      int maxValue) {
        String strValue = properties.getProperty(key);
        if (strValue == null) {
            return defaultValue;
        }
        try {
            int value = Integer.parseInt(strValue);
            if ((value < minValue) || (value > maxValue)) {
                throw new IllegalArgumentException();
            }
            return value;
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException("property: " + key + ", value: " + strValue);
        }
    }

    /**
     * The constructor is private because we only want one instance but more
     * than one possible Connection.
     */
    private DbConnectionPool() {

        // myDbUrl was already set by its field initializer, which runs before this body. On this
        // path there is no statement cache, init SQL or tracing SQL, because only parseProperties
        // sets them.
        if (myDbUrl != null) {
            // retrieve connection properties
            myUsername = "omc";
            myPassword = System.getProperty(OSS_DB_OMC_PASSWORD);
            if (myPassword == null) {
                throw new SystemException("system property not defined: " + OSS_DB_OMC_PASSWORD);
            }
            myDriverClassName = System.getProperty(DB_DRIVER, ORACLE_DRIVER);
            // Integer.getInteger falls back to 20 when the property is unset or not an integer.
            myPoolSize = Integer.getInteger(DB_POOL_SIZE, 20);
        } else {
            final InputStream is = ClassLoader.getSystemResourceAsStream(theSystemResource);
            if (is == null) {
                throw new SystemException("Resource not found: " + theSystemResource);
            }
            final Properties properties = new Properties();
            try {
                properties.load(is);
            } catch (IOException e) {
                throw new SystemException(e.getMessage()); // TODO: add cause
            }
            // retrieve connection properties
            parseProperties(properties);
        }
        // load driver
        Driver sqlDriver;
        try {
            // Any failure here (class not found, no public no-arg constructor, not a Driver)
            // becomes a SystemException.
            Class<?> driverClz = Class.forName(myDriverClassName);
            sqlDriver = (Driver) driverClz.newInstance();
        } catch (Exception e) {
            throw new SystemException("cannot instantiate JDBC driver", e);
        }
        try {
            // Explicit registration ensures DriverManager.getConnection can find this driver.
            DriverManager.registerDriver(sqlDriver);
        } catch (SQLException e) {
            throw JDBCHelper.getDbException(e, "cannot register JDBC driver");
        }

        myFreeConnections =
                new Stack<Connection>();

        // close open connections if process terminates
        try {
            // addShutdownHook throws if the JVM is already shutting down or a security manager
            // denies it; the pool then works without cleanup on exit.
            Runtime.getRuntime().addShutdownHook(new Thread() {
                @Override
                public void run() {
                    releaseConnections();
                }
            });
        } catch (Throwable th) {
            // shutdown hook cannot be registered - ignore
        }
    }

    /**
     * Return a connection to the pool. Make the connection free for others to
     * use.
     * @param conn
     *            the connection to return to the pool.
     */
    private synchronized void doReturnConnection(Connection conn) {
        // There is no check for ownership or a repeated return. Closing the same proxy twice
        // pushes the connection twice and decrements the count twice.
        myFreeConnections.push(conn);
        myCheckedOut--;
    }

    /**
     * Create a new connection when there are no free connections in the pool.
     * @return a new connection instance.
     */
    private Connection startNewConnection() {
        // This method is not synchronized itself, but its only caller holds the pool lock. A slow
        // connect therefore blocks every other getConnection and return.
        Connection conn;
        // Try to open a new connection to database
        boolean performanceTracing = Boolean.getBoolean("com.jalrorio.oss.nasda.jdbc.performance");
        if (performanceTracing) {
            long startTime = System.currentTimeMillis();
            conn = getNewConnection();
            long elapsedTime = System.currentTimeMillis() - startTime;
            PerformanceReport performanceReport =
                    PerformanceReport.newPerformanceReport("ConnectionPool");
            performanceReport.record("startNewConnection", elapsedTime);
        } else {
            conn = getNewConnection();
        }
        if (isOracleDriver()) {
            // Reflection avoids a compile-time dependency on the Oracle classes. getMethod finds
            // only a public method on the runtime connection class.
            Class<? extends Connection> connClass = conn.getClass();
            // if supported, set the statement cache size
            if (myStmtCacheSize > 0) {
                try {
                    Method setStmtCacheSizeMethod =
                            connClass.getMethod("setStmtCacheSize", int.class);
                    setStmtCacheSizeMethod.invoke(conn, new Integer(myStmtCacheSize));
                } catch (Exception ex) {
                    throw new SystemException("cannot set statement cache size", ex);
                }
            }
            // TODO: is it useful?
            if (Boolean.getBoolean("TRACE_SESSION")) {
                traceSession(conn);
            }
        }
        // The init SQL runs before the tracing SQL. A failure in either propagates as a DB
        // exception before the connection is counted or pooled.
        if (myInitSql != null) {
            executeSQL(conn, myInitSql);
        }

        // enable SQL tracing, if configured
        if (myTracingSql != null) {
            executeSQL(conn, myTracingSql);
        }

        return conn;
    }

    private Connection getNewConnection() {
        try {
            return DriverManager.getConnection(myDbUrl, myUsername, myPassword);
        } catch (SQLException ex) {
            throw new DbNotAvailableException(ex);
        }
    }

    private void executeSQL(Connection conn, String sql) {
        PreparedStatement pstmt = null;
        try {
            pstmt = conn.prepareStatement(sql);
            pstmt.execute();
        } catch (SQLException ex) {
            throw JDBCHelper.getDbException(ex, (String) null);
        } finally {
            JDBCHelper.close(pstmt);
        }
    }

    /**
     * Only the first row is printed; if the query returns no row, nothing is printed.
     */
    private void traceSession(Connection conn) {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String sql = SQL_GET_SESSION_ID;
        try {
            pstmt = conn.prepareStatement(sql);
            rs = pstmt.executeQuery();
            if (rs.next()) {
                int sessionId = rs.getInt(1);
                int processId = rs.getInt(2);
                System.out.println("DB connection: session id (SID) = " + sessionId
                                   + ", process id = " + processId);
            }
        } catch (SQLException ex) {
            throw JDBCHelper.getDbException(ex, sql);
        } finally {
            JDBCHelper.close(rs);
            JDBCHelper.close(pstmt);
        }
    }

    /**
     * An exact class-name match, so any other Oracle driver class gets no statement cache or
     * session trace.
     */
    private boolean isOracleDriver() {
        return ORACLE_DRIVER.equals(myDriverClassName);
    }

}
