/*
 * Builds an UPDATE statement step by step. The constructor fixes the target table, the addColumn
 * and addColumns methods append SET entries, and addCondition and addEqualsCondition append WHERE
 * conditions. appendTo then writes the statement name, the table, the SET list and the WHERE
 * clause. Entries and conditions keep their insertion order, and equality compares the table, both
 * lists in order and whatever the superclass compares.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLColumnValuePair;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLQuery;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUpdate;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <code>UPDATE</code> statement.
 */
public class SQLUpdateImpl extends SQLStmtImpl implements SQLUpdate {

    /** Table to be updated */
    private final QDbTable myQTbl;

    /**
     * SET clause items, either column-value pairs or subquery set items, kept in the order added;
     * duplicates are not filtered out.
     */
    private final List<SQLItem> myEntries;

    /**
     * WHERE conditions in the order added; buf.appendWhereClause decides how they are joined.
     */
    private final List<SQLCondition> myConditions;

    /**
     * @see SQLUpdate#getQDbTable
     */
    @Override
    public QDbTable getQDbTable() {
        return myQTbl;
    }

    /**
     * @see SQLUpdate#addColumn(SQLColumnValuePair)
     */
    @Override
    public void addColumn(SQLColumnValuePair colVal) {
        // Both final addColumn overloads pass through this method, so overriding it changes how
        // all single-column entries are added.
        myEntries.add(colVal);
    }

    /**
     * @see SQLUpdate#addColumn(DbColumn, SQLExpr)
     */
    @Override
    public final void addColumn(DbColumn dbCol, SQLExpr value) {
        // SQLUtils.colVal builds the pair, and the result goes through the overridable
        // addColumn(SQLColumnValuePair).
        addColumn(SQLUtils.colVal(dbCol, value));
    }

    /**
     * @see SQLUpdate#addColumn(DbColumn)
     */
    @Override
    public final void addColumn(DbColumn dbCol) {
        // Uses the one-argument colVal; what value it assigns is up to SQLUtils.
        addColumn(SQLUtils.colVal(dbCol));
    }

    /**
     * @see SQLUpdate#addColumns(List, SQLQuery)
     */
    @Override
    public final void addColumns(List<DbColumn> dbCols, SQLQuery subquery) {
        // Adds several columns set from one subquery as a single SET entry. This path does not go
        // through addColumn(SQLColumnValuePair), so overriding that method does not affect it.
        myEntries.add(new SQLSubquerySetClauseItem(dbCols, subquery));
    }

    /**
     * @see SQLUpdate#addCondition
     */
    @Override
    public void addCondition(SQLCondition cond) {
        // Null is rejected here, so every element of myConditions is non-null.
        ValidateArgument.notNull(cond);

        myConditions.add(cond);
    }

    /**
     * @see SQLUpdate#addEqualsCondition(SQLExpr, SQLExpr)
     */
    @Override
    public void addEqualsCondition(SQLExpr expr1, SQLExpr expr2) {
        // Passes through addCondition, so its null check also applies to the condition SQLUtils
        // builds.
        addCondition(SQLUtils.equalsCondition(expr1, expr2));
    }

    /**
     * Creates new <code>UPDATE</code> statement
     * 
     * @param qTbl Table to be updated
     */
    public SQLUpdateImpl(QDbTable qTbl) {
        ValidateArgument.notNull(qTbl);
        myQTbl = qTbl;
        myEntries = new ArrayList<SQLItem>();
        myConditions = new ArrayList<SQLCondition>();
    }

    @Override
    public boolean equals(Object o) {
        return ((o == this) || ((o instanceof SQLUpdateImpl) && equalsInstance((SQLUpdateImpl) o)));
    }

    @Override
    public int hashCode() {
        int c1 = myQTbl.hashCode();
        int c2 = myEntries.hashCode();
        int c3 = myConditions.hashCode();
        int c4 = super.hashCode();
        // Combines the same four parts that equalsInstance compares, including the superclass
        // part, so equal statements share a hash code.
        return (((c1 * 31 + c2) * 31 + c3) * 31 + c4);
    }

    /**
     * @see SQLObject#appendTo
     */
    @Override
    public void appendTo(SQLBuffer buf) {
        // The calls follow UPDATE syntax order: statement name, table, SET list, then WHERE.
        // Reordering them would produce invalid SQL.
        appendStatementName(buf, SQLWord.UPDATE);

        buf.append(myQTbl);
        // Entries are separated by TextBuffer.LIST_SEPARATOR, in insertion order.
        buf.appendListClause(SQLWord.SET, myEntries, TextBuffer.LIST_SEPARATOR);
        // What is written when myConditions is empty is decided by the buffer.
        buf.appendWhereClause(myConditions);
    }

    private boolean equalsInstance(SQLUpdateImpl other) {
        return (myQTbl.equals(other.myQTbl)) && (myEntries.equals(other.myEntries))
                && (myConditions.equals(other.myConditions)) && (super.equalsInstance(other));
    }
}
