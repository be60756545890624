package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExprFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLComparisonOperator;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;

/**
 * Condition using binary comparison operator <, <=, =,
 * <>.
 *
 */
public final class ComparisonFilter implements DbTableExprFilter {

  private final DbColumn myDbCol;
  private final SQLComparisonOperator myOp;
  private final SQLExpr myExpr;

  /**
   * The column is qualified only when the condition is built, so one filter can serve any alias
   * the table is given.
   */
  @Override
  public SQLCondition getCondition(final QDbTable qTbl) {
    return SQLUtils.comparisonCondition(qTbl.qualify(myDbCol), myOp, myExpr);
  }

  /**
   * Constructor.
   *
   * @param dbCol database column to compare
   * @param op comparison operator
   * @param expr expression with which the column values will be compared
   */
  public ComparisonFilter(final DbColumn dbCol, final SQLComparisonOperator op,
      final SQLExpr expr) {
    // All three parts are checked up front, before any condition can be built from them.
    ValidateArgument.notNull(dbCol);
    ValidateArgument.notNull(op);
    ValidateArgument.notNull(expr);
    myDbCol = dbCol;
    myOp = op;
    myExpr = expr;
  }

}
