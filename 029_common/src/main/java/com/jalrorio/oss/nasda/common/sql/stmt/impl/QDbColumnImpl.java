/*
 * Pairs a database column with a table alias and writes it as "alias.column". The alias prefix is
 * dropped when the alias is undefined. The datatype comes from the column. Equality and hash use
 * the column and the alias together, so the same column under two aliases gives two distinct keys.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

/**
 * Implementation of <code>QDbColumn</code> interface.
 *
 */
public class QDbColumnImpl extends SQLObject implements QDbColumn {

  private final DbColumn myDbCol;
  private final DbTableAlias myAlias;

  /**
   * Fixed serialization version for this class.
   */
  private static final long serialVersionUID = 1;

  @Override
  public final DbColumn getDbColumn() {
    return myDbCol;
  }

  @Override
  public final DbTableAlias getDbTableAlias() {
    return myAlias;
  }

  @Override
  public final SQLDatatype getDatatype() {
    return myDbCol.getDatatype();
  }

  /**
   * Constructor.
   *
   * @param dbCol column to be wrapped
   * @param alias alias of the column
   */
  public QDbColumnImpl(final DbColumn dbCol, final DbTableAlias alias) {
    ValidateArgument.notNull(dbCol);
    ValidateArgument.notNull(alias);
    myDbCol = dbCol;
    myAlias = alias;
  }

  @Override
  public boolean equals(final Object o) {
    return o == this || o instanceof QDbColumnImpl
        && equalsInstance((QDbColumnImpl) o);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal instances always hash the same.
    return myDbCol.hashCode() * 31 + myAlias.hashCode();
  }

  @Override
  public void appendTo(final SQLBuffer buf) {
    // Undefined aliases are skipped, so a column of an unaliased table is written without a prefix
    // or dot.
    if (!myAlias.isUndefined()) {
      buf.append(myAlias);
      buf.append('.');
    }
    buf.append(myDbCol);
  }

  private boolean equalsInstance(final QDbColumnImpl b) {
    // Both the column and the alias must be equal. Neither can be null, as the constructor rejects
    // nulls.
    return myDbCol.equals(b.myDbCol) && myAlias.equals(b.myAlias);
  }
}
