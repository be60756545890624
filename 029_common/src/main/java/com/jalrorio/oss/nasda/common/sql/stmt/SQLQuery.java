package com.jalrorio.oss.nasda.common.sql.stmt;

/**
 * SQL query: a SELECT or a compound of queries, with ORDER BY items and an optional row limit.
 */
public interface SQLQuery extends SQLStmt {

    void addOrderByItem(SQLOrderByItem item);

    /**
     * Orders by the select list item at the given position (1 = first).
     */
    void addOrderByItem(int pos, boolean isAscendingOrder);

    void setLimit(int limit);

    void setLimit(SQLExpr cntExpr);

    void setLimit(SQLExpr cntExpr, SQLExpr offsetExpr);

    void setFetchClause(SQLParameter cntExpr);
}
