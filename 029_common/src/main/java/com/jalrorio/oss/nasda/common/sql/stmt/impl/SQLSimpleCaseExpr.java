/*
 * Represents a simple CASE expression: one operand expression tested against a list of WHEN
 * clauses, with an optional ELSE result. appendTo writes CASE, the operand, the WHEN clauses
 * separated by spaces, ELSE and its expression when present, and END. equals and hashCode take the
 * optional ELSE expression into account and handle it being null.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLSimpleWhenClause;

import java.util.List;

public class SQLSimpleCaseExpr extends SQLObject implements SQLExpr {

    public SQLSimpleCaseExpr(
            SQLExpr expr, 
            List<SQLSimpleWhenClause> whenClauses, 
            SQLExpr elseExpr) {
        ValidateArgument.notNull(expr);
        // Each element must be a SQLSimpleWhenClause; the list is stored as given, not copied.
        ValidateArgument.elementsInstanceOfOrNull(whenClauses, SQLSimpleWhenClause.class);
        myExpr = expr;
        myWhenClauses = whenClauses;
        myElseExpr = elseExpr;
    }
    
    /**
     * ANY is reported because the result type is not worked out from the WHEN and ELSE branches.
     */
    @Override
    public SQLDatatype getDatatype() {
        return SQLDatatype.ANY;
    }

    public void appendTo(SQLBuffer buf) {
        buf.append(SQLWord.CASE);
        buf.append(myExpr);
        buf.appendAll(myWhenClauses, TextBuffer.SPACE);
        // A null ELSE expression leaves out the ELSE part entirely.
        if (myElseExpr != null) {
            buf.append(SQLWord.ELSE);
            buf.append(myElseExpr);
        }
        buf.append(SQLWord.END);
    }

    public boolean equals(Object o) {
        return o == this ||
                (o instanceof SQLSimpleCaseExpr &&
                 equalsInstance((SQLSimpleCaseExpr) o));
    }

    public int hashCode() {
        final int c1 = myExpr.hashCode();
        final int c2 = myWhenClauses.hashCode();
        // A missing ELSE adds 0, so two expressions that differ only in lacking an ELSE still hash
        // consistently with equalsInstance.
        final int c3 = myElseExpr == null ? 
                0 : myElseExpr.hashCode();
        return ((c1 * 31 + c2) * 31 + c3);
    }
    
    private boolean equalsInstance(SQLSimpleCaseExpr b) {
        return myExpr.equals(b.myExpr) &&
               myWhenClauses.equals(b.myWhenClauses) &&
               (myElseExpr == null ? b.myElseExpr == null : myElseExpr.equals(b.myElseExpr));
    }
    
    private final SQLExpr myExpr;
    private final List<SQLSimpleWhenClause> myWhenClauses;
    private final SQLExpr myElseExpr;
}
