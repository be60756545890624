package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExprFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExprList;

/**
 * IN filter condition.
 *
 */
public final class InFilter implements DbTableExprFilter {

  private final DbColumn myDbCol;
  private final SQLExprList myQExpr;
  private final boolean myIsNegated;

  @Override
  public SQLCondition getCondition(final QDbTable qTbl) {
    // A new IN or NOT IN condition is built on each call, with the column qualified by the given
    // table. The expression list is shared across calls.
    return new SQLInCondition(qTbl.qualify(myDbCol), myQExpr, myIsNegated);
  }

  /**
   * Constructor.
   *
   * @param dbCol database column to be filtered
   * @param exprList list of expressions to compare with
   * @param isNegated define whether the IN or NOT IN condition will be produced
   *        (false: IN, true: NOT IN)
   */
  public InFilter(final DbColumn dbCol, final SQLExprList exprList,
      final boolean isNegated) {
    // Only null is rejected; an empty list is passed to SQLInCondition as it is.
    ValidateArgument.notNull(dbCol);
    ValidateArgument.notNull(exprList);
    myDbCol = dbCol;
    myQExpr = exprList;
    myIsNegated = isNegated;
  }

}
