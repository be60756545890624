/*
 * Describes one table inside a view definition: its table expression, its alias within the view,
 * its id, and how it joins to other view tables. A view table with no join handler is just
 * qualified under the combined alias and forms the base of the join tree. A JoinedTableHandler
 * joins its target first and then adds a join of this table with the provided condition. A
 * SubTableHandler joins the abstract target first and leaves the join to that qualified abstract
 * table. A sub view table registers itself with the target's AbstractTable as soon as it is built.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.view;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLJoinType;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.CompoundDbTableAlias;

public final class ViewTable {

    @Override
    public String toString() {
        final Stringifier s = new Stringifier(ViewTable.class);
        s.add(myDbTable);
        return s.toString();
    }

    ViewTable(int id, DbTableExpr dbTable, DbTableAlias alias) {
        ValidateArgument.notNull(dbTable);
        myId = id;
        myDbTable = dbTable;
        // A null alias becomes DbTableAlias.UNDEF.
        myAlias = (alias != null) ? alias : DbTableAlias.UNDEF;
    }

    ViewTable(int id, DbTableExpr dbTable, DbTableAlias alias, JoinHandler joinHandler) {
        ValidateArgument.notNull(dbTable);
        myId = id;
        myDbTable = dbTable;
        myAlias = (alias != null) ? alias : DbTableAlias.UNDEF;
        myJoinHandler = joinHandler;
        // Registers this sub view table with its abstract target, which must wrap an
        // AbstractTable, or the cast throws.
        if(joinHandler instanceof SubTableHandler) {
            AbstractTable abstractTable = (AbstractTable)joinHandler.getTargetViewTable().myDbTable;
            abstractTable.addSubViewTable(this);
        }
    }

    /*
     * Some constructors for specialized view table types.
     */

    ViewTable(int id, DbTableExpr dbTable, DbTableAlias alias, ViewTable tgtViewTable, DbColumn[] abstractDbCols) {
        // The handler is set after the delegated constructor, which is why myJoinHandler is not
        // final.
        this(id, dbTable, alias);
        myJoinHandler = new SubTableHandler(tgtViewTable, abstractDbCols);
        ((AbstractTable)myJoinHandler.getTargetViewTable().myDbTable).addSubViewTable(this);
    }

    ViewTable(int id, DbTableExpr dbTable, DbTableAlias alias, ViewTable tgtViewTable,
              JoinConditionProvider joinCond, SQLJoinType joinType) {
        this(id, dbTable, alias);
        myJoinHandler = new JoinedTableHandler(tgtViewTable, joinCond, joinType);
    }

    final int getId() {
        return myId;
    }

    DbTableExpr getDbTable() {
        return myDbTable;
    }

    JoinHandler getJoinHandler() {
        return myJoinHandler;
    }

    QDbTable getQDbTable(DbTableAlias alias) {
        // Combines the qualified view's alias with this table's own alias, so the same view table
        // under two view aliases is qualified twice.
        return myDbTable.qualify(CompoundDbTableAlias.getAlias(alias, myAlias));
    }

    /**
     * QSQLView calls this at most once per view table and caches the result. Without a handler, no
     * join is added and only the qualified table is returned.
     */
    QDbTable join(QSQLView qView) {
        if(myJoinHandler != null) {
            return myJoinHandler.join(qView, this);
        }
        else {
            return getQDbTable(qView.getAlias());
        }
    }

    /**
     * Decides how a view table is added to a QSQLView's join tree, relative to the target view
     * table it depends on.
     */
    public static abstract class JoinHandler {
        JoinHandler(ViewTable tgtViewTable) {
            ValidateArgument.notNull(tgtViewTable);
            myTgtViewTable = tgtViewTable;
        }

        final ViewTable getTargetViewTable() {
            return myTgtViewTable;
        }

        abstract QDbTable join(QSQLView qView, ViewTable viewTable);

        private final ViewTable myTgtViewTable;
    }

    static final class SubTableHandler extends JoinHandler {
        SubTableHandler(ViewTable tgtViewTable, DbColumn[] dbCols) {
            super(tgtViewTable);
            ValidateArgument.notNull(dbCols);
            myDbCols = dbCols;
        }

        @Override
        public QDbTable join(QSQLView qView, ViewTable viewTable) {
            // Ensure that table of view part that the sub table
            // view table depends on is joined first
            QAbstractTable qTbl = (QAbstractTable)qView.join(getTargetViewTable());
            return qTbl.joinSubTable(viewTable);
        }

        int getDbColCnt() {
            return myDbCols.length;
        }

        DbColumn mapDbCol(AbstractTableDbColumn dbCol) {
            // Picks the mapped column at the abstract column's id; an id past the array's end
            // throws ArrayIndexOutOfBoundsException.
            return myDbCols[dbCol.getId()];
        }

        private DbColumn[] myDbCols;
    }

    static final class JoinedTableHandler extends JoinHandler {
        JoinedTableHandler(ViewTable tgtViewTable, JoinConditionProvider joinCond, SQLJoinType joinType) {
            super(tgtViewTable);
            ValidateArgument.notNull(joinCond);
            myJoinCond = joinCond;
            myJoinType = joinType;
        }

        @Override
        public QDbTable join(QSQLView qView, ViewTable viewTable) {
            // Ensure that table of view part that the joined table
            // view table depends on is joined first.
            final QDbTable tgtQTbl = qView.join(getTargetViewTable());
            final QDbTable srcQTbl = viewTable.getQDbTable(qView.getAlias());
            // The condition is built from the qualified source and target tables, then appended
            // with this handler's join type.
            final SQLCondition cond = myJoinCond.getJoinCondition(srcQTbl, tgtQTbl);
            qView.join(srcQTbl, myJoinType, cond);

            // QSQLView caches this table under the source view table's id.
            return srcQTbl;
        }


        private final JoinConditionProvider myJoinCond;
        private final SQLJoinType myJoinType;
    }

    private final int myId;
    private final DbTableExpr myDbTable;
    private final DbTableAlias myAlias;
    /**
     * Null only for a table with no handler, such as the root.
     */
    private JoinHandler myJoinHandler;
}
