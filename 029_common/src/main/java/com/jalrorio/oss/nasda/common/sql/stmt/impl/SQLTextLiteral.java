/*
 * Renders a Java string as a single-quoted SQL text literal, doubling every embedded single quote.
 * The static appendTo lets callers render a raw string without building a literal object, and the
 * instance method delegates to it. Equality and the hash code follow the wrapped string exactly,
 * and the literal reports the STRING datatype.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDatatype;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLLiteral;

/**
 * Textual SQL literal
 */
public class SQLTextLiteral extends SQLLiteral {

    /**
     * Both delimits the literal and is the one character that gets escaped by doubling.
     */
    private static final char QUOTE = '\'';

    private final String myValue;

    private static final long serialVersionUID = 1L;

    public SQLTextLiteral(String value) {
        ValidateArgument.notNull(value);

        myValue = value;
    }

    /**
     * @see SQLLiteral#appendTo
     */
    @Override
    public void appendTo(SQLBuffer buf) {
        appendTo(buf, myValue);
    }

    /**
     * Renders text literal with specified value.
     * 
     * @param buf Target buffer
     * @param value Value
     */
    public static void appendTo(SQLBuffer buf, String value) {
        // Example: the value It's renders as 'It''s'. Every character except the single quote is
        // copied unchanged, and value must not be null because toCharArray would throw
        // NullPointerException.
        buf.append(QUOTE);
        char[] s = value.toCharArray();
        for (int i = 0; i < s.length; i++) {
            char ch = s[i];
            if (ch == QUOTE) {
                buf.append(QUOTE);
                buf.append(QUOTE);
            } else {
                buf.append(ch);
            }
        }
        buf.append(QUOTE);
    }

    /**
     * @see SQLLiteral#getDatatype
     */
    @Override
    public SQLDatatype getDatatype() {
        return SQLDatatype.STRING;
    }

    @Override
    public boolean equals(Object o) {
        return ((o == this) || ((o instanceof SQLTextLiteral) && myValue.equals(((SQLTextLiteral) o).myValue)));
    }

    @Override
    public int hashCode() {
        return myValue.hashCode();
    }
}
