package com.nokia.oss.ods.odssql;

/**
 * MEV to SQL value mapper interface, for declarative mapping - implement to perform field value conversion between
 * MEVs and the underlying SQL database (e.g. nanosecond to millisecond conversion, parsing or converting
 * an integer to strings, etc)!
 *
 */
public interface MevToSqlValueMapper
{
    /**
     * Implement this method to convert MEV values into SQL-compatible values, as used
     * by {@link java.sql.PreparedStatement}. For instance timestamps (nanoseconds) may need to be converted,
     * and foreign keys likely need to be converted too.
     *
     * @param mevAttrName MEV attribute name
     * @param mevValue the value of the mev attribute, non-null
     * @return the SQL-parameter, or <code>null</code> if default processing should be used
     */
    Object mevToSql(String mevAttrName, Object mevValue) throws NullPointerException, ClassCastException;
}
