package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * Interface for objects supporting conditions.
 */

public interface SQLConditionSetter
{
  /**
   * Adds condition.
   */
  public void addCondition(SQLCondition condition);


  /**
   * Adds equals condition.
   */
  public void addEqualsCondition(SQLExpr leftSide, SQLExpr rightSide);
}
