/*
 * Collects named queries for a WITH clause and renders them after the WITH keyword as an indented
 * list, one entry per added query. A recursive entry is stored as the anchor and recursive queries
 * joined with UNION ALL, and it sets a flag that adds the RECURSIVE keyword only when the buffer
 * targets the POSTGRE engine. Equality and the hash code use only the query list.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.DbEngine;
import com.jalrorio.oss.nasda.common.sql.stmt.DbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLQuery;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLWithClause;

import java.util.ArrayList;
import java.util.List;

/**
 * <code>WITH</code> clause.
 */
public final class SQLWithClauseImpl extends SQLObject implements SQLWithClause {

    /** List separator that matches <code>WITH</code> clause syntax diagram */
    private static final Object QUERY_SEPARATOR = new Object[] { ",", TextBuffer.LF }; //$NON-NLS-1$

    /**
     * Entries in the order added; each one renders as name, optional columns, AS and the subquery.
     */
    private final List<SQLWithClauseQuery> myQueries = new ArrayList<SQLWithClauseQuery>();

    /**
     * Set by the first recursive query and never cleared, so it applies to the whole clause rather
     * than to one entry.
     */
    private boolean myHasRecursiveQuery;

    /**
     * @see SQLWithClause#addQuery
     */
    @Override
    public void addQuery(DbTable dbTable, SQLQuery query) {
        myQueries.add(new SQLWithClauseQuery(dbTable, query));
    }

    /**
     * @see SQLWithClause#addRecursiveQuery
     */
    @Override
    public void addRecursiveQuery(DbTable dbTable, SQLQuery anchorQuery, SQLQuery recursiveQuery) {
        // The two queries are joined into one union query and stored like any other entry; only
        // the flag set below marks the clause as recursive.
        SQLQuery query = SQLUtils.unionAllQuery(anchorQuery, recursiveQuery);
        addQuery(dbTable, query);
        myHasRecursiveQuery = true;
    }

    /**
     * @see SQLObject#appendTo
     */
    @Override
    public void appendTo(SQLBuffer buf) {
        buf.append(SQLWord.WITH);
        // For any engine other than POSTGRE, WITH is written without RECURSIVE even when a
        // recursive query was added.
        if (myHasRecursiveQuery && buf.getDbEngine() == DbEngine.POSTGRE) {
            buf.append(SQLWord.RECURSIVE);
        }
        // Entries are separated by a comma followed by a line feed, as given in QUERY_SEPARATOR.
        buf.appendIndentedList(myQueries, QUERY_SEPARATOR);
    }

    @Override
    public boolean equals(Object o) {
        // The recursive flag is not compared: a clause built with addRecursiveQuery equals one
        // given the same union query through addQuery.
        return (o == this) || ((o instanceof SQLWithClauseImpl) && myQueries.equals(((SQLWithClauseImpl) o).myQueries));
    }

    @Override
    public int hashCode() {
        return myQueries.hashCode();
    }

    @Override
    public String toString() {
        return "SQLWithClauseImpl [myQueries=" + myQueries + ", myHasRecursiveQuery=" + myHasRecursiveQuery + "]";
    }

}
