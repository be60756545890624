package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.Connection;

/**
 * The property names below are read with Boolean.getBoolean, so only the value true, in any letter
 * case, enables a feature. Callers own every connection they get and must close it.
 */
public interface ConnectionPool {

    /**
     * A system property to control enabling the JDBC performance tracing mechanism.<br>
     * The value <code>true</code> enables the tracing.
     */
    public static final String JDBC_PERFORMANCE_TRACE = "com.jalrorio.oss.nasda.jdbc.performance";
    
    /**
     * A system property to control enabling the JDBC Execution Plan tracing mechanism.<br>
     * The value <code>true</code> enables the tracing.
     */
    public static final String EXECUTION_PLAN_TRACE = "com.jalrorio.oss.nasda.jdbc.executionplan";
    
    /**
     * A system property for enabling of support for Dynamic Statistics.<br>
     * The value <code>true</code> enables the tracing.
     */
    public static final String DYNAMIC_STATS_TRACE = "com.jalrorio.oss.nasda.jdbc.dynamicstats";

    /**
     * Returns a connection depending on the routing driving client code.<br/>
     * It is guaranteed that in the same environment this call will always
     * return a connection belonging to the same pool.<br>
     * All connections returned by this pool should be closed using the standard
     * JDBC method {@linkplain Connection#close()}.
     * 
     * @return a fully configured <code>Connection</code> instance, except for
     *         <code>autoCommit</code> that it is left as created (which is
     *         consistent across connection pools)
     */
    Connection getConnection();

}
