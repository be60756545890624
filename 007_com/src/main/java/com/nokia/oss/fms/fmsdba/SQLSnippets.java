/*
 * Collects the table names, column names, aliases and SQL fragments from which alarm queries are
 * assembled, so callers build statements by joining these constants instead of writing the names
 * out. Most constants name columns of the alarm table and the correlation table. The rest are
 * ready-made query prefixes, bind markers and padded operators. Operators and parentheses carry
 * their own surrounding spaces, so fragments can be joined directly without extra separators.
 */
package com.nokia.oss.fms.fmsdba;

public interface SQLSnippets {
   /**
    * Column of the correlation table that SQL_CORRELATED_STATEMENT matches against CONSEC_NBR of
    * the alarm table.
    */
   public static final String C_CORRELATED_ALARM_CONSEC_NBR = "C_CORRELATED_ALARM_CONSEC_NBR";
   public static final String FX_ALARM_TAB = "FMS_FX_ALARM";
   public static final String FMS_FX_ALARM_COUNT = "FMS_FX_ALARM_COUNT";
   public static final String FX_ALARM_ALIAS = "A";
   public static final String NE_GID_COL = "NE_GID";
   public static final String CONSEC_NBR = "CONSEC_NBR";
   public static final String NE_CONT_GID_COL = "NE_CONT_GID";
   public static final String DN_COL = "DN";
   public static final String LIFTED_DN_COL = "LIFTED_DN";
   public static final String TERMINATED_TIME_COL = "TERMINATED_TIME";
   public static final String ALARM_TYPE_COL = "ALARM_TYPE";
   public static final String ALARM_STATUS_COL = "ALARM_STATUS";
   public static final String ORIGINAL_SEVERITY_COL = "ORIGINAL_SEVERITY";
   public static final String ALARM_TIME_COL = "ALARM_TIME";
   public static final String CANCEL_TIME_COL = "CANCEL_TIME";
   public static final String CANCELLED_BY_COL = "CANCELLED_BY";
   public static final String ACK_STATUS_COL = "ACK_STATUS";
   public static final String ACK_TIME_COL = "ACK_TIME";
   public static final String ACKED_BY_COL = "ACKED_BY";
   public static final String ALARM_NUMBER_COL = "ALARM_NUMBER";
   public static final String SEVERITY_COL = "SEVERITY";
   public static final String PERCEIVED_SEVERITY_COL = "PERCEIVED_SEVERITY";
   public static final String ALARM_COUNT_COL = "ALARM_COUNT";
   public static final String NOTIFICATION_ID_COL = "NOTIFICATION_ID";
   public static final String PREV_OPER_STATE_COL = "PREV_OPER_STATE";
   public static final String NEW_OPER_STATE_COL = "NEW_OPER_STATE";
   public static final String TYPE_OF_DATA_COL = "TYPE_OF_DATA";
   public static final String FILTERED_FROM_COL = "FILTERED_FROM";
   public static final String TEXT_COL = "TEXT"; // this is the alarm text / alarm info
   public static final String EVENT_TIME_COL = "EVENT_TIME";
   public static final String INSERT_TIME_COL = "INSERT_TIME";
   public static final String INTERNAL_ALARM_COL = "INTERNAL_ALARM";
   public static final String AGENT_ID_TYPE_COL = "AGENT_ID_TYPE";
   public static final String AGENT_ID_COL = "AGENT_ID";
   public static final String PROBABLE_CAUSE_COL = "PROBABLE_CAUSE";
   public static final String CORRELATED_ALARM_COL = "CORRELATED_ALARM";
   public static final String CORRELATING_ALARM_COL = "CORRELATING_ALARM";
   public static final String UPDATE_TIMESTAMP_COL = "UPDATE_TIMESTAMP";
   /**
    * Holds the same column name as TEXT_COL, so either constant refers to the same alarm text
    * column.
    */
   public static final String ALARM_TEXT_COL = "TEXT";
   public static final String ALARM_ADD_COL = "SUPPLEMENTARY_INFO";
   public static final String USER_ADD_INFO_COL = "USER_ADDITIONAL_INFO";
   public static final String DIAG_INFO_COL = "DIAGNOSTIC_INFO";
   public static final String EXTRA_TEXT_COL = "EXTRA_TEXT";

   public static final String ADDITIONAL_TEXT_5_COL = "ADDITIONAL_TEXT5";
   public static final String ADDITIONAL_TEXT_6_COL = "ADDITIONAL_TEXT6";
   public static final String ADDITIONAL_TEXT_7_COL = "ADDITIONAL_TEXT7";

   public static final String ALARM_DN_COL = "ALARM_DN";
   public static final String ALARM_GID_COL = "ALARM_GID";
   public static final String ALARM_NOTES_INDICATOR_COL = "NOTES_INDICATOR";
   public static final String FMS_STATUS_COL = "FMS_STATUS";
   public static final String FMS_TOOLTIP_COL = "FMS_TOOLTIP";
   public static final String FMS_TIMESTAMP_COL = "FMS_VALID_UNTIL";
   public static final String FMS_NAME_COL = "FMS_NAME";
   public static final String PS_PIPE_ID_COL = "PS_PIPE_ID";
   public static final String PS_LAST_UPDATED_COL = "PS_LAST_UPDATED";
   public static final String PS_STATUS_COL = "PS_STATUS";
   public static final String PS_TOOLTIP_COL = "PS_TOOLTIP";
   public static final String PS_SYSTEM_TYPE_COL = "PS_SYS_TYPE";
   public static final String PS_SYSTEM_DN_COL = "PS_SYS_DN";
   public static final String ORIGIN_ALARM_TIME = "ORIGIN_ALARM_TIME";
   public static final String ORIGIN_EVENT_TIME = "ORIGIN_EVENT_TIME";
   public static final String ORIGIN_ACK_UNACK_TIME = "ORIGIN_ACK_UNACK_TIME";
   public static final String ORIGIN_CANCEL_TIME = "ORIGIN_CANCEL_TIME";
   public static final String RELATED_DNS = "RELATED_DNS";
   public static final String ALARM_SENDER_ALIAS  = "MO";
   public static final String CO_OBJECT_INSTANCE_COL = "CO_OBJECT_INSTANCE";
   public static final String CO_NAME_COL = "CO_NAME";
   public static final String OBJ_CLASS_ALIAS  = "OCL";
   public static final String OC_ABBREVIATION_COL_NAME = "OC_ABBREVIATION";

   public static final String AC_CORRELATION_TAB = "AC_CORRELATION";

   public static final String C_CORRELATED_GID_COL = "C_CORRELATED_GID";
   public static final String C_CORRELATED_NOTIFICATION_ID_COL = "C_CORRELATED_NOTIFICATION_ID";
   public static final String C_CORRELATED_ALARM_NUMBER_COL = "C_CORRELATED_ALARM_NUMBER";
   public static final String C_CORRELATED_DN_COL = "C_CORRELATED_DN";
   public static final String C_CORRELATED_ALARM_TIME_COL = "C_CORRELATED_ALARM_TIME";
   public static final String C_CORRELATING_GID_COL = "C_CORRELATING_GID";
   public static final String C_CORRELATING_NOTIFICATION_ID_COL = "C_CORRELATING_NOTIFICATION_ID";
   public static final String C_CORRELATING_DN_COL = "C_CORRELATING_DN";
   public static final String C_CORRELATING_ALARM_NUMBER_COL = "C_CORRELATING_ALARM_NUMBER";
   public static final String C_CORRELATING_ALARM_TIME_COL = "C_CORRELATING_ALARM_TIME";

   /**
    * These join the MO and OCL alias values to a column name with '#'; for example MO_NAME
    * evaluates to "MO#CO_NAME" and MO_CLASS to "OCL#OC_ABBREVIATION".
    */
   public static final String MO_OBJECT_INSTANCE = "MO#" + CO_OBJECT_INSTANCE_COL;
   public static final String MO_NAME = "MO#" + CO_NAME_COL;
   public static final String MO_CLASS = "OCL#" + OC_ABBREVIATION_COL_NAME;
   /**
    * MO_GID and CO_GID reuse NE_GID_COL and NE_CONT_GID_COL, so they evaluate to "NE_GID" and
    * "NE_CONT_GID".
    */
   public static final String MO_GID = NE_GID_COL;
   public static final String CO_GID = NE_CONT_GID_COL;

   /**
    * Starts with a space so it can follow other text directly; FX_ALARM_SELECT_BEGIN below
    * evaluates to the same string.
    */
   public static final String FX_ALARM_TAB_BEGIN = " SELECT * FROM " + FX_ALARM_TAB;

   /**
    * Opens a subquery, so the caller must close it with RIGHT_PARENTHESIS or another closing
    * bracket for the statement to parse.
    */
   public static final String SELECT_STAR_FROM = "SELECT * FROM (";

   public static final String FX_ALARM_SELECT_BEGIN = " SELECT * FROM " + FX_ALARM_TAB;

   /**
    * A bare bind marker with no padding, so the timestamp value is supplied through a prepared
    * statement rather than written into the SQL text.
    */
   public final static String ORACLE_TOTIMESTAMP_CRITERIUM_PREPARED = "?";

    /**
     * Wrapping a query between this and RIGHT_PARENTHESIS counts its rows; for example
     * SQL_SIMPLE_COUNT_START + FX_ALARM_TAB_BEGIN + RIGHT_PARENTHESIS gives "SELECT count(*) FROM
     * (\n SELECT * FROM FMS_FX_ALARM ) ".
     */
    public static final String SQL_SIMPLE_COUNT_START = "SELECT count(*) FROM (\n";
    public static final String RIGHT_PARENTHESIS = " ) ";
    public static final String LEFT_PARENTHESIS = " ( ";

    public static final String COUNT_QUERY_FMS_FX_ALARM_COUNT = "SELECT * FROM FMS_FX_ALARM_COUNT";

    /**
     * Returns the alarms correlated to one correlating alarm, highest consecutive number first, up
     * to a row limit. The four bind values are, in order: correlating alarm number, correlating
     * notification id, correlating DN and the row limit. Sorting happens inside the subquery so
     * that ROWNUM in the outer query limits the rows that are already sorted.
     */
    public static final String SQL_CORRELATED_STATEMENT = "SELECT * FROM ( SELECT fm.* FROM FMS_FX_ALARM fm, AC_CORRELATION ac WHERE fm."+CONSEC_NBR+" = ac."+C_CORRELATED_ALARM_CONSEC_NBR+" AND ac."+C_CORRELATING_ALARM_NUMBER_COL + " = ? AND ac."+C_CORRELATING_NOTIFICATION_ID_COL + " = ? AND ac."+C_CORRELATING_DN_COL+ "  = ? ORDER BY fm." + CONSEC_NBR + " DESC ) WHERE ROWNUM <= ?";

   /**
    * Used unquoted, so the database evaluates its own current date when the statement runs.
    */
   public static final String SYSDATE = "SYSDATE";
    /**
     * Unlike ORACLE_TOTIMESTAMP_CRITERIUM_PREPARED, this marker ends with a space, so further text
     * can follow it directly.
     */
    public static final String ORACLE_BIND_PARAMETER = "? ";

    /**
     * Each operator is padded on both sides; for example DN_COL + EQUALS + ORACLE_BIND_PARAMETER
     * gives "DN = ? ".
     */
    public final static String EQUALS = " = ";
    public final static String AND = " AND ";
    public final static String OR = " OR ";
    public final static String LESS_THAN_OR_EQUAL = " <= ";
    public final static String GREATER_THAN_OR_EQUAL = " >= ";
    public final static String NOT_EQUAL = " <> ";
}
