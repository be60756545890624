/*
 * Collects the FROM-clause pieces of a query as an ordered list of table references and standalone
 * conditions. Callers can grow the most recently started reference into a chain of joins:
 * join(tblRef) starts a new entry and makes it current, and the typed joins then replace that
 * entry with a joined table wrapping it. A per-handler counter supplies generated aliases, and
 * addJoinInfo later flattens the entries into separate table and condition lists.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExprFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableReference;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLJoinHandler;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLJoinType;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;

import java.util.ArrayList;
import java.util.List;

/** An internal implementation of a handler for join objects.
 */
public class SQLJoinHandlerImpl implements SQLJoinHandler,
                                           SQLJoinInfoProvider,
                                           Cloneable {

    /**
     * Records the new entry's index as current, so later typed joins attach to it rather than to
     * earlier entries.
     */
    public void join(DbTableReference tblRef) {
        ValidateArgument.notNull(tblRef);
        mCurrentTblRefIndex = addJoinItem(tblRef);
    }

    public QDbTable join(DbTableExpr dbTable, DbTableAlias alias) {
        ValidateArgument.notNull(dbTable);
        QDbTable qTbl = dbTable.qualify(getAlias(alias));
        join(qTbl);
        return qTbl;
    }

    public QDbTable join(DbTableExpr dbTable) {
        return join(dbTable, DbTableAlias.GENERATE);
    } // let join(dbTable, alias) do the work

    public QDbTable qualify(DbTableExpr dbTable, DbTableAlias alias) {
        ValidateArgument.notNull(dbTable);
        return dbTable.qualify(getAlias(alias));
    }

    /**
     * GENERATE is replaced by a fresh alias. The counter is pre-incremented, so the first
     * generated name is T1 and the next T2, and qualify uses up a number too.
     */
    public DbTableAlias getAlias(DbTableAlias alias) {
        if (alias == DbTableAlias.GENERATE) {
            alias = SQLUtils.alias("T" + ++mAutoAliasId);
        }
        return alias;
    }

    /**
     * Requires a prior join(tblRef); until then the index is -1 and this throws. Example: join(A)
     * gives [A] with index 0, addCondition(c) gives [A, c], and join(B, INNER, x) then replaces
     * slot 0, giving [A join B on x, c]. A further typed join chains onto that joined table.
     */
    public void join(DbTableReference tblRef, SQLJoinType joinType, SQLCondition cond) {
        if (mCurrentTblRefIndex < 0) {
            throw new IllegalStateException("cannot join " + tblRef);
        }
        DbTableReference leftTbl = (DbTableReference) mJoinItems.get(mCurrentTblRefIndex);
        mJoinItems.set(mCurrentTblRefIndex, SQLUtils.joinedTable(leftTbl,
                                                                 tblRef,
                                                                 joinType,
                                                                 cond)
        );
    }

    public void join(DbTableReference tblRef, SQLCondition cond) {
        join(tblRef, SQLJoinType.INNER, cond);
    }

    public QDbTable join(DbTableExpr dbTable,
                         DbTableAlias alias,
                         SQLJoinType joinType,
                         DbTableExprFilter filter) {
        // The table is qualified first so the filter can build its condition against the aliased
        // table before the join.
        QDbTable qTbl = qualify(dbTable, alias);
        SQLCondition cond = filter.getCondition(qTbl);
        join(qTbl, joinType, cond);
        return qTbl;
    }

    public QDbTable join(DbTableExpr dbTable,
                         DbTableAlias alias,
                         DbTableExprFilter filter) {
        return join(dbTable, alias, SQLJoinType.INNER, filter);
    }

    public void addCondition(SQLCondition cond) {
        ValidateArgument.notNull(cond);
        addJoinItem(cond);
    }

    public void addEqualsCondition(SQLExpr expr1, SQLExpr expr2) {
        addCondition(SQLUtils.equalsCondition(expr1, expr2));
    }

    /**
     * Walks the items in insertion order. Providers such as joined tables add their own entries,
     * plain table references and conditions go to their lists, and any other item is skipped.
     */
    public void addJoinInfo(List<DbTableReference> tblRefs, List<SQLCondition> conditions) {
        for (Object joinItem : mJoinItems) {
            if (joinItem instanceof SQLJoinInfoProvider) {
                ((SQLJoinInfoProvider) joinItem).addJoinInfo(tblRefs, conditions);
            }
            else
            if (joinItem instanceof DbTableReference) {
                tblRefs.add((DbTableReference) joinItem);
            }
            else
            if (joinItem instanceof SQLCondition) {
                conditions.add((SQLCondition) joinItem);
            }
        }
    }

    /**
     * Applies the same rule to one reference: a provider reports itself, and anything else is
     * added as is.
     */
    public static void addJoinInfo(DbTableReference tblRef,
                                   List<DbTableReference> tblRefs,
                                   List<SQLCondition> conditions) {
        if (tblRef instanceof SQLJoinInfoProvider) {
            ((SQLJoinInfoProvider) tblRef).addJoinInfo(tblRefs, conditions);
        }
        else {
            tblRefs.add(tblRef);
        }
    }


    // fields
    private List<Object> mJoinItems = new ArrayList<Object>();
    private int mCurrentTblRefIndex = -1;
    private int mAutoAliasId;


    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof SQLJoinHandlerImpl
                && equalsInstance((SQLJoinHandlerImpl) o);
    }

    @Override
    public int hashCode() {
        // Only the item list takes part in equality and hashing; the current index and the alias
        // counter do not.
        return mJoinItems.hashCode();
    }

    @Override
    protected Object clone() {
        try {
            SQLJoinHandlerImpl o = (SQLJoinHandlerImpl) super.clone();
            // The clone gets its own list, so joins added to it leave this handler's list
            // unchanged. The items themselves are shared, and the index and counter values are
            // copied.
            o.mJoinItems = new ArrayList<Object>(mJoinItems);
            return o;
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException();
        }
    }

    private int addJoinItem(Object joinItem) {
        int index = mJoinItems.size();
        mJoinItems.add(joinItem);
        return index;
    }

    private boolean equalsInstance(SQLJoinHandlerImpl b) {
        return mJoinItems.equals(b.mJoinItems);
    }
}
