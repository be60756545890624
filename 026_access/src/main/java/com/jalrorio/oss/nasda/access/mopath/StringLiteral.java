/*
 * Wraps a non-null string as a literal whose equality, hash and text form all depend only on that
 * string.
 */
package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

/**
 * Represents a string literal.
 */
public class StringLiteral extends Literal {

    private static final long serialVersionUID = 1L;
    
    private String myValue;
    
    public StringLiteral(String value) {
        // Rejecting null here lets equals and hashCode use myValue without null checks.
        ValidateArgument.notNull(value);
        myValue = value;
    }
    
    public String getValue() {
        return myValue;
    }

    @Override
    public boolean equals(Object o) {
        // Matches any StringLiteral with the same text, including subclasses; with no identity
        // shortcut, comparing an object to itself still gives true.
        return o instanceof StringLiteral && myValue.equals(((StringLiteral) o).myValue);
    }

    @Override
    public int hashCode() {
        return myValue.hashCode();
    }
    
    @Override
    public String toString() {
        Stringifier s = new Stringifier(StringLiteral.class);
        s.add(myValue);
        return s.toString();
    }
}
