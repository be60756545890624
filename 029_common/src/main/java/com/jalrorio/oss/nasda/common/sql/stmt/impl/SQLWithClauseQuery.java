/*
 * Represents one named entry of a WITH clause and renders it as the table name, an optional
 * parenthesized column list, AS, then the subquery. Both parts are required, and equality and the
 * hash code are based on the table and the query.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.DbColumn;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLQuery;

import java.util.List;

/**
 * Query in <code>WITH</code> clause.
 */
public final class SQLWithClauseQuery extends SQLObject {

    private final DbTable myDbTable;
    private final SQLQuery myQuery;

    /**
     * @see SQLObject#appendTo
     */
    @Override
    public void appendTo(SQLBuffer buf) {
        // Only the name from getName() is written.
        buf.append(myDbTable.getName());
        List<? extends DbColumn> dbCols = myDbTable.getDbColumns();
        // With no columns the output is the name followed directly by AS; otherwise the columns
        // appear in parentheses between the name and AS.
        if (!dbCols.isEmpty()) {
            buf.appendParenthesizedList(dbCols);
        }
        buf.append(SQLWord.AS);
        buf.appendSubquery(myQuery);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof SQLWithClauseQuery && equalsInstance((SQLWithClauseQuery) o);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equalsInstance compares, so equal entries share a hash
        // code.
        return ObjectUtils.hashCode(myDbTable.hashCode(), myQuery.hashCode());
    }

    /**
     * Creates <code>WITH</code> clause query
     * 
     * @param dbTable Database table
     * @param query Query
     */
    public SQLWithClauseQuery(DbTable dbTable, SQLQuery query) {
        // Both fields are checked here, so appendTo, equals and hashCode can use them without null
        // checks.
        ValidateArgument.notNull(dbTable);
        ValidateArgument.notNull(query);

        myDbTable = dbTable;
        myQuery = query;
    }

    private boolean equalsInstance(SQLWithClauseQuery other) {
        return myDbTable.equals(other.myDbTable) && myQuery.equals(other.myQuery);
    }

}
