package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExprList;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExprTuple;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExprTupleList;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;

/**
 * Represents an SQL in condition, such as "SNLKE_NAME in (snorkunkel,
 * snorfunkel)" or "SLINKY_DOG not in (SNOOKIE)".
 * 
 * @see #SQLInCondition(SQLExpr, SQLExprList, boolean)
 */
public class SQLInCondition extends SQLTernaryCondition
{
    /**
     * Builds an SQL in condition. The three following components are therefore
     * SQL code objects in this condition:
     * <ul>
     * <li>the expression on the left</li>
     * <li>the in operator</li>
     * <li>the expression list on the right</li>
     * </ul>
     * 
     * @param expr expression on the left
     * @param exprList expression list on the right
     * @param isNegated <code>true</code> to use a negated condition with a
     * "not in" operator instead of "in"
     * @see SQLInCondition
     */
    public SQLInCondition( SQLExpr expr,
                           SQLExprList exprList,
                           boolean isNegated )
    {
        super( expr, getOperator( isNegated ), exprList );
    }

    /**
     * Tuple form, such as a column tuple tested against a list of value tuples. Negation works as
     * for single expressions.
     */
    public SQLInCondition( SQLExprTuple exprTuple,
                           SQLExprTupleList exprTupleList,
                           boolean isNegated )
    {
        super( exprTuple, getOperator( isNegated ), exprTupleList );
    }

    /**
     * A shared operator built once, with NOT written before IN.
     */
    private static final SQLItem NOT_IN = new SQLBinaryObject( SQLWord.NOT,
                                                               SQLWord.IN );

    /**
     * Negation changes only the operator. The operands are passed on unchanged in both cases.
     */
    private static SQLItem getOperator( boolean isNegated )
    {
        return isNegated ? NOT_IN : SQLWord.IN;
    }
}
