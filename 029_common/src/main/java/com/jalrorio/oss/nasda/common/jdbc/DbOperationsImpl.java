/*
 * Runs SQL statements over one JDBC connection, which is taken from the data source when the
 * instance is built. Each operation asks the data source to turn an SQLProvider into a
 * named-parameter statement. It then prepares that statement on the connection, binds named values
 * through NamedParameterValueSetterImpl, executes it and closes the statement in a finally block.
 * Any SQLException is turned into the exception built by JDBCHelper.getDbException. Single
 * updates, batch updates and plain queries share this path through execute with a
 * PreparedStatementCallback. The list-parameter queries instead re-execute one prepared statement
 * for each chunk of list values, and execute(TransactionCallback) wraps a unit of work in commit
 * or rollback.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.sql.stmt.DbEngine;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLListParameter;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLParameter;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLProvider;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLProviderLimitWrapper;
import com.jalrorio.oss.nasda.common.util.ComponentId;
import com.jalrorio.oss.nasda.common.util.IntArrayList;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

final class DbOperationsImpl implements DbOperations {
  /**
   * Numeric named parameter used by queryFirstRows: the limit wrapper refers to it, and each round
   * binds the number of rows still wanted to it.
   */
  final public static SQLParameter PARAM_LIMIT = SQLParameter.getNumberParameter("limit");

  final static ComponentId COMPONENT_ID = new ComponentId("RACCOM", "GEN");

  final private DbDataSourceImpl myDb;
  /**
   * Not final because release sets it to null after closing it; every operation of this instance
   * shares this one connection.
   */
  private Connection myConn;

  @Override
  public int update(SQLProvider sqlProvider, final NamedParameterSetter parSetter) {
    // Values are first collected into an SQLParameterMap and only then bound to the statement, so
    // that on failure the error message can list the parameter values that were used.
    Integer rowCnt = execute(sqlProvider, new PreparedStatementCallback<Integer>() { 
      @Override
      public Integer doInPreparedStatement(PreparedStatement pstmt, NamedParameterValueSetter vs)
        throws SQLException {
        SQLParameterMap sqlPars = null;
        SQLNamedParameterStmt sql = vs.getSql();
        try {
          if (parSetter != null) {
            sqlPars = new SQLParameterMap(sql);
            parSetter.setValues(sqlPars);
            sqlPars.setValues(vs);
          }
          int rowCnt = pstmt.executeUpdate();
          return new Integer(rowCnt);
        } catch (SQLException e) {
          String msg = "update operation failed";
          if (sqlPars != null)
            msg = msg +  ", sqlPars: " + Stringifier.valueOf(sqlPars);
          msg = msg + ", sql: " + sql.getSQLStmt();
          throw JDBCHelper.getDbException(e, msg);
        }
      }
    });
    return rowCnt.intValue();
  }
  
  /**
   * Returns an empty array without preparing any statement when the setter has no rows. Otherwise
   * rows are added one by one and flushed every batchSize rows. For example, with batchSize 500
   * and 1200 rows, batches run after rows 500 and 1000, and the last 200 run after the loop. The
   * result then holds the counts JDBC returns per command, one per row.
   */
  public int[] batchUpdate(SQLProvider sqlProvider, final int batchSize, final BatchNamedParameterSetter parSetter) {
    if (!parSetter.hasNext()) {
      return new int[0];
    }
    IntArrayList rowCnts = execute(sqlProvider, new PreparedStatementCallback<IntArrayList>() {
      @Override
      public IntArrayList doInPreparedStatement(PreparedStatement pstmt, NamedParameterValueSetter vs)
        throws SQLException {
        // Keeps the parameter maps of the rows not yet flushed, so a failing batch can be reported
        // with exactly those rows.
        List<SQLParameterMap> batchSqlPars = new ArrayList<SQLParameterMap>(batchSize);
        SQLNamedParameterStmt sql = vs.getSql();
        try {
          IntArrayList rowCnts = new IntArrayList(50);
          int k = 0;
          while (parSetter.hasNext()) {
            SQLParameterMap sqlPars = new SQLParameterMap(sql);
            parSetter.setValues(sqlPars);
            batchSqlPars.add(sqlPars);
            sqlPars.setValues(vs);
            pstmt.addBatch();
            k++;
            // With batchSize 0 or below, k is at least 1 here and never equals it, so all rows go
            // into one batch that runs after the loop.
            if (k == batchSize) {
              rowCnts.addAll(pstmt.executeBatch());
              k = 0;
              // Rows of a flushed batch are dropped from the error report, because they already
              // succeeded.
              batchSqlPars.clear();
            }
          }
          if (k > 0)
            rowCnts.addAll(pstmt.executeBatch());
          return rowCnts;
        } catch (BatchUpdateException e) {
          final StringBuilder sb = new StringBuilder(5000);
          sb.append("batch update operation failed");
          // The chained exception usually carries the database's message for the failing row,
          // which the outer exception may not show.
          SQLException cause = e.getNextException();
          if (cause != null) {
            sb.append(",\ncause: ");
            sb.append(cause.getMessage());
          }
          sb.append(",\nupdateCounts: ");
          sb.append(Stringifier.valueOf(e.getUpdateCounts()));
          sb.append(",\nsqlPars: ");
          sb.append(Stringifier.valueOf(batchSqlPars, true));
          sb.append(",\nsql: ");
          sb.append(sql.getSQLStmt());
          throw JDBCHelper.getDbException(e, sb.toString());
        }
      }
    });
    return rowCnts.toArray();
  }
  
  public int[] batchUpdate(SQLProvider sqlProvider, BatchNamedParameterSetter parSetter) {
    // Uses a fixed batch size of 500 rows.
    return batchUpdate(sqlProvider, 500, parSetter);
  }
  
  /**
   * A fetch size above 0 is set on the statement; 0 leaves the driver's default. Values are bound
   * straight to the statement without an intermediate map, and the extractor sees one result set,
   * which is closed before the statement.
   */
  public <R> R query(SQLProvider sqlProvider, 
      final NamedParameterSetter parSetter, final int fetchSize,
      final ResultSetExtractor<R> rse) {
    return execute(sqlProvider, new PreparedStatementCallback<R>() {
      public R doInPreparedStatement(PreparedStatement pstmt, NamedParameterValueSetter vs) throws SQLException {
        if (fetchSize > 0) {
          pstmt.setFetchSize(fetchSize);
        }
        if (parSetter != null) {
          parSetter.setValues(vs);
        }
        return DbOperationsImpl.this.query(pstmt, rse);
      }
    });
  }

  public <R> R query(SQLProvider sqlProvider, final NamedParameterSetter parSetter, final ResultSetExtractor<R> rse) {
    return query(sqlProvider, parSetter, 0, rse);
  }
  
  /**
   * The SQL must contain a list parameter. The statement is prepared once and executed again for
   * each chunk the list setter yields, with the handler gathering rows across all executions. If
   * the list setter has no values, no query runs and the handler's current data is returned.
   */
  @Override
  public <R> R query(SQLProvider sqlProvider, 
      NamedParameterSetter parSetter, SQLListParameterSetter listParSetter,
      final int fetchSize,
      RowCallbackHandler<R> rch) {
    final SQLNamedParameterStmt sql = myDb.getSql(sqlProvider);

    final SQLListParameter sqlListPar = sql.getListParameter();
    if (sqlListPar == null) {
      throw new IllegalStateException("SQL list parameter not defined");
    }
    final int size = sqlListPar.getSize();
    PreparedStatement pstmt = null;
    try {
      pstmt = myConn.prepareStatement(sql.getSQLStmt());
    
      final int newFetchSize;
      // Fetch size order: the explicit argument, then the provider's own value. A value of 10 or
      // less is not used; the list parameter's size is used instead when that is above 10.
      // Example: argument 0, provider 5, list size 100 gives fetch size 100.
      if (fetchSize == 0) {
        newFetchSize = sqlProvider.getFetchSize();
      } else {
        newFetchSize = fetchSize;
      }
      
      if (newFetchSize > 10) {
        pstmt.setFetchSize(newFetchSize);
      } else if (size > 10) {
        pstmt.setFetchSize(size);
      }

      if (parSetter != null) {
        // Ordinary named values are bound once before the loop, because JDBC keeps parameter
        // values on a prepared statement across executions; only the list positions change per
        // round.
        parSetter.setValues(getValueSetter(sql, pstmt));
      }
      while (listParSetter.hasNext()) {
        sql.setListValues(pstmt, listParSetter);
        ResultSet rs = pstmt.executeQuery();
        try {
          rch.processResultSet(rs);
        } finally {
          JDBCHelper.close(rs);
        }
      }
      return rch.getData();
      
    } catch (SQLException e) {
      throw JDBCHelper.getDbException(e, sql);
    } finally {
      JDBCHelper.close(pstmt);
    }
  }

  @Override
  public <R> R query(SQLProvider sqlProvider, 
      NamedParameterSetter parSetter, SQLListParameterSetter parValueSetter,
      RowCallbackHandler<R> rch) {
    return query(sqlProvider, parSetter, parValueSetter, 0, rch);
  }

  @Override
  public <E> E queryForObject(SQLProvider sqlProvider, NamedParameterSetter parSetter, RowMapper<E> rowMapper) {
    // Returns null for no row, the single value for one row, and throws
    // IncorrectResultSizeException for more than one row.
    Collection<E> values = query(sqlProvider, parSetter, rowMapper);
    Iterator<E> valueIter = values.iterator();
    if (!valueIter.hasNext()) {
      return null;
    }
    E value = valueIter.next();
    if (valueIter.hasNext()) {
      throw new IncorrectResultSizeException("Expected single row but found more than one, sql: " + myDb.getSql(sqlProvider));
    }
    return value;
  }

  @Override
  public int queryForInt(SQLProvider sqlProvider, NamedParameterSetter parSetter, int defaultValue) {
    Integer value = queryForObject(sqlProvider, parSetter, new RowMapper<Integer>() {
      @Override
      protected Integer mapRow(ResultSet rs) throws SQLException {
        // JDBC returns 0 for a SQL NULL here, so a row holding NULL gives 0 rather than
        // defaultValue; defaultValue applies only when there is no row.
        int value = rs.getInt(1);
        return new Integer(value);
      }
    });
    return value != null ? value.intValue() : defaultValue;
  }

  @Override
  public long queryForLong(SQLProvider sqlProvider, NamedParameterSetter parSetter, long defaultValue) {
    Long value = queryForObject(sqlProvider, parSetter, new RowMapper<Long>() {
      @Override
      protected Long mapRow(ResultSet rs) throws SQLException {
        long value = rs.getLong(1);
        return new Long(value);
      }
    });
    return value != null ? value.longValue() : defaultValue;
  }

  @Override
  public String queryForString(SQLProvider sqlProvider, NamedParameterSetter parSetter) {
    return queryForObject(sqlProvider, parSetter, new RowMapper<String>() {
      @Override
      protected String mapRow(ResultSet rs) throws SQLException {
        // A NULL column and an empty result both yield null.
        return rs.getString(1);
      }
    });
  }

  /**
   * Fetches at most fetchSize rows by running the list chunks in turn. Example: with fetchSize
   * 100, the first chunk runs with limit 100; if it returns 60 rows, the next runs with limit 40.
   * The loop stops once the handler holds 100 rows or the chunks run out. A fetchSize of 0 or less
   * runs no query. The caller's parameter map is changed, since the limit value is stored in it.
   */
  @Override
  public <T extends List<E>, E> T queryFirstRows(
    SQLProvider.GenerateSQL sqlProvider, SQLParameterMap parameterSetter,
    SQLListParameterSetter listParameterSetter, RowCallbackHandler<T> rowMapper, int fetchSize) {
    // wrap sql provider in a limit statement
    final SQLProviderLimitWrapper sqlProviderLimitWrapper = new SQLProviderLimitWrapper(sqlProvider, PARAM_LIMIT);
    final SQLNamedParameterStmt sql = myDb.getSql(sqlProviderLimitWrapper);
    if (parameterSetter == null) {
      parameterSetter = new SQLParameterMap();
    }
    final SQLListParameter sqlListPar = sql.getListParameter();
    if (sqlListPar == null) {
      throw new IllegalStateException("SQL list parameter not defined");
    }
    PreparedStatement pstmt = null;
    try {
      pstmt = myConn.prepareStatement(sql.getSQLStmt());
      // preload parameters defined in 'sql' with values from parameterSetter
      parameterSetter.setValues(getValueSetter(sql, pstmt));
      // process list values from 'listParameterSetter' until enough rows are fetched
      while (true) {
        final int rowsFetched = rowMapper.getData().size();
        if (listParameterSetter.hasNext() == false || rowsFetched >= fetchSize) {
          break;
        }
        // limit to the remaining number of rows
        parameterSetter.setLong(PARAM_LIMIT, fetchSize - rowsFetched);
        // All named values are bound again because the map now holds the new limit.
        parameterSetter.setValues(getValueSetter(sql, pstmt));
        sql.setListValues(pstmt, listParameterSetter);
        ResultSet rs = pstmt.executeQuery();
        try {
          rowMapper.processResultSet(rs);
        } finally {
          JDBCHelper.close(rs);
        }
      }
      return rowMapper.getData();
    } catch (SQLException e) {
      throw JDBCHelper.getDbException(e, sql);
    } finally {
      JDBCHelper.close(pstmt);
    }
  }

  /**
   * Closes only the result set; the statement stays open and belongs to the caller.
   */
  public <R> R query(PreparedStatement pstmt, ResultSetExtractor<R> rse) throws SQLException {
    ResultSet rs = pstmt.executeQuery();
    try {
      return rse.extractData(rs);
    } finally {
      JDBCHelper.close(rs);
    }
  }

  /**
   * Runs a statement that has no parameters to bind and ignores any result.
   */
  @Override
  public void execute(SQLProvider sqlProvider) {
    final SQLNamedParameterStmt sql = myDb.getSql(sqlProvider);
    String sqlStmt = sql.getSQLStmt();
    PreparedStatement pstmt = null;
    try {
      pstmt = myConn.prepareStatement(sqlStmt);
      pstmt.execute();
    } catch (SQLException e) {
      throw JDBCHelper.getDbException(e, sql);
    } finally {
      JDBCHelper.close(pstmt);
    }
  }

  /**
   * Common path for update, batchUpdate and the extractor queries. The callback gets the statement
   * and a value setter bound to it. The statement is closed as soon as the callback returns, so
   * neither it nor its result sets may be kept.
   */
  public <R> R execute(SQLProvider sqlProvider, PreparedStatementCallback<R> action) {
    final SQLNamedParameterStmt sql = myDb.getSql(sqlProvider);
    String sqlStmt = sql.getSQLStmt();
    PreparedStatement pstmt = null;
    try {
      pstmt = myConn.prepareStatement(sqlStmt);
      NamedParameterValueSetter vs = getValueSetter(sql, pstmt);
      return action.doInPreparedStatement(pstmt, vs);
    } catch (SQLException e) {
      throw JDBCHelper.getDbException(e, sql);
    } finally {
      JDBCHelper.close(pstmt);
    }
  }

  /**
   * disableAutoCommit gives back the earlier auto-commit state, which the finally block restores
   * whether the work commits or fails. A RuntimeException or Error from the work or the commit
   * causes a rollback and is then rethrown unchanged.
   */
  public <R> R execute(TransactionCallback<R> operation) {
    Boolean autoCommit = null;
    try {
      autoCommit = JDBCHelper.disableAutoCommit(myConn);
      R result = operation.doInTransaction(this);
      JDBCHelper.commit(myConn);
      return result;
    } catch (RuntimeException e) {
      JDBCHelper.rollback(myConn, e);
      throw e;
    } catch (Error e) {
      JDBCHelper.rollback(myConn, e);
      throw e;
    } finally {
      JDBCHelper.restoreAutoCommit(myConn, autoCommit);
    }   
  }
  
  public Connection getConnection() {
    return myConn;
  }
  
  /**
   * Closes the shared connection; operations on this instance need a connection, so this ends its
   * use.
   */
  public void release() {
    JDBCHelper.close(myConn);
    myConn = null;
  }
  
  public DbEngine getDbEngine() {
    return myDb.getDbEngine();
  }

  /**
   * Creates a new setter for each call, tied to the given statement.
   */
  private static NamedParameterValueSetter getValueSetter(SQLNamedParameterStmt sql, PreparedStatement pstmt) {
    return new NamedParameterValueSetterImpl(sql, pstmt);
  }

  /**
   * Turns the abstract setter's typed callbacks into calls on the statement description, each
   * passed the prepared statement together with the parameter name.
   */
  private static final class NamedParameterValueSetterImpl extends NamedParameterValueSetter {
    private final PreparedStatement myPStmt;

    NamedParameterValueSetterImpl(SQLNamedParameterStmt sql, PreparedStatement pstmt) {
      super(sql);
      this.myPStmt = pstmt;
    }

    @Override
    protected void doSetInt(String parName, int val) {
      mySql.setInt(myPStmt, parName, val);
    }

    @Override
    protected void doSetLong(String parName, long val) {
      mySql.setLong(myPStmt, parName, val);
    }

    @Override
    protected void doSetString(String parName, String val) {
      mySql.setString(myPStmt, parName, val);
    }

    @Override
    protected void doSetTimestamp(String parName, long val) {
      // Timestamp values arrive as epoch milliseconds and are wrapped in java.sql.Timestamp.
      mySql.setTimestamp(myPStmt, parName, new Timestamp(val));
    }

    @Override
    protected void doSetBytes(String parName, byte[] val) {
      mySql.setBytes(myPStmt, parName, val);
    }

    @Override
    protected void doSetObject(String parName, Object val) {
      mySql.setObject(myPStmt, parName, val);
    }

    @Override
    protected void doSetNull(String parName, int sqlType) {
      mySql.setNull(myPStmt, parName, sqlType);
    }
  }

  /**
   * New operations instance.
   * @param db data source providing the connection
   */
  public DbOperationsImpl(DbDataSourceImpl db) {
    this.myDb = db;
    // The connection is obtained once here; every later operation uses it until release.
    this.myConn = db.getConnection();
  }

  @Override
  public String toString() {
    final Stringifier s = new Stringifier(DbOperations.class);
    s.setName("connection");
    // The identity hash code tells instances apart in output without calling the connection's own
    // toString.
    s.add(System.identityHashCode(myConn));
    return s.toString();
  }
}
