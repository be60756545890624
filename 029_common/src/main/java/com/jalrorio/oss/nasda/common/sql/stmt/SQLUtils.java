package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.AndFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.ComparisonFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.CompoundDbTableAlias;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.DbIndexImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.DbTableAliasImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.FilteredDbTableExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.FilteredQDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.InFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.IsNullFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.LikeFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.OrFilter;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLBinaryExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLComparisonCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLCompoundQuery;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLConditionList;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLDeleteImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLExistsCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLExprImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLInCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLInsertBySubquery;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLInsertByValues;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLJoinedTable;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLLikeCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLNotCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLNullCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLOrderByItemImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLParenthesizedList;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLPriorOperation;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLQuantifiedComparisonCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLRangeCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLSearchedCaseExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLSelectImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLSimpleCaseExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLSubquery;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLTableCollectionExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLToken;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLUnaryExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLUpdateImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLWithClauseImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLWithQuery;
import com.jalrorio.oss.nasda.common.util.IntArrayList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Utility class for building database specific SQL statement instances of the
 * SQL statement classes.
 */
public final class SQLUtils {

    /**
     * Either can be used in a SQL query to denote that all columns are
     * required.
     */
    public static final List<? extends DbColumn> ALL_COLS = null;

    /**
     * Creates a SQL <TT>SELECT</TT> statement instance.
     * 
     * @return SQL <TT>SELECT</TT> statement instance
     */
    public static SQLSelect selectStmt() {
        return new SQLSelectImpl();
    }

    /**
     * Creates a SQL <TT>INSERT</TT> statement instance.
     * 
     * @param dbTable the database table to insert data into
     * 
     * @return SQL <TT>INSERT</TT> statement instance
     */
    public static SQLInsert insertStmt(final DbTable dbTable) {
        return new SQLInsertByValues(dbTable);
    }

    /**
     * Creates a SQL <TT>INSERT</TT> statement instance.
     * 
     * @param dbTable the database table to insert data into
     * @param subquery SQL subquery statement providing the data for the table
     *            insertion
     * 
     * @return SQL <TT>INSERT</TT> statement instance
     */
    public static SQLInsert insertStmt(final DbTable dbTable, final SQLQuery subquery) {
        return new SQLInsertBySubquery(dbTable, subquery);
    }

    /**
     * Creates a SQL <TT>UPDATE</TT> statement instance.
     * 
     * @param qTbl the database table to update
     * 
     * @return SQL <TT>UPDATE</TT> statement instance
     */
    public static SQLUpdate updateStmt(final QDbTable qTbl) {
        return new SQLUpdateImpl(qTbl);
    }

    /**
     * Creates a SQL <TT>DELETE</TT> statement instance.
     * 
     * @param qTbl the database table to delete data from
     * 
     * @return SQL <TT>DELETE</TT> statement instance
     */
    public static SQLDelete deleteStmt(final QDbTable qTbl) {
        return new SQLDeleteImpl(qTbl);
    }

    /**
     * Creates a SQL <TT>DELETE</TT> statement instance.
     * 
     * @param dbTable the database table to delete from
     * @param filter filter to select the data
     * 
     * @return SQL <TT>DELETE</TT> statement instance
     */
    public static SQLDelete deleteStmt(final DbTable dbTable, final DbTableExprFilter filter) {
        // The table is qualified without an alias. The same qualified instance must back both the
        // statement and the filter condition, so the condition's columns bind to the table being
        // deleted from.
        final QDbTable qTbl = dbTable.qualify(DbTableAlias.UNDEF);
        final SQLDelete sql = deleteStmt(qTbl);
        if (filter != null) {
            // With a null filter no condition is added to the newly created statement. The
            // statement then carries no condition at all and is not restricted to any rows.
            sql.addCondition(filter.getCondition(qTbl));
        }
        return sql;
    }

    /**
     * Returns the <TT>UNION ALL</TT> query of two queries.
     * 
     * @param query1 first query
     * @param query2 second query
     * 
     * @return <TT>UNION ALL</TT> query of two queries
     */
    public static SQLQuery unionAllQuery(final SQLQuery query1, final SQLQuery query2) {
        return SQLCompoundQuery.unionAll(query1, query2);
    }

    /**
     * Returns the <TT>UNION ALL</TT> query of multiple queries.
     * 
     * @param queries a collection of queries that will be unified in a union
     *            all query.
     * 
     * @return <TT>UNION ALL</TT> query of the provided queries
     */
    public static SQLQuery unionAllQuery(final Collection<? extends SQLQuery> queries) {
        // Validation happens before any folding, so an empty collection fails immediately instead
        // of returning null from the loop.
        ValidateArgument.notEmpty(queries);
        // The generic type already promises SQLQuery elements. This runtime check only matters
        // when the collection was filled through raw or unchecked types, and it fails before any
        // compound query is built.
        ValidateArgument.elementsInstanceOf(queries, SQLQuery.class);
        SQLQuery sql = null;
        for (final SQLQuery query : queries) {
            // This is a left fold. For queries A, B and C it builds unionAll(unionAll(A, B), C). A
            // single query is returned unchanged and is not wrapped in any compound query. The
            // notEmpty check before the loop guarantees that sql is non-null on return.
            sql = (sql == null) ? query : unionAllQuery(sql, query);
        }
        return sql;
    }

    /**
     * Returns the <TT>UNION</TT> query of two queries.
     * 
     * @param query1 first query
     * @param query2 second query
     * 
     * @return <TT>UNION</TT> query of two queries
     */
    public static SQLQuery unionQuery(final SQLQuery query1, final SQLQuery query2) {
        return SQLCompoundQuery.union(query1, query2);
    }

    /**
     * Returns the <TT>UNION</TT> query of multiple queries.
     * 
     * @param queries a collection of queries that will be unified in a union
     *            query.
     * 
     * @return <TT>UNION</TT> query of the provided queries
     */
    public static SQLQuery unionQuery(final Collection<? extends SQLQuery> queries) {
        ValidateArgument.notEmpty(queries);
        ValidateArgument.elementsInstanceOf(queries, SQLQuery.class);
        SQLQuery sql = null;
        for (final SQLQuery query : queries) {
            // This is the same left fold as the UNION ALL variant: A, B, C becomes union(union(A,
            // B), C), and a single query is returned as is.
            sql = (sql == null) ? query : unionQuery(sql, query);
        }
        return sql;
    }

    /**
     * Returns the <TT>INTERSECT</TT> query of two queries.
     * 
     * @param query1 first query
     * @param query2 second query
     * 
     * @return <TT>INTERSECT</TT> query of two queries
     */
    public static SQLQuery intersectQuery(final SQLQuery query1, final SQLQuery query2) {
        return SQLCompoundQuery.intersect(query1, query2);
    }

    /**
     * Returns the <TT>MINUS</TT> query of two queries.
     * 
     * @param query1 first query
     * @param query2 second query
     * 
     * @return <TT>MINUS</TT> query of two queries
     */
    public static SQLQuery minusQuery(final SQLQuery query1, final SQLQuery query2) {
        return SQLCompoundQuery.minus(query1, query2);
    }

    /**
     * A simple <TT>SELECT</TT> SQL query.
     * 
     * @param dbTable base table
     * @param dbCols selected columns. Either {@link #ALL_COLS} or a list of
     *            specific columns
     * @param filter optional WHERE clause filter
     * 
     * @return <TT>SELECT</TT> SQL query
     */
    public static SQLSelect selectStmt(final DbTableExpr dbTable, final List<? extends DbColumn> dbCols, final DbTableExprFilter filter) {
        final SQLSelect sql = selectStmt();
        // The qualified table returned by the join is reused for both the column list and the
        // filter condition. This keeps both referring to the same table occurrence in this
        // statement. Qualifying against a different table instance would detach the filter from
        // the FROM clause.
        final QDbTable qTbl = sql.join(dbTable, DbTableAlias.UNDEF);
        // ALL_COLS is null, so this test is a null check. A null column list adds no columns from
        // this method, which is how "all columns" is requested. Any non-null list, even an empty
        // one, is passed to addColumns.
        if (dbCols != ALL_COLS) {
            sql.addColumns(qTbl, dbCols);
        }
        if (filter != null) {
            sql.addCondition(filter.getCondition(qTbl));
        }
        return sql;
    }

    /**
     * A simple <TT>SELECT</TT> SQL query.
     * 
     * @param dbTable base database table
     * @param dbCol selected column
     * @param filter optional WHERE clause filter
     * 
     * @return <TT>SELECT</TT> SQL query
     */
    public static SQLSelect selectStmt(final DbTableExpr dbTable, final DbColumn dbCol, final DbTableExprFilter filter) {
        // The single column is wrapped in an immutable one-element list and handled exactly like
        // an explicit column list. A null column is not the same as ALL_COLS here, because the
        // list itself is non-null.
        final List<DbColumn> dbCols = Collections.singletonList(dbCol);
        return selectStmt(dbTable, dbCols, filter);
    }

    /**
     * ORDER BY column instance.
     * 
     * @param expr expression that defines the order
     * @param isAscendingOrder {@code true} if items are returned in ascending
     *            order
     * 
     * @return ORDER BY column instance
     */
    public static SQLOrderByItem orderBy(final SQLExpr expr, final boolean isAscendingOrder) {
        return new SQLOrderByItemImpl(expr, isAscendingOrder);
    }

    /**
     * ORDER BY column instance. Order by in ascending order.
     * 
     * @param expr expression that defines the order
     * 
     * @return ORDER BY column instance. Order by in ascending order.
     */
    public static SQLOrderByItem orderBy(final SQLExpr expr) {
        return orderBy(expr, true);
    }

    /**
     * ORDER BY column position.
     * 
     * @param pos 1-based position of the column in the select list
     * @param isAscendingOrder {@code true} if items are returned in ascending
     *            order
     * 
     * @return ORDER BY column instance
     * 
     * @throws IllegalArgumentException if column position is less than one
     */
    public static SQLOrderByItem orderBy(final int pos, final boolean isAscendingOrder) {
        // Positions are 1-based, so zero and negative values are rejected before any item is
        // built. For example, orderBy(2, false) orders by the second select-list column.
        if (pos <= 0) {
            throw new IllegalArgumentException();
        }
        // The position is emitted as a number literal, not as a column reference, so the database
        // reads it as a select-list index.
        return orderBy(SQLLiteral.getNumber(pos), isAscendingOrder);
    }

    /**
     * Logical AND of a list of boolean SQL conditions.
     * 
     * @param conditions list of boolean SQL conditions
     * 
     * @return Logical AND of a list of boolean SQL conditions
     */
    public static SQLCondition andCondition(final List<SQLCondition> conditions) {
        return new SQLConditionList.SQLAndCondition(conditions);
    }

    /**
     * Logical AND of a list of boolean SQL conditions.
     * 
     * @param conditions list of boolean SQL conditions
     * 
     * @return Logical AND of a list of boolean SQL conditions
     */
    public static SQLCondition andCondition(final SQLCondition... conditions) {
        // Arrays.asList wraps the varargs array without copying. The list is fixed size and
        // reflects later writes to that array.
        return andCondition(Arrays.asList(conditions));
    }

    /**
     * Logical OR of a list of boolean SQL conditions.
     * 
     * @param conditions list of boolean SQL conditions
     * 
     * @return Logical OR of a list of boolean SQL conditions
     */
    public static SQLCondition orCondition(final List<SQLCondition> conditions) {
        return new SQLConditionList.SQLOrCondition(conditions);
    }

    /**
     * Logical OR of a list of boolean SQL conditions.
     * 
     * @param conditions list of boolean SQL conditions
     * 
     * @return Logical OR of a list of boolean SQL conditions
     */
    public static SQLCondition orCondition(final SQLCondition... conditions) {
        // This has the same array-backed, fixed-size list as andCondition.
        return orCondition(Arrays.asList(conditions));
    }

    /**
     * Logical NOT of a boolean SQL condition.
     * 
     * @param condition boolean SQL condition
     * 
     * @return Logical NOT of a boolean SQL condition
     */
    public static SQLCondition notCondition(final SQLCondition condition) {
        return new SQLNotCondition(condition);
    }

    /**
     * Comparison predicate.
     * 
     * @param expr1 first operand of the binary comparison
     * @param op comparison operator
     * @param expr2 second operand of the binary comparison
     * 
     * @return condition of the form <first operand> <comparison operator>
     *         <second operand>
     */
    public static SQLCondition comparisonCondition(final SQLExpr expr1, final SQLComparisonOperator op, final SQLExpr expr2) {
        return new SQLComparisonCondition(expr1, op, expr2);
    }

    /**
     * Row value expression comparison predicate.
     * 
     * @see SQLExprTuple
     * 
     * @param exprTuple1 first tuple of the row value expression comparison
     * @param compOp comparison operator
     * @param exprTuple2 second tuple of the row value expression comparison
     * 
     * @return row value expression comparison predicate
     */
    public static SQLCondition comparisonCondition(final SQLExprTuple exprTuple1, final SQLEqualityOperator compOp, final SQLExprTuple exprTuple2) {
        return new SQLComparisonCondition(exprTuple1, compOp, exprTuple2);
    }

    /**
     * Equality comparison predicate.
     * 
     * @param expr1 first expression of the equality comparison
     * @param expr2 second expression of the equality comparison
     * 
     * @return equality comparison predicate
     */
    public static SQLCondition equalsCondition(final SQLExpr expr1, final SQLExpr expr2) {
        // EQUAL is an equality operator, so this overload accepts it as a comparison operator.
        return comparisonCondition(expr1, SQLEqualityOperator.EQUAL, expr2);
    }

    /**
     * Equality comparison predicate. Compares the value of a qualified database
     * column to a parameter marker value.
     * 
     * @param qDbCol qualified database column
     * 
     * @return equality comparison predicate
     */
    public static SQLCondition equalsCondition(final QDbColumn qDbCol) {
        // The parameter is looked up by the unqualified column, so the same parameter applies
        // whichever table occurrence qualifies the column.
        return equalsCondition(qDbCol, getParameter(qDbCol.getDbColumn()));
    }

    /**
     * Inequality comparison predicate.
     * 
     * @param expr1 first expression of the inequality comparison
     * @param expr2 second expression of the inequality comparison
     * 
     * @return inequality comparison predicate
     */
    public static SQLCondition notEqualsCondition(final SQLExpr expr1, final SQLExpr expr2) {
        return comparisonCondition(expr1, SQLEqualityOperator.NOT_EQUAL, expr2);
    }

    /**
     * &lt; comparison predicate.
     * 
     * @param expr1 first expression of the &lt; comparison
     * @param expr2 second expression of the &lt; comparison
     * 
     * @return &lt; comparison predicate
     */
    public static SQLCondition lessCondition(final SQLExpr expr1, final SQLExpr expr2) {
        return comparisonCondition(expr1, SQLComparisonOperator.LESS, expr2);
    }

    /**
     * &lt;= comparison predicate.
     * 
     * @param expr1 first expression of the &lt;= comparison
     * @param expr2 second expression of the &lt;= comparison
     * 
     * @return &lt;= comparison predicate
     */
    public static SQLCondition lessEqualsCondition(final SQLExpr expr1, final SQLExpr expr2) {
        return comparisonCondition(expr1, SQLComparisonOperator.LESS_EQUAL, expr2);
    }

    /**
     * &gt; comparison predicate.
     * 
     * @param expr1 first expression of the &gt; comparison
     * @param expr2 second expression of the &gt; comparison
     * 
     * @return &gt; comparison predicate
     */
    public static SQLCondition greaterCondition(final SQLExpr expr1, final SQLExpr expr2) {
        return comparisonCondition(expr1, SQLComparisonOperator.GREATER, expr2);
    }

    /**
     * &gt;= comparison predicate.
     * 
     * @param expr1 first expression of the &gt;= comparison
     * @param expr2 second expression of the &gt;= comparison
     * 
     * @return &gt;= comparison predicate
     */
    public static SQLCondition greaterEqualsCondition(final SQLExpr expr1, final SQLExpr expr2) {
        return comparisonCondition(expr1, SQLComparisonOperator.GREATER_EQUAL, expr2);
    }

    /**
     * Quantified comparison predicate.
     * <p>
     * It compares a single value expression with a list of values. SQL
     * quantifiers ANY, SOME or ALL must be provided.
     * </p>
     * 
     * @param expr expression
     * @param compOp comparison operator
     * @param quantifier quantifies list of expressions
     * @param exprList list of expressions
     * 
     * @return quantified comparison predicate
     */
    public static SQLCondition comparisonCondition(final SQLExpr expr, final SQLComparisonOperator compOp, final SQLQuantifier quantifier,
            final SQLExprList exprList) {
        return new SQLQuantifiedComparisonCondition(expr, compOp, quantifier, exprList);
    }

    /**
     * Quantified comparison predicate.
     * <p>
     * It compares a single value expression with value expression list defined
     * by a sub query. SQL quantifiers ANY, SOME or ALL must be provided.
     * </p>
     * 
     * @param expr expression
     * @param compOp comparison operator
     * @param quantifier quantifies list of expressions
     * @param subquery sub query returning list of expressions
     * 
     * @return quantified comparison predicate
     */
    public static SQLCondition comparisonCondition(final SQLExpr expr, final SQLComparisonOperator compOp, final SQLQuantifier quantifier,
            final SQLQuery subquery) {
        // The subquery is wrapped as a parenthesized expression list before the quantified
        // comparison is built.
        return comparisonCondition(expr, compOp, quantifier, exprList(subquery));
    }

    /**
     * Quantified comparison predicate.
     * <p>
     * It compares a single row value expression (tuple of multiple expression)
     * with a list of tuples of expressions. SQL quantifiers ANY, SOME or ALL
     * must be provided.
     * </p>
     * 
     * @param exprTuple expression tuple
     * @param compOp comparison operator
     * @param quantifier quantifies list of expressions
     * @param exprTupleList list of expression tuples
     * 
     * @return quantified comparison predicate
     */
    public static SQLCondition comparisonCondition(final SQLExprTuple exprTuple, final SQLEqualityOperator compOp, final SQLQuantifier quantifier,
            final SQLExprTupleList exprTupleList) {
        return new SQLQuantifiedComparisonCondition(exprTuple, compOp, quantifier, exprTupleList);
    }

    /**
     * Quantified comparison predicate.
     * <p>
     * It compares a single row value expression (tuple of multiple expression)
     * with a list of tuples of expressions. SQL quantifiers ANY, SOME or ALL
     * must be provided. The list of tuples is defined by a sub query.
     * </p>
     * 
     * @param exprTuple expression tuple
     * @param compOp comparison operator
     * @param quantifier quantifies list of expressions
     * @param subquery subquery returning a list of expression tuples
     * 
     * @return quantified comparison predicate
     */
    public static SQLCondition comparisonCondition(final SQLExprTuple exprTuple, final SQLEqualityOperator compOp, final SQLQuantifier quantifier,
            final SQLQuery subquery) {
        // The subquery is wrapped as a parenthesized tuple list before the quantified comparison
        // is built.
        return comparisonCondition(exprTuple, compOp, quantifier, exprTupleList(subquery));
    }

    /**
     * Existence predicate. Checks whether a query returns any rows at all.
     * 
     * @param subquery correlated or uncorrelated subquery
     * 
     * @return existence predicate
     */
    public static SQLCondition existsCondition(final SQLQuery subquery) {
        return new SQLExistsCondition(subquery);
    }

    /**
     * Existence predicate. Checks whether a table returns any rows at all.
     * 
     * @param dbTable filtered table
     * @param filter table filter
     * 
     * @return existence predicate
     */
    public static SQLCondition existsCondition(final DbTableExpr dbTable, final DbTableExprFilter filter) {
        final SQLSelect sql = selectStmt();
        final QDbTable qTbl = sql.join(dbTable, DbTableAlias.UNDEF);
        // EXISTS only tests whether a row exists, so the selected value is irrelevant. The
        // constant 1 gives the subquery a select list without naming any column of the table.
        sql.addExpr(SQLLiteral.VALUE_1);
        // Unlike the simple selectStmt, there is no null check on the filter here. A null filter
        // throws a NullPointerException, so this overload requires a filter. The condition is
        // built against the subquery's own qualified table.
        sql.addCondition(filter.getCondition(qTbl));
        return existsCondition(sql);
    }

    /**
     * Non-existence predicate. Checks whether a query returns no rows at all.
     * 
     * @param subquery correlated or uncorrelated subquery
     * 
     * @return non-existence predicate
     */
    public static SQLCondition notExistsCondition(final SQLQuery subquery) {
        // NOT EXISTS is expressed as a NOT wrapped around the EXISTS condition, not as a separate
        // predicate class.
        return notCondition(existsCondition(subquery));
    }

    /**
     * Non-existence predicate. Checks whether a table returns no rows at all.
     * 
     * @param dbTable filtered table
     * @param filter table filter
     * 
     * @return non-existence predicate
     */
    public static SQLCondition notExistsCondition(final DbTableExpr dbTable, final DbTableExprFilter filter) {
        return notCondition(existsCondition(dbTable, filter));
    }

    /**
     * IN predicate (membership predicate).
     * <p>
     * Tests each value from a given tested expression against a provided list of
     * values. Returns {@code true} if any of the values of the provided list
     * matches the tested expression.
     * </p>
     * 
     * @param expr tested expression
     * @param exprList list of values
     * 
     * @return IN predicate (membership predicate)
     */
    public static SQLCondition inCondition(final SQLExpr expr, final SQLExprList exprList) {
        return new SQLInCondition(expr, exprList, false);
    }

    /**
     * IN predicate (membership predicate).
     * <p>
     * Tests each value from a given tested expression against a list of values
     * that is returned by a sub query. Returns {@code true} if any of the
     * values of the provided list matches the tested expression.
     * </p>
     * 
     * @param expr tested expression
     * @param subquery sub query returning a list of values for membership
     *            evaluation
     * 
     * @return IN predicate (membership predicate)
     */
    public static SQLCondition inCondition(final SQLExpr expr, final SQLQuery subquery) {
        // The subquery is wrapped as a parenthesized expression list and handled like an explicit
        // value list.
        return inCondition(expr, exprList(subquery));
    }

    /**
     * IN predicate for row value expressions (membership predicate).
     * <p>
     * Tests each tuple of values from a given tested expression against a
     * provided list of tuple values. Returns {@code true} if any of the tuples
     * of the provided list matches the tested expression. Equality is
     * determined by pairwise matching of the values of the result tuples.
     * </p>
     * 
     * @param exprTuple tested expression tuple
     * @param exprTupleList list of value tuples
     * 
     * @return IN predicate (membership predicate) for row value expressions
     */
    public static SQLCondition inCondition(final SQLExprTuple exprTuple, final SQLExprTupleList exprTupleList) {
        return new SQLInCondition(exprTuple, exprTupleList, false);
    }

    /**
     * IN predicate for row value expressions (membership predicate).
     * <p>
     * Tests each tuple of values from a given tested expression against a list
     * of tuple values that is returned by a sub query. Returns {@code true} if
     * any of the tuples of the provided list matches the tested expression.
     * Equality is determined by pairwise matching of the values of the result
     * tuples.
     * </p>
     * 
     * @param exprTuple tested expression tuple
     * @param subquery sub query returning a list of value tuples for membership
     *            evaluation
     * 
     * @return IN predicate (membership predicate) for row value expressions
     */
    public static SQLCondition inCondition(final SQLExprTuple exprTuple, final SQLQuery subquery) {
        // The subquery is wrapped as a parenthesized tuple list and handled like an explicit tuple
        // list.
        return inCondition(exprTuple, exprTupleList(subquery));
    }

    /**
     * LIKE condition. Returns true if the given expression matches the pattern.
     * 
     * @param expr expression
     * @param pattern string pattern.
     *            <ul>
     *            <li>_ matches any one character
     *            <li>% matches any string
     *            <li>all other characters are taken literally. Upper and lower
     *            case are significant.
     *            </ul>
     * 
     * @return LIKE condition instance
     */
    public static SQLCondition likeCondition(final SQLExpr expr, final String pattern) {
        // The pattern becomes a text literal. Its wildcards are interpreted by the database, not
        // by this method.
        return likeCondition(expr, SQLLiteral.getText(pattern));
    }

    /**
     * LIKE condition. Returns true if the given expression matches the pattern.
     * 
     * @param expr expression
     * @param pattern pattern.
     *            <ul>
     *            <li>_ matches any one character
     *            <li>% matches any string
     *            <li>all other characters are taken literally. Upper and lower
     *            case are significant.
     *            </ul>
     * 
     * @return LIKE condition instance
     */
    public static SQLCondition likeCondition(final SQLExpr expr, final SQLExpr pattern) {
        // A null escape argument means no escape character. The overload that takes escapeChar
        // boxes the char into this position instead.
        return new SQLLikeCondition(expr, pattern, false, null);
    }

    /**
     * LIKE condition. Returns true if the given expression matches the pattern.
     * The given escape character can be used in the pattern to escape the
     * wildcards. As example consider the following SQL query:<br>
     * <br>
     * <TT>SELECT * FROM T WHERE T.col like '\_fr\_' escape '\'</TT><br>
     * <br>
     * Expressions e.g. <tt>_fr_</tt> will be matched, but e.g. valueframe will
     * NOT be matched.
     * 
     * @param expr expression
     * @param pattern string pattern.
     *            <ul>
     *            <li>_ matches any one character
     *            <li>% matches any string
     *            <li>all other characters are taken literally. Upper and lower
     *            case are significant.
     *            </ul>
     * @param escapeChar escape character to escape an _ or % in the pattern
     * 
     * @return LIKE condition instance
     */
    public static SQLCondition likeCondition(final SQLExpr expr, final SQLExpr pattern, final char escapeChar) {
        // The char is autoboxed to a Character, so this is always non-null and an escape character
        // is always present.
        return new SQLLikeCondition(expr, pattern, false, escapeChar);
    }

    /**
     * NOT LIKE condition. Returns true if the given expression does NOT match
     * the pattern.
     * 
     * @param expr expression
     * @param pattern string pattern.
     *            <ul>
     *            <li>_ matches any one character
     *            <li>% matches any string
     *            <li>all other characters are taken literally. Upper and lower
     *            case are significant.
     *            </ul>
     * 
     * @return NOT LIKE condition instance
     */
    public static SQLCondition notLikeCondition(final SQLExpr expr, final String pattern) {
        return notLikeCondition(expr, SQLLiteral.getText(pattern));
    }

    /**
     * NOT LIKE condition. Returns true if the given expression does NOT match
     * the pattern.
     * 
     * @param expr expression
     * @param pattern pattern
     *            <ul>
     *            <li>_ matches any one character
     *            <li>% matches any string
     *            <li>all other characters are taken literally. Upper and lower
     *            case are significant.
     *            </ul>
     * 
     * @return NOT LIKE condition instance
     */
    public static SQLCondition notLikeCondition(final SQLExpr expr, final SQLExpr pattern) {
        // The third argument is true here and false in likeCondition, which selects NOT LIKE over
        // LIKE.
        return new SQLLikeCondition(expr, pattern, true, null);
    }

    /**
     * Returns {@code true} if the value of the provided expression is
     * <TT>NULL</TT>.
     * 
     * @param expr expression
     * 
     * @return IS NULL condition
     */
    public static SQLCondition isNullCondition(final SQLExpr expr) {
        return new SQLNullCondition(expr, false);
    }

    /**
     * Returns {@code true} if the value of the provided expression is NOT
     * <TT>NULL</TT>.
     * 
     * @param expr expression
     * 
     * @return IS NOT NULL condition
     */
    public static SQLCondition isNotNullCondition(final SQLExpr expr) {
        // The flag is true here and false in isNullCondition, which selects IS NOT NULL over IS
        // NULL.
        return new SQLNullCondition(expr, true);
    }

    /**
     * Range condition. Returns {@code true} if the value of the comparison
     * expression is equal to or greater than the value of the first produce and
     * equal to or less than the value of the second producer: <TT><br />
     * comparisonExpr BETWEEN minExpr AND maxEXpr <br />
     * </TT><br />
     * is equivalent to <TT><br />
     * (comparisonExpr >= minExpr) AND (comparisonExpr <= maxExpr) <br />
     * </TT>
     * 
     * @param expr comparison expression
     * @param minExpr minimum expression
     * @param maxExpr maximum expression
     * 
     * @return range condition instance
     */
    public static SQLCondition rangeCondition(final SQLExpr expr, final SQLExpr minExpr, final SQLExpr maxExpr) {
        return new SQLRangeCondition(expr, minExpr, maxExpr);
    }

    /**
     * Representation of a binary addition expression.
     * 
     * @param expr1 first addend
     * @param expr2 second addend
     * 
     * @return binary addition expression
     */
    public static SQLExpr plus(final SQLExpr expr1, final SQLExpr expr2) {
        return SQLBinaryExpr.plus(expr1, expr2);
    }

    /**
     * Representation of a binary subtraction expression.
     * 
     * @param expr1 minuend
     * @param expr2 subtrahend
     * 
     * @return binary subtraction expression
     */
    public static SQLExpr minus(final SQLExpr expr1, final SQLExpr expr2) {
        return SQLBinaryExpr.minus(expr1, expr2);
    }

    /**
     * Representation of a binary multiplication expression.
     * 
     * @param expr1 first factor
     * @param expr2 second factor
     * 
     * @return binary multiplication expression
     */
    public static SQLExpr mult(final SQLExpr expr1, final SQLExpr expr2) {
        return SQLBinaryExpr.mult(expr1, expr2);
    }

    /**
     * Representation of a binary division expression.
     * 
     * @param expr1 dividend
     * @param expr2 divisor
     * 
     * @return binary division expression
     */
    public static SQLExpr div(final SQLExpr expr1, final SQLExpr expr2) {
        return SQLBinaryExpr.div(expr1, expr2);
    }

    /**
     * Representation of a concatenation expression.
     * 
     * @param expr1 first expression
     * @param expr2 expression to be appended to first one
     * 
     * @return concatenation expression
     */
    public static SQLExpr concatenate(final SQLExpr expr1, final SQLExpr expr2) {
        return SQLBinaryExpr.concatenate(expr1, expr2);
    }

    /**
     * Returns the simple CASE expression instance.
     * 
     * @param expr first argument in the comparison operation {@code expr =
     *            comparisonExpr}
     * @param comparisonExpr expression to compare to
     * @param thenExpr THEN expression
     * @param elseExpr optional ELSE expression
     * 
     * @return simple CASE expression instance
     */
    public static SQLExpr caseExpr(final SQLExpr expr, final SQLExpr comparisonExpr, final SQLExpr thenExpr, final SQLExpr elseExpr) {
        // This builds exactly one WHEN clause. elseExpr may be null, which gives no ELSE branch.
        return new SQLSimpleCaseExpr(expr, Collections.singletonList(new SQLSimpleWhenClause(comparisonExpr, thenExpr)), elseExpr);
    }

    /**
     * Returns the simple CASE expression instance.
     * 
     * @param expr first argument in the comparison operation {@code expr =
     *            comparisonExpr}
     * @param whenClauses simple WHEN clauses
     * @param elseExpr optional ELSE expression
     * 
     * @return simple CASE expression instance
     */
    public static SQLExpr caseExpr(final SQLExpr expr, final List<SQLSimpleWhenClause> whenClauses, final SQLExpr elseExpr) {
        return new SQLSimpleCaseExpr(expr, whenClauses, elseExpr);
    }

    /**
     * Returns the searched CASE expression instance.
     * 
     * @param cond when condition
     * @param thenExpr THEN expression
     * @param elseExpr optional ELSE expression
     * 
     * @return searched CASE expression instance
     */
    public static SQLExpr caseExpr(final SQLCondition cond, final SQLExpr thenExpr, final SQLExpr elseExpr) {
        // This builds exactly one searched WHEN clause. elseExpr may be null, which gives no ELSE
        // branch.
        return new SQLSearchedCaseExpr(Collections.singletonList(new SQLSearchedWhenClause(cond, thenExpr)), elseExpr);
    }

    /**
     * Returns the searched CASE expression instance.
     * 
     * @param whenClauses conditional WHEN clauses
     * @param elseExpr optional ELSE expression
     * 
     * @return searched CASE expression instance
     */
    public static SQLExpr caseExpr(final List<SQLSearchedWhenClause> whenClauses, final SQLExpr elseExpr) {
        return new SQLSearchedCaseExpr(whenClauses, elseExpr);
    }

    /**
     * Returns the unary plus expression for prepending a unary plus operator to
     * a SQL expression.
     * 
     * @param expr SQL expression
     * 
     * @return unary plus expression for prepending a unary plus operator to
     *         a SQL expression
     */
    public static SQLExpr plus(final SQLExpr expr) {
        return SQLUnaryExpr.plus(expr);
    }

    /**
     * Returns the unary minus expression for prepending a unary minus operator
     * to a SQL expression.
     * 
     * @param expr SQL expression
     * 
     * @return unary minus expression for prepending a unary minus operator
     *         to a SQL expression
     */
    public static SQLExpr minus(final SQLExpr expr) {
        return SQLUnaryExpr.minus(expr);
    }

    /**
     * Generates a SQL expression with literal string that will be integrated in
     * the SQL statement as is.
     * 
     * @param expr Java object. The <TT>toString</TT> method of the object will
     *            be invoked to get the content of the expression.
     * 
     * @return SQL expression with literal string that will be integrated in the
     *         SQL statement as is, or {@code null} if {@code expr} is
     *         {@code null}
     */
    public static SQLExpr asExpr(final Object expr) {
        // The text of toString() becomes a single token inserted unchanged. It is neither quoted
        // nor escaped here, so it must already be a valid SQL fragment. Its datatype is ANY
        // because nothing is known about what it yields.
        return (expr == null) ? null : new SQLExprImpl(new SQLToken(expr.toString()), SQLDatatype.ANY);
    }

    /**
     * Returns the scalar subquery that returns a single value. <br>
     * <br>
     * <b>Correlated scalar subquery:</b> The subquery can reference values from
     * the outer query, but is not allowed to update it in any way.<br>
     * <br>
     * <b>Uncorrelated scalar subquery:</b> The subquery does not reference
     * values from the outer query.
     * 
     * @param subquery scalar subquery
     * @param inline {@code false} uses a pair of parentheses around the
     *            subquery; {@code true} does not use a pair of parentheses to
     *            delimit the subquery
     * 
     * @return scalar subquery
     */
    public static SQLExpr scalarSubquery(final SQLQuery subquery, final boolean inline) {
        return new SQLSubquery.ScalarSubquery(subquery, inline);
    }

    /**
     * Returns the scalar subquery that returns a single value. The subquery
     * does use a pair of parentheses for delimiting the subquery. <br>
     * <br>
     * <b>Correlated scalar subquery:</b> The subquery can reference values from
     * the outer query, but is not allowed to update it in any way.<br>
     * <br>
     * <b>Uncorrelated scalar subquery:</b> The subquery does not reference
     * values from the outer query.
     * 
     * @param subquery scalar subquery
     * 
     * @return scalar subquery
     */
    public static SQLExpr scalarSubquery(final SQLQuery subquery) {
        // The default is false, so the subquery is parenthesized.
        return scalarSubquery(subquery, false);
    }

    /**
     * Bitwise AND expression. Uses a function on Oracle and the binary
     * operator on PostgreSQL.
     * 
     * @param expr1 first operand
     * @param expr2 second operand
     * 
     * @return bitwise AND expression
     */
    public static SQLExpr bitAnd(final SQLExpr expr1, final SQLExpr expr2) {
        // The concrete expression is chosen per engine through the overridden hooks, not fixed
        // here. The result type is declared as NUMBER for every engine, so callers can use it
        // wherever a numeric expression is expected.
        return new DbEngine.DependentExpr(SQLDatatype.NUMBER) {

            @Override
            protected SQLExpr getExprForOracle() {
                // Oracle has no bitwise AND operator, so the function form is used there instead
                // of the binary operator.
                return SQLFunction.bitAnd(expr1, expr2);
            }

            @Override
            protected SQLExpr getExprForPostgre() {
                return SQLBinaryExpr.bitAnd(expr1, expr2);
            }

        };
    }

    /**
     * Bitwise OR expression. Uses the binary operator on PostgreSQL; otherwise
     * computed as {@code (expr1 + expr2) - bitAnd(expr1, expr2)}.
     * 
     * @param expr1 first operand
     * @param expr2 second operand
     * 
     * @return bitwise OR expression
     */
    public static SQLExpr bitOr(final SQLExpr expr1, final SQLExpr expr2) {
        // The default branch covers every engine except PostgreSQL, including Oracle. Only
        // PostgreSQL gets the native operator, so the arithmetic fallback must stay valid for
        // every other engine this expression can be rendered for.
        return new DbEngine.DependentExpr(SQLDatatype.NUMBER) {

            @Override
            protected SQLExpr getExprForDefault() {
                // Engines without a bitwise OR operator get it from the identity a OR b = (a + b)
                // - (a AND b). For example, 5 (101) and 3 (011) give 5 + 3 = 8, 5 AND 3 = 1, and 8
                // - 1 = 7 (111), which equals 5 OR 3. Both operands appear twice in the resulting
                // expression tree, once in the sum and once in the AND. The inner bitAnd is itself
                // engine dependent, so on Oracle it resolves to the function form.
                return SQLUtils.minus(SQLUtils.plus(expr1, expr2), SQLUtils.bitAnd(expr1, expr2));
            }

            @Override
            protected SQLExpr getExprForPostgre() {
                return SQLBinaryExpr.bitOr(expr1, expr2);
            }

        };
    }

    /**
     * List of expressions (101, customer.customerId, 3*(2-3)).
     * 
     * @param expressions list of expressions in a parenthesized list
     * 
     * @return list of expressions
     */
    public static SQLExprList exprList(final List<? extends SQLExpr> expressions) {
        return new SQLParenthesizedList.ExprList(expressions);
    }

    /**
     * List of number expressions (101, 102, 103).
     * 
     * @param values list of integer values in a parenthesized list
     * 
     * @return list of number expressions
     */
    public static SQLExprList exprList(final IntArrayList values) {
        // Null is rejected explicitly. An empty list is not rejected and produces an empty list of
        // literals.
        ValidateArgument.notNull(values);
        final int cnt = values.size();
        final List<SQLExpr> sqlExprList = new ArrayList<SQLExpr>(cnt);
        for (int i = 0; i < cnt; i++) {
            // Each int becomes its own number literal. For example, 101, 102 and 103 give three
            // literal expressions in that order.
            sqlExprList.add(SQLLiteral.getNumber(values.get(i)));
        }
        return exprList(sqlExprList);
    }

    /**
     * List of number expressions (101, 102, 103).
     * 
     * @param values list of integer values in a parenthesized list
     * 
     * @return list of number expressions
     */
    public static SQLExprList exprList(final int... values) {
        // The varargs array is wrapped in an IntArrayList and goes through the same literal
        // conversion as the IntArrayList overload.
        return exprList(new IntArrayList(values));
    }

    /**
     * List of string expressions ('a', 'b', 'c').
     * 
     * @param values string values
     * 
     * @return list of string expressions
     */
    public static SQLExprList exprList(final Collection<String> values) {
        // There is no null check here. A null collection throws a NullPointerException on size().
        // Elements are taken in the collection's iteration order.
        final List<SQLExpr> sqlExprList = new ArrayList<SQLExpr>(values.size());
        for (final String value : values) {
            sqlExprList.add(SQLLiteral.getText(value));
        }
        return exprList(sqlExprList);
    }

    /**
     * List of expressions (101, customer.customerId, 3*(2-3)).
     * 
     * @param expressions list of expressions in a parenthesized list
     * 
     * @return list of expressions
     */
    public static SQLExprList exprList(final SQLExpr... expressions) {
        // The varargs array is wrapped, not copied, and goes through the list overload.
        return exprList(Arrays.asList(expressions));
    }

    /**
     * List of expressions returned by the subquery.
     * 
     * @param subquery subquery consisting of a single column of expression
     *            values
     * @param inline {@code false} uses a pair of parentheses around the
     *            subquery; {@code true} does not use a pair of parentheses to
     *            delimit the subquery
     * 
     * @return list of expressions returned by the subquery
     */
    public static SQLExprList exprList(final SQLQuery subquery, final boolean inline) {
        return new SQLSubquery.ExprListSubquery(subquery, inline);
    }

    /**
     * List of expressions returned by the subquery. Uses a pair of parentheses
     * to delimit the subquery.
     * 
     * @param subquery subquery consisting of a single column of expression
     *            values
     * 
     * @return list of expressions returned by the subquery
     */
    public static SQLExprList exprList(final SQLQuery subquery) {
        // The default is false, so the subquery is parenthesized.
        return exprList(subquery, false);
    }

    /**
     * Parameter list placeholder. The placeholder will be replaced with a
     * parenthesized list of exactly size many parameter markers, e.g.
     * {@code (?, ?, ?)} for size 3.
     * 
     * @param parName parameter name
     * @param size length of parenthesized list of parameter markers
     * 
     * @return parameter list placeholder
     */
    public static SQLExprListParameter exprListParameter(final String parName, final int size) {
        // size is not validated here, unlike parameterMarkerList.
        return new SQLExprListParameter(parName, size);
    }

    /**
     * A parenthesized list of expressions. (1, 2, customer.customerId)
     * 
     * @param expressions list of one or more expressions that will be put in
     *            parentheses
     * 
     * @return parenthesized list of expressions. (1, 2, customer.customerId)
     */
    public static SQLExprTuple exprTuple(final SQLExpr... expressions) {
        return new SQLParenthesizedList.ExprTuple(expressions);
    }

    /**
     * Single row subquery.
     * 
     * @param subquery subquery returning a single row of expression values
     * @param inline {@code false} uses a pair of parentheses around the
     *            subquery; {@code true} does not use a pair of parentheses to
     *            delimit the subquery
     * 
     * @return expression tuple returned by the subquery
     */
    public static SQLExprTuple singleRowSubquery(final SQLQuery subquery, final boolean inline) {
        return new SQLSubquery.ExprTupleSubquery(subquery, inline);
    }

    /**
     * Single row subquery. Uses a pair of parentheses to delimit the subquery.
     * 
     * @param subquery subquery returning a single row of expression values
     * 
     * @return expression tuple returned by the subquery
     */
    public static SQLExprTuple singleRowSubquery(final SQLQuery subquery) {
        // The default is false, so the subquery is parenthesized.
        return singleRowSubquery(subquery, false);
    }

    /**
     * List of parenthesized tuple values. (values (11, 12, 13), (11, 12, 13)).
     * 
     * @param exprTuples list of tuple expressions
     * 
     * @return list
     */
    public static SQLExprTupleList exprTupleList(final List<SQLExprTuple> exprTuples) {
        return new SQLParenthesizedList.ExprTupleList(exprTuples);
    }

    /**
     * List of parenthesized tuple values. (values (11, 12, 13), (11, 12, 13)).
     * 
     * @param subquery subquery returning a list of expression value tuples
     * @param inline {@code false} uses a pair of parentheses around the
     *            subquery; {@code true} does not use a pair of parentheses to
     *            delimit the subquery
     * 
     * @return list of expressions returned by the subquery
     */
    public static SQLExprTupleList exprTupleList(final SQLQuery subquery, final boolean inline) {
        return new SQLSubquery.ExprTupleListSubquery(subquery, inline);
    }

    /**
     * List of parenthesized tuple values. (values (11, 12, 13), (11, 12, 13)).
     * 
     * @param subquery subquery returning a list of expression value tuples
     * 
     * @return list of expressions returned by the subquery
     */
    public static SQLExprTupleList exprTupleList(final SQLQuery subquery) {
        // The default is false, so the subquery is parenthesized.
        return exprTupleList(subquery, false);
    }

    /**
     * Parameter list placeholder. The placeholder will be replaced with a
     * parenthesized tuple list of exactly size many tuple parameter markers,
     * e.g. {@code ((?, ?), (?, ?))} for size 2.
     * 
     * @param parName1 parameter name that will be sequenced and applied to the
     *            first tuple positions
     * @param parName2 parameter name that will be sequenced and applied to the
     *            second tuple positions
     * @param size length of parenthesized list of parameter markers
     * 
     * @return list placeholder
     */
    public static SQLExprTupleListParameter exprTupleListParameter(final String parName1, final String parName2, final int size) {
        // The list order sets the tuple positions: parName1 goes to the first position and
        // parName2 to the second.
        return exprTupleListParameter(Arrays.asList(parName1, parName2), size);
    }

    /**
     * Parameter list placeholder. The placeholder will be replaced with a
     * parenthesized tuple list of exactly size many tuple parameter markers.
     * 
     * @param parNames parameter names in the given order that will be sequenced
     *            and applied to the tuple positions
     * @param size length of parenthesized list of parameter markers
     * 
     * @return list placeholder
     */
    public static SQLExprTupleListParameter exprTupleListParameter(final List<String> parNames, final int size) {
        return new SQLExprTupleListParameter(parNames, size);
    }

    /**
     * Inline view. In SQL an inline view is a subquery in the {@code FROM}
     * clause of a {@code SELECT} statement.
     * 
     * @param subquery inline view definition
     * @param inline {@code false} uses a pair of parentheses around the
     *            subquery; {@code true} does not use a pair of parentheses to
     *            delimit the subquery
     * 
     * @return Inline view
     */
    public static DbTableExpr inlineView(final SQLQuery subquery, final boolean inline) {
        return new SQLSubquery.InlineView(subquery, inline);
    }

    /**
     * Inline view. In SQL an inline view is a subquery in the {@code FROM}
     * clause of a {@code SELECT} statement. Uses a pair of parentheses to
     * delimit the subquery.
     * 
     * @param subquery inline view definition
     * 
     * @return Inline view
     */
    public static DbTableExpr inlineView(final SQLQuery subquery) {
        // The default is false, so the subquery is parenthesized.
        return inlineView(subquery, false);
    }

    /**
     * Table collection expression.
     * 
     * @param subquery table collection definition
     * 
     * @return Table collection expression
     */
    public static DbTableExpr tableCollectionExpr(final SQLQuery subquery) {
        return new SQLTableCollectionExpr(subquery);
    }

    /**
     * Table alias.
     * 
     * @param name name of the alias
     * 
     * @return table alias instance
     */
    public static DbTableAlias alias(final String name) {
        return new DbTableAliasImpl(name);
    }

    /**
     * Concatenated table alias.
     * 
     * @param alias1 first table alias
     * @param alias2 second table alias
     * 
     * @return concatenated table alias
     */
    public static DbTableAlias alias(final DbTableAlias alias1, final DbTableAlias alias2) {
        return CompoundDbTableAlias.getAlias(alias1, alias2);
    }

    /**
     * Column/value expression pair for UPDATE statements.
     * 
     * @param dbCol database column
     * @param value value expression
     * 
     * @return column/value expression pair for UPDATE statements
     */
    public static SQLColumnValuePair colVal(final DbColumn dbCol, final SQLExpr value) {
        return new SQLColumnValuePair(dbCol, value);
    }

    /**
     * Column/value expression parameter marker pair for UPDATE statements.
     * 
     * @param dbCol database column
     * 
     * @return column/value expression pair for UPDATE statements
     */
    public static SQLColumnValuePair colVal(final DbColumn dbCol) {
        // The value is the parameter registered for the column, not a caller-supplied expression.
        return new SQLColumnValuePair(dbCol, getParameter(dbCol));
    }

    /**
     * Index name.
     * 
     * @param name index name
     * 
     * @return index name instance
     */
    public static DbIndex dbIndex(final String name) {
        return new DbIndexImpl(name);
    }

    /**
     * Item for configuring a list of parameter markers.
     * 
     * @param size at least one parameter marker is required
     * 
     * @return data provider item for configuring a list of parameter markers.
     * 
     * @throws IllegalArgumentException if provided size is less than one
     */
    public static SQLItem parameterMarkerList(final int size) {
        // Collections.nCopies rejects only negative counts and would return an empty list for
        // zero. This check also excludes zero, so the list always holds at least one marker.
        if (size <= 0) {
            throw new IllegalArgumentException();
        }
        // Every position holds the same shared PARAMETER_MARKER instance, and the list from
        // nCopies is immutable. Size 3 gives a list of three markers.
        return new SQLParenthesizedList(Collections.nCopies(size, SQLExpr.PARAMETER_MARKER));
    }

    /**
     * Item for configuring a list of tuple parameter markers.
     * 
     * @param size at least one parameter marker is required
     * @param tupleSize tuple size
     * 
     * @return data provider item for configuring a list of tuple parameter
     *         markers.
     * 
     * @throws IllegalArgumentException if provided size is less than one
     */
    public static SQLItem parameterMarkerTupleList(final int size, final int tupleSize) {
        if (size <= 0) {
            throw new IllegalArgumentException();
        }
        // This builds size rows, each a list of tupleSize markers. For example, size 2 and
        // tupleSize 3 give two tuples of three markers, six markers in all. tupleSize is validated
        // by parameterMarkerList, so zero or negative also throws. All rows share one inner list
        // instance.
        return new SQLParenthesizedList(Collections.nCopies(size, parameterMarkerList(tupleSize)));
    }

    /**
     * Creates a join table reference instance.
     * 
     * @param leftTbl left table of join table reference
     * @param rightTbl right table of join table reference
     * @param joinType join type
     * @param joinCondition join predicate
     * 
     * @return join table reference instance
     */
    public static DbTableReference joinedTable(final DbTableReference leftTbl, final DbTableReference rightTbl, final SQLJoinType joinType,
            final SQLCondition joinCondition) {
        return new SQLJoinedTable(leftTbl, rightTbl, joinType, joinCondition);
    }

    /**
     * Returns a condition with all filter conditions that have been defined for
     * nested joined tables.
     * 
     * @param tblRef qualified table
     * 
     * @return condition with all filter conditions that have been defined for
     *         nested joined tables. Might return {@link SQLCondition#UNDEF}
     */
    public static SQLCondition getFilterCondition(final DbTableReference tblRef) {
        // References that carry no filter yield SQLCondition.UNDEF instead of null. Callers test
        // for UNDEF, not null.
        return (tblRef instanceof DbTableReferenceFilter) ? ((DbTableReferenceFilter) tblRef).getFilterCondition() : SQLCondition.UNDEF;
    }

    /**
     * Filtered table reference.
     * 
     * @param dbTable database table
     * @param filter table filter
     * 
     * @return Filtered table reference
     */
    public static DbTableExpr filteredDbTable(final DbTableExpr dbTable, final DbTableExprFilter filter) {
        return new FilteredDbTableExpr(dbTable, filter);
    }

    /**
     * Filtered table reference.
     * 
     * @param qTbl qualified database table
     * @param filter table filter
     * 
     * @return Filtered table reference
     */
    public static QDbTable filteredQDbTable(final QDbTable qTbl, final DbTableExprFilter filter) {
        return new FilteredQDbTable(qTbl, filter);
    }

    /**
     * Comparison filter.
     * 
     * @param dbCol database column from the related table
     * @param op comparison operator
     * @param expr expression to be compared
     * 
     * @return comparison filter
     */
    public static DbTableExprFilter comparisonFilter(final DbColumn dbCol, final SQLComparisonOperator op, final SQLExpr expr) {
        return new ComparisonFilter(dbCol, op, expr);
    }

    /**
     * Equality filter.
     * 
     * @param dbCol database column from the related table
     * @param expr expression to be compared
     * 
     * @return equality filter
     */
    public static DbTableExprFilter equalsFilter(final DbColumn dbCol, final SQLExpr expr) {
        // This uses the same comparison filter with the equality operator.
        return comparisonFilter(dbCol, SQLEqualityOperator.EQUAL, expr);
    }

    /**
     * Equality filter. Compares the value of a database column to a parameter
     * marker value.
     * 
     * @param dbCol database column from the related table
     * 
     * @return equality filter
     */
    public static DbTableExprFilter equalsFilter(final DbColumn dbCol) {
        // The compared value is the parameter registered for this column, not a value the caller
        // supplies.
        return equalsFilter(dbCol, getParameter(dbCol));
    }

    /**
     * Equality joined filter with two database columns.
     * 
     * @param dbCol1 first database column from the related table
     * @param dbCol2 second database column from the related table
     * 
     * @return equality joined filter with two database columns
     */
    public static DbTableExprFilter equalsFilter(final DbColumn dbCol1, final DbColumn dbCol2) {
        // Each column is compared with the parameter registered for that column, and the
        // comparisons are joined with AND. The parameter lookup depends on each column having a
        // registered parameter.
        return andFilter(equalsFilter(dbCol1), equalsFilter(dbCol2));
    }

    /**
     * Equality joined filter with three database columns.
     * 
     * @param dbCol1 first database column from the related table
     * @param dbCol2 second database column from the related table
     * @param dbCol3 third database column from the related table
     * 
     * @return equality joined filter with three database columns
     */
    public static DbTableExprFilter equalsFilter(final DbColumn dbCol1, final DbColumn dbCol2, final DbColumn dbCol3) {
        // This is the same as the two-column form with a third registered-parameter comparison;
        // all three must hold.
        return andFilter(equalsFilter(dbCol1), equalsFilter(dbCol2), equalsFilter(dbCol3));
    }

    /**
     * Equality joined filter with multiple database columns.
     * 
     * @param dbCols list of database columns
     * @param bQTbl referenced table to get the values
     * @param bDbCols list of columns from referenced table
     * 
     * @return equality joined filter with multiple database columns
     */
    public static DbTableExprFilter equalsFilter(final DbColumn[] dbCols, final QDbTable bQTbl, final DbColumn[] bDbCols) {
        // Both arrays are positionally paired: dbCols[i] is compared with bDbCols[i]. Different
        // lengths are rejected before any filter is created.
        final int cnt = dbCols.length;
        if (bDbCols.length != cnt) {
            throw new IllegalArgumentException();
        }
        final List<DbTableExprFilter> filters = new ArrayList<DbTableExprFilter>(cnt);
        for (int i = 0; i < cnt; i++) {
            // The right-hand side is fixed to bQTbl now. The left-hand column is qualified later
            // against whatever table the filter is applied to, which makes this a join-style
            // correlation. For example, {A, B} and {X, Y} yield A = b.X AND B = b.Y.
            filters.add(equalsFilter(dbCols[i], bQTbl.qualify(bDbCols[i])));
        }
        return andFilter(filters);
    }

    /**
     * Inequality filter.
     * 
     * @param dbCol database column from the related table
     * @param expr expression to be compared
     * 
     * @return inequality filter
     */
    public static DbTableExprFilter notEqualsFilter(final DbColumn dbCol, final SQLExpr expr) {
        return comparisonFilter(dbCol, SQLEqualityOperator.NOT_EQUAL, expr);
    }

    /**
     * Less than filter.
     * 
     * @param dbCol database column from the related table
     * @param expr expression to be compared
     * 
     * @return less than filter
     */
    public static DbTableExprFilter lessFilter(final DbColumn dbCol, final SQLExpr expr) {
        return comparisonFilter(dbCol, SQLComparisonOperator.LESS, expr);
    }

    /**
     * Less than or equal to filter.
     * 
     * @param dbCol database column from the related table
     * @param expr expression to be compared
     * 
     * @return less than or equal to filter
     */
    public static DbTableExprFilter lessEqualsFilter(final DbColumn dbCol, final SQLExpr expr) {
        return comparisonFilter(dbCol, SQLComparisonOperator.LESS_EQUAL, expr);
    }

    /**
     * Greater than filter.
     * 
     * @param dbCol database column from the related table
     * @param expr expression to be compared
     * 
     * @return greater than filter
     */
    public static DbTableExprFilter greaterFilter(final DbColumn dbCol, final SQLExpr expr) {
        return comparisonFilter(dbCol, SQLComparisonOperator.GREATER, expr);
    }

    /**
     * Greater equals filter.
     * 
     * @param dbCol database column from the related table
     * @param expr expression to be compared
     * 
     * @return greater equals filter
     */
    public static DbTableExprFilter greaterEqualsFilter(final DbColumn dbCol, final SQLExpr expr) {
        return comparisonFilter(dbCol, SQLComparisonOperator.GREATER_EQUAL, expr);
    }

    /**
     * Joined filter expressions with a logical AND.
     * 
     * @param filters one and more filters
     * 
     * @return joined filter expressions with a logical AND
     */
    public static DbTableExprFilter andFilter(final List<DbTableExprFilter> filters) {
        return new AndFilter(filters);
    }

    /**
     * Joined filter expressions with a logical AND.
     * 
     * @param filters one and more filters
     * 
     * @return joined filter expressions with a logical AND
     */
    public static DbTableExprFilter andFilter(final DbTableExprFilter... filters) {
        // The varargs array is wrapped, not copied, so the AND filter sees later writes to the
        // array.
        return andFilter(Arrays.asList(filters));
    }

    /**
     * Joined filter expressions with a logical OR.
     * 
     * @param filters one and more filters
     * 
     * @return joined filter expressions with a logical OR
     */
    public static DbTableExprFilter orFilter(final List<DbTableExprFilter> filters) {
        return new OrFilter(filters);
    }

    /**
     * Joined filter expressions with a logical OR.
     * 
     * @param filters one and more filters
     * 
     * @return joined filter expressions with a logical OR
     */
    public static DbTableExprFilter orFilter(final DbTableExprFilter... filters) {
        // The varargs array is wrapped, not copied, so the OR filter sees later writes to the
        // array.
        return orFilter(Arrays.asList(filters));
    }

    /**
     * Negates an existing filter expression with a logical NOT.
     * 
     * @param filter filter expression to negate
     * 
     * @return filter expressions that has been negated with a logical NOT
     */
    public static DbTableExprFilter notFilter(final DbTableExprFilter filter) {
        // The null check runs eagerly, so a missing filter fails when the NOT filter is created
        // rather than later when a statement is built.
        ValidateArgument.notNull(filter);
        return new DbTableExprFilter() {
            @Override
            public SQLCondition getCondition(final QDbTable qTbl) {
                // A new NOT condition is built on every call, wrapping the inner filter's
                // condition for the table supplied at that call.
                return new SQLNotCondition(filter.getCondition(qTbl));
            }
        };
    }

    /**
     * IN predicate (membership predicate) on a single database column.
     * 
     * @param dbCol database column
     * @param exprList list of values
     * 
     * @return IN predicate (membership predicate) on a single database column
     */
    public static DbTableExprFilter inFilter(final DbColumn dbCol, final SQLExprList exprList) {
        return new InFilter(dbCol, exprList, false);
    }

    /**
     * IN predicate (membership predicate) on a tuple of multiple database
     * columns.
     * 
     * @param dbCols list of database columns
     * @param exprTupleList list of tuple values
     * 
     * @return IN predicate (membership predicate) on a tuple of multiple
     *         database columns
     */
    public static DbTableExprFilter inFilter(final DbColumn[] dbCols, final SQLExprTupleList exprTupleList) {
        // No argument is checked here. A null dbCols array only fails once getCondition is called.
        return new DbTableExprFilter() {

            @Override
            public SQLCondition getCondition(final QDbTable qTbl) {
                // The columns are qualified only when getCondition runs, against the table passed
                // then. The array is read at that moment, not copied at creation. Column order
                // must match the positions inside each tuple of exprTupleList.
                return inCondition(exprTuple(qualify(qTbl, dbCols)), exprTupleList);
            }

        };
    }

    /**
     * LIKE filter. Returns true if the given expression matches the pattern.
     * 
     * @param dbCol database column
     * @param pattern string pattern.
     *            <ul>
     *            <li>_ matches any one character
     *            <li>% matches any string
     *            <li>all other characters are taken literally. Upper and lower
     *            case are significant.
     *            </ul>
     * 
     * @return LIKE filter instance
     */
    public static DbTableExprFilter likeFilter(final DbColumn dbCol, final String pattern) {
        // The string is converted to a text literal and handled by the SQLExpr overload.
        return likeFilter(dbCol, SQLLiteral.getText(pattern));
    }

    /**
     * LIKE filter. Returns true if the given expression matches the pattern.
     * 
     * @param dbCol database column
     * @param pattern pattern.
     *            <ul>
     *            <li>_ matches any one character
     *            <li>% matches any string
     *            <li>all other characters are taken literally. Upper and lower
     *            case are significant.
     *            </ul>
     * 
     * @return LIKE filter instance
     */
    public static DbTableExprFilter likeFilter(final DbColumn dbCol, final SQLExpr pattern) {
        return new LikeFilter(dbCol, pattern, false);
    }

    /**
     * NOT LIKE filter. Returns true if the given expression does NOT match the
     * pattern.
     * 
     * @param dbCol database column
     * @param pattern pattern
     *            <ul>
     *            <li>_ matches any one character
     *            <li>% matches any string
     *            <li>all other characters are taken literally. Upper and lower
     *            case are significant.
     *            </ul>
     * 
     * @return NOT LIKE filter instance
     */
    public static DbTableExprFilter notLikeFilter(final DbColumn dbCol, final SQLExpr pattern) {
        // The negation flag is true here and false in likeFilter, giving NOT LIKE.
        return new LikeFilter(dbCol, pattern, true);
    }

    /**
     * Returns {@code true} if the value of the provided database column is
     * <TT>NULL</TT>.
     * 
     * @param dbCol database column to be tested for <TT>NULL</TT>
     * 
     * @return {@code true} if the provided column contains a <TT>NULL</TT>
     *         value
     */
    public static DbTableExprFilter isNullFilter(final DbColumn dbCol) {
        return new IsNullFilter(dbCol, false);
    }

    /**
     * Returns {@code true} if the value of the provided database column is NOT
     * <TT>NULL</TT>.
     * 
     * @param dbCol database column to be tested for <TT>NULL</TT>
     * 
     * @return {@code true} if the provided column does not contain a
     *         <TT>NULL</TT> value
     */
    public static DbTableExprFilter isNotNullFilter(final DbColumn dbCol) {
        // The flag is true here and false in isNullFilter, giving IS NOT NULL.
        return new IsNullFilter(dbCol, true);
    }

    /**
     * Creates a filter based on a given condition. The given condition is
     * returned as is, regardless of the table the filter is applied to.
     * 
     * @param cond condition to evaluate
     * 
     * @return a filter based on a given condition
     */
    public static DbTableExprFilter asFilter(final SQLCondition cond) {
        return new DbTableExprFilter() {

            @Override
            public SQLCondition getCondition(final QDbTable tbl) {
                // The table argument is ignored and the same condition object is returned for
                // every table. Any column references inside it must therefore already be qualified
                // against the intended table.
                return cond;
            }

        };
    }

    /**
     * Returns an expression that is used in hierarchical queries to retrieve
     * the parent of the current row.
     * 
     * @param expr hierarchical column of the self-joined table
     * 
     * @return expression that is used in hierarchical queries to retrieve the
     *         parent of the current row
     */
    public static SQLExpr prior(final SQLExpr expr) {
        return new SQLPriorOperation(expr);
    }

    /**
     * Creates a WITH clause with a single first query.
     * 
     * @param dbTable temporary table that contains the query result
     * @param query first query of the WITH clause
     * 
     * @return WITH clause with a single first query
     */
    public static SQLWithClause withClause(final DbTable dbTable, final SQLQuery query) {
        final SQLWithClause withClause = new SQLWithClauseImpl();
        // The query is registered under the given table, so later statements can reference that
        // table for the query result.
        withClause.addQuery(dbTable, query);
        return withClause;
    }

    /**
     * Creates an empty WITH clause that does not contain any queries yet.
     * 
     * @return empty WITH clause that does not contain any queries yet
     */
    public static SQLWithClause withClause() {
        // The clause starts empty. Queries must be added before it is used with withQuery.
        return new SQLWithClauseImpl();
    }

    /**
     * Returns the query with WITH clause.
     * 
     * @param withClause with clause
     * @param query query
     * 
     * @return query with WITH clause
     */
    public static SQLQuery withQuery(final SQLWithClause withClause, final SQLQuery query) {
        return new SQLWithQuery(withClause, query);
    }

    /**
     * Lookup registered JDBC parameter value.
     * 
     * @param dbCol database column
     * 
     * @return configured JDBC parameter
     */
    private static SQLParameter getParameter(final DbColumn dbCol) {
        // This is the single place where columns are mapped to their JDBC parameters. Every
        // parameter-based condition, filter and column/value pair in this class goes through it.
        return SQLParameter.getParameter(dbCol);
    }

    /**
     * Qualifying all database column with the given qualified table.
     * 
     * @param qTbl qualified database table
     * @param dbCols database columns
     * 
     * @return qualified database columns
     */
    private static QDbColumn[] qualify(final QDbTable qTbl, final DbColumn[] dbCols) {
        // The result has the same length and order as dbCols. Tuple positions in IN conditions
        // depend on this order.
        final QDbColumn[] qDbCols = new QDbColumn[dbCols.length];
        int k = 0;
        for (final DbColumn dbCol : dbCols) {
            // Each column is qualified against the same table, so the whole tuple refers to one
            // table occurrence.
            qDbCols[k++] = qTbl.qualify(dbCol);
        }
        return qDbCols;
    }

}
