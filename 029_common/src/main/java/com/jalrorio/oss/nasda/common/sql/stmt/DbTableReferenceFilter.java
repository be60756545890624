package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * Database table reference with filter condition.
 */

public interface DbTableReferenceFilter
{
  /**
   * Gets filter condition that filters out unwanted rows from a table
   * reference. The filter condition is normally undefined (@see
   * SQLCondition#UNDEF), but contains at least one condition if
   * 
   * <ol>
   * <li> different instances of a QDbTable will retrieve a different of rows
   * when compared to a QDbTable of a different "instance", i.e. if the same
   * rows are not retrieved every time the query is executed.
   * 
   * <li> a table is not aliased, and appears more than once at the join level.
   * It is necessary to distinguish between these appearances by adding a
   * filter condition to at least one of them.
   * </ol>
   */
  public SQLCondition getFilterCondition();
}
