/*
 * Builds an alarm query that selects FMS_FX_ALARM rows whose CONSEC_NBR matches any of the
 * requested alarm keys. processQueryValue lets the base generator initialise first, then turns
 * each key into a bound CONSEC_NBR condition added to the inner WHERE clause. The consecutive
 * numbers are collected in parameterList in the same order, for later binding.
 * getQueryByKeysStatement then wraps those conditions into the final SELECT. setParameterList must
 * be called before processing starts.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.fms.alairp.NokiaAlarmKey;
import com.nokia.oss.fms.alairp.QueryByKeysValue;

import java.util.List;
import java.util.logging.Logger;

import javax.oss.fault.AlarmKey;

abstract public class QueryByAlarmKeysGenerator extends AlarmQueryGenerator {

    private static final long serialVersionUID = 1L;
    /**
     * Initial capacity of the SQL buffers only; StringBuffer grows past it when needed.
     */
    private static final int MAX_LENGTH = 1024;
    private static final String BLANK_SPACE = " ";
    private static final String CLASS_NAME = BLANK_SPACE + QueryByAlarmKeysGenerator.class.getName() + BLANK_SPACE;
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);
    /**
     * Holds bind values in placeholder order. This class only appends to the list and never
     * creates it, so it must be supplied by setParameterList.
     */
    private List parameterList;

    public QueryByAlarmKeysGenerator(QueryByKeysValue queryValue) {
        super(queryValue);
    }

    @Override
    protected String getInnerWhereClauseJoinConstraint() {
        // OR is the join constraint, so a row that matches any one key is selected.
        return " OR ";
    }

    protected void setParameterList(List parameterList) {
        this.parameterList = parameterList;
    }

    protected List getParameterList() {
        return parameterList;
    }

    @Override
    protected void processQueryValue() {

        LOGGER.log(Level.FINE, ">>> METHOD ENTERED " + CLASS_NAME + " processQueryValue ");
        LOGGER.log(Level.FINE, " Do processing required by the parent class, including all the necessary initializations");

        // The parent runs first, so its initialisation is complete before key conditions are
        // appended.
        super.processQueryValue();

        LOGGER.log(Level.FINE, "process the QueryByKeysValue");

        processQueryByKeysValue();

        LOGGER.log(Level.FINE, "<<< LEAVING METHOD " + CLASS_NAME + " processQueryValue ");
    }

    protected void processQueryByKeysValue() {

        LOGGER.log(Level.FINE, ">>> METHOD ENTERED" + CLASS_NAME);

        // Any other query value adds no conditions, and the final statement then has no WHERE
        // clause.
        if (queryValue instanceof QueryByKeysValue) {

            AlarmKey keys[] = getQueryByKeyValue().getAlarmKeys();
            LOGGER.log(Level.FINEST, "going to process " + keys.length + " keys");

            for (int i = 0; i < keys.length; i++) {

                // The cast throws ClassCastException for other key types. Only the consecutive
                // number is used; the key's other fields do not affect the query.
                NokiaAlarmKey key = (NokiaAlarmKey) keys[i];

                // Each key becomes a bound "CONSEC_NBR = ?" condition
                StringBuffer sql = new StringBuffer(MAX_LENGTH);
                sql.append(" ( ");

                sql.append("CONSEC_NBR");
                sql.append(" = ");
                sql.append("? ");
                // Example: keys with consecutive numbers 5 and 9 add two conditions, and the list
                // gains 5 then 9, so the first ? binds 5 and the second binds 9. A list that was
                // never set throws NullPointerException here.
                parameterList.add(key.getConsecNumber());

                sql.append(" ) ");
                appendToInnerWhere(sql.toString());
            }
        }
        LOGGER.log(Level.FINE, "<<< LEAVING METHOD" + CLASS_NAME);
    }

    private QueryByKeysValue getQueryByKeyValue() {
        return (QueryByKeysValue) queryValue;
    }

    public String getQueryByKeysStatement(String[] attrNames) {

        LOGGER.log(Level.FINE, ">>> METHOD ENTERED" + CLASS_NAME);
        /*
         * Getting the InnerWhereClause
         */
        String whereClause = getInnerWhereClause();
        LOGGER.log(Level.FINE, "WhereClause is " + whereClause);

        StringBuffer fmsFxAlarmSql = new StringBuffer(MAX_LENGTH);
        fmsFxAlarmSql.append(" SELECT * FROM FMS_FX_ALARM");

        LOGGER.log(Level.FINE, "fmsFxAlarmSql generated so far is " + fmsFxAlarmSql);

        // An empty inner clause, as when there are no keys, adds no WHERE, so the statement
        // selects every row of FMS_FX_ALARM.
        if (!"".equals(whereClause)) {
            fmsFxAlarmSql.append(" WHERE").append(" ( ").append(whereClause);
            fmsFxAlarmSql.append(" ) ");
        }

        String sqlStatement = fmsFxAlarmSql.toString();

        LOGGER.log(Level.FINE, "Sql which is returned is " + sqlStatement);
        LOGGER.log(Level.FINE, "<<< LEAVING METHOD" + CLASS_NAME);

        return sqlStatement;

    }
}
