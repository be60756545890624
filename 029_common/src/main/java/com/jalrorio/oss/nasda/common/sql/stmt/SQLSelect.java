/*
 * Declares the SELECT builder. It adds select-list columns and expressions (plain, aliased or tied
 * to a column), GROUP BY with HAVING, ORDER BY by expression, the ALL or DISTINCT quantifier, FOR
 * UPDATE and a START WITH / CONNECT BY clause. These sit on top of the ordering, limits and joins
 * that come from its parent interfaces.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import java.util.List;

/**
 * SQL SELECT statement: tables are joined and conditions added through {@link SQLJoinHandler}.
 */
public interface SQLSelect extends SQLQuery, SQLJoinHandler {

    List<SQLExpr> getSelectList();

    void addColumn(QDbTable qTbl, DbColumn dbCol);

    void addColumns(QDbTable qTbl, List<? extends DbColumn> dbCols);

    void addExpr(SQLExpr expr);

    void addExpr(SQLExpr expr, String alias);

    void addExpr(SQLExpr expr, DbColumn dbCol);

    void addGroupByItem(SQLExpr expr);

    void setHavingClause(SQLCondition cond);

    void addOrderByItem(SQLExpr expr);

    void addOrderByItem(SQLExpr expr, boolean isAscendingOrder);

    void setQuantifier(SQLSetQuantifier setQuantifier);

    void setForUpdate(boolean wait);

    void setHierarchicalQueryClause(SQLCondition startWithCond, SQLCondition connectByCond);
}
