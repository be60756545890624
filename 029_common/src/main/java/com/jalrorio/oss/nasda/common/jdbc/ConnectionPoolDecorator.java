/*
 * Wraps a connection pool and layers optional tracing proxies onto each connection it hands out.
 * Each getConnection call reads the system properties and JDBCTrace afresh, so changing a property
 * affects only connections obtained afterwards. The performance proxy is applied first, then the
 * JDBC trace, dynamic statistics and execution plan, so the execution-plan proxy, when enabled, is
 * the outermost object the caller sees.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.jdbc.stats.DynamicStatsConnectionProxyFactory;
import com.jalrorio.oss.nasda.common.jdbc.stats.ExecutionPlanConnectionProxyFactory;
import com.jalrorio.oss.nasda.common.jdbc.stats.OracleExecutionPlanProvider;
import com.jalrorio.oss.nasda.common.jdbc.trace.JDBCTrace;
import com.jalrorio.oss.nasda.common.jdbc.trace.PerformanceConnectionProxyFactory;

import java.sql.Connection;

final class ConnectionPoolDecorator implements ConnectionPool {

    private final ConnectionPool myConnPool;

    /**
     * Created lazily, only once a property asks for them, and both factories are given the
     * undecorated pool.
     */
    private DynamicStatsConnectionProxyFactory myDSConnProxyFactory;
    private ExecutionPlanConnectionProxyFactory myEPConnProxyFactory;    

    public Connection getConnection() {
        Connection conn = myConnPool.getConnection();
        if (Boolean.getBoolean(ConnectionPool.JDBC_PERFORMANCE_TRACE)) {
            conn = PerformanceConnectionProxyFactory.getInstance().getConnectionProxy(conn);
        }
        if (JDBCTrace.isEnabled()) {
            conn = JDBCTrace.getConnectionProxy(conn);
        }
        if (Boolean.getBoolean(ConnectionPool.DYNAMIC_STATS_TRACE)) {
            conn = getDynamicStatsConnectionProxyFactory().getConnectionProxy(conn);
        }
        if (Boolean.getBoolean(ConnectionPool.EXECUTION_PLAN_TRACE)) {
            conn = getExecutionPlanConnectionProxyFactory().getConnectionProxy(conn);
        }
        
        return conn;
    }

    public ConnectionPoolDecorator(ConnectionPool connPool) {
        ValidateArgument.notNull(connPool);
        myConnPool = connPool;
    }
    
    /**
     * Synchronized so that concurrent callers share one factory instead of each creating their
     * own.
     */
    private synchronized DynamicStatsConnectionProxyFactory getDynamicStatsConnectionProxyFactory() {
        if (myDSConnProxyFactory == null) {
            myDSConnProxyFactory = new DynamicStatsConnectionProxyFactory(myConnPool);
        }
        return myDSConnProxyFactory;
    }
    
    /**
     * Follows the same lazy pattern, and the plan provider is built over the undecorated pool.
     */
    private synchronized ExecutionPlanConnectionProxyFactory getExecutionPlanConnectionProxyFactory() {
        if (myEPConnProxyFactory == null) {
            myEPConnProxyFactory = new ExecutionPlanConnectionProxyFactory(new OracleExecutionPlanProvider(myConnPool));
        }
        return myEPConnProxyFactory;
    }
    
}
