/*
 * Renders an EXISTS condition over a subquery, which must be non-null. The static appendTo writes
 * the same text for any subquery without building a condition object.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLQuery;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLSimpleCondition;

public class SQLExistsCondition extends SQLSimpleCondition
{
    public SQLExistsCondition( SQLQuery subquery )
    {
        ValidateArgument.notNull( subquery );
        mySubquery = subquery;
    }

    @Override
    public void appendTo( SQLBuffer buf )
    {
        appendTo( buf, mySubquery );
    }

    public static void appendTo( SQLBuffer buf, SQLQuery subquery )
    {
        buf.append( "EXISTS" );
        // The subquery's own layout is left to the buffer's appendSubquery.
        buf.appendSubquery( subquery );
    }

    @Override
    public boolean equals( Object o )
    {
        // Equality and hashing depend only on the subquery.
        return o == this || o instanceof SQLExistsCondition
               && mySubquery.equals( ( (SQLExistsCondition) o ).mySubquery );
    }

    @Override
    public int hashCode()
    {
        return mySubquery.hashCode();
    }

    private final SQLQuery mySubquery;
}
