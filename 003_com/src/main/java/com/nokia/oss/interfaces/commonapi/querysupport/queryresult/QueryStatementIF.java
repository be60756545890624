package com.nokia.oss.interfaces.commonapi.querysupport.queryresult;

import com.nokia.oss.interfaces.commonapi.querysupport.DimensionAspectValue;

/**
 * This is an interface that will be used by query model as a reference to query
 * statement that is used to obtain the result set.
 * 
 */

public interface QueryStatementIF
{

    /**
     * Gets the built SQL statement as a <code>String</code> instance.
     * @return SQL statement
     */
    public String getSQLStatement();

    /**
     * Gets the column name presenting the given dimension aspect. Unless the
     * column is renamed, the column name is the one given by
     * <code>ResultSetMetaData</code>.
     * @param aspect Dimension aspect
     * @return Column name
     */
    public String getColumnName(DimensionAspectValue aspect);

    /**
     * Gets the zero based column index for the given dimension aspect in the
     * query (result).
     * @param aspect Dimension aspect
     * @return Column index
     */
    public int getColumnIndex(DimensionAspectValue aspect);

    /**
     * Gets the column name in the database for the given dimension aspect. This
     * returns always the correct name where as <code>getColumnName()</code>
     * can return the renamed column (by an alias in the query statement).
     * @param aspect Dimension aspect
     * @return Database column name or the whole column expression (NOT always
     * available); an empty string otherwise
     */
    public String getDBColumnName(DimensionAspectValue aspect);
    
    /**
     * Gets the dimension aspect based on the given column index.
     * @param columnIndex zero based column index in the query (result).
     * @return Dimension aspect
     * @throws IndexOutOfBoundsException if column index is out of range
     * (column_index &lt; 0 || column_index &gt;= getNumberOfColumns())
     */
    public DimensionAspectValue getDimensionAspect(int columnIndex);

    /**
     * Gets the number of columns in the query (result).
     * @return number or columns
     */
    public int getNumberOfColumns();

}
