/*
 * Holds a long as a numeric SQL literal, writes it to the buffer, and orders literals by value.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLLiteral;

/**
 * An internal implementation of a SQL literal for a long.
 */
public final class SQLLongLiteral extends SQLLiteral implements Comparable<SQLLongLiteral> {

    private final long myValue;
    private static final long serialVersionUID = 1L;

    public SQLLongLiteral(long value) {
        myValue = value;
    }

    public void appendTo(SQLBuffer buf){
        buf.append(myValue);
    }

    public SQLDatatype getDatatype() {
        return SQLDatatype.NUMBER;
    }

    @Override
    public boolean equals(Object o) {
        return o == this
               || (o instanceof SQLLongLiteral
                     && myValue == ((SQLLongLiteral) o).myValue);
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32 with XOR, as Long.hashCode does. For example, 1L
        // << 32 gives 1.
        return (int) (myValue ^ (myValue >>> 32));
    }

    /** {@inheritDoc}*/
    public int compareTo(SQLLongLiteral o) {
        // Long.compare returns a negative number, zero or a positive number by numeric order.
        return Long.compare(myValue, o.myValue);
    }

}
