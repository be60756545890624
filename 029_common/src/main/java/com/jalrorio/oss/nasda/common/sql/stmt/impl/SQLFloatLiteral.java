/*
 * Wraps a float as a NUMBER literal that is rendered by handing the boxed Float to the buffer and
 * that can be ordered by value.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLLiteral;

public final class SQLFloatLiteral extends SQLLiteral implements Comparable<SQLFloatLiteral>
{
    public SQLFloatLiteral( float value )
    {
        myValue = new Float( value );
    }

    @Override
    public void appendTo( SQLBuffer buf )
    {
        buf.appendObject( myValue );
    }

    @Override
    public SQLDatatype getDatatype()
    {
        return SQLDatatype.NUMBER;
    }

    @Override
    public boolean equals( Object o )
    {
        // Float.equals compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f;
        // hashCode and compareTo agree with this.
        return o == this
               || ( o instanceof SQLFloatLiteral )
               && myValue.equals( ( (SQLFloatLiteral) o ).myValue );
    }

    @Override
    public int hashCode()
    {
        return myValue.hashCode();
    }

    /**
     * Float comparison by value.
     */
    @Override
    public int compareTo( SQLFloatLiteral o )
    {
        // Float.compareTo puts -0.0f before 0.0f and NaN after every other value.
        return myValue.compareTo( o.myValue );
    }

    private final Float myValue;

    private static final long serialVersionUID = 1L;
}
