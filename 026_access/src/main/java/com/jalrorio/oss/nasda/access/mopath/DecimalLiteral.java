package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.common.Stringifier;

/**
 * Class for representing decimal literals of MO path expressions.
 * 
 */
public final class DecimalLiteral extends NumericLiteral {
    private float myValue;

    /**
     * Constructs a DecimalLiteral with the given value.
     * 
     * @param value
     *            value to be represented
     */
    public DecimalLiteral(float value) {
        myValue = value;
    }

    /**
     * Returns the value.
     * 
     * @return the value
     */
    public float getValue() {
        return myValue;
    }

    public boolean equals(Object o) {
        // Equality compares the floatToIntBits pattern, so NaN equals NaN, while 0.0f and -0.0f
        // are unequal. This matches hashCode.
        return (o instanceof DecimalLiteral
                && hashCode() == (((DecimalLiteral) o).hashCode()));
    }

    public int hashCode() {
        // floatToIntBits folds every NaN into one bit pattern, so all NaN literals hash and
        // compare alike.
        return Float.floatToIntBits(myValue);
    }

    public String toString() {
        Stringifier s = new Stringifier(DecimalLiteral.class);
        s.add(myValue);
        return s.toString();
    }

    private static final long serialVersionUID = 1L;
}
