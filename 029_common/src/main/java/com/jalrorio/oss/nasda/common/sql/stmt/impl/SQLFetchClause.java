/*
 * Writes a row-limiting clause on a new line: FETCH FIRST, the count parameter, then ROWS ONLY.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLParameter;

/**
 * The class overrides neither equals nor hashCode, so instances compare by identity.
 */
public class SQLFetchClause implements SQLItem
{
    public SQLFetchClause( SQLParameter cntExpr )
    {
        myCntExpr = cntExpr;
    }

    @Override
    public void appendTo( SQLBuffer buf )
    {
        buf.newLine();
        buf.append( SQLWord.FETCH );
        buf.append( SQLWord.FIRST );
        buf.append( myCntExpr );
        buf.append( SQLWord.ROWS );
        buf.append( SQLWord.ONLY );
    }

    private SQLParameter myCntExpr;
}
