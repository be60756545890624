/*
 * Describes a table whose columns sit in an array, with the first keyColCnt entries forming the
 * key, backed by sub view tables registered later. Qualifying it yields a QAbstractTable, which
 * starts from the first registered sub view table.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.view;

import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;

import java.util.ArrayList;
import java.util.List;

// CHECKSTYLE.OFF: DesignForExtension
public class AbstractTable implements DbTableExpr {

  private final AbstractTableDbColumn[] myDbCols;
  private final int myKeyColCnt;
  private final List<ViewTable> mySubViewTables;


  @Override
  public QDbTable qualify(DbTableAlias alias) {
    return new QAbstractTable(this, alias);
  }


  @Override
  public void appendTo(SQLBuffer buf) {
    buf.append("<AbstractTable>");
  }


  public AbstractTable(AbstractTableDbColumn dbCol) {
    // A one-column table whose single column is also its whole key.
    this(new AbstractTableDbColumn[] {dbCol}, 1);
  }


  public AbstractTable(AbstractTableDbColumn[] dbCols, int keyColCnt) {
    myDbCols = dbCols;
    myKeyColCnt = keyColCnt;
    mySubViewTables = new ArrayList<>();
    // Each column gets its array index as id; setId fails if the column already has one, so a
    // column cannot belong to two tables.
    for (int id = 0; id < dbCols.length; id++) {
      dbCols[id].setId(id);
    }
  }


  int getDbColCnt() {
    return myDbCols.length;
  }


  int getKeyDbColCnt() {
    return myKeyColCnt;
  }


  AbstractTableDbColumn getDbCol(int index) {
    return myDbCols[index];
  }


  void addSubViewTable(ViewTable subViewTable) {
    mySubViewTables.add(subViewTable);
  }


  /**
   * Fails with IndexOutOfBoundsException when no sub view table has been added yet.
   */
  ViewTable getFirstSubViewTable() {
    return mySubViewTables.get(0);
  }
}
// CHECKSTYLE.ON: DesignForExtension
