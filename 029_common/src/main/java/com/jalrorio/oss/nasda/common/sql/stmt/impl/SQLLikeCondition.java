/*
 * Renders a pattern match as the expression, an optional NOT, LIKE, the pattern and an optional
 * ESCAPE clause. Equality compares all four parts, with a null escape character matching only
 * another null.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLLiteral;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLSimpleCondition;

/**
 * An internal implementation of a SQL LIKE condition.
 */
public class SQLLikeCondition extends SQLSimpleCondition {

    private SQLExpr myExpr;
    private SQLExpr myPatternExpr;
    private boolean myIsNegated;
    private Character myEscapeChar;

    public SQLLikeCondition(SQLExpr expr, SQLExpr patternExpr,
                       boolean isNegated, Character escapeChar) {
        ValidateArgument.notNull(expr);
        ValidateArgument.notNull(patternExpr);
        myExpr = expr;
        myPatternExpr = patternExpr;
        myIsNegated = isNegated;
        myEscapeChar = escapeChar;
    }

    /**
     * A null escape character means no ESCAPE clause; otherwise the character is written as text
     * from SQLLiteral.getText.
     */
    public void appendTo(SQLBuffer buf){
        buf.append(myExpr);
        if (myIsNegated) {
            buf.append(SQLWord.NOT);
        }
        buf.append(SQLWord.LIKE);
        buf.append(myPatternExpr);
        if (myEscapeChar != null) {
            buf.append(SQLWord.ESCAPE);
            buf.append(SQLLiteral.getText(myEscapeChar.charValue()));
        }
    }

    @Override
    public boolean equals(Object o) {
        return o == this
               || (o instanceof SQLLikeCondition
               && equalsInstance((SQLLikeCondition) o));
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Multiplies each of the three parts by 31 and sums them. The escape character is left
        // out, which stays consistent with equals because equal conditions still agree on the
        // parts used.
        return prime * myExpr.hashCode() + prime * myPatternExpr.hashCode()
                + prime * Boolean.valueOf(myIsNegated).hashCode();
    }

    private boolean equalsInstance(SQLLikeCondition b) {
        return myExpr.equals(b.myExpr)
               && myPatternExpr.equals(b.myPatternExpr)
               && myIsNegated == b.myIsNegated
               && (myEscapeChar == null ? b.myEscapeChar == null : myEscapeChar.equals(b.myEscapeChar));
    }
}
