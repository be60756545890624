package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExprFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;

/**
 * IS NULL filter condition.
 *
 */
public final class IsNullFilter implements DbTableExprFilter {

  private final DbColumn myDbCol;
  private final boolean myIsNegated;

  @Override
  public SQLCondition getCondition(final QDbTable qTbl) {
    // Gives IS NULL, or IS NOT NULL when negated, on the column qualified by the given table at
    // build time.
    return new SQLNullCondition(qTbl.qualify(myDbCol), myIsNegated);
  }

  /**
   * Constructor.
   *
   * @param dbCol database column to be filtered
   * @param isNegated true: filter is negated (IS NOT NULL)
   */
  public IsNullFilter(final DbColumn dbCol, final boolean isNegated) {
    // Only the column needs checking, since the flag is primitive.
    ValidateArgument.notNull(dbCol);
    myDbCol = dbCol;
    myIsNegated = isNegated;
  }
}
