package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.sql.stmt.DbEngine;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLProvider;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

/**
 * The database operations API, keyed by SQLProvider, which renders each statement for the engine
 * returned by getDbEngine. Instances come from DbDataSource.getDbOperations, which builds a new
 * one per call and may wrap it in performance and trace proxies. Callers therefore see only this
 * interface, and a cast to an implementation class can fail. Apart from the query taking a ready
 * PreparedStatement, no method declares SQLException. The single-value queries return the given
 * default, or null for queryForObject, when no row comes back. queryFirstRows caps the rows read
 * at maxNumberOfItems to bound memory. The connection from getConnection goes back to the pool
 * only when it is closed.
 */
public interface DbOperations {
    /**
     * Executes the given SQL update statement.
     *
     * @param sqlProvider SQL statement
     * @param paramSetter the JDBC prepared statement parameter setter callback.
     * @return the number of update rows
     */
    public int update(SQLProvider sqlProvider, NamedParameterSetter paramSetter);

    /**
     * Executes a batch SQL update statement.
     *
     * @param sqlProvider update sql
     * @param batchSize expected upper bound for number of updates
     * @param batchParamSetter batch prepared statement parameter setter callback
     * @return number of updated rows
     */
    public int[] batchUpdate(SQLProvider sqlProvider, int batchSize, BatchNamedParameterSetter batchParamSetter);

    /**
     * Executes a batch SQL statement update.
     *
     * @param sqlProvider update sql
     * @param batchParamSetter batch prepared statement parameter setter callback
     * @return an array of update counts containing one element for each command in the batch.
     */
    public int[] batchUpdate(SQLProvider sqlProvider, BatchNamedParameterSetter batchParamSetter);

    /**
     * Executes a SQL query statement.
     *
     * @param sqlProvider query with parameters
     * @param paramSetter parameter setter using the setObject method
     * @param fetchSize jdbc fetch size (hint)
     * @param rsExtractor query result retrieval method
     * @return parameterized object with result column values.
     */
    public <R> R query(SQLProvider sqlProvider,
                              NamedParameterSetter paramSetter,
                              int fetchSize,
                              ResultSetExtractor<R> rsExtractor);

    /**
     * Executes a SQL query statement.
     *
     * @param sqlProvider query SQL object
     * @param paramSetter parameter setter
     * @param rsExtractor method to extract result
     * @return parameterized object with result
     */
    public <R> R query(SQLProvider sqlProvider,
                              NamedParameterSetter paramSetter,
                              ResultSetExtractor<R> rsExtractor);

    /**
     * Executes a SQL query statement with list parameters.
     *
     * @param sqlProvider query SQL object
     * @param paramSetter parameter setter (for scalar values)
     * @param listParamSetter list parameter setter
     * @param fetchSize jdbc fetch size (hint) to limit the number of rows the DB retrieves at a time
     * @param rowHandler row handler
     * @return result callback result
     */
    public <R> R query(SQLProvider sqlProvider,
                              NamedParameterSetter paramSetter,
                              SQLListParameterSetter listParamSetter,
                              int fetchSize,
                              RowCallbackHandler<R> rowHandler);

    /**
     * Executes a SQL query statement using the row callback handler.
     *
     * @param sqlProvider query SQL object
     * @param paramSetter parameter setter (for scalar values)
     * @param listParamSetter list parameter setter
     * @param rowHandler row handler
     * @return result callback result
     */
    public <R> R query(SQLProvider sqlProvider,
                              NamedParameterSetter paramSetter,
                              SQLListParameterSetter listParamSetter,
                              RowCallbackHandler<R> rowHandler);

    /**
     * Executes a SQL query statement for the first row.
     *
     * @param sqlProvider query around SQL
     * @param paramSetter parameter multiValueSetter for direct settings. Can be null.
     * @param rowMapper result row mapper from the first row
     * @return object with extracted first row column values or null.
     */
    public <E> E queryForObject(SQLProvider sqlProvider,
                                       NamedParameterSetter paramSetter,
                                       RowMapper<E> rowMapper);

    /**
     * Executes a SQL query that returns one integer. Assume SELECT column FROM ...
     *
     * @param sqlProvider query around SQL
     * @param paramSetter parameter multiValueSetter for direct settings. Can be null.
     * @param defValue default value if query returns no result
     * @return single query return value or default.
     */
    public int queryForInt(SQLProvider sqlProvider,
                                  NamedParameterSetter paramSetter,
                                  int defValue);

    /**
     * Executes a SQL query that returns one long value.
     *
     * @param sqlProvider query SQL
     * @param paramSetter parameter setter
     * @param defValue default value if query returns no result
     * @return single query return value or default.
     */
    public long queryForLong(SQLProvider sqlProvider,
                                    NamedParameterSetter paramSetter,
                                    long defValue);

    /**
     * Executes a SQL query that returns one string value.
     *
     * @param sqlProvider query SQL
     * @param paramSetter parameter setter
     * @return single query return value.
     */
    public String queryForString(SQLProvider sqlProvider,
                                        NamedParameterSetter paramSetter);

    /**
     * Executes a SQL query for the first list of N rows and allows different row return values by indicating
     * the entity type at compile time. It avoids casting into the right type at row mapper level.
     * To prevent huge memory consumption, it is possible to restrict the maximum number of rows to
     * be retrieved.
     *
     * @param sqlForOneOffset SQL generator
     * @param paramMap parameter map. Can be null.
     * @param listParamSetter list parameter setter. Can be null.
     * @param rowHandler result list handler.
     * @param maxNumberOfItems the maximum expected size of the result
     * @return list with extracted row column values.
     */
    public <T extends List<E>, E> T queryFirstRows(SQLProvider.GenerateSQL sqlForOneOffset,
                                                   SQLParameterMap paramMap,
                                                   SQLListParameterSetter listParamSetter,
                                                   RowCallbackHandler<T> rowHandler,
                                                   int maxNumberOfItems);

    /**
     * Executes the query of the given prepared statement.
     *
     * @param ps prepared statement - parameters set
     * @param rsExtractor query result retrieval method
     * @return parameterized object with result column values.
     */
    public <R> R query(PreparedStatement ps, ResultSetExtractor<R> rsExtractor)
            throws SQLException;

    /**
     * Execute a SQL statement providing a Prepared statement (callback).
     *
     * @param sqlProvider SQL provider
     * @param psc PreparedStatement callback
     * @return value from the callback (parameters)
     */
    public <R> R execute(SQLProvider sqlProvider, PreparedStatementCallback<R> psc);

    /**
     * Executes a SQL statement.
     *
     * @param sqlProvider SQL used
     */
    public void execute(SQLProvider sqlProvider);

    /**
     * Execute a set of statements in a single transaction.
     *
     * @param txCallback the callback that represent one transaction
     * @return callback result
     */
    public <R> R execute(TransactionCallback<R> txCallback);

    /**
     * Returns database connection that corresponds to this DB operations API.
     *
     * @return the database connection
     */
    public Connection getConnection();

    /**
     * Explicitly releases the DB connection.
     */
    public void release();

    /**
     * @return the database engine
     */
    public DbEngine getDbEngine();
}
