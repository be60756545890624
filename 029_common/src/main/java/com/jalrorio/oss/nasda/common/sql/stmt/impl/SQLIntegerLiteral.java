package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLLiteral;

/** An internal implementation of a SQL literal for an integer.*/
public final class SQLIntegerLiteral extends SQLLiteral implements Comparable<SQLIntegerLiteral> {

    private final int myValue;

    private static final long serialVersionUID = 1L;

    /**
     * Constructs a new SQL literal for the specified integer.
     * @param value   the integer for the literal
     */
    public SQLIntegerLiteral(int value) {
        myValue = value;
    }

    public int getValue() {
        return myValue;
    }

    /**
     * The value is written as a plain number.
     */
    public void appendTo(SQLBuffer buf){
        buf.append(myValue);
    }

    public SQLDatatype getDatatype() {
        return SQLDatatype.NUMBER;
    }

    /**
     * Compares only with SQLIntegerLiteral. A SQLLongLiteral with the same number is not equal,
     * even though both report NUMBER.
     */
    @Override
    public boolean equals(Object o) {
        return o == this
               || o instanceof SQLIntegerLiteral && myValue == ((SQLIntegerLiteral) o).myValue;
    }

    @Override
    public int hashCode() {
        // The value itself is the hash, which matches equals.
        return myValue;
    }

    /** {@inheritDoc}*/
    public int compareTo(SQLIntegerLiteral o) {
        return myValue - o.myValue;
    }

}
