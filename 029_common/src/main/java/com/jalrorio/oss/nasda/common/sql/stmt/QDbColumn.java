package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * Qualified database table column. Database table column
 * (DbColumn instance) qualified with a table alias (DbTableAlias instance).
 * <p>Instances of this interface are immutable.
 */

public interface QDbColumn
         extends SQLExpr
{
  /**
   * Gets database table column.
   * 
   * @return a {@link DbColumn} instance
   */
  public DbColumn getDbColumn();
  

  /**
   * Gets database table qualifier.
   */
  public DbTableAlias getDbTableAlias();
}
