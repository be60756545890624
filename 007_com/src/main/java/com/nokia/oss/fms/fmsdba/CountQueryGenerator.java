/*
 * Produces a COUNT(*) over the alarm table, restricted by the inner where clause that
 * BaseAlarmQueryGenerator builds. It binds the base's parameter list to that statement position by
 * position. The constructor keeps the base's default list, so the values appended while processing
 * the query value are the ones bound here.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.flexi.logging.Level;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;

public class CountQueryGenerator extends BaseAlarmQueryGenerator {

    private static final long serialVersionUID = 1L;

    private static final String CLASS_NAME = CountQueryGenerator.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

    public CountQueryGenerator(NamedQueryValue queryValue) {
        super(queryValue);
    }

    public String getCountQueryStatement() {
        LOGGER.log(Level.FINEST, BaseAlarmQueryGenerator.LOG_ENTERED);
        final String ret = "SELECT COUNT(*) FROM  FM.FMS_FX_ALARM WHERE " + getInnerWhereClause();
        LOGGER.log(Level.FINEST, BaseAlarmQueryGenerator.LOG_LEAVING);
        return ret;
    }

    public PreparedStatement bindCountQueryStatement(PreparedStatement stmt) throws SQLException {
        final List parameters = getParameterList();
        LOGGER.log(Level.FINE,
                " method bindFullQeuryStatement Entered " + " with Binded parameter values: {0}",
                parameters);
        // JDBC positions start at 1, hence i + 1; an empty list binds nothing.
        for (int i = 0; i < parameters.size(); i++) {
            stmt.setObject(i + 1, parameters.get(i));
        }

        LOGGER.log(Level.FINE, "Exiting method bindFullQueryStatement ");
        return stmt;
    }

    public String getSliceQueryStatement(String[] attrNames, ManagedEntityValue lastMev,
            int pageSize) {
        throw new UnsupportedOperationException(
                "getSliceQueryStatement should not be invoked in PollingAlarmQueryGenerator");
    }
}
