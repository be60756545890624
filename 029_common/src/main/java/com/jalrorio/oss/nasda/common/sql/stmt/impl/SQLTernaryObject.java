/*
 * Holds three non-null SQL items as one plain SQL object and renders them in construction order.
 * Equality and the hash code follow the items in order, as in SQLTernaryCondition, but rendering
 * calls each item's own appendTo rather than passing the item to the buffer.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

public class SQLTernaryObject extends SQLObject {

    private final SQLItem myItem1;
    private final SQLItem myItem2;
    private final SQLItem myItem3;

    public SQLTernaryObject(SQLItem item1, SQLItem item2, SQLItem item3) {
        ValidateArgument.notNull(item1);
        ValidateArgument.notNull(item2);
        ValidateArgument.notNull(item3);

        myItem1 = item1;
        myItem2 = item2;
        myItem3 = item3;
    }

    @Override
    public void appendTo(SQLBuffer buf) {
        // Each item writes itself straight into buf, so the output depends only on the items'
        // appendTo methods and not on how buf.append handles an item.
        myItem1.appendTo(buf);
        myItem2.appendTo(buf);
        myItem3.appendTo(buf);
    }

    @Override
    public boolean equals(Object o) {
        return ((o == this) || ((o instanceof SQLTernaryObject) && equalsInstance((SQLTernaryObject) o)));
    }

    @Override
    public int hashCode() {
        int c1 = myItem1.hashCode();
        int c2 = myItem2.hashCode();
        int c3 = myItem3.hashCode();
        // For item hash codes 4, 5 and 6 this gives (4*31+5)*31+6 = 4005; swapping any two items
        // usually changes the result.
        return ((c1 * 31 + c2) * 31 + c3);
    }

    private boolean equalsInstance(SQLTernaryObject other) {
        return (myItem1.equals(other.myItem1)) && (myItem2.equals(other.myItem2)) && (myItem3.equals(other.myItem3));
    }
}
