package com.nokia.oss.ods.odssql;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.oss.ManagedEntityValue;
import javax.oss.OssUnsupportedAttributeException;

/**
 * Base of the SQL statement generators: helpers that write values as SQL literals and join
 * names and values into lists and WHERE-clause constraints.
 */
public abstract class SQLStatementGenerator implements SQLStatementGeneratorIF, Serializable {

    private static final long serialVersionUID = 1L;

    /** Formats a time as the text of an SQL timestamp with milliseconds; callers lock it to use it. */
    protected static final DateFormat DATE_WITH_MILLIS2SQL_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * Does nothing by default; a generator that keeps data between building and binding clears it.
     */
    public void release() {
    }

    /**
     * Writes a value as an SQL literal: NULL for null, numbers as they are, booleans as 1 or 0,
     * dates as a timestamp literal, anything else as a quoted string with quotes doubled.
     *
     * @param value the value, may be null
     * @return the literal, not null
     */
    protected String getSQLValue(Object value) {
        if (value == null) {
            return "NULL";
        }
        if (value instanceof Number) {
            return value.toString();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? "1" : "0";
        }
        if (value instanceof Date) {
            return "TIMESTAMP '" + new java.sql.Timestamp(((Date) value).getTime()) + "'";
        }
        return "'" + value.toString().replace("'", "''") + "'";
    }

    /**
     * @param mev the value holding the attributes
     * @param attributeNames names of populated attributes
     * @return the attributes' values as SQL literals, in the order of the names
     */
    protected String[] getAttributeValuesStringArray(ManagedEntityValue mev, String[] attributeNames) {
        String[] values = new String[attributeNames.length];
        for (int i = 0; i < attributeNames.length; i++) {
            try {
                values[i] = getSQLValue(mev.getAttributeValue(attributeNames[i]));
            } catch (OssUnsupportedAttributeException e) {
                // the names are the value's populated ones, so each is one it supports
                throw new IllegalStateException("populated attribute not supported: " + attributeNames[i], e);
            }
        }
        return values;
    }

    /**
     * Joins names and values pairwise with an operator, and the pairs with a conjunction, e.g.
     * ("=", {a, b}, {1, 2}, " AND ") gives "a = 1 AND b = 2".
     *
     * @param operator the operator between name and value
     * @param names the names
     * @param values the values, as many as names
     * @param conjunction the text between the pairs
     * @return the constraint, empty if there are no names
     */
    protected String getConstraintString(String operator, String[] names, String[] values, String conjunction) {
        StringBuilder constraint = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (i > 0) {
                constraint.append(conjunction);
            }
            constraint.append(names[i]).append(operator).append(values[i]);
        }
        return constraint.toString();
    }

    /**
     * @param array the strings
     * @param separator the text between two strings
     * @return the strings joined, empty for an empty array
     */
    protected String joinStringArrayToString(String[] array, String separator) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                joined.append(separator);
            }
            joined.append(array[i]);
        }
        return joined.toString();
    }

    /**
     * @param first strings, may be null
     * @param second strings, may be null
     * @return the strings of first followed by those of second
     */
    protected String[] joinTwoStringArrays(String[] first, String[] second) {
        int firstLength = first == null ? 0 : first.length;
        int secondLength = second == null ? 0 : second.length;
        String[] joined = new String[firstLength + secondLength];
        if (firstLength > 0) {
            System.arraycopy(first, 0, joined, 0, firstLength);
        }
        if (secondLength > 0) {
            System.arraycopy(second, 0, joined, firstLength, secondLength);
        }
        return joined;
    }
}
