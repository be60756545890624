/*
 * Builds SQL expressions made of two operands and one operator: arithmetic, string concatenation,
 * and bitwise AND/OR. It renders them with only the parentheses that precedence requires. Each
 * static factory pairs the operands with one shared Operator constant. That constant holds the SQL
 * operator, the result datatype, a precedence level and one parenthesizing threshold per side.
 * During rendering, an operand that is itself an SQLBinaryExpr is compared by level against that
 * side's threshold, so nested trees print recursively with minimal parentheses.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

public final class SQLBinaryExpr extends SQLObject implements SQLExpr
{
    public static SQLExpr plus( Object expr1, Object expr2 )
    {
        return new SQLBinaryExpr( expr1, PLUS, expr2 );
    }

    public static SQLExpr minus( Object expr1, Object expr2 )
    {
        return new SQLBinaryExpr( expr1, MINUS, expr2 );
    }

    public static SQLExpr mult( Object expr1, Object expr2 )
    {
        return new SQLBinaryExpr( expr1, MULT, expr2 );
    }

    public static SQLExpr div( Object expr1, Object expr2 )
    {
        return new SQLBinaryExpr( expr1, DIV, expr2 );
    }

    public static SQLExpr concatenate( Object expr1, Object expr2 )
    {
        return new SQLBinaryExpr( expr1, CONCATENATION, expr2 );
    }

    public static SQLExpr bitAnd( Object expr1, Object expr2 )
    {
        return new SQLBinaryExpr( expr1, BITWISE_AND, expr2 );
    }

    public static SQLExpr bitOr( Object expr1, Object expr2 )
    {
        return new SQLBinaryExpr( expr1, BITWISE_OR, expr2 );
    }

    /**
     * The datatype comes from the operator alone, whatever the operands are: STRING for
     * concatenation and NUMBER for every other operator.
     */
    @Override
    public final SQLDatatype getDatatype()
    {
        return myOp.datatype;
    }

    @Override
    public void appendTo( SQLBuffer buf )
    {
        // Each side is checked against its own threshold because left and right differ for
        // operators such as minus and divide.
        appendTo( buf, myExpr1, myOp.parenthesizeExpr1 );
        buf.appendObject( myOp.sqlOp );
        appendTo( buf, myExpr2, myOp.parenthesizeExpr2 );
    }

    @Override
    public boolean equals( Object o )
    {
        return o == this
               || o instanceof SQLBinaryExpr && equalsInstance( (SQLBinaryExpr) o );
    }

    @Override
    public int hashCode()
    {
        // Hashes the same three fields that equalsInstance compares; the operator uses its
        // identity hash, matching its identity-based equality.
        int c1 = myExpr1.hashCode();
        int c2 = myOp.hashCode();
        int c3 = myExpr2.hashCode();

        return ( ( c1 * 31 ) + c2 ) * 31 + c3;
    }

    /**
     * An operand whose level is at or below the parent's threshold for that side is wrapped in
     * parentheses. Operands that are not SQLBinaryExpr count as LEVEL_HIGHEST (4), which is above
     * every threshold below, so they are never wrapped.
     */
    private static final int LEVEL_LOWEST = 0;

    private static final int LEVEL_OTHER = 1;

    private static final int LEVEL_ADDITIVE = 2;

    private static final int LEVEL_MULTIPLICATIVE = 3;

    private static final int LEVEL_HIGHEST = 4;

    private static final Operator PLUS = new Operator( SQLOperator.PLUS,
                                                       SQLDatatype.NUMBER,
                                                       LEVEL_ADDITIVE,
                                                       1,
                                                       1 );

    /**
     * Right threshold 2 keeps a - (b + c) and a - (b - c) parenthesized, while left threshold 1
     * lets (a - b) - c print as a - b - c.
     */
    private static final Operator MINUS = new Operator( SQLOperator.MINUS,
                                                        SQLDatatype.NUMBER,
                                                        LEVEL_ADDITIVE,
                                                        1,
                                                        2 );

    private static final Operator MULT = new Operator( SQLOperator.MULT,
                                                       SQLDatatype.NUMBER,
                                                       LEVEL_MULTIPLICATIVE,
                                                       2,
                                                       2 );

    /**
     * Right threshold 3 wraps any additive or multiplicative right operand, as in a / (b * c);
     * left threshold 2 wraps only additive ones, so a * b / c prints bare.
     */
    private static final Operator DIV = new Operator( SQLOperator.DIV,
                                                      SQLDatatype.NUMBER,
                                                      LEVEL_MULTIPLICATIVE,
                                                      2,
                                                      3 );

    /**
     * Left threshold 0 leaves every left operand bare, since no level defined here is 0; right
     * threshold 2 wraps right operands of level 1 or 2 but leaves products and quotients bare.
     */
    private static final Operator CONCATENATION = new Operator(
            SQLOperator.CONCATENATION,
            SQLDatatype.STRING,
            LEVEL_OTHER,
            0,
            2 );

    /**
     * Thresholds of 0 on both sides mean this class never parenthesizes the operands of bitAnd or
     * bitOr.
     */
    private static final Operator BITWISE_AND = new Operator( SQLOperator.BITWISE_AND,
                                                              SQLDatatype.NUMBER,
                                                              LEVEL_OTHER,
                                                              0,
                                                              0 );

    private static final Operator BITWISE_OR = new Operator( SQLOperator.BITWISE_OR,
                                                             SQLDatatype.NUMBER,
                                                             LEVEL_OTHER,
                                                             0,
                                                             0 );

    private final Object myExpr1;

    private final Operator myOp;

    private final Object myExpr2;

    /**
     * Operands must be non-null; the operator is not checked, as each factory passes one of the
     * constants.
     */
    private SQLBinaryExpr( Object expr1,
                           Operator op,
                           Object expr2 )
    {
        ValidateArgument.notNull( expr1 );
        ValidateArgument.notNull( expr2 );
        myExpr1 = expr1;
        myOp = op;
        myExpr2 = expr2;
    }

    private boolean equalsInstance( SQLBinaryExpr b )
    {
        return myExpr1.equals( b.myExpr1 )
               && myOp.equals( b.myOp )
               && myExpr2.equals( b.myExpr2 );
    }

    private static void appendTo( SQLBuffer buf,
                                  Object expr,
                                  int parenthesizeExpr )
    {
        int level = LEVEL_HIGHEST;
        if ( expr instanceof SQLBinaryExpr )
        {
            level = ( (SQLBinaryExpr) expr ).myOp.level;
        }

        if ( level <= parenthesizeExpr )
        {
            SQLParenthesizedItem.appendTo( buf, expr );
        }
        else
        {
            buf.appendObject( expr );
        }
    }

    /**
     * Operator declares no equals or hashCode, so operators compare by identity; this works
     * because each operator exists once as a static constant.
     */
    private static final class Operator
    {
        SQLOperator sqlOp;

        SQLDatatype datatype;

        int level;

        int parenthesizeExpr1;

        int parenthesizeExpr2;

        Operator( SQLOperator sqlOp,
                  SQLDatatype datatype,
                  int level,
                  int parenthesizeExpr1,
                  int parenthesizeExpr2 )
        {
            this.sqlOp = sqlOp;
            this.datatype = datatype;
            this.level = level;
            this.parenthesizeExpr1 = parenthesizeExpr1;
            this.parenthesizeExpr2 = parenthesizeExpr2;
        }
    }
}
