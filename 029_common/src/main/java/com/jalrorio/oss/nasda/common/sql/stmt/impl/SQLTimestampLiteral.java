/*
 * Wraps a point in time, held as epoch milliseconds, and renders it as TIMESTAMP 'yyyy-MM-dd
 * HH:mm:ss' with a space on each side. Equality, the hash code and the Comparable ordering all use
 * the raw millisecond value, not the rendered text.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLLiteral;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <code>TIMESTAMP</code> SQL literal
 */
public final class SQLTimestampLiteral extends SQLLiteral implements Comparable<SQLTimestampLiteral> {

    private static final char QUOTE = '\'';

    /**
     * Milliseconds since the epoch, as accepted by java.util.Date; any long is accepted.
     */
    private final long myValue;

    private static final long serialVersionUID = 1L;

    public SQLTimestampLiteral(long value) {
        myValue = value;
    }

    /**
     * @see SQLLiteral#appendTo
     */
    @Override
    public void appendTo(SQLBuffer buf) {
        buf.appendSpace();
        buf.append(SQLToken.TIMESTAMP);
        buf.append(QUOTE);

        // SimpleDateFormat is not thread-safe, so a new one is made for each call. It uses the
        // JVM's default time zone, and milliseconds are not printed, so two literals that differ
        // only in milliseconds render the same text yet compare unequal.
        DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        buf.append(timestampFormat.format(new Date(myValue)));

        buf.append(QUOTE);
        buf.appendSpace();
    }

    /**
     * @see SQLLiteral#getDatatype
     */
    @Override
    public SQLDatatype getDatatype() {
        return SQLDatatype.TIMESTAMP;
    }

    @Override
    public boolean equals(Object o) {
        return ((o == this) || ((o instanceof SQLTimestampLiteral) && myValue == ((SQLTimestampLiteral) o).myValue));
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32: for a value of 1L << 32 the shift gives 1, the
        // XOR gives 2^32 + 1, and the int cast keeps 1.
        return (int) (myValue ^ (myValue >> 32));
    }

    @Override
    public int compareTo(SQLTimestampLiteral o) {
        // Long.compare gives chronological order without the overflow that subtracting the two
        // values could cause.
        return Long.compare(myValue, o.myValue);
    }

}
