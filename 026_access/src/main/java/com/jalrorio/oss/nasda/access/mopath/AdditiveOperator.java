package com.jalrorio.oss.nasda.access.mopath;

import java.io.ObjectStreamException;

/**
 * Class for representing binary, additive arithmetic operators of MO path
 * expressions. Refer to MO path Language Specification for more details.
 * 
 */
public final class AdditiveOperator extends Operator {
    /** Plus operator. */
    public static final AdditiveOperator PLUS = new AdditiveOperator(0, "+");

    /** Minus operator. */
    public static final AdditiveOperator MINUS = new AdditiveOperator(1, "-");

    private AdditiveOperator(final int id, final String value) {
        super(id, value);
    }

    /**
     * Operator.readResolve maps a deserialized copy back to one of theConstants, so PLUS and MINUS
     * stay the only instances.
     */
    private Object readResolve() throws ObjectStreamException {
        return readResolve(theConstants);
    }

    /**
     * Must stay below PLUS and MINUS. Static fields initialize in textual order, so moving this
     * above them would fill the array with nulls.
     */
    private static AdditiveOperator[] theConstants = { PLUS, MINUS };

    private static final long serialVersionUID = 1L;
}
