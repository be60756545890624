package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.jdbc.stats.ExecutionPlanProvider;
import com.jalrorio.oss.nasda.common.jdbc.trace.PerformanceDbOperationsProxyFactory;
import com.jalrorio.oss.nasda.common.jdbc.trace.TraceDbOperationsProxyFactory;
import com.jalrorio.oss.nasda.common.logging.LogLevel;
import com.jalrorio.oss.nasda.common.sql.stmt.DbEngine;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLProvider;
import com.jalrorio.oss.nasda.common.tracing.Tracer;
import com.jalrorio.oss.nasda.common.util.LRUMap;

import java.sql.Connection;
import java.util.Map;

/**
 * Implementation of the DbDataSource (there is only one DbEngine instance set in the constructor)
 * So it is simple class to provide the connection and to create the execution plan provider.
 * See DbDataSource documentation for more details.
 */
public class DbDataSourceImpl implements DbDataSource {
    /**
     * The OSS database engine.
     */
    private final DbEngine myDbEngine;

    /**
     * The connection pool.
     */
    private final ConnectionPool myConnPool;

    /**
     * Map with SQL statements (for DB operations).
     */
    private Map<SQLProvider, SQLNamedParameterStmt> mySqlByProvider;

    /**
     * Tracer for DB operations api.
     */
    private Tracer myTracer;

    @Override
    public final DbEngine getDbEngine() {
        return myDbEngine;
    }

    @Override
    public final DbOperations getDbOperations() {
        // A new instance is built on every call, and the properties are re-read each time. The
        // trace proxy wraps the performance proxy, so traced calls include the measuring overhead.
        DbOperations dbOp = new DbOperationsImpl(this);
        if (Boolean.getBoolean(DBOP_PERFORMANCE_TRACE)) {
            dbOp = PerformanceDbOperationsProxyFactory.getProxy(dbOp);
        }
        if (Boolean.getBoolean(DBOP_METHOD_TRACE)) {
            dbOp = TraceDbOperationsProxyFactory.getProxy(getTracer(), dbOp, LogLevel.FINE);
        }
        return dbOp;
    }

    @Override
    public final Connection getConnection() {
        return myConnPool.getConnection();
    }

    /**
     * Constructor using the given database engine.
     *
     * @param dbEngine OSS SQL flavor
     * @param connPool connection pool
     */
    public DbDataSourceImpl(DbEngine dbEngine, ConnectionPool connPool) {
        myDbEngine = dbEngine;
        myConnPool = connPool;
        // Starts with no SQL cache; the map is null until setSqlCacheSize is given a positive
        // size.
        setSqlCacheSize(0);
    }

    /**
     * Constructor using the database engine from DbEngine.DEFAULT
     * @param connPool connection pool
     */
    public DbDataSourceImpl(ConnectionPool connPool) {
        this(DbEngine.DEFAULT, connPool);
    }

    /**
     * Set the maximum size of the LRU cache to store SQL statements for (as
     * a part of the DB operations implementation).
     *
     * The default is 0 (no caching).
     *
     * It is usually called after instance creation to set the size to a reasonable value.
     *
     * @param maxSize the max number of items in the cache (0 means no caching)
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void setSqlCacheSize(int maxSize) {
        // A size of 0 or less means no cache. Any call discards all statements cached so far.
        mySqlByProvider = (maxSize > 0) ? (Map) new LRUMap(maxSize) : null;
    }

    @Override
    public ExecutionPlanProvider getExecutionPlanProvider() {
        return myDbEngine.getExecutionPlanProvider(myConnPool);
    }

    /**
     * Synchronized because the LRU map is shared by every DbOperations built from this source. The
     * provider is the cache key, so its equals and hashCode decide reuse.
     */
    synchronized SQLNamedParameterStmt getSql(SQLProvider sqlProvider) {
        if (mySqlByProvider == null) {
            return doGetSql(sqlProvider);
        }
        SQLNamedParameterStmt sql = mySqlByProvider.get(sqlProvider);
        if (sql == null) {
            sql = doGetSql(sqlProvider);
            mySqlByProvider.put(sqlProvider, sql);
        }
        return sql;
    }

    private SQLNamedParameterStmt doGetSql(SQLProvider sqlProvider) {
        return sqlProvider.getSql(myDbEngine);
    }

    /**
     * @return the tracer used by method tracing decorator
     */
    private synchronized Tracer getTracer() {
        if (myTracer == null) {
            // The tracer is created lazily and named after the method-trace property key.
            myTracer = Tracer.getTracer(DbDataSource.DBOP_METHOD_TRACE);
        }
        return myTracer;
    }
}
