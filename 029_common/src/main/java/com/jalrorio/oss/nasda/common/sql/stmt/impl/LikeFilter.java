package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExprFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;

/**
 * LIKE filter condition.
 *
 */
public final class LikeFilter implements DbTableExprFilter {

  private final DbColumn myDbCol;
  private final SQLExpr myExpr;
  private final boolean myIsNegated;

  @Override
  public SQLCondition getCondition(final QDbTable qTbl) {
    // Built per call, with the column qualified by the given table. The pattern expression is
    // passed as stored, and no escape character is ever supplied.
    return new SQLLikeCondition(qTbl.qualify(myDbCol), myExpr, myIsNegated,
        /* not escaped */ null);
  }

  /**
   * Constructor.
   *
   * @param dbCol database column to be filtered
   * @param expr expression with which the column is searched
   * @param isNegated define whether the LIKE or NOT LIKE condition will be
   *        produced (false: LIKE, true: NOT LIKE)
   */
  public LikeFilter(final DbColumn dbCol, final SQLExpr expr,
      final boolean isNegated) {
    // Both the column and the pattern are required.
    ValidateArgument.notNull(dbCol);
    ValidateArgument.notNull(expr);
    myDbCol = dbCol;
    myExpr = expr;
    myIsNegated = isNegated;
  }

}
