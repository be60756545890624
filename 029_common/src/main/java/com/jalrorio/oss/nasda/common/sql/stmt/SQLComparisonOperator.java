/*
 * Defines the ordering comparison operators less, less-or-equal, greater and greater-or-equal as
 * shared constants, each wrapping its SQL token in the SQLOperator base.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLOperator;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLToken;

/**
 * Comparison operator.
 */
public class SQLComparisonOperator extends SQLOperator
{
  public static final SQLComparisonOperator LESS        = new SQLComparisonOperator(SQLToken.LESS_TOKEN);
  public static final SQLComparisonOperator LESS_EQUAL  = new SQLComparisonOperator(SQLToken.LESS_EQUAL_TOKEN);
  public static final SQLComparisonOperator GREATER     = new SQLComparisonOperator(SQLToken.GREATER_TOKEN);
  public static final SQLComparisonOperator GREATER_EQUAL  = new SQLComparisonOperator(SQLToken.GREATER_EQUAL_TOKEN);

  // Hidden constructor
  SQLComparisonOperator(SQLItem token)
  {
    // The constructor is package-private, so new comparison operators can only be created inside
    // this package.
    super(token);
  }
}
