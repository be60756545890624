package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLUndefinedCondition;

/**
 * Interface representing an SQL condition. Used by
 * WHERE clauses, joins, etc.
 *
 */

public interface SQLCondition
         extends SQLItem
{
  /**
   * Character used to match any single character when
   * pattern matching.
   */
  public static final char  MATCH_ONE_CHAR = '_';


  /**
   * Character used to ignore any number of characters when
   * pattern matching.
   */
  public static final char MATCH_ANY = '%';


  /**
   * The non-existing condition.
   */
  public static final SQLCondition  UNDEF = SQLUndefinedCondition.UNDEF;

  
  /**
   * Checks whether this SQL condition is "undefined".
   * 
   * <p>Every SQLCondition instance is either "defined" or "undefined".
   * Undefined conditions are condition objects for which nothing will be
   * appended and hence will not have any effect in queries.
   */
  public boolean isUndefined();
}
