/*
 * Pairs an SQL item with a datatype so that the item can act as an expression: rendering delegates
 * to the item, and getDatatype returns the stored type.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

import java.io.Serializable;

public class SQLExprImpl extends SQLObject implements SQLExpr, Serializable
{
    public SQLExprImpl( SQLItem value, SQLDatatype datatype )
    {
        this.myValue = value;
        this.myDatatype = datatype;
    }

    @Override
    public SQLDatatype getDatatype()
    {
        return myDatatype;
    }

    @Override
    public void appendTo( SQLBuffer buf )
    {
        myValue.appendTo( buf );
    }

    @Override
    public boolean equals( Object o )
    {
        return ( o == this ) || ( o instanceof SQLExprImpl )
               && ( this.equalsInstance( (SQLExprImpl) o ) );
    }

    @Override
    public int hashCode()
    {
        // Hashes only the value while equals also compares the datatype; this stays consistent
        // because equal objects always have equal values.
        return myValue.hashCode();
    }

    private boolean equalsInstance( SQLExprImpl b )
    {
        // Two wrappers of the same item with different datatypes are not equal.
        return myValue.equals( b.myValue ) && myDatatype.equals( b.myDatatype );
    }

    private final SQLItem myValue;

    private final SQLDatatype myDatatype;

    private static final long serialVersionUID = 1L;
}
