/*
 * Pairs a table expression with an alias. It hands out qualified columns and indexes that refer
 * back to that alias or table. Columns get a new QDbColumnImpl with this table's alias. Indexes
 * get a QDbIndexImpl that keeps this qualified table itself. SQL output is the table followed by
 * its alias when the alias is defined. Equality and hash cover both the table and the alias.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbIndex;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbIndex;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

/**
 * Implementation of <code>QDbTable</code> interface.
 *
 */
public class QDbTableImpl extends SQLObject implements QDbTable {

  private final DbTableExpr myDbTable;
  private final DbTableAlias myAlias;

  @Override
  public DbTableAlias getAlias() {
    return myAlias;
  }

  @Override
  public DbTableExpr getDbTable() {
    return myDbTable;
  }

  @Override
  public QDbColumn qualify(final DbColumn dbCol) {
    // Only the alias is passed on, so two tables sharing an alias produce equal qualified columns.
    return new QDbColumnImpl(dbCol, myAlias);
  }

  @Override
  public QDbIndex qualify(DbIndex dbIndex) {
    // Passes this object, so the index can later reach the table and its alias through
    // getQDbTable.
    return new QDbIndexImpl(dbIndex, this);
  }

  /**
   * Constructor.
   *
   * @param dbTable table to be wrapped
   * @param alias alias of the table
   */
  public QDbTableImpl(final DbTableExpr dbTable, final DbTableAlias alias) {
    ValidateArgument.notNull(dbTable);
    ValidateArgument.notNull(alias);
    myDbTable = dbTable;
    myAlias = alias;
  }

  @Override
  public boolean equals(final Object o) {
    return o == this || o instanceof QDbTableImpl
        && equalsInstance((QDbTableImpl) o);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, keeping the hash consistent with equality.
    return myDbTable.hashCode() * 31 + myAlias.hashCode();
  }

  @Override
  public void appendTo(final SQLBuffer buf) {
    // The table is written first. The alias follows after a hard space only when it is defined.
    buf.append(myDbTable);
    if (!myAlias.isUndefined()) {
      buf.appendHardSpace();
      buf.append(myAlias);
    }
  }

  private boolean equalsInstance(final QDbTableImpl b) {
    return myDbTable.equals(b.myDbTable) && myAlias.equals(b.myAlias);
  }
}
