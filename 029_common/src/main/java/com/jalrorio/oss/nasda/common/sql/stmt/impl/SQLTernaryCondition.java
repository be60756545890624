/*
 * Holds three non-null SQL items as one simple condition and writes them into a SQLBuffer in
 * construction order. Equality and the hash code are both built from the three items in that same
 * order, so two conditions made from the same items in a different order are not equal.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLSimpleCondition;

/**
 * SQL condition, which contains exactly three SQL items
 */
public class SQLTernaryCondition extends SQLSimpleCondition {

    private final SQLItem myItem1;
    private final SQLItem myItem2;
    private final SQLItem myItem3;

    /**
     * Each item is checked for null here, which lets appendTo, equals and hashCode use the fields
     * without null checks of their own.
     */
    public SQLTernaryCondition(SQLItem item1, SQLItem item2, SQLItem item3) {
        ValidateArgument.notNull(item1);
        ValidateArgument.notNull(item2);
        ValidateArgument.notNull(item3);

        myItem1 = item1;
        myItem2 = item2;
        myItem3 = item3;
    }

    @Override
    public void appendTo(SQLBuffer buf) {
        // Item1 goes to the buffer first; any spacing between the items is up to buf.append.
        buf.append(myItem1);
        buf.append(myItem2);
        buf.append(myItem3);
    }

    @Override
    public boolean equals(Object o) {
        return ((o == this) || ((o instanceof SQLTernaryCondition) && equalsInstance((SQLTernaryCondition) o)));
    }

    @Override
    public int hashCode() {
        int c1 = myItem1.hashCode();
        int c2 = myItem2.hashCode();
        int c3 = myItem3.hashCode();
        // Order-sensitive combination: for item hash codes 1, 2 and 3 the result is (1*31+2)*31+3
        // = 1026; int overflow simply wraps.
        return ((c1 * 31 + c2) * 31 + c3);
    }

    private boolean equalsInstance(SQLTernaryCondition other) {
        return (myItem1.equals(other.myItem1)) && (myItem2.equals(other.myItem2)) && (myItem3.equals(other.myItem3));
    }
}
