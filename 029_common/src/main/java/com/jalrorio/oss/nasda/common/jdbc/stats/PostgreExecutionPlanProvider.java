/*
 * Produces a PostgreSQL execution plan by running EXPLAIN on the given SQL and joining the
 * returned text rows, one per line, into an ExecutionPlanImpl; each call takes a pooled connection
 * and closes it along with the statement and result set.
 */
package com.jalrorio.oss.nasda.common.jdbc.stats;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.jdbc.ConnectionPool;
import com.jalrorio.oss.nasda.common.jdbc.JDBCHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public final class PostgreExecutionPlanProvider implements ExecutionPlanProvider {

    @Override
    public ExecutionPlan explainPlan(String sqlStmt) {
        ValidateArgument.notNull(sqlStmt);
        
        // Parameterized statements are not supported in the POSTGRE version
        if(sqlStmt.indexOf('?')!=-1) {
            // Any '?' counts, even one inside a string literal, and this check runs before a
            // connection is taken.
            return ExecutionPlan.NOT_SUPPORTED;
        }
        
        Connection conn = myConnPool.getConnection();
        String sql = "EXPLAIN "+sqlStmt;
        Statement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sql);
            StringBuilder sb = new StringBuilder(1000);
            while(rs.next()) {
                // The newline goes between rows, never before the first row: rows A and B give
                // "A\nB", and no rows give an empty plan text.
                if(sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(rs.getString(1));
            }
            return new ExecutionPlanImpl(sb.toString());
        } catch (SQLException e) {
            throw JDBCHelper.getDbException(e, sql);
        } finally {
            // The result set, statement and connection are closed in that order after both success
            // and failure.
            JDBCHelper.close(rs);
            JDBCHelper.close(stmt);
            JDBCHelper.close(conn);
        }
    }

    public PostgreExecutionPlanProvider(ConnectionPool connPool) {
        ValidateArgument.notNull(connPool);
        myConnPool = connPool;
    }

    private final ConnectionPool myConnPool;    
}
