/*
 * Renders one WHEN value THEN result branch of a simple CASE, where SQL compares the value with
 * the CASE operand, and compares branches by value. Both parts are checked for null in the
 * constructor, so equals and hashCode can dereference them freely. The hash is the comparison hash
 * times 31 plus the result hash, matching what equals compares.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLWord;

/**
 * WHEN clause of a simple CASE expression: WHEN comparison-expr THEN result-expr.
 */
public final class SQLSimpleWhenClause extends SQLObject {

    public SQLSimpleWhenClause(SQLExpr comparisonExpr, SQLExpr thenExpr) {
        ValidateArgument.notNull(comparisonExpr);
        ValidateArgument.notNull(thenExpr);
        myComparisonExpr = comparisonExpr;
        myThenExpr = thenExpr;
    }

    public void appendTo(SQLBuffer buf) {
        buf.append(SQLWord.WHEN);
        buf.append(myComparisonExpr);
        buf.append(SQLWord.THEN);
        buf.append(myThenExpr);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof SQLSimpleWhenClause
                && myComparisonExpr.equals(((SQLSimpleWhenClause) o).myComparisonExpr)
                && myThenExpr.equals(((SQLSimpleWhenClause) o).myThenExpr);
    }

    @Override
    public int hashCode() {
        return myComparisonExpr.hashCode() * 31 + myThenExpr.hashCode();
    }

    private final SQLExpr myComparisonExpr;

    private final SQLExpr myThenExpr;
}
