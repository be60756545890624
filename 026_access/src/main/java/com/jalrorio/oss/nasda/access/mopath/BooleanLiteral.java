package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.common.Stringifier;

import java.io.ObjectStreamException;

/**
 * Class for representing boolean literals of MO path expressions.
 * 
 */
public final class BooleanLiteral extends Literal {
    /** Boolean true value. */
    public static final BooleanLiteral TRUE = new BooleanLiteral(true);

    /** Boolean false value. */
    public static final BooleanLiteral FALSE = new BooleanLiteral(false);

    private boolean myValue;

    /**
     * Returns the value.
     * 
     * @return the value
     */
    public boolean getValue() {
        return myValue;
    }

    public String toString() {
        Stringifier s = new Stringifier(BooleanLiteral.class);
        s.add(myValue);
        return s.toString();
    }

    /**
     * Private, so TRUE and FALSE are the only instances and callers may compare them by identity.
     */
    private BooleanLiteral(boolean value) {
        myValue = value;
    }

    /**
     * Maps a deserialized copy back to the shared constant with the same value, so identity
     * comparison with TRUE or FALSE still holds after serialization.
     */
    private Object readResolve() throws ObjectStreamException {
        return myValue ? TRUE : FALSE;
    }

    private static final long serialVersionUID = 1L;
}
