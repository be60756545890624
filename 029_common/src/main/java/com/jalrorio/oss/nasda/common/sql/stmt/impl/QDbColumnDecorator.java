/*
 * Base for wrappers around a qualified column that pass every call through to the wrapped column.
 * The column, alias and datatype getters are final, so a subclass cannot change what column it
 * stands for. SQL output and toString can still be overridden.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;

/**
 * Decorator of a <code>QDbColumn</code> instance.
 *
 */
public abstract class QDbColumnDecorator implements QDbColumn {

  private final QDbColumn myQDbCol;

  /**
   * Final, so decorators always report the wrapped column's identity.
   */
  @Override
  public final DbColumn getDbColumn() {
    return myQDbCol.getDbColumn();
  }

  @Override
  public final DbTableAlias getDbTableAlias() {
    return myQDbCol.getDbTableAlias();
  }

  @Override
  public final SQLDatatype getDatatype() {
    return myQDbCol.getDatatype();
  }

  /**
   * Not final, so a subclass may change how the column is written while keeping its identity.
   */
  @Override
  public void appendTo(final SQLBuffer buf) {
    myQDbCol.appendTo(buf);
  }

  @Override
  public String toString() {
    return myQDbCol.toString();
  }



  /**
   * Constructor.
   *
   * @param qDbCol qualified column
   */
  protected QDbColumnDecorator(final QDbColumn qDbCol) {
    // Rejecting null here lets every delegating method call the wrapped column without a check.
    ValidateArgument.notNull(qDbCol);
    myQDbCol = qDbCol;
  }

  public QDbColumn getQDbColumn() {
    return myQDbCol;
  }

}
