/*
 * Joins two SQL items into one by appending the first and then the second, adding nothing between
 * them itself; SQLInCondition uses it to form its negated IN operator from NOT and IN. Both items
 * must be non-null, and equality and hashing follow the two items in order.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

public class SQLBinaryObject extends SQLObject
{
    public SQLBinaryObject( SQLItem item1,
                            SQLItem item2 )
    {
        ValidateArgument.notNull( item1 );
        ValidateArgument.notNull( item2 );

        myItem1 = item1;
        myItem2 = item2;
    }

    @Override
    public void appendTo( SQLBuffer buf )
    {
        myItem1.appendTo( buf );
        myItem2.appendTo( buf );
    }

    @Override
    public boolean equals( Object o )
    {
        return o == this
               || o instanceof SQLBinaryObject
               && equalsInstance( (SQLBinaryObject) o );
    }

    @Override
    public int hashCode()
    {
        int c1 = myItem1.hashCode();
        int c2 = myItem2.hashCode();

        // Order-sensitive like equalsInstance, so two objects holding the same items in swapped
        // order are not equal.
        return ( c1 * 31 ) + c2;
    }

    private boolean equalsInstance( SQLBinaryObject b )
    {
        return myItem1.equals( b.myItem1 ) && myItem2.equals( b.myItem2 );
    }

    private final SQLItem myItem1;

    private final SQLItem myItem2;
}
