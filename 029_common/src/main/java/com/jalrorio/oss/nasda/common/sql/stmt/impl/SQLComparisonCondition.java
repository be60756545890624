package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.sql.stmt.SQLComparisonOperator;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLEqualityOperator;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExprTuple;

/**
 * Represents an SQL comparison condition, such as "
 * <code>ELEPHANT_BIRTH_DATE &lt; DATE '1951-01-01'</code>" or "
 * <code>MAMMOTH_HAIR_LEN &gt;= 1.0</code>".
 * 
 * @see #SQLComparisonCondition(SQLExpr, SQLComparisonOperator, SQLExpr)
 */
public class SQLComparisonCondition extends SQLTernaryCondition
{
    /**
     * Builds an SQL comparison condition. The three following components are
     * therefore SQL code objects in this condition:
     * <ul>
     * <li>the expression on the left</li>
     * <li>the comparison operator</li>
     * <li>the expression on the right</li>
     * </ul>
     * For example, "<code>CUR_DATE &gt;= DATE '1951-10-01'</code>".
     * 
     * @param expr1 expression on the left
     * @param compOp comparison operator
     * @param expr2 expression on the right
     */
    public SQLComparisonCondition( SQLExpr expr1,
                                   SQLComparisonOperator compOp,
                                   SQLExpr expr2 )
    {
        // Any SQLComparisonOperator is accepted between single expressions. No checks are made
        // here; all three parts go to SQLTernaryCondition unchanged.
        super( expr1, compOp, expr2 );
    }

    /**
     * Builds an SQL comparison condition. The three following components are
     * therefore SQL code objects in this condition:
     * <ul>
     * <li>the expression tuple on the left</li>
     * <li>the equality operator</li>
     * <li>the expression tuple on the right</li>
     * </ul>
     * For example, "<code>(DUNG_WEIGHT, DUNG_COLOR) &lt;&gt; ('Y', 'BR')</code>".
     */
    public SQLComparisonCondition( SQLExprTuple exprTuple1,
                                   SQLEqualityOperator compOp,
                                   SQLExprTuple exprTuple2 )
    {
        // Tuples narrow the operator type to SQLEqualityOperator, unlike the single-expression
        // form. For example, a two-column tuple compared with <> against a two-value tuple. The
        // three parts go to SQLTernaryCondition unchanged.
        super( exprTuple1, compOp, exprTuple2 );
    }
}
