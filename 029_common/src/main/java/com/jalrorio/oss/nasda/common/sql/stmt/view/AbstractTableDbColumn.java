/*
 * Decorates a DbColumn with an integer id, where -1 means not yet assigned. The public constructor
 * leaves it at -1, and setId accepts a value only then; a second assignment throws
 * IllegalStateException.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.view;

import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumnDecorator;

public final class AbstractTableDbColumn extends DbColumnDecorator {

  private static final long serialVersionUID = 1L;

  private int myId;


  public AbstractTableDbColumn(DbColumn dbCol) {
    super(dbCol);
    myId = -1;
  }


  AbstractTableDbColumn(DbColumn dbCol, int id) {
    super(dbCol);
    myId = id;
  }


  int getId() {
    return myId;
  }


  void setId(int id) {
    if (myId != -1) {
      throw new IllegalStateException();
    }
    myId = id;
  }
}
