/*
 * Supplies the single SQL statement this query type uses: a count query that selects every column
 * of FMS_FX_ALARM_COUNT. The full and slice query methods throw UnsupportedOperationException, so
 * callers may use only getCountQueryStatement.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;

import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;

/**
 * This class generates the query for retrieving active alarm count from
 * FMS_FX_ALARM_COUNT.
 * 
 */
public class QueryActiveAlarmCountGenerator extends QuerySQLStatementGenerator {

    private static final String CLASS_NAME = QueryActiveAlarmCountGenerator.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);
    static public final String LOG_ENTERED = ">>> METHOD ENTERED";
    static public final String LOG_LEAVING = "<<< LEAVING METHOD";
    private static final long serialVersionUID = 1L;

    public String getFullQueryStatement(String[] attrNames) {
        // Throws rather than returning null, so a wrong call fails at once instead of producing an
        // empty query.
        throw new UnsupportedOperationException("getFullQueryStatement should not be invoked in QueryActiveAlarmCountGenerator");
    }

    public String getSliceQueryStatement(String[] attrNames, ManagedEntityValue lastMev, int pageSize) {
        throw new UnsupportedOperationException("getSliceQueryStatement should not be invoked in QueryActiveAlarmCountGenerator");
    }

    public String getCountQueryStatement() {
        LOGGER.log(Level.FINEST, LOG_ENTERED);
        // The statement is fixed, with no WHERE clause or placeholders, so it needs no parameter
        // binding.
        String sqlStmt = "SELECT * FROM FMS_FX_ALARM_COUNT";
        LOGGER.log(Level.FINE, "generated SQL:\n" + sqlStmt);
        LOGGER.log(Level.FINEST, LOG_LEAVING);
        return sqlStmt;
    }
}
