/*
 * Generates the SQL that lists the alarms correlated by a given correlating alarm, newest first
 * and capped at a row count fixed in the constructor. getFullQueryStatement returns the text and
 * bindFullQueryStatement fills its four placeholders from the query value's key and that count.
 * Slice and count queries are refused.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.fms.alairp.QueryCorrelationDetailsByKeyValue;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;

public class CorrelationDetailsQueryGenerator extends QuerySQLStatementGenerator {
    private static final long serialVersionUID = 1L;
    private long rownum;

    private QueryCorrelationDetailsByKeyValue queryValue = null;

    private static final Logger LOGGER = Logger.getLogger(CorrelationDetailsQueryGenerator.class
            .getName());

    public CorrelationDetailsQueryGenerator(QueryCorrelationDetailsByKeyValue queryValue,
            long rownum) {

        this.queryValue = queryValue;
        this.rownum = rownum;
    }

    public String getFullQueryStatement(String[] attrNames) {
        LOGGER.log(Level.FINE, "processing getFullQueryStatement");
        // Ordering happens inside the subquery and ROWNUM is applied outside it, so the cap keeps
        // the highest CONSEC_NBR rows; e.g. rownum 5 returns the five most recent. attrNames is
        // not used, and all alarm columns are selected.
        final StringBuilder sqlStatement = new StringBuilder().append("SELECT * FROM (")
                .append(" SELECT fm.* FROM FMS_FX_ALARM fm, AC_CORRELATION ac")
                .append(" WHERE fm.CONSEC_NBR = ac.C_CORRELATED_ALARM_CONSEC_NBR AND ")
                .append("ac.C_CORRELATING_ALARM_NUMBER = ? AND ")
                .append("ac.C_CORRELATING_NOTIFICATION_ID = ? AND ")
                .append("ac.C_CORRELATING_DN  = ?")
                .append(" ORDER BY fm.CONSEC_NBR DESC").append(" ) WHERE ROWNUM <= ?");
        return sqlStatement.toString();
    }

    public String getSliceQueryStatement(String[] attrNames, ManagedEntityValue lastMev,
            int pageSize) {
        throw new UnsupportedOperationException("getSliceQueryStatement should not be invoked");
    }

    public String getCountQueryStatement() {

        throw new UnsupportedOperationException("getCountQueryStatement should not be invoked");
    }

    public PreparedStatement bindFullQueryStatement(PreparedStatement stmt) throws SQLException {
        LOGGER.log(Level.FINE, "Entering bindFullQueryStatement");
        int index = 1;
        // The key is cast to NokiaAlarmKey. The binding order of alarm number, notification id, DN
        // and row cap follows the placeholder order of the statement.
        NokiaAlarmKey key = (NokiaAlarmKey) queryValue.getCorrelatingKey();

        stmt.setLong(index, key.getAlarmNumber());
        index = index + 1;

        stmt.setString(index, key.getNotificationID());
        index = index + 1;

        stmt.setString(index, key.getDN());
        index = index + 1;

        stmt.setLong(index, this.rownum);
        LOGGER.log(Level.FINE, "Exiting bindFullQueryStatement");

        return stmt;

    }

}
