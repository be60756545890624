/*
 * Pairs an index with the qualified table it belongs to. toString reports the index and only the
 * table's alias, not the whole table.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbIndex;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbIndex;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;

/**
 * Qualified database index implementation.
 * 
 */
public final class QDbIndexImpl implements QDbIndex {

  /**
   * Neither field can be null, since the constructor rejects nulls, so getters and toString need
   * no checks.
   */
  private final DbIndex myDbIndex;
  private final QDbTable myQTbl;

  /**
   * Constructor.
   * 
   * @param dbIndex index object
   * @param qTbl qualified parent table
   */
  public QDbIndexImpl(final DbIndex dbIndex, final QDbTable qTbl) {
    ValidateArgument.notNull(dbIndex);
    ValidateArgument.notNull(qTbl);
    myDbIndex = dbIndex;
    myQTbl = qTbl;
  }

  @Override
  public DbIndex getDbIndex() {
    return myDbIndex;
  }

  @Override
  public QDbTable getQDbTable() {
    return myQTbl;
  }

  @Override
  public String toString() {
    final Stringifier s = new Stringifier(QDbIndexImpl.class);
    s.add(myDbIndex);
    // Only the alias is printed, which keeps the text short but cannot tell apart two tables
    // sharing an alias.
    s.add(myQTbl.getAlias());
    return s.toString();
  }
}
