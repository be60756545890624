package com.jalrorio.oss.nasda.common.sql.stmt;

import java.io.Serializable;

/**
 * This interface represents a database column. It provides the basic functionality expected from a
 * database column. A subclass can decorate DbColumn with additional properties.
 * <p>
 * Implementers: This interface is for database column implementation (dependent columns). Classes
 * interested in a database column should accept the more relaxed {@link SQLItem} interface.
 * 
 * @see DbTableImpl The implementing the database table which DbColumn can belong to
 */
public interface DbColumn extends SQLItem, Comparable<DbColumn>, Serializable {

    /**
     * This method returns the name of the database column and it is used in SQL creation.
     *
     * @return the name of the DbColumn (column in database)
     */
    public String getName();

    /**
     * This method returns the datatype of the DbColumn.
     * 
     * @return the SQLDataType of the DbColumn
     */
    public SQLDatatype getDatatype();

    /**
     * This is to check whether this database column can contain NULL value(s).
     * 
     * @return true if this column can contain NULL values
     */
    public boolean isNullable();

}
