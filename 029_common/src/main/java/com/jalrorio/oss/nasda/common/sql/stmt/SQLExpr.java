package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLExprImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLToken;

/**
 * SQL expression representation class.
 *
 */
public interface SQLExpr extends SQLItem
{
    /**
     * Datatype of a SQL expression.
     */
    SQLDatatype getDatatype();


    /**
     * NULL literal.
     */
    SQLExpr NULL = new SQLExprImpl(SQLToken.NULL, SQLDatatype.NULL);


    /**
     * Parameter marker "?".
     */
    SQLExpr PARAMETER_MARKER = new SQLExprImpl(SQLToken.QUESTION_MARK_TOKEN, SQLDatatype.ANY);
}
