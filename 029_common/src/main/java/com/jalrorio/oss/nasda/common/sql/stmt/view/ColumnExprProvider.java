/*
 * Turns a view column into an SQL expression, given a QDbColumnProvider. One variant returns a
 * fixed expression, one qualifies a single target column of a view table, and one falls back from
 * a plan column to a base column. NULL is a shared fixed-expression provider yielding
 * SQLExpr.NULL.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.view;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLFunction;

public abstract class ColumnExprProvider {

  /**
   * Returns a column expression.
   */
  public abstract SQLExpr getColumnExpr(QDbColumnProvider qDbColProvider);


  /**
   * A mapped SQL expression.
   */
  public static final class MappedExpr extends ColumnExprProvider {
    private final SQLExpr myExpr;


    MappedExpr(SQLExpr expr) {
      ValidateArgument.notNull(expr);
      myExpr = expr;
    }


    @Override
    public SQLExpr getColumnExpr(QDbColumnProvider qDbColProvider) {
      // The provider argument is ignored; the same expression object is returned on every call.
      return myExpr;
    }
  }


  /**
   * A mapped database column.
   */
  public static final class MappedDbColumn extends ColumnExprProvider {
    private final ViewTable myTgtViewTable;
    private final DbColumn myTgtDbCol;


    MappedDbColumn(ViewTable tgtViewTable, DbColumn tgtDbCol) {
      ValidateArgument.notNull(tgtViewTable);
      ValidateArgument.notNull(tgtDbCol);
      myTgtViewTable = tgtViewTable;
      myTgtDbCol = tgtDbCol;
    }


    @Override
    public SQLExpr getColumnExpr(QDbColumnProvider qDbColProvider) {
      // The provider decides how the target column is qualified, so the same instance can give
      // different qualified columns for different callers.
      return qDbColProvider.qualify(myTgtViewTable, myTgtDbCol);
    }
  }


  /**
   * A compound column expression provider.
   */
  public static final class CompoundColumnExprProvider extends ColumnExprProvider {
    private final ViewTable myPlanViewTable;
    private final DbColumn myPlanDbCol;
    private final ViewTable myBaseViewTable;
    private final DbColumn myBaseDbCol;


    @Override
    public SQLExpr getColumnExpr(QDbColumnProvider qDbColProvider) {
      // Builds a coalesce with the plan column first and the base column second; in SQL terms the
      // result is the plan value when it is not null, otherwise the base value.
      return SQLFunction.coalesce(qDbColProvider.qualify(myPlanViewTable, myPlanDbCol),
          qDbColProvider.qualify(myBaseViewTable, myBaseDbCol));
    }


    public CompoundColumnExprProvider(ViewTable planViewTable, DbColumn planDbCol,
        ViewTable baseViewTable, DbColumn baseDbCol) {
      myPlanViewTable = planViewTable;
      myPlanDbCol = planDbCol;
      myBaseViewTable = baseViewTable;
      myBaseDbCol = baseDbCol;
    }
  }

  public static final ColumnExprProvider NULL = new MappedExpr(SQLExpr.NULL);
}
