package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * Interface for classes supporting column-value-pairs e.g. UPDATE statements.
 */

public interface SQLColumnValueSetter
{
  /**
   * Adds a column-value pair.
   */
  public void addColumn(SQLColumnValuePair pair);


  /**
   * Adds a column-value pair.
   */
  public void addColumn(DbColumn col,  SQLExpr val);

  /**
   * Adds a column-value pair.
   */
  public void addColumn(DbColumn col);
}
