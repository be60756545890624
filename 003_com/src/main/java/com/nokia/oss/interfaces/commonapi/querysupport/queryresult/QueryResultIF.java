package com.nokia.oss.interfaces.commonapi.querysupport.queryresult;

import com.nokia.oss.interfaces.commonapi.querysupport.DimensionStructureValue;
import com.nokia.oss.interfaces.commonapi.querysupport.table.TableDataIF;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * This interface is for handling query result data.It allows to specify the
 * aspects of the data result with DimensionAspectValue objects. Query result
 * data can be processed according the selected dimension structure. Data can
 * also be sorted by column, rows contained in data set can be reduced, and
 * aggregation applied if needed.
 * 
 * <P>
 * If the query result has many columns that has same aspect but are of
 * different data type,the class name (FQCD) is appended to the names where
 * conflicts may occur. If the column OCR.NAME is Integer column, then its name
 * might be "OCR.NAME(java.lang.Integer)".
 * 
 */
public interface QueryResultIF extends MultiHeaderTableModelIF
{
    // ==== Methods for result set construction ===============================

    /**
     * Return the dimension structure of this query result.
     * 
     * @return The dimension structure or null, if it is not set. Note - not a
     *         copy but the real value.
     */
    public DimensionStructureValue getDimensionStructure();

    /**
     * Return a type that indicates a post-processing type for the data within
     * this query result.
     * <P>
     * The type is a combination of: <BR>
     * <code>NO_PROCESSING</code> <BR>
     * <code>COLUMN_MULTI_SORT_PROCESSING</code> <BR>
     * <code>LIMIT_ROW_COUNT_PROCESSING</code> <BR>
     * <code>SELECTED_ROWS_PROCESSING</code> <BR>
     * <code>AGGREGATION_PROCESSING</code>
     * 
     * @return The type of post-processing.
     */
    public int getPostProcessingType();

    /**
     * Set a dimension structure of this query result.
     * 
     * @param dimensionStructure
     *            A dimension structure.
     */
    public void setDimensionStructure(DimensionStructureValue dimensionStructure);

    /**
     * Set a type that indicates a post-processing type for the data within this
     * query result.
     * <P>
     * The type is a combination of: <BR>
     * <code>NO_PROCESSING</code> <BR>
     * <code>COLUMN_MULTI_SORT_PROCESSING</code> <BR>
     * <code>LIMIT_ROW_COUNT_PROCESSING</code> <BR>
     * <code>SELECTED_ROWS_PROCESSING</code> <BR>
     * <code>AGGREGATION_PROCESSING</code>
     * 
     * @param postProcessingType
     *            A combines type that indicates the processing type.
     */
    public void setPostProcessingType(int postProcessingType);

    /**
     * Set a dimension structure of this query result without post processing
     * the data. This is almost the same as calling {@link #setRows(ResultSet)}
     * to a query model whose dimension structure is not set, but calling
     * {@link #setRows(ResultSet)} for the query model after calling
     * {@link #setMetadata(DimensionStructureValue, int)} will use the given
     * post processing type. Thus, the post processing type can be
     * <code>NO_PROCESSING</code>.
     * 
     * @param dimensionStructure
     *            A dimension structure.
     * @param postProcessingType
     *            A combines type that indicates the processing type.
     */
    public void setMetadata(DimensionStructureValue dimensionStructure,
            int postProcessingType);

    /**
     * Cuts the row data but metadata stays.
     */
    public void discardRows();

    /**
     * Set the result set of an executed query to this query result. This method
     * will close the result set after processing the data.
     * 
     * 
     * @param rs
     *            An executed query result set.
     */
    public void setRows(ResultSet rs) throws SQLException;

    /**
     * Set the result set of an executed query to this query result. If the
     * given value for the row limit is <code>-1</code>, setting limitations
     * for rows is not done (the same way as
     * {@link #setRows(java.sql.ResultSet)} works).
     * <P>
     * If the post-processing type of this query is
     * <code>LIMIT_ROW_COUNT_PROCESSING</code>, then parameter firstRow is used to
     * point out the first row (calculated from zero) that is added.
     * <P>
     * In many database engines the row number for paging must be specified even
     * if the row offset and limit is done on the fly by the JDBC driver. Thus,
     * parameter rsRowCountAlready is given to specify new row offsets for a
     * partial
     * <ul>
     * <li>Rows from 11 - 15: <code>firstRow:10, rowLimit:5, rsRowCountAlready:10</code>
     * <li>Rows from 6 - 10: <code>firstRow:5, rowLimit:5, rsRowCountAlready:5</code>
     * <li>Rows from 21 - 25: <code>firstRow:20, rowLimit:5, rsRowCountAlready:20</code>
     * <li>Rows from 6 - 7 and 11 - 15: <code>firstRow:5, rowLimit:7, rsRowCountAlready:5</code>
     * </ul>
     * The last example works only if <code>postProcessingType</code> is
     * NOT <code>SELECTED_ROWS_PROCESSING</code>.
     * <P>
     * The default value for <code>fetchSize</code> beaks down to the JDBC
     * driver call of
     * {@link java.sql.ResultSet#setFetchSize(int)}. If the
     * value of is <code>-1</code> or <code>0</code>, it won't be used, and
     * the default value for <code>fetchSize</code> will be used.
     * <P>
     * This method will close the result set after processing the data.
     * 
     * @param rs
     *            An executed query result set.
     * @param firstRow
     *            The first row of <code>rs</code> (calculated from zero)
     *            that is added.
     * @param rowLimit
     *            Maximum limit for the resulting row count.
     * @param fetchSize
     *            Value used with the method
     *            {@link java.sql.ResultSet#setFetchSize(int)} call.
     * 
     * @pre rs != <code>null</code>
     * @invariant <code>firstRow</code> is minimum 0 (<code>rowLimit</code>
     *            and <code>rsRowCountAlready</code> are minimum 1)
     * 
     * @throws QueryResultProcessingException
     *             If <code>postProcessingType</code> is NOT
     *             <code>LIMIT_ROW_COUNT_PROCESSING</code> or
     *             <code>SELECTED_ROWS_PROCESSING</code>, or parameter
     *             <code>firstRow</code> or <code>rowLimit</code> has
     *             invalid value.
     */
    public void setRows(ResultSet rs, int firstRow, long rowLimit, int fetchSize)
            throws SQLException;

    /**
     * Set the partial result set of an executed query to this query result. The
     * query result set is build from several <b>executed</b> result sets.
     * <p>
     * The order, in which the query results are handled, equals the order in
     * the array <code>statements</code>.
     * <P>
     * The parameter <code>statements</code> (query statements) must be
     * ordered the same way as the array of result sets (<code>rss</code>),
     * otherwise the column data would be output incorrectly.
     * <P>
     * This method will close the given result sets.
     * 
     * @param rss
     *            An array of executed query result sets.
     * @param statements
     *            An array of query statements ({@link QueryStatementIF}).
     * 
     * 
     * @pre rss != <code>null</code> AND statements != <code>null</code>
     * @pre rss.length > 0 AND rss.length <= statements.length
     * @pre postProcessingType equals <code>NO_PROCESSING</code>
     * 
     * @throws QueryResultProcessingException
     *             if <code>postProcessingType</code> is not
     *             <code>NO_PROCESSING</code>
     * @throws SQLException
     *             if a database access error occurs
     */
    public void setRows(final ResultSet[] rss,
            final QueryStatementIF[] statements) throws SQLException;

    /**
     * Set the partial result set of an executed query to this query result. The
     * query result set is build from several <b>executed</b> result sets.
     * <p>
     * The order, in which the query results are handled, equals the order in
     * the array <code>statements</code>.
     * <P>
     * The parameter <code>statements</code> (query statements) must be
     * ordered the same way as the array of result sets (<code>rss</code>),
     * otherwise the column data would be output incorrectly.
     * <P>
     * This method will close the given result sets.
     * 
     * @param rss
     *            An array of executed query result sets.
     * @param statements
     *            An array of query statements ({@link QueryStatementIF}).
     * @param rowLimit
     *            Maximum limit for the resulting row count.
     * 
     * 
     * @pre rss != <code>null</code> AND statements != <code>null</code>
     * @pre rss.length > 0 AND rss.length <= statements.length
     * @pre postProcessingType equals <code>NO_PROCESSING</code>
     * 
     * @throws QueryResultProcessingException
     *             if <code>postProcessingType</code> is not
     *             <code>NO_PROCESSING</code>
     * @throws SQLException
     *             if a database access error occurs
     */
    public void setRows(final ResultSet[] rss,
            final QueryStatementIF[] statements, long rowLimit)
            throws SQLException;

    /**
     * Create a copy for query result, using the dimension structure contained
     * in this query result.
     * 
     * @return A copy of this query result.
     */
    public QueryResultIF copy();

    /**
     * Create a copy for query result and copy the given dimension structure to
     * it. The original dimension structure in this query result is not managed
     * at all. - Thus, two different query results can manage data according the
     * same dimension structure.
     * 
     * @return A copy of this query result managing data according the given
     *         dimension structure.
     */
    public QueryResultIF copy(DimensionStructureValue dimensionStructure);

    /**
     * Create a copy for query result, using the post processing type contained
     * in this query result, but using actual column values.
     * 
     * @param postProcessingType
     *            An integer that indicates the new post-processing type.
     * @return A copy of this query result.
     */

    public QueryResultIF copy(Integer postProcessingType);

    /**
     * Create a copy for query result and copy the given dimension structure to
     * it. The original dimension structure in this query result is not managed
     * at all. - Thus, two different query results can manage data according the
     * same dimension structure.
     * 
     * @return A copy of this query result managing data according the given
     *         dimension structure and using the given post processing type.
     */
    public QueryResultIF copy(DimensionStructureValue dimensionStructure,
            Integer postProcessingType);

    // ==== Methods for table transformation ===============================
    /**
     * Create a pivot table using the givent aspect lists. At least one aspect
     * has has to be given.
     * <P>
     * aspectsToColumns ArrayList of DimensionAspectValue objects that will be
     * turned into data columns of the pivot table, from left to right.
     * <P>
     * rowsToAspects ArrayList of DimensionAspectValue objects that will be
     * turned into rows of the pivot table, from top to bottom.
     * <P>
     * valuesToAspects ArrayList of DimensionAspectValue objects that will be
     * turned into multiple cellsfrom left to right and top to bottom.
     * 
     * @param rowAspects
     *            ArrayList of DimensionAspectValue object that will be turned
     *            into rows of the pivot table.
     * @param columnAspects
     *            ArrayList of DimensionAspectValue objects that will be turned
     *            into column headers, from left to right.
     * @param valueAspects
     *            ArrayList of DimensionAspectValue objects that will be turned
     *            into multiple data columns of the pivot table, from left to
     *            right.
     * 
     * @return new TableDataIF with requested pivot structure.
     */
    public TableDataIF pivot(ArrayList rowAspects, ArrayList columnAspects,
            ArrayList valueAspects);

    // ==== Methods for row count information ===============================
    /**
     * Return the number of rows in DB for the same query as this query result
     * instances originates.
     * 
     * @return Number of DB rows.
     */
    public long getDBRowCount();

    /**
     * Set the number of rows in DB for the same query as this query result
     * instances originates.
     * @param dbRowCount Number of DB rows.
     */
    public void setDBRowCount(long dbRowCount);

    // ==== Methods for query statement references ===============================
    /**
     * Set the query statement reference for this query result. It is used in
     * automatized query result processing that is not explicitly coded by the
     * query processing developer. E.g. switching the column positions based on
     * the query result member data is using the query statement reference to
     * update the used query statement.
     * <p>
     * If the query statement is changed by another query result processing
     * method, the query result instance has to inform all its members holding
     * reference to the same, changed query statement.
     * 
     * @param query
     *            The query statement that produces this query result by its
     *            execution.
     */
    public void setQueryStatement(QueryStatementIF query);

    /**
     * Gets the query statement that has produced this query result and that can
     * be used to make suggestions for query result processing that has effect
     * to the actual query statement.
     * <p>
     * If the query statement is changed by another query result processing
     * method, the query result instance has to inform all its members holding
     * reference to the same, changed query statement.
     * 
     * @return The query statement that produces this query result by its
     *         execution.
     */
    public QueryStatementIF getQueryStatement();

}
