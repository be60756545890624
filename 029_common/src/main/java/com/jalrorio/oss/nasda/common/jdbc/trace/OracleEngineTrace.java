/*
 * Switches a session-level database event trace on or off by running a fixed ALTER SESSION
 * statement on the given connection.
 */
package com.jalrorio.oss.nasda.common.jdbc.trace;

import com.jalrorio.oss.nasda.common.jdbc.JDBCHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class OracleEngineTrace {
    private static final String DB_TRACE_ON =
                    "alter session set events '10046 trace name context forever, level 12'";
    private static final String DB_TRACE_OFF =
                    "alter session set events '10046 trace name context off'";

    public static void enable(final Connection conn) {
        execStmt(conn, DB_TRACE_ON);
    }

    public static void disable(final Connection conn) {
        execStmt(conn, DB_TRACE_OFF);
    }

    private static void execStmt(final Connection conn, final String sql) {
        // Fails fast before preparing anything; both callers pass constant SQL, so only a null
        // connection can trigger this.
        if (conn == null || sql == null) {
            throw new NullPointerException();
        }

        PreparedStatement pstmt = null;

        try {
            pstmt = conn.prepareStatement(sql);
            pstmt.execute();
        } catch (SQLException e) {
            // The SQL text is passed along so the converted exception can report it, and the
            // finally block closes the statement after both success and failure.
            throw JDBCHelper.getDbException(e, sql);
        } finally {
            JDBCHelper.close(pstmt);
        }
    }
}
