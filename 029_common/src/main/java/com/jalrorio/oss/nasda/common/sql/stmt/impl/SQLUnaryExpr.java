/*
 * Builds numeric unary plus or minus expressions. The two factory methods are the only way to
 * create one, because the constructor is private. Rendering writes the operator and then the
 * operand, putting parentheses around an operand that is a binary expression.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

public class SQLUnaryExpr extends SQLObject implements SQLExpr {

    /**
     * Set only in the private constructor and not changed afterwards, although not declared final.
     */
    private SQLOperator myOp;

    /**
     * The operand can be any non-null object; the buffer's appendObject decides how it is
     * rendered.
     */
    private Object myExpr;

    public static SQLExpr plus(Object expr) {
        return new SQLUnaryExpr(SQLOperator.PLUS, expr);
    }

    public static SQLExpr minus(Object expr) {
        return new SQLUnaryExpr(SQLOperator.MINUS, expr);
    }

    @Override
    public final SQLDatatype getDatatype() {
        // The factories can only build plus and minus, so the result is reported as a number
        // whatever the operand is.
        return SQLDatatype.NUMBER;
    }

    @Override
    public void appendTo(SQLBuffer buf) {
        buf.appendObject(myOp);
        // Parentheses keep precedence: minus applied to a+b renders as -(a+b), where -a+b would
        // mean (-a)+b.
        if (myExpr instanceof SQLBinaryExpr) {
            SQLParenthesizedItem.appendTo(buf, myExpr);
        } else {
            buf.appendObject(myExpr);
        }
    }

    @Override
    public boolean equals(Object o) {
        return ((o == this) || ((o instanceof SQLUnaryExpr) && equalsInstance((SQLUnaryExpr) o)));
    }

    @Override
    public int hashCode() {
        // Combines operator and operand the same way equals compares them; the operand is
        // non-null, so myExpr.hashCode() is safe to call.
        return myOp.hashCode() * 31 + myExpr.hashCode();
    }

    /**
     * Called only by plus and minus, which supply the operator; only the operand is checked for
     * null.
     */
    private SQLUnaryExpr(SQLOperator op, Object expr) {
        ValidateArgument.notNull(expr);

        myOp = op;
        myExpr = expr;
    }

    private boolean equalsInstance(SQLUnaryExpr other) {
        return (myOp.equals(other.myOp)) && (myExpr.equals(other.myExpr));
    }

}
