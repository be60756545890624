package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.jdbc.stats.ExecutionPlanProvider;
import com.jalrorio.oss.nasda.common.sql.stmt.DbEngine;

import java.sql.Connection;

/**
 * This interface defines the NASDA database - for the application.
 *
 * It defines the type of the (production) database, it provides operations
 * for queries and updates and it can create an execution plan for
 * a given query (if the database engine supports it).
 */
public interface DbDataSource {
    /**
     * This system property enables/disables the performance tracing
     */
    public static final String DBOP_PERFORMANCE_TRACE = "com.jalrorio.oss.nasda.dbop.performance";

    /**
     * This system property enables/disables the DB call tracing
     */
    public static final String DBOP_METHOD_TRACE = "com.jalrorio.oss.nasda.dbop.trace";

    /**
     * @return the database engine
     */
    public DbEngine getDbEngine();

    /**
     * Returns the DB connection.
     *
     * It can be used when doing multiple operations on using the same
     * connection to support database transactions.
     *
     * WARNING: The returned connection must be closed (through close method) to
     * be returned to the pool.
     *
     * @return database connection
     */
    public Connection getConnection();

    /**
     * Returns the DB engine operations.
     *
     * If the system property com.jalrorio.oss.nasda.dbop.performance is set to true,
     * it uses the decorator (proxy) to collect the call and statement execution performance stats.
     *
     * If the system property com.jalrorio.oss.nasda.dbop.trace is set to true,
     * the method call tracing is enabled through a trace decorator (proxy).
     *
     * @return DB operations
     */
    public DbOperations getDbOperations();

    /**
     * @return an instance of execution plan provider.
     */
    public ExecutionPlanProvider getExecutionPlanProvider();
}
