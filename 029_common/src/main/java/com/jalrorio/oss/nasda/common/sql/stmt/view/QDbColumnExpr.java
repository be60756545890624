/*
 * Qualified column that keeps the column and alias passed to QDbColumnImpl but renders as an
 * arbitrary SQL expression; QAbstractTable uses it to delay resolving a column until output time.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.view;

import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.QDbColumnImpl;

final class QDbColumnExpr extends QDbColumnImpl {

  private final SQLExpr myExpr;


  @Override
  public void appendTo(SQLBuffer buf) {
    buf.append(myExpr);
  }


  QDbColumnExpr(DbColumn dbCol, DbTableAlias alias, SQLExpr expr) {
    super(dbCol, alias);
    myExpr = expr;
  }
}
