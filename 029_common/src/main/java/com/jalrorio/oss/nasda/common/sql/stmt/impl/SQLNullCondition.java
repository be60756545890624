/*
 * Builds an "expr IS NULL" or "expr IS NOT NULL" condition by passing the operator and the NULL
 * expression to the ternary condition base.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;

public class SQLNullCondition extends SQLTernaryCondition {

  public SQLNullCondition(SQLExpr expr, boolean isNegated) {
    super(expr, isNegated ? IS_NOT : SQLWord.IS, SQLExpr.NULL);
  }

  /**
   * Shared two-word operator that is written as IS followed by NOT.
   */
  private static final SQLItem IS_NOT = new SQLBinaryObject(SQLWord.IS, SQLWord.NOT);
}
