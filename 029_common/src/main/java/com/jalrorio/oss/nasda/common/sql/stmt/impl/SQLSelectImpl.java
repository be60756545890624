/*
 * Builds a SELECT statement from a select list, joined tables and optional grouping, having and
 * hierarchical clauses, then renders it into an SQLBuffer. Tables and WHERE conditions come from
 * an SQLJoinHandlerImpl that all join, qualify and condition methods delegate to. The other
 * builder methods fill the fields that doAppendTo reads. doAppendTo asks that handler for tables
 * and conditions at render time, so calls may come in any order before rendering. clone copies the
 * mutable lists and the join handler so that a copy can be extended without changing the statement
 * it came from.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.db.oracle.OracleUtils;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbEngine;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExprFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableReference;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLJoinType;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLSelect;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLSetQuantifier;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Contains all the information needed for a "select" command.
 * 
 */
 
public final class SQLSelectImpl extends SQLQueryBase implements SQLSelect {
    public void join(DbTableReference tblRef) {
        myJoinHandler.join(tblRef);
    }
    
    public QDbTable join(DbTableExpr dbTable, DbTableAlias alias) {
        return myJoinHandler.join(dbTable, alias);
    }
    
    public QDbTable join(DbTableExpr dbTable) {
        return myJoinHandler.join(dbTable);
    }
    
    public QDbTable qualify(DbTableExpr dbTable, DbTableAlias alias) {
        return myJoinHandler.qualify(dbTable, alias);
    }
    
    /**
     * Defaults to an INNER join, like the filter variant below.
     */
    public void join(DbTableReference tblRef, SQLCondition cond) {
        myJoinHandler.join(tblRef, SQLJoinType.INNER, cond);
    }
    
    public void join(DbTableReference tblRef, SQLJoinType joinType, SQLCondition cond) {
        myJoinHandler.join(tblRef, joinType, cond);
    }
    
    public QDbTable join(DbTableExpr dbTable, DbTableAlias alias, SQLJoinType joinType, 
            DbTableExprFilter filter) {
        return myJoinHandler.join(dbTable, alias, joinType, filter);
    }
    
    public QDbTable join(DbTableExpr dbTable, DbTableAlias alias, DbTableExprFilter filter) {
        return myJoinHandler.join(dbTable, alias, SQLJoinType.INNER, filter);
    }
    
    public void addCondition(SQLCondition cond) {
        myJoinHandler.addCondition(cond);
    }
    
    public void addEqualsCondition(SQLExpr expr1, SQLExpr expr2) {
        myJoinHandler.addEqualsCondition(expr1, expr2);
    }
    
    /**
     * The view is live: expressions added later still show through it, but callers cannot add or
     * remove through it.
     */
    public List<SQLExpr> getSelectList() {
        return Collections.unmodifiableList(mySelectList);
    }

    /**
     * The table qualifies the column, so the select list gets a table-qualified column reference
     * rather than the bare column.
     */
    public void addColumn(QDbTable qTbl, DbColumn dbCol) {
        addExpr(qTbl.qualify(dbCol));
    }
        
    /**
     * Columns are added in list order, and that order is the order they are rendered in.
     */
    public void addColumns(QDbTable qTbl, List<? extends DbColumn> dbCols) {
        for (DbColumn dbCol : dbCols) {
            addColumn(qTbl, dbCol);
        }
    }
        
    public void addExpr(SQLExpr expr) {
        mySelectList.add(expr);
    }
    
    public void addExpr(SQLExpr expr, String alias) {
        addExpr(new QSelectListItem(expr, alias));
    }
    
    /**
     * Uses the column's name as the alias, so the expression is rendered as "expr AS <column
     * name>".
     */
    public void addExpr(SQLExpr expr, DbColumn dbCol) {
        addExpr(expr, dbCol.getName());
    }
    
    /**
     * The list is created on first use, so a null list means no GROUP BY was requested; equals and
     * clone both handle that null case.
     */
    public void addGroupByItem(SQLExpr expr) {
        if (myGroupByItems == null) {
            myGroupByItems = 
                    new ArrayList<SQLExpr>();
        }
        myGroupByItems.add(expr);
    }
    
    /**
     * Null is rejected so that equalsInstance can call equals on myHavingCond without a null
     * check.
     */
    public void setHavingClause(SQLCondition cond) {
        ValidateArgument.notNull(cond);
        myHavingCond = cond;
    }
    
    /**
     * Ascending is the default direction.
     */
    public void addOrderByItem(SQLExpr expr) {
        addOrderByItem(expr, true);
    }
    
    public void addOrderByItem(SQLExpr expr, boolean isAscendingOrder) {
        doAddOrderByItem(SQLUtils.orderBy(expr, isAscendingOrder));
    }
    
    public void setQuantifier(SQLSetQuantifier setQuantifier) {
        mySetQuantifier = setQuantifier;
    }
    
    /**
     * true renders FOR UPDATE, false renders FOR UPDATE NOWAIT, and never calling this leaves the
     * field null, so no clause is rendered.
     */
    public void setForUpdate(boolean wait) {
        myForUpdateWait = wait;
    }
    
    /**
     * A null startWithCond leaves the current START WITH condition as it is (UNDEF unless set
     * before), while the CONNECT BY condition is required.
     */
    public void setHierarchicalQueryClause(SQLCondition startWithCond,
            SQLCondition connectByCond) {
        ValidateArgument.notNull(connectByCond);
        if (startWithCond != null) {
            myStartWithCond = startWithCond;
        }
        myConnectByCond = connectByCond;
    }
    
    public SQLSelectImpl() {
        myGroupByItems = null;
        // UNDEF rather than null lets equalsInstance call equals on the having condition without a
        // null check.
        myHavingCond = SQLCondition.UNDEF;
    }
    
    public boolean equals(final Object o) {
        return o == this ||
                (o instanceof SQLSelectImpl &&
                 equalsInstance((SQLSelectImpl) o));
    }

    /**
     * Only a subset of the fields compared in equalsInstance is hashed, so equal statements still
     * get equal hashes.
     */
    public int hashCode() {
        int c1 = myJoinHandler.hashCode();
        int c2 = mySelectList.hashCode();
        int c3 = myConnectByCond.hashCode();
        int c4 = super.hashCode();
        return (((c1 * 31 + c2) * 31 + c3) * 31 + c4);
    }

    /**
     * Renders clauses in SQL order: optional comment, SELECT with hints and quantifier, select
     * list, FROM, WHERE, START WITH, CONNECT BY, GROUP BY, HAVING.
     */
    protected void doAppendTo(final SQLBuffer buf) {
        final DbEngine dbEngine = buf.getDbEngine();
        List<DbTableReference> dbTables = new ArrayList<DbTableReference>();
        List<SQLCondition> conditions = new ArrayList<SQLCondition>();
        myJoinHandler.addJoinInfo(dbTables, conditions);

        // With no tables joined, the engine's dummy table fills the FROM list; an engine that
        // returns null gets an empty FROM list.
        if (dbTables.isEmpty()) {
            DbTableReference tblRef = dbEngine.getDummyDbTable();
            if (tblRef != null) {
                dbTables = Collections.<DbTableReference>singletonList(tblRef);
            }
        }
        appendStatementName(buf, SQLWord.SELECT);
        if (mySetQuantifier != null) {
            mySetQuantifier.appendTo(buf);
        }
        // An empty select list renders as "SELECT *".
        if (mySelectList.isEmpty()) {
            buf.append('*');
        } else {
            buf.appendIndentedList(mySelectList, TextBuffer.LIST_SEPARATOR);
        }
        buf.appendListClause(SQLWord.FROM, dbTables, TABLE_SEPARATOR);
        // On Oracle a row limit becomes a WHERE condition: a limit count expression n adds "ROWNUM
        // <= n" to the join conditions. This must happen before appendWhereClause, because
        // conditions is only read there.
        if (dbEngine == DbEngine.ORACLE) {
            final LimitClause limitClause = getLimit();
            if (limitClause != null && limitClause.cntExpr != null) {
                conditions.add(SQLUtils.lessEqualsCondition(OracleUtils.ROWNUM, limitClause.cntExpr));
            }
        }
        buf.appendWhereClause(conditions);
        buf.appendConditionClause(START_WITH, myStartWithCond);
        buf.appendConditionClause(CONNECT_BY, myConnectByCond);
        buf.appendListClause(GROUP_BY, myGroupByItems, TextBuffer.LIST_SEPARATOR);
        buf.appendConditionClause(SQLWord.HAVING, myHavingCond);
    }
    
    /**
     * Only a non-null flag produces output; false also adds NOWAIT.
     */
    protected void appendForUpdateClause(final SQLBuffer buf) {
        if (myForUpdateWait != null) {
            buf.append(SQLWord.FOR);
            buf.append(SQLWord.UPDATE);
            if (! myForUpdateWait) {
                buf.append(SQLWord.NOWAIT);
            }
        }
    }
    
    /**
     * The select list, join handler and group-by list are copied, so later additions to the clone
     * do not reach this instance. The conditions themselves are not copied.
     */
    protected Object clone() {
        SQLSelectImpl o = (SQLSelectImpl) super.clone();
        o.mySelectList = new ArrayList<SQLExpr>(mySelectList);
        o.myJoinHandler = (SQLJoinHandlerImpl) myJoinHandler.clone();
        if (myGroupByItems != null) {
            o.myGroupByItems = new ArrayList<SQLExpr>(myGroupByItems);
        }
        return o;
    }
    
    SQLJoinInfoProvider getJoinInfoProvider() {
        return myJoinHandler;
    }
    
    /**
     * Passed as the separator between FROM entries: a comma together with TextBuffer.LF.
     */
    private static final Object TABLE_SEPARATOR = new Object[] {",", TextBuffer.LF};
    private static final SQLItem START_WITH = 
            new SQLBinaryObject(SQLWord.START, SQLWord.WITH);
    private static final SQLItem CONNECT_BY = 
            new SQLBinaryObject(SQLWord.CONNECT, SQLWord.BY);
    private static final SQLItem GROUP_BY = 
            new SQLBinaryObject(SQLWord.GROUP, SQLWord.BY);
    private SQLSetQuantifier mySetQuantifier;
    /**
     * 100 is only the starting capacity; the list grows as needed.
     */
    private List<SQLExpr> mySelectList = 
            new ArrayList<SQLExpr>(100);
    private SQLJoinHandlerImpl myJoinHandler = new SQLJoinHandlerImpl();
    /**
     * Starts as UNDEF, so equals and hashCode never see null here.
     */
    private SQLCondition myStartWithCond = SQLCondition.UNDEF;
    private List<SQLExpr> myGroupByItems;
    private SQLCondition myHavingCond;
    /**
     * Boolean rather than boolean so that null can mean that no FOR UPDATE clause was requested.
     */
    private Boolean myForUpdateWait;
    private SQLCondition myConnectByCond = SQLCondition.UNDEF;
    
    /**
     * The quantifier is compared by identity, and group-by lists are compared with a null check
     * because they are created lazily.
     */
    private boolean equalsInstance(SQLSelectImpl b) {
        return mySetQuantifier == b.mySetQuantifier && 
               mySelectList.equals(b.mySelectList) &&
               myJoinHandler.equals(b.myJoinHandler) &&
               myStartWithCond.equals(b.myStartWithCond) &&
               myConnectByCond.equals(b.myConnectByCond) &&
               (myGroupByItems == null ?
                b.myGroupByItems == null :
                myGroupByItems.equals(b.myGroupByItems)) &&
               myHavingCond.equals(b.myHavingCond) &&
               super.equalsInstance(b);
    }

    /**
     * Select-list entry that pairs an expression with an alias, rendered as "expr AS alias", with
     * the datatype taken from the wrapped expression.
     */
    static final class QSelectListItem extends SQLObject implements SQLExpr {

        public QSelectListItem(SQLExpr expr, String alias) {
            ValidateArgument.notNull(expr);
            ValidateArgument.notNull(alias);
            myExpr = expr;
            myAlias = alias;
        }
        
        public SQLExpr getExpr() {
            return myExpr;
        }

        public String getAlias() {
            return myAlias;
        }

        @Override
        public SQLDatatype getDatatype() {
            return myExpr.getDatatype();
        }

        public void appendTo(SQLBuffer buf) {
            buf.append(myExpr);
            buf.append(SQLWord.AS);
            buf.append(getAlias());
        }
        
        public boolean equals(Object o) {
            return o == this ||
                    (o instanceof QSelectListItem &&
                     equalsInstance((QSelectListItem) o));
        }

        public int hashCode() {
            return myExpr.hashCode() * 31 + myAlias.hashCode();
        }

        private boolean equalsInstance(QSelectListItem b) {
            return myExpr.equals(b.myExpr) && myAlias.equals(b.myAlias);
        }

        private final SQLExpr myExpr;
        private final String myAlias;
    }
}
