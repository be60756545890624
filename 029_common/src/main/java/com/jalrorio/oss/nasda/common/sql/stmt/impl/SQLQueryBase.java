/*
 * Base for SELECT-style statements that holds ORDER BY items, a LIMIT/OFFSET pair and a FETCH
 * clause, and writes them after the subclass body. appendTo first checks the buffer's engine. For
 * Oracle with a limit set, it may nest this query as an inline view inside generated selects and
 * write those instead, clearing or swapping its own limit field while it does so. Otherwise it
 * writes doAppendTo, then ORDER BY, LIMIT and OFFSET, FETCH and the subclass's FOR UPDATE text, in
 * that fixed order. The ORDER BY list is created on the first added item.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.db.oracle.OracleUtils;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumnImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.DbEngine;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLLiteral;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLOrderByItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLParameter;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLQuery;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLSelect;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for DB query (SELECT) beans
 * 
 */
public abstract class SQLQueryBase extends SQLStmtImpl implements SQLQuery {

  @Override
  public void addOrderByItem(SQLOrderByItem item) {
    doAddOrderByItem(item);
  }

  @Override
  public final void addOrderByItem(int pos, boolean isAscendingOrder) {
    // The built item goes through the same null check and list creation as a prebuilt one.
    doAddOrderByItem(SQLUtils.orderBy(pos, isAscendingOrder));
  }

  @Override
  public void setLimit(int limit) {
    // Wraps the count as a numeric literal, with no offset.
    setLimit(SQLLiteral.getNumber(limit));
  }

  @Override
  public void setLimit(SQLExpr cntExpr) {
    setLimit(cntExpr, null);
  }

  @Override
  public void setLimit(SQLExpr cntExpr, SQLExpr offsetExpr) {
    // Replaces any earlier limit. Either expression may be null: a null count writes no LIMIT and
    // a null offset writes no OFFSET.
    myLimitClause = new LimitClause(cntExpr, offsetExpr);
  }

  @Override
  public void setFetchClause(SQLParameter cntExpr) {
    // Kept apart from the limit and written after it, so setting both writes both.
    myFetchClause = new SQLFetchClause(cntExpr);
  }

  @Override
  public void appendTo(SQLBuffer buf) {
    // NOTE: the generated query depends on the DB engine of the buffer
    LimitClause limitClause = myLimitClause;
    DbEngine dbEngine = buf.getDbEngine();

    if (dbEngine == DbEngine.ORACLE && limitClause != null) {
      // With ORDER BY or a compound query, the limit has to apply to the sorted or combined
      // result. This query, without its limit, becomes an inline view, and the outer select
      // carries the limit and is written through its own appendTo.
      if (hasOrderByClause() || this instanceof SQLCompoundQuery) {
        // Cleared so that the nested rendering of this query does not enter the same rewrite
        // again. It is restored right after the outer select is written.
        myLimitClause = null;
        SQLSelect sql = SQLUtils.selectStmt();
        sql.join(SQLUtils.inlineView(this), DbTableAlias.UNDEF);
        sql.setLimit(limitClause.cntExpr, limitClause.offsetExpr);
        sql.appendTo(buf);
        myLimitClause = limitClause;
        return;
      } else if (limitClause.offsetExpr != null) {
        // The new limit has no offset, so the nested rendering of this query does not take this
        // branch again.
        setLimit(SQLUtils.plus(limitClause.offsetExpr,
            limitClause.cntExpr));
        SQLSelect sql = SQLUtils.selectStmt();
        sql.join(SQLUtils.inlineView(this), SQL1_ALIAS);
        // T1.* keeps every column of the inner query alongside the row number.
        sql.addExpr(new QDbColumnImpl(ALL_COLS, SQL1_ALIAS));
        sql.addExpr(OracleUtils.ROWNUM, ROWNUM_COL);

        SQLSelect sql2 = SQLUtils.selectStmt();
        QDbTable qTbl = sql2.join(SQLUtils.inlineView(sql), DbTableAlias.UNDEF);
        sql2.addCondition(SQLUtils.greaterCondition(
            qTbl.qualify(ROWNUM_COL), limitClause.offsetExpr));
        sql2.appendTo(buf);
        myLimitClause = limitClause;
        return;
      }

      // Oracle without ORDER BY or offset: no LIMIT text is written here, and subclasses can still
      // read the limit through getLimit.
      limitClause = null;
    }

    doAppendTo(buf);
    // Placed before LIMIT/OFFSET and FETCH, with the items separated by the buffer's list
    // separator.
    buf.appendListClause(ORDER_BY, myOrderByItems, TextBuffer.LIST_SEPARATOR);
    if (limitClause != null) {
      buf.newLine();
      if (limitClause.cntExpr != null) {
        buf.append(SQLWord.LIMIT);
        buf.append(limitClause.cntExpr);
      }
      if (limitClause.offsetExpr != null) {
        buf.append(SQLWord.OFFSET);
        buf.append(limitClause.offsetExpr);
      }
    }
    if (myFetchClause != null) {
      buf.append(myFetchClause);
    }

    appendForUpdateClause(buf);
  }

  @Override
  public int hashCode() {
    // Hashes only the ORDER BY items and the parent's hash. Queries that are equal still get equal
    // hashes, because equalsInstance also compares these items.
    int c1 = myOrderByItems != null ? myOrderByItems.hashCode() : 0;
    int c2 = super.hashCode();
    return c1 * 31 + c2;
  }

  @Override
  protected Object clone() {
    try {
      // The ORDER BY list is copied so that items added to the clone do not reach the original's
      // list.
      SQLQueryBase o = (SQLQueryBase)super.clone();
      if (hasOrderByClause()) {
        o.myOrderByItems =
            new ArrayList<SQLOrderByItem>(myOrderByItems);
      }
      return o;
    } catch (CloneNotSupportedException e) {
      // Reached only if a superclass refuses cloning, which is reported as an unchecked state
      // error.
      throw new IllegalStateException();
    }
  }

  /**
   * @param item
   *          item to append to ORDER BY clause
   */
  protected final void doAddOrderByItem(SQLOrderByItem item) {
    ValidateArgument.notNull(item);
    // Created only on the first item, so a null list is what hasOrderByClause treats as having no
    // ORDER BY.
    if (myOrderByItems == null) {
      myOrderByItems = new ArrayList<SQLOrderByItem>();
    }
    myOrderByItems.add(item);
  }

  /**
   * @return limit(rownum), offsets if set, or <code>null</code>
   */
  protected final LimitClause getLimit() {
    return myLimitClause;
  }

  protected abstract void doAppendTo(SQLBuffer buf);

  /**
   * Append FOR UPDATE and like clauses
   * @param buf output buffer
   */
  protected abstract void appendForUpdateClause(SQLBuffer buf);

  /**
   * Compares the ORDER BY items and the limit, treating two nulls as equal, then the parent's
   * state. The FETCH clause is not compared.
   */
  protected boolean equalsInstance(SQLQueryBase b) {
    return (myOrderByItems == null ? b.myOrderByItems == null
          : myOrderByItems.equals(b.myOrderByItems))
        && (myLimitClause == null ? b.myLimitClause == null
          : myLimitClause.equals(b.myLimitClause))
        && super.equalsInstance(b);
  }

  private static final SQLItem ORDER_BY = new SQLBinaryObject(SQLWord.ORDER,
      SQLWord.BY);

  /**
   * Column named * with type ANY, used to select every inner column through the T1 alias.
   */
  private static final DbColumn ALL_COLS = new DbColumnImpl("*", SQLDatatype.ANY);

  /**
   * Name under which the Oracle ROWNUM value appears in the middle select.
   */
  private static final DbColumn ROWNUM_COL = new DbColumnImpl("RN");

  private static final DbTableAlias SQL1_ALIAS = SQLUtils.alias("T1");

  private List<SQLOrderByItem> myOrderByItems;

  private LimitClause myLimitClause;

  private SQLFetchClause myFetchClause;

  private boolean hasOrderByClause() {
    return this.myOrderByItems != null;
  }

  /**
   * Holds a count and an offset, either of which may be null. The fields are package-visible and
   * are set here only by the constructor.
   */
  static final class LimitClause {

    LimitClause(SQLExpr cntExpr, SQLExpr offsetExpr) {
      this.cntExpr = cntExpr;
      this.offsetExpr = offsetExpr;
    }

    @Override
    public boolean equals(Object o) {
      return o == this || o instanceof LimitClause
          && equalsInstance((LimitClause)o);
    }

    @Override
    public int hashCode() {
      int c1 = cntExpr == null ? 0 : cntExpr.hashCode();
      int c2 = offsetExpr == null ? 0 : offsetExpr.hashCode();
      return c1 * 31 + c2;
    }

    private boolean equalsInstance(LimitClause b) {
      return (cntExpr == null
            ? b.cntExpr == null
            : cntExpr.equals(b.cntExpr))
          && (offsetExpr == null
            ? b.offsetExpr == null
                : offsetExpr.equals(b.offsetExpr));
    }

    SQLExpr cntExpr;

    SQLExpr offsetExpr;

  }

}
