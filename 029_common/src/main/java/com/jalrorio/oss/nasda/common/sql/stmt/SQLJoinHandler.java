/*
 * Declares ways to add a table to a statement, optionally with a join type and a condition or
 * filter. Overloads taking a table expression and an alias return a QDbTable; SimpleQuerySQL
 * passes that value on to add columns and to build filter conditions.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

public interface SQLJoinHandler extends SQLConditionSetter {
    void join(DbTableReference tblRef);
    
    QDbTable join(DbTableExpr tbl, DbTableAlias alias);
    
    QDbTable join(DbTableExpr tbl);
    
    void join(DbTableReference tblRef, SQLCondition cond);
    
    void join(DbTableReference tblRef, SQLJoinType joinType, SQLCondition cond);
    
    QDbTable join(DbTableExpr tbl, DbTableAlias alias, SQLJoinType joinType, DbTableExprFilter filter);

    QDbTable join(DbTableExpr tbl, DbTableAlias alias, DbTableExprFilter filter);
    
    QDbTable qualify(DbTableExpr tbl, DbTableAlias alias);
}
