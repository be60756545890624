/*
 * Builds an INSERT with an explicit column list and a parallel value list, both filled pairwise
 * through addColumn. It renders as INSERT INTO and the table, then an indented column list,
 * VALUES, and an indented value list. The two lists stay the same length because every addColumn
 * path ends in the two-argument overload, so position i of the value list belongs to position i of
 * the column list.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLColumnValuePair;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLInsert;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * An internal implementation of an INSERT statement specified with values.
 */
public class SQLInsertByValues extends SQLStmtImpl implements SQLInsert {

    private final DbTable myDbTable;
    private final List<DbColumn> myDbCols;
    private final List<SQLExpr> myValues;

    public void addColumn(SQLColumnValuePair colVal) {
        addColumn(colVal.getDbColumn(), colVal.getValue());
    }

    public final void addColumn(DbColumn dbCol, SQLExpr value) {
        myDbCols.add(dbCol);
        myValues.add(value);
    }

    /**
     * The single-column form still adds a value entry, taken from SQLParameter for that column, so
     * both lists stay aligned.
     */
    public final void addColumn(DbColumn dbCol) {
        addColumn(dbCol, SQLParameter.getParameter(dbCol));
    }

    public SQLInsertByValues(DbTable dbTable) {
        ValidateArgument.notNull(dbTable);
        myDbTable = dbTable;
        // Both lists start with a capacity of 100 but grow as needed, so this does not limit the
        // number of columns.
        myDbCols = new ArrayList<DbColumn>(100);
        myValues = new ArrayList<SQLExpr>(100);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof SQLInsertByValues
                && equalsInstance((SQLInsertByValues) o);
    }

    @Override
    public int hashCode() {
        int c1 = myDbTable.hashCode();
        int c2 = myDbCols.hashCode();
        int c3 = myValues.hashCode();
        return 31 * (31 * c1 + c2) + c3;
    }

    public void appendTo(SQLBuffer buf){
        appendStatementName(buf, SQLWord.INSERT);
        buf.append(SQLWord.INTO);
        buf.append(myDbTable);
        buf.newLine();
        buf.incrIndent();
        // Columns and values each go inside one pair of parentheses, indented one level under the
        // table line and the VALUES line.
        buf.appendParenthesizedList(myDbCols);
        buf.decrIndent();
        buf.newLine();
        buf.append(SQLWord.VALUES);
        buf.newLine();
        buf.incrIndent();
        buf.appendParenthesizedList(myValues);
        buf.decrIndent();
    }

    private boolean equalsInstance(SQLInsertByValues b) {
        return myDbTable.equals(b.myDbTable) && myDbCols.equals(b.myDbCols)
                && myValues.equals(b.myValues);
    }
}
