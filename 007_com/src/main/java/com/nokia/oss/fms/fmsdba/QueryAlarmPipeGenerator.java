/*
 * Produces a fixed query over FM_PIPE_STATUS, used only on the full-result path. The constructor
 * ignores its query value, so every instance builds the same SQL, with no WHERE clause and no
 * placeholders. That is why bindFullQueryStatement returns the statement untouched. The slice and
 * count methods log a warning and return null instead of SQL.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;

/**
 * Retrieves the list of Pipe Monitor Statuses from the FM_PIPE_STATUS table.
 * 
 */
public class QueryAlarmPipeGenerator extends QuerySQLStatementGenerator {

    private static final String CLASS_NAME = QueryAlarmPipeGenerator.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);
    static public final String LOG_ENTERED = ">>> METHOD ENTERED";
    static public final String LOG_LEAVING = "<<< LEAVING METHOD";
    private static final long serialVersionUID = 1L;

    /**
     * queryValue is not stored, so nothing passed here can change the generated SQL.
     */
    public QueryAlarmPipeGenerator(NamedQueryValue queryValue) {
        LOGGER.finest("QueryAlarmPipeGenerator Constructor");
    }

    public String getFullQueryStatement(String[] attrNames) {
        LOGGER.log(Level.FINEST, LOG_ENTERED);
        LOGGER.log(Level.FINEST, LOG_ENTERED);
        LOGGER.log(Level.FINE, "This is nside QueryAlarmPipeGenerater.getFullQueryStatement()");
        // Selects all pipe status rows in one statement; there is no paging, which matches the
        // null slice query.
        String sqlStmt = "SELECT PS_PIPE_ID,PS_TOOLTIP,PS_STATUS,PS_LAST_UPDATED,PS_SYS_TYPE,PS_SYS_DN FROM FM_PIPE_STATUS";
        LOGGER.log(Level.DEBUG, "EncPipeStatus: generated SQL for FM Pipe status:\n" + sqlStmt);
        LOGGER.log(Level.FINEST, LOG_LEAVING);

        return sqlStmt;
    }

    public String getSliceQueryStatement(String[] attrNames, ManagedEntityValue lastMev, int pageSize) {
        LOGGER.log(Level.WARNING, "QueryAlarmPipeGenerator.getSliceQueryStatement-this method should never be called");
        // Returns null rather than throwing, so any caller that does reach it gets no SQL and must
        // cope with null.
        return null;
    }

    public String getCountQueryStatement() {
        LOGGER.log(Level.FINEST, LOG_ENTERED);
        LOGGER.log(Level.WARNING, "QueryAlarmPipeGenerator.getCountQueryStatement-this method should never be called");
        LOGGER.log(Level.FINEST, LOG_LEAVING);
        return null;
    }

    public PreparedStatement bindFullQueryStatement(PreparedStatement pstmt) throws SQLException {
        LOGGER.log(Level.DEBUG, "QueryAlarmPipeGenerator.bindFullQueryStatement");
        // The full query has no placeholders, so there is nothing to bind.
        return pstmt;
    }

}
