/*
 * Builds the SQL FROM clause for one aliased use of an SQLView, adding joins only when they are
 * needed. The constructor joins the root view table. After that, qualifying a column, an index or
 * a column of some view table joins just the view tables needed to reach it. Each view table is
 * joined at most once per instance and cached in myQTbls by its id. Each qualified column is
 * cached in myQCols by its column id. myTblRef holds the join tree and grows with every join, so
 * qualify calls must come before appendTo, addJoinInfo or getFilterCondition if their joins are to
 * appear.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.view;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;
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
import com.jalrorio.oss.nasda.common.sql.stmt.SQLJoinType;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLJoinHandlerImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLJoinInfoProvider;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLJoinedTable;

import java.util.List;

public final class QSQLView extends SQLObject implements QDbTable, QDbColumnProvider,
                                                        DbTableReferenceFilter, SQLJoinInfoProvider {

    @Override
    public DbTableAlias getAlias() {
        return myAlias;
    }

    @Override
    public DbTableExpr getDbTable() {
        return myView;
    }

    @Override
    public QDbColumn qualify(DbColumn dbCol) {
        ValidateArgument.notNull(dbCol);
        // Ensure that column belongs to this view
        // Especially ensure that correct index is used
        final ViewColumn viewDbCol;
        // A ViewColumn is used as given; any other column is looked up by name, so a plain
        // DbColumn whose name matches a view column resolves too.
        if(dbCol instanceof ViewColumn) {
            viewDbCol = (ViewColumn)dbCol;
        }
        else {
            viewDbCol = myView.getViewColumn(dbCol.getName());
            if(viewDbCol == null) {
                throw new IllegalArgumentException("invalid db column: " + dbCol);
            }
        }
        // The first call for a column id builds the expression, passing this instance as provider
        // so that mapped columns can join their view tables through qualify(ViewTable, DbColumn).
        // Later calls return the cached column, even when a different DbColumn object of the same
        // name is passed.
        final int dbColId = viewDbCol.getDbColId();
        QDbColumn qCol = myQCols[dbColId];
        if(qCol == null) {
            qCol = new QDbColumnExpr(dbCol, myAlias, viewDbCol.getColumnExpr(this));
            myQCols[dbColId] = qCol;
        }
        return qCol;
    }

    @Override
    public QDbIndex qualify(DbIndex dbIndex) {
        // Returns null when the view maps no index to dbIndex; otherwise the mapped target view
        // table is joined first.
        return myView.qualify(this, dbIndex);
    }

    @Override
    public QDbColumn qualify(ViewTable viewTable, DbColumn dbCol) {
        // Joins viewTable if it is not joined yet, then qualifies the column on the resulting
        // qualified table.
        return join(viewTable).qualify(dbCol);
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
        Stringifier s = new Stringifier(QSQLView.class, Stringifier.Format.SEPARATE_LINES);
        s.add(myView);
        // An undefined alias is left out of the printout.
        if(!myAlias.isUndefined()) {
            s.add(myAlias);
        }
        s.add(myTblRef);

        return s.toString();
    }

    /**
     * Column and table ids are handed out from 0 in definition order, so arrays of the view's
     * counts can be indexed by them. myTblRef is null until the root join returns; the root's
     * result becomes the base that later joins wrap.
     */
    QSQLView(SQLView view, DbTableAlias alias) {
        myView = view;
        myAlias = alias;
        myQTbls = new QDbTable[view.getViewTableCnt()];
        myQCols = new QDbColumn[view.getViewColumnCnt()];
        myTblRef = join(view.getRootViewTable());
    }

    // Get QDbTable or join it if it does not exist yet and autoJoin is set.
    QDbTable getQDbTable(ViewTable viewTable, boolean autoJoin) {
        // With autoJoin false, a view table that is not joined yet yields null. viewTable.join may
        // first join its target table through this same method, so the target's cache entry is
        // filled before this one.
        final int viewTableId = viewTable.getId();
        QDbTable qTbl = myQTbls[viewTableId];
        if(qTbl == null && autoJoin) {
            qTbl = viewTable.join(this);
            myQTbls[viewTableId] = qTbl;
        }
        return qTbl;
    }

    QDbTable join(ViewTable viewTable) {
        return getQDbTable(viewTable, true);
    }

    /**
     * Each call wraps the current tree, so joins appear in the order they happen: root R, then A,
     * then B gives ((R join A) join B).
     */
    void join(QDbTable qTbl, SQLJoinType joinType, SQLCondition cond) {
        myTblRef = new SQLJoinedTable(myTblRef, qTbl, joinType, cond);
    }

    private final SQLView myView;
    private final DbTableAlias myAlias;
    /**
     * Indexed by ViewTable id; null marks a view table not joined yet.
     */
    private final QDbTable[] myQTbls;
    /**
     * Indexed by ViewColumn id; null marks a column not qualified yet.
     */
    private final QDbColumn[] myQCols;
    /**
     * Replaced on every join; starts as the qualified root table.
     */
    private DbTableReference myTblRef;
}
