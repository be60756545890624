/*
 * Collects the parts of a view and then creates the SQLView. View tables and columns get ids
 * counted separately from 0 in the order they are defined, and QSQLView later uses these ids as
 * array indexes. The first view table defined is the root and the only one allowed without a join
 * handler. Join handlers refer to view tables that already exist, so a target must be defined
 * before the tables that join to it. getSQLView should be called once every table, column and
 * index has been defined.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.view;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbIndex;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTableExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLJoinType;

import java.util.ArrayList;
import java.util.List;

public final class SQLViewBuilder {

    public SQLViewBuilder(String viewName) {
        ValidateArgument.notEmpty(viewName);
        myViewName = viewName;
        myViewTables = new ArrayList<ViewTable>();
        myViewDbCols = new ArrayList<ViewColumn>(50);
        myDbIndexMaps = new ArrayList<SQLView.DbIndexMap>();
    }

    public ViewTable defineViewTable(DbTableExpr dbTable, DbTableAlias alias, ViewTable.JoinHandler joinHandler) {
        ValidateArgument.notNull(dbTable);
        // A null handler is allowed only while no table exists yet; any later table must say how
        // it joins.
        if(joinHandler == null && !myViewTables.isEmpty()) {
            throw new IllegalStateException("root table already defined");
        }
        // The id is the count before this table, so the root gets 0.
        ViewTable viewTable = new ViewTable(getDbTableId(), dbTable, alias, joinHandler);
        myViewTables.add(viewTable);
        return viewTable;
    }

    public ViewTable.JoinHandler abstractTableJoin(ViewTable abstractViewTable, DbColumn[] dbCols) {
        // The target must wrap an AbstractTable, or the cast throws. One column is needed per
        // abstract column, in the order of their ids, because mapDbCol indexes this array by that
        // id: 3 abstract columns need exactly 3 entries.
        AbstractTable abstractTable = (AbstractTable)abstractViewTable.getDbTable();
        if(dbCols.length != abstractTable.getDbColCnt()) {
            throw new IllegalArgumentException("wrong number of abstract db columns");
        }
        return new ViewTable.SubTableHandler(abstractViewTable, dbCols);
    }

    public ViewTable.JoinHandler abstractTableJoin(ViewTable abstractViewTable, DbColumn abstractDbCol) {
        final DbColumn[] abstractDbCols = new DbColumn[] {abstractDbCol};
        return abstractTableJoin(abstractViewTable, abstractDbCols);
    }

    public ViewTable.JoinHandler innerJoin(ViewTable tgtViewTable, JoinConditionProvider joinCond) {
        return new ViewTable.JoinedTableHandler(tgtViewTable, joinCond, SQLJoinType.INNER);
    }

    public ViewTable.JoinHandler outerJoin(ViewTable tgtViewTable, JoinConditionProvider joinCond) {
        // Joins with LEFT_OUTER; innerJoin differs only in using INNER.
        return new ViewTable.JoinedTableHandler(tgtViewTable, joinCond, SQLJoinType.LEFT_OUTER);
    }

    public ViewColumn defineColumn(DbColumn viewDbCol, ColumnExprProvider colExprProvider) {
        // Column ids run 0, 1, 2… apart from table ids.
        ViewColumn viewColumn = new ViewColumn(getDbColId(), viewDbCol, colExprProvider);
        myViewDbCols.add(viewColumn);
        return viewColumn;
    }

    public ViewColumn defineColumn(DbColumn viewDbCol, ViewTable tgtViewTable, DbColumn tgtDbCol) {
        // Maps the view column onto tgtDbCol of tgtViewTable.
        return defineColumn(viewDbCol, new ColumnExprProvider.MappedDbColumn(tgtViewTable, tgtDbCol));
    }

    public ViewColumn defineColumn(DbColumn viewDbCol, SQLExpr expr) {
        return defineColumn(viewDbCol, new ColumnExprProvider.MappedExpr(expr));
    }

    // Map a view index to an index of tgtViewTable. Qualifying the view index
    // on a QSQLView joins tgtViewTable and qualifies tgtIndex on it.
    public void defineIndex(DbIndex viewIndex, ViewTable tgtViewTable, DbIndex tgtIndex) {
        myDbIndexMaps.add(new SQLView.DbIndexMap(viewIndex, tgtViewTable, tgtIndex));
    }

    public SQLView getSQLView() {
        // With no index maps the view gets null, which SQLView.qualify(QSQLView, DbIndex) treats
        // as no mapping.
        SQLView.DbIndexMap[] dbIndexMaps = null;
        if(!myDbIndexMaps.isEmpty()) {
            dbIndexMaps = myDbIndexMaps.toArray(new SQLView.DbIndexMap[myDbIndexMaps.size()]);
        }
        return new SQLView(myViewName, myViewTables, myViewDbCols, dbIndexMaps);
    }

    private int getDbTableId() {
        // Post-increment returns the current count, so each id equals the list size before the
        // add.
        return myDbTableCnt++;
    }

    private int getDbColId() {
        return myDbColCnt++;
    }

    private final String myViewName;
    private final List<ViewTable> myViewTables;
    private final List<ViewColumn> myViewDbCols;
    private final List<SQLView.DbIndexMap> myDbIndexMaps;
    private int myDbTableCnt;
    private int myDbColCnt;
}
