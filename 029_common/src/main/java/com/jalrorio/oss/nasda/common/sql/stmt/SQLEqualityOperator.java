/*
 * Supplies the equal and not-equal comparison operators as two fixed shared instances.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLToken;

public final class SQLEqualityOperator extends SQLComparisonOperator
{
    public static final SQLEqualityOperator EQUAL = new SQLEqualityOperator(SQLToken.EQUAL_TOKEN);


    public static final SQLEqualityOperator NOT_EQUAL = new SQLEqualityOperator(SQLToken.NOT_EQUAL_TOKEN);


    /**
     * Private, and the class is final, so EQUAL and NOT_EQUAL are the only instances.
     */
    private SQLEqualityOperator(final SQLItem token)
    {
        super(token);
    }
}
