package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.common.Stringifier;

/**
 * Class for representing integer literals of MO path expressions.
 * 
 */
public final class IntegerLiteral extends NumericLiteral {
    private long myValue;

    /**
     * Constructs an IntegerLiteral with the given value.
     * 
     * @param value
     *            value to be represented
     */
    public IntegerLiteral(long value) {
        myValue = value;
    }

    /**
     * Returns the value.
     * 
     * @return the value
     */
    public long getValue() {
        return myValue;
    }

    public boolean equals(Object o) {
        return (o instanceof IntegerLiteral
                && myValue == ((IntegerLiteral) o).myValue);
    }

    public int hashCode() {
        // Folds the high 32 bits into the low ones. For example, 0x100000002 gives 1 ^ 2 = 3. The
        // int cast drops the sign-extended bits, so the result matches Long.hashCode.
        return (int) (myValue ^ (myValue >> 32));
    }

    public String toString() {
        Stringifier s = new Stringifier(IntegerLiteral.class);
        s.add(myValue);
        return s.toString();
    }

    private static final long serialVersionUID = 1L;
}
