/*
 * Holds an index name and writes it to SQL through the buffer's word append. Nothing here checks
 * the name.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.sql.stmt.DbIndex;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;

/**
 * Database index implementation.
 * 
 */
public final class DbIndexImpl implements DbIndex {
  
  private final String myName;
  
  @Override
  public String getName() {
    return myName;
  }

  /**
   * Constructor.
   * 
   * @param name name of index
   */
  public DbIndexImpl(final String name) {
    // The name is stored without a null or empty check.
    myName = name;
  }

  @Override
  public void appendTo(final SQLBuffer buf) {
    buf.appendWord(myName);
  }
}
