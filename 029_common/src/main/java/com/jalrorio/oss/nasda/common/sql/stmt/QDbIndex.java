package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * Qualified database index. Database index
 * (DbIndex instance) qualified with a qualified table (QDbTable instance).
 * <p>Instances of this interface are immutable.
 */

public interface QDbIndex
{
  /**
   * Gets database table qualifier.
   */
  public QDbTable getQDbTable();


  /**
   * Gets database index.
   * 
   * @return a {@link DbIndex} instance
   */
  public DbIndex getDbIndex();
}
