/*
 * Renders one WHEN condition THEN result branch of a searched CASE, and compares branches by
 * value. The constructor rejects null parts, so appendTo, equals and hashCode use both fields
 * without null checks. Two clauses are equal when both their conditions and their results are
 * equal. The hash is the condition hash times 31 plus the result hash, which is consistent with
 * equals.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLWord;

/**
 * WHEN clause of a searched CASE expression: WHEN condition THEN result-expr.
 */
public final class SQLSearchedWhenClause extends SQLObject {

    public SQLSearchedWhenClause(SQLCondition cond, SQLExpr thenExpr) {
        ValidateArgument.notNull(cond);
        ValidateArgument.notNull(thenExpr);
        myCond = cond;
        myThenExpr = thenExpr;
    }

    public void appendTo(SQLBuffer buf) {
        buf.append(SQLWord.WHEN);
        buf.append(myCond);
        buf.append(SQLWord.THEN);
        buf.append(myThenExpr);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof SQLSearchedWhenClause
                && myCond.equals(((SQLSearchedWhenClause) o).myCond)
                && myThenExpr.equals(((SQLSearchedWhenClause) o).myThenExpr);
    }

    @Override
    public int hashCode() {
        return myCond.hashCode() * 31 + myThenExpr.hashCode();
    }

    private final SQLCondition myCond;

    private final SQLExpr myThenExpr;
}
