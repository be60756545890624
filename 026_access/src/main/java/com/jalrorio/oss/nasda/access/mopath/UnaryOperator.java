/*
 * Defines the unary plus and minus operators as two shared constants; only the id is serialized,
 * and readResolve turns it back into the matching constant.
 */
package com.jalrorio.oss.nasda.access.mopath;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * Operators of unary expressions.
 */
public final class UnaryOperator implements Serializable {
    
    public static final UnaryOperator PLUS = new UnaryOperator(0, "+");
    public static final UnaryOperator MINUS = new UnaryOperator(1, "-");

    private static final long serialVersionUID = 1L;
    
    private int myId;

    /**
     * Transient, so a freshly deserialized object has null text until readResolve replaces it with
     * the constant at index myId.
     */
    private transient String myValue;

    @Override
    public String toString() {
        return myValue;
    }

    private UnaryOperator(int id, String value) {
        myId = id;
        myValue = value;
    }

    private Object readResolve() throws ObjectStreamException {
        return theConstants[myId];
    }

    private static UnaryOperator[] theConstants = {
        PLUS, MINUS
    };
}
