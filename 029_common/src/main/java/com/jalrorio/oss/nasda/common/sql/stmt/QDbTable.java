package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * Qualified database table. Database table
 * qualified with a table alias (DbTableAlias instance).
 * <p>Instances of this interface are immutable.
 */

public interface QDbTable
         extends DbTableReference
{
  /**
   * Gets alias.
   */
  public DbTableAlias getAlias();


  /**
   * Gets DbTable instance.
   */
  public DbTableExpr getDbTable();


  /**
   * Qualifies a column of this table.
   */
  public QDbColumn qualify(DbColumn dbCol);

  /**
   * Qualifies a index of this table.
   */
  public QDbIndex qualify(DbIndex dbIndex);
}
