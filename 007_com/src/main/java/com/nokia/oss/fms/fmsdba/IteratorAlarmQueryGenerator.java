/*
 * Builds count and iteration queries for alarms from the base generator's full statement and binds
 * the collected parameters into it. The constructor hands its own list to the base, so conditions
 * appended during processing place their values in parameterValueList. bindFullQueryStatement then
 * reads that list in order. Slice queries are refused.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.flexi.logging.Level;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValue;
import javax.oss.NamedQueryValue;

public class IteratorAlarmQueryGenerator extends BaseAlarmQueryGenerator {

    private static final long serialVersionUID = 1L;

    private static final String CLASS_NAME = IteratorAlarmQueryGenerator.class.getName();
    private static final Logger TRACE_LOGGER = Logger.getLogger(CLASS_NAME);
    public static final String LOG_ENTERED = ">>> METHOD ENTERED";
    public static final String LOG_LEAVING = "<<< LEAVING METHOD";
    /**
     * Instance initializers run after super(...) returns, so this list already exists when the
     * constructor passes it to setParameterList.
     */
    private List parameterValueList = new ArrayList();

    public IteratorAlarmQueryGenerator(NamedQueryValue queryValue) {
        super(queryValue);
        setParameterList(parameterValueList);
    }

    public String getCountQueryStatement() {
        TRACE_LOGGER.log(Level.FINEST, IteratorAlarmQueryGenerator.LOG_ENTERED);
        // Wraps the full statement, built with null attribute names, as a subquery, so the count
        // applies to exactly the rows that statement selects.
        final String ret = "SELECT count(*) FROM (\n" + super.getFullQueryStatement(null) + " ) ";
        TRACE_LOGGER.log(Level.FINEST, IteratorAlarmQueryGenerator.LOG_LEAVING);
        return ret;
    }

    public PreparedStatement bindFullQueryStatement(PreparedStatement stmt) throws SQLException {
        TRACE_LOGGER.log(Level.FINE, CLASS_NAME + " method bindFullQeuryStatement Entered");

        final int length = parameterValueList.size();
        TRACE_LOGGER.log(Level.FINE, "bindFullQueryStatement parameterValueList size: " + length);
        // Positions start at 1. Values are bound in list order, which must match the placeholder
        // order in the full statement.
        for (int i = 0; i < length; i++) {
            stmt.setObject(i + 1, parameterValueList.get(i));
            TRACE_LOGGER.log(Level.FINE, "Binded parameter values: " + parameterValueList.get(i));
        }

        TRACE_LOGGER.log(Level.FINE, CLASS_NAME + " Exiting method bindFullQueryStatement. ");
        return stmt;
    }

    public String getSliceQueryStatement(String[] attrNames, ManagedEntityValue lastMev,
            int pageSize) {
        throw new UnsupportedOperationException(
                "getSliceQueryStatement should not be invoked in iteratorAlarmQueryGernerator");
    }

}
