/*
 * Qualified form of an AbstractTable whose columns resolve through sub view tables qualified with
 * the same alias. The first joinSubTable call may swap the initial sub table for the requested
 * one, and each later call inner-joins another sub table on the key columns. Rendering, filtering
 * and join information delegate to the table reference built so far.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.view;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbIndex;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableReference;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableReferenceFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbIndex;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLJoinType;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLJoinHandlerImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLJoinInfoProvider;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLJoinedTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class QAbstractTable extends SQLObject
    implements QDbTable, DbTableReferenceFilter, SQLJoinInfoProvider {

  private final DbTableAlias myAlias;

  private final AbstractTable myDbTable;

  private ViewTable mySubViewTable;
  private QDbTable mySubQTbl;

  /**
   * Null until the first joinSubTable call; noSubTableJoined tests this.
   */
  private List<QDbTable> mySubQTbls;
  private DbTableReference myTblRef;


  @Override
  public DbTableAlias getAlias() {
    return myAlias;
  }


  @Override
  public DbTableExpr getDbTable() {
    return myDbTable;
  }


  @Override
  public QDbColumn qualify(DbColumn dbCol) {
    // Only AbstractTable columns are expected; any other DbColumn type fails this cast.
    AbstractTableDbColumn abstractDbCol = (AbstractTableDbColumn) dbCol;
    if (noSubTableJoined()) {
      // Before any join the sub table may still be swapped, so ColumnExpr resolves the column only
      // when it is rendered.
      return new QDbColumnExpr(dbCol, getAlias(), new ColumnExpr(abstractDbCol));
    }

    return getQDbColumn(abstractDbCol);
  }


  @Override
  public QDbIndex qualify(DbIndex dbIndex) {
    throw new UnsupportedOperationException();
  }


  @Override
  public SQLCondition getFilterCondition() {
    return SQLUtils.getFilterCondition(myTblRef);
  }


  @Override
  public void addJoinInfo(List<DbTableReference> tblRefs, List<SQLCondition> conditions) {
    SQLJoinHandlerImpl.addJoinInfo(myTblRef, tblRefs, conditions);
  }


  @Override
  public void appendTo(SQLBuffer buf) {
    myTblRef.appendTo(buf);
  }


  @Override
  public String toString() {
    Stringifier s = new Stringifier(QAbstractTable.class);
    List<QDbTable> subQTbls = (mySubQTbls != null) ? mySubQTbls : Collections.singletonList(mySubQTbl);
    s.add(subQTbls, true);
    return s.toString();
  }


  QAbstractTable(AbstractTable dbTable, DbTableAlias alias) {
    myDbTable = dbTable;
    myAlias = alias;
    mySubViewTable = myDbTable.getFirstSubViewTable();
    mySubQTbl = mySubViewTable.getQDbTable(alias);
    myTblRef = mySubQTbl;
  }


  QDbTable joinSubTable(ViewTable subViewTable) {
    QDbTable subQTbl;
    if (noSubTableJoined()) {
      // Reuse the initial sub table or replace it by the requested one
      if (subViewTable == mySubViewTable) {
        subQTbl = mySubQTbl;
      }
      else {
        subQTbl = subViewTable.getQDbTable(myAlias);
        mySubViewTable = subViewTable;
        mySubQTbl = subQTbl;
        myTblRef = subQTbl;
      }
      // From here on the first sub table is fixed, and later calls join further tables to it.
      mySubQTbls = new ArrayList<>();
      mySubQTbls.add(subQTbl);
    }
    else {
      subQTbl = subViewTable.getQDbTable(getAlias());

      // Inner join on all key columns
      int keyColCnt = myDbTable.getKeyDbColCnt();
      List<SQLCondition> conditions = new ArrayList<>(keyColCnt);
      // With two key columns the condition reads new(k0) = first(k0) AND new(k1) = first(k1), with
      // each side mapped to its own sub table's column.
      for (int i = 0; i < keyColCnt; i++) {
        AbstractTableDbColumn dbCol = myDbTable.getDbCol(i);
        conditions.add(SQLUtils.equalsCondition(getQDbColumn(subViewTable, dbCol, subQTbl),
            getQDbColumn(dbCol)));
      }
      SQLCondition joinCond = SQLUtils.andCondition(conditions);
      // The previous reference, a single table or a join, becomes the left side, so repeated calls
      // nest joins from left to right.
      myTblRef = new SQLJoinedTable(myTblRef, subQTbl, SQLJoinType.INNER, joinCond);
    }

    return subQTbl;
  }


  private QDbColumn getQDbColumn(ViewTable subViewTable, AbstractTableDbColumn abstractDbCol, QDbTable subQTbl) {
    // Assumes the sub view table's join handler is a ViewTable.SubTableHandler, which maps the
    // abstract column to that sub table's own column before it is qualified.
    ViewTable.SubTableHandler subViewTableHandler = (ViewTable.SubTableHandler) subViewTable.getJoinHandler();
    return subQTbl.qualify(subViewTableHandler.mapDbCol(abstractDbCol));
  }


  private QDbColumn getQDbColumn(AbstractTableDbColumn abstractDbCol) {
    return getQDbColumn(mySubViewTable, abstractDbCol, mySubQTbl);
  }


  private boolean noSubTableJoined() {
    return (mySubQTbls == null);
  }

  private final class ColumnExpr extends SQLObject implements SQLExpr {

    private final AbstractTableDbColumn myAbstractDbCol;


    @Override
    public SQLDatatype getDatatype() {
      return myAbstractDbCol.getDatatype();
    }


    @Override
    public void appendTo(SQLBuffer buf) {
      // Reads the current sub table at render time, so a swap made by joinSubTable after qualify
      // is honoured.
      buf.append(getQDbColumn(myAbstractDbCol));
    }


    ColumnExpr(AbstractTableDbColumn abstractDbCol) {
      myAbstractDbCol = abstractDbCol;
    }
  }
}
