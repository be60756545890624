/*
 * Generates insert, update-by-key and delete-by-key statements for one table from its key and data
 * columns. Each statement's id combines INSERT, UPDATE or DELETE with the table name, and
 * addSQLProviders registers the three statements in an SQLProviderMap. Single-row operations run
 * through DbOperations.update and report whether any row changed. Batch operations pass the same
 * providers to DbOperations.batchUpdate, and insertOrUpdate and updateOrInsert combine the two
 * single-row calls.
 */
package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.db.UniqueConstraintViolatedDbException;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLColumnValueSetter;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLConditionSetter;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDelete;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLInsert;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLParameter;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLProvider;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLProviderMap;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLStmt;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUpdate;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;
import com.jalrorio.oss.nasda.common.util.ComponentId;
import com.jalrorio.oss.nasda.common.util.CompositeId;

import java.util.Collection;

/**
 * Helper class for default database table operations (insert, update, delete by 
 * primary key).
 */
public final class DbTableOperations implements SQLProviderMap.SQLProviderFactory {

  private final ComponentId myCompId;
  private final DbTable myDbTable;
  private final DbColumn[] myKeyCols;
  /**
   * Data columns are the columns an update sets; key columns only form its WHERE clause. An insert
   * lists both, key columns first.
   */
  private final DbColumn[] myDataCols;
  private final SQLProvider myInsertSql;
  private final SQLProvider myUpdateSql;
  private final SQLProvider myDeleteSql;

  public void addSQLProviders(SQLProviderMap sqlMap) {
    sqlMap.add(myInsertSql);
    sqlMap.add(myUpdateSql);
    sqlMap.add(myDeleteSql);
  }
  
  /**
   * Statement id pairs the operation word with the table name, under the outer component id; SQL
   * generation is deferred to the subclass, which is given the outer table.
   */
  private abstract class BaseSQLProvider extends SQLProvider.GenerateSQL {

    BaseSQLProvider(Object stmtId, String desc) {
      super(myCompId, CompositeId.get(stmtId, myDbTable.getName()), desc);
    }

    @Override
    protected SQLStmt generateSQL() {
      return doGenerateSQL(myDbTable);
    }
    
    abstract SQLStmt doGenerateSQL(DbTable dbTable);
    
    /**
     * Adds one equality condition per key column against a parameter built from that column, so
     * the setter must supply a value for every key column.
     */
    void addPrimaryKeyCondition(SQLConditionSetter condSetter, QDbTable qTbl) {
      for (int i = 0; i < myKeyCols.length; i++) {
        DbColumn dbCol = myKeyCols[i];
        condSetter.addEqualsCondition(qTbl.qualify(dbCol), SQLParameter.getParameter(dbCol));
      }
    }

    void addColumns(SQLColumnValueSetter colValueSetter, DbColumn[] dbCols) {
      for (int i = 0; i < dbCols.length; i++) {
        colValueSetter.addColumn(dbCols[i]);
      }
    }
  }

  private final class InsertStmtSQLProvider extends BaseSQLProvider {
    InsertStmtSQLProvider() {
      super("INSERT", "Insert row");
    }

    protected SQLStmt doGenerateSQL(DbTable dbTable) {
      SQLInsert sql = SQLUtils.insertStmt(dbTable);
      addColumns(sql, myKeyCols);
      addColumns(sql, myDataCols);
      return sql;
    }
  }

  private final class UpdateStmtSQLProvider extends BaseSQLProvider { 
    UpdateStmtSQLProvider() {
      super("UPDATE", "Update row");
    }

    /**
     * The update sets only data columns, so key values are never changed by it.
     */
    protected SQLStmt doGenerateSQL(DbTable dbTable) {
      QDbTable qTbl = dbTable.qualify(DbTableAlias.UNDEF);
      SQLUpdate sql = SQLUtils.updateStmt(qTbl);
      addPrimaryKeyCondition(sql, qTbl); 
      addColumns(sql, myDataCols);
      return sql;
    }
  }

  private final class DeleteStmtSQLProvider extends BaseSQLProvider { 
    DeleteStmtSQLProvider() {
      super("DELETE", "Delete row");
    }

    protected SQLStmt doGenerateSQL(DbTable dbTable) {
      QDbTable qTbl = dbTable.qualify(DbTableAlias.UNDEF);
      SQLDelete sql = SQLUtils.deleteStmt(qTbl);
      addPrimaryKeyCondition(sql, qTbl); 
      return sql;
    }
  }

  public DbTableOperations(ComponentId compId, DbTable dbTable, DbColumn[] keyCols, DbColumn[] dataCols) {
    // When no data columns are given, every table column not in keyCols is used, in the table's
    // column order. Example: table columns ID, NAME, VALUE with key ID give data columns NAME,
    // VALUE.
    if (dataCols == null) {
      Collection<? extends DbColumn> dbCols = dbTable.getDbColumns();
      dataCols = new DbColumn[dbCols.size() - keyCols.length];
      int k = 0;
      for (DbColumn dbCol : dbCols) {
        if (!contains(keyCols, dbCol)) {
          dataCols[k++] = dbCol;
        }
      }
    }
    this.myCompId = compId;
    this.myDbTable = dbTable;
    this.myKeyCols = keyCols;
    this.myDataCols = dataCols;
    this.myInsertSql = new InsertStmtSQLProvider();
    this.myUpdateSql = new UpdateStmtSQLProvider();
    this.myDeleteSql = new DeleteStmtSQLProvider();
  }

  public DbTableOperations(ComponentId compId, DbTable dbTable, DbColumn[] keyCols) {
    this(compId, dbTable, keyCols, null);
  }

  public DbTableOperations(DbTable dbTable, DbColumn keyCol, DbColumn[] dataCols) {
    // Single-key form that uses the JDBC helper's component id.
    this(JDBCHelper.COMPONENT_ID, dbTable, new DbColumn[]{keyCol}, dataCols);
  }

  public DbTableOperations(DbTable dbTable, DbColumn keyCol) {
    this(dbTable, keyCol, null);
  }

  public boolean insert(DbOperations dbOp, NamedParameterSetter parSetter) {
    return executeOperation(dbOp, parSetter, myInsertSql);
  }
  
  public boolean update(DbOperations dbOp, NamedParameterSetter parSetter) {
    return executeOperation(dbOp, parSetter, myUpdateSql);
  }

  public boolean delete(DbOperations dbOp, NamedParameterSetter parSetter) {
    return executeOperation(dbOp, parSetter, myDeleteSql);
  }

  public int[] batchInsert(DbOperations dbOp, int batchSize, BatchNamedParameterSetter parSetter) {
    return dbOp.batchUpdate(myInsertSql, batchSize, parSetter);
  }
  
  public int[] batchUpdate(DbOperations dbOp, int batchSize, BatchNamedParameterSetter parSetter) {
    return dbOp.batchUpdate(myUpdateSql, batchSize, parSetter);
  }

  public int[] batchDelete(DbOperations dbOp, int batchSize, BatchNamedParameterSetter parSetter) {
    return dbOp.batchUpdate(myDeleteSql, batchSize, parSetter);
  }

  /**
   * Tries the insert first and falls back to an update only on a unique constraint violation.
   * Returns true when a row was inserted and false when it was updated.
   */
  public boolean insertOrUpdate(DbOperations dbOp, NamedParameterSetter parSetter) {
    try {
      insert(dbOp, parSetter);
      return true;
    } catch (UniqueConstraintViolatedDbException e) {
      // unique constraint violated, the row already exists
      update(dbOp, parSetter);
      return false;
    }
  }

  /**
   * Tries the update first and inserts when no row was changed. Returns true when a row was
   * updated and false when it was inserted, which is the reverse meaning of insertOrUpdate's
   * result.
   */
  public boolean updateOrInsert(DbOperations dbOp, NamedParameterSetter parSetter) {
    if (update(dbOp, parSetter)) {
      return true;
    }
    insert(dbOp, parSetter);
    return false;
  }

  /**
   * Compares by identity, so a key column must be the same object the table returns.
   */
  private static boolean contains(DbColumn[] dbCols, DbColumn dbCol) {
    for (int i = 0; i < dbCols.length; i++) {
      if (dbCols[i] == dbCol) {
        return true;
      }
    }
    return false;
  }

  private static boolean executeOperation(
    DbOperations dbOp, NamedParameterSetter parSetter, SQLProvider sqlProvider) {
    final int rowCnt = dbOp.update(sqlProvider, parSetter);
    // True when at least one row was affected.
    return rowCnt > 0;
  }
}
