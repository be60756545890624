/*
 * Represents an INSERT whose rows come from a query. The target table and the subquery are fixed
 * at construction and rendered as INSERT INTO, the table and the subquery. Column-adding calls are
 * rejected, and equality and hashing combine both parts with the inherited statement state.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLColumnValuePair;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLInsert;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLQuery;

/** An internal implementation of an INSERT statement specified with a subquery.*/
public class SQLInsertBySubquery extends SQLStmtImpl implements SQLInsert {

    private final DbTable myDbTable;
    private final SQLQuery mySubquery;

    /**
     * Each addColumn overload throws UnsupportedOperationException, so the column list for this
     * form of insert cannot be extended.
     */
    public void addColumn(SQLColumnValuePair colVal) {
        throw new UnsupportedOperationException();
    }

    public final void addColumn(DbColumn dbCol, SQLExpr value) {
        throw new UnsupportedOperationException();
    }

    public final void addColumn(DbColumn dbCol) {
        throw new UnsupportedOperationException();
    }

    /**
     * Both arguments must be non-null, because equals, hashCode and appendTo dereference them
     * without further checks.
     */
    public SQLInsertBySubquery(DbTable dbTable, SQLQuery subquery) {
        ValidateArgument.notNull(dbTable);
        ValidateArgument.notNull(subquery);
        myDbTable = dbTable;
        mySubquery = subquery;
    }

    @Override
    public boolean equals(Object o) {
        return o == this
               || (o instanceof SQLInsertBySubquery && equalsInstance((SQLInsertBySubquery) o));
    }

    @Override
    public int hashCode() {
        int c1 = myDbTable.hashCode();
        int c2 = mySubquery.hashCode();
        int c3 = super.hashCode();
        // Folds the table, subquery and superclass hashes with the usual 31 multiplier, matching
        // the three checks in equalsInstance.
        return 31 * (31 * c1 + c2) + c3;
    }

    public void appendTo(SQLBuffer buf){
        appendStatementName(buf, SQLWord.INSERT);
        buf.append(SQLWord.INTO);
        buf.append(myDbTable);
        buf.appendSubquery(mySubquery);
    }

    private boolean equalsInstance(SQLInsertBySubquery b) {
        return myDbTable.equals(b.myDbTable) && mySubquery.equals(b.mySubquery)
               && super.equalsInstance(b);
    }

}
