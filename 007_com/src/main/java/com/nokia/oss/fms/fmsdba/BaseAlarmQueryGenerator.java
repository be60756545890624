/*
 * Builds the filter part of alarm queries from a QueryByMoreAttributesValue. processQueryValue
 * runs the parent processing once, and then each populated attribute appends a condition to the
 * inner or outer where clause. For every ? placeholder it adds, it pushes the value onto
 * parameterList in the same order. Subclasses read that list when binding, so the order of the
 * append calls is the order of the bind positions. Severity, status, hidden, update time and GUI
 * filter go to the inner clause; the row limit goes to the outer one.
 */
package com.nokia.oss.fms.fmsdba;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.fms.alairp.QueryByMoreAttributesValue;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.oss.NamedQueryValue;

public abstract class BaseAlarmQueryGenerator extends AlarmQueryGenerator {

    private static final int FIVE_HUNDRED_MS = 500;

    private static final String CLASS_NAME = BaseAlarmQueryGenerator.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);
    public static final String LOG_ENTERED = ">>> METHOD ENTERED";

    public static final String LOG_LEAVING = "<<< LEAVING METHOD";
    /**
     * Bind values in placeholder order. Subclasses reach it through the accessors and can swap in
     * their own list reference with setParameterList.
     */
    private List parameterList = new ArrayList();

    public BaseAlarmQueryGenerator(NamedQueryValue queryValue) {
        super(queryValue);
    }

    protected void setParameterList(List parameterList) {
        this.parameterList = parameterList;
    }

    protected List getParameterList() {
        return parameterList;
    }

    @Override
    protected void processQueryValue() {
        LOGGER.log(Level.FINEST, LOG_ENTERED + " " + CLASS_NAME + " processQueryValue ");
        // The flag prevents a second pass, which would append duplicate conditions and duplicate
        // parameters.
        if (!processedQueryValue) {
            super.processQueryValue();
            processQueryByMoreAttributesValue();
        }
        LOGGER.log(Level.FINEST, LOG_LEAVING + " " + CLASS_NAME + " processQueryValue");
    }

    protected void processQueryByMoreAttributesValue() {
        LOGGER.log(Level.FINEST, LOG_ENTERED + " "
                + CLASS_NAME + " processQueryByMoreAttributesValue()");
        // Other query value types get only the parent processing; the unchecked cast in
        // getQueryByMoreAttributeValueInstance relies on this check.
        if (queryValue instanceof QueryByMoreAttributesValue) {
            QueryByMoreAttributesValue qbmaValue = getQueryByMoreAttributeValueInstance();
            // find populated values and add the matching clauses to the
            // inner or outer where clause

            LOGGER.log(Level.FINE, "processing query value");

            appendSeverityIfPopulated(qbmaValue);
            appendAlarmStatusIfPopulated(qbmaValue);
            appendCorrelatedAlarmIfPopulated(qbmaValue);
            appendUpdateTimeStampIfPopulated(qbmaValue);
            appendFilteredFromUiIfPopulated(qbmaValue);

            // The row limit is applied last, so its value follows all inner-where values in the
            // parameter list.
            appendRowNumIfPopulated(qbmaValue);

        }
        LOGGER.log(Level.FINEST, LOG_LEAVING + " " + CLASS_NAME
                + " processQueryByMoreAttributesValue() ");
    }

    private void appendRowNumIfPopulated(QueryByMoreAttributesValue qbmaValue) {
        if (qbmaValue.isPopulated("rownum")) {

            LOGGER.log(Level.FINE, " Row Num is populated... appending it to where clause");
            // outer where clause

            appendToOuterWhere("ROWNUM <= ?");

            // Example: rownum 100 binds 100L to ROWNUM <= ?, capping the outer result at 100 rows.
            parameterList.add(Long.valueOf(qbmaValue.getRownum()));

        }
    }

    private void appendFilteredFromUiIfPopulated(QueryByMoreAttributesValue qbmaValue) {
        // Tests the bit with value 8 (2 to the power 3) of FILTERED_FROM, with no bound parameter.
        // True keeps rows where the bit is set and false keeps rows where it is clear; e.g.
        // FILTERED_FROM 9 gives BITAND 8, which matches only when filteredFromGUI is true.
        if (qbmaValue.isPopulated("filteredFromGUI")) {
            LOGGER.log(Level.FINE,
                    " Filtered from GUI is populated... appending it to where clause");
            // inner where
            appendToInnerWhere("BITAND(FILTERED_FROM, POWER(2, 3)) "
                    + (qbmaValue.isFilteredFromGUI() ? " <> " : " = ") + " 0 ");
        }
    }

    private void appendUpdateTimeStampIfPopulated(QueryByMoreAttributesValue qbmaValue) {
        if (qbmaValue.isPopulated("lastUpdateVersionNumber")) {
            LOGGER.log(Level.FINE,
                    " Last update version is populated... appending it to where clause");
            // inner where
            appendToInnerWhere("(? <= UPDATE_TIMESTAMP )");
            long lastUpdateVersionNum = 0;
            lastUpdateVersionNum = qbmaValue.getLastUpdateVersionNumber();
            String lastUpdateVersionStr = null;
            // The shared formatter is locked while it formats. The lower bound is moved 500 ms
            // earlier, e.g. version 10_000 ms becomes a Date at 9_500 ms. Timestamp.valueOf then
            // parses the text and throws IllegalArgumentException if it is not in yyyy-mm-dd
            // hh:mm:ss[.f] form.
            synchronized (DATE_WITH_MILLIS2SQL_FORMAT) {
                lastUpdateVersionStr = DATE_WITH_MILLIS2SQL_FORMAT.format(new Date(lastUpdateVersionNum - FIVE_HUNDRED_MS));
            }
            Timestamp lastPolledTime = Timestamp.valueOf(lastUpdateVersionStr);
            LOGGER.log(Level.FINE, "Previous Polled Time is :- " + lastPolledTime);
            parameterList.add(lastPolledTime);
            // getDate compares the day of month only. If the current UTC time and the polled time
            // share it, terminated rows are kept from the start of today in UTC; otherwise they
            // are kept from the start of yesterday. E.g. polled on day 13 with now on day 14 gives
            // the -1 form. This clause has no placeholder, so no value is added.
            appendToInnerWhere(getCurrentTimeInUTCFormat().getDate() == lastPolledTime.getDate() ? "TERMINATED_TIME >= trunc(sys_extract_utc(systimestamp))"
                    : "TERMINATED_TIME >= trunc(sys_extract_utc(systimestamp))-1");
        }

    }

    private void appendCorrelatedAlarmIfPopulated(QueryByMoreAttributesValue qbmaValue) {
        if (qbmaValue.isPopulated("hidden")) {
            LOGGER.log(Level.FINE, " Hidden condition is populated... appending it to where clause");
            boolean hidden = qbmaValue.isHidden();

            // Not hidden binds 0 and hidden binds 1 to the same CORRELATED_ALARM placeholder.
            if (!hidden) {
                appendToInnerWhere("CORRELATED_ALARM = ?");
                parameterList.add(Integer.valueOf(0));
            } else {
                appendToInnerWhere("CORRELATED_ALARM = ?");
                parameterList.add(Integer.valueOf(1));
            }
        }
    }

    private void appendAlarmStatusIfPopulated(QueryByMoreAttributesValue qbmaValue) {
        if (qbmaValue.isPopulated("active")) {
            LOGGER.log(Level.FINE, " Active status is populated... appending it to where clause");
            // Active adds two placeholders, bound to status 1 and then to the maximum terminated
            // time. Inactive adds a literal condition with no parameter.
            if (qbmaValue.isActive()) {

                appendToInnerWhere("ALARM_STATUS = ?");
                parameterList.add(1);

                appendToInnerWhere("TERMINATED_TIME = ?");
                parameterList.add(getMaxTerminatedTime());

            } else {
                appendToInnerWhere("INSERT_TIME <= SYSDATE");
            }
        }
    }

    private void appendSeverityIfPopulated(QueryByMoreAttributesValue qbmaValue) {
        if (qbmaValue.isPopulated("severity")) {
            LOGGER.log(Level.FINE, " Severity is populated... appending it to where clause");
            int severity = qbmaValue.getSeverity();

            String operator = " = ";
            // Exclusion needs excludeSeverity to be both populated and true; otherwise the
            // severity is matched exactly. E.g. severity 3 with exclusion gives SEVERITY <> ?
            // bound to 3.
            if (qbmaValue.isPopulated("excludeSeverity") && qbmaValue.isExcludeSeverity()) {
                operator = " <> ";
            }
            appendToInnerWhere("SEVERITY" + operator + "?");
            parameterList.add(severity);
        }
    }

    /**
     * Formats the current instant as GMT wall-clock text, then Timestamp.valueOf reads it back in
     * the JVM default zone. The result therefore holds UTC field values rather than the same
     * instant, and its day of month is what appendUpdateTimeStampIfPopulated compares.
     */
    public Timestamp getCurrentTimeInUTCFormat() {

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String gmtDate = dateFormat.format(new Date());
        LOGGER.log(Level.FINE, "Current Timestamp in Server:- " + Timestamp.valueOf(gmtDate));
        return Timestamp.valueOf(gmtDate);
    }

    /**
     * Parses a fixed literal with the day-month-year-hour-minute-second pattern in the default
     * zone, giving the value that active alarms are matched against. On ParseException it logs and
     * returns null, and that null is what gets added as the parameter.
     */
    protected Timestamp getMaxTerminatedTime() {

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyyHHmmss");
            Date date = formatter.parse("31129999235959");
            return new Timestamp(date.getTime());
        } catch (ParseException ex) {
            LOGGER.log(Level.SEVERE, " Terminated Time Parse exception");
            return null;
        }
    }

    /**
     * Unchecked cast: callers must first confirm that the query value is a
     * QueryByMoreAttributesValue.
     */
    protected QueryByMoreAttributesValue getQueryByMoreAttributeValueInstance() {
        return (QueryByMoreAttributesValue) this.queryValue;
    }

}
