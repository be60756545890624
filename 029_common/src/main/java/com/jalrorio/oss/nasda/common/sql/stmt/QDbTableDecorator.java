package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLJoinHandlerImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLJoinInfoProvider;

import java.util.List;

/**
 * Provides equals and hashCode methods to subclasses.
 */

public abstract class QDbTableDecorator
                implements QDbTable, DbTableReferenceFilter,
                           SQLJoinInfoProvider
{
  public DbTableAlias getAlias()
  {
    return myQTbl.getAlias();
  }

  public DbTableExpr getDbTable()
  {
    return myQTbl.getDbTable();
  }

  public QDbColumn qualify(DbColumn dbCol)
  {
    return myQTbl.qualify(dbCol);
  }
  
  public QDbIndex qualify(DbIndex dbIndex)
  {
    return myQTbl.qualify(dbIndex);
  }

  public SQLCondition getFilterCondition()
  {
    // The filter condition is derived from the decorated table, not from this decorator.
    return SQLUtils.getFilterCondition(myQTbl);
  }

  public void addJoinInfo(List<DbTableReference> tblRefs,
                          List<SQLCondition> conditions)
  {
    // Join info is built from the wrapped table, so join handling sees that table rather than this
    // decorator.
    SQLJoinHandlerImpl.addJoinInfo(myQTbl, tblRefs, conditions);
  }

  /**
   * Appends this object to SQLBuffer.
   */
  public void appendTo(SQLBuffer buf)
  {
    myQTbl.appendTo(buf);
  }

  /**
   * Constructors.
   */
  public QDbTableDecorator(QDbTable qTbl)
  {
    // Null is rejected because every method delegates to this table.
    ValidateArgument.notNull(qTbl);
    myQTbl = qTbl;
  }


  /**
   * Gets the decorated table.
   */
  public QDbTable getQDbTable()
  {
    return myQTbl;
  }

  /**
   * Compares for equality/
   */
  public boolean equals(Object o)
  {
    // Equality and hashCode both delegate to the wrapped table, so the decorator hashes and
    // compares like it. A decorator argument is unwrapped before it is handed over.
    if (o instanceof QDbTableDecorator)
    {
      o = ((QDbTableDecorator) o).getQDbTable();
    }
    return myQTbl.equals(o);
  }


  /**
   * Computes hash code.
   */
  public int hashCode()
  {
    return myQTbl.hashCode();
  }


  /**
   * Gets a String representation of this table decorator.
   */
  public String toString()
  {
    return myQTbl.toString();
  }


  private final QDbTable myQTbl;
}
