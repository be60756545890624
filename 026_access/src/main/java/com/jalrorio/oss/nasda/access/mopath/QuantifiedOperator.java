/*
 * Defines the two quantifiers, any (id 0) and all (id 1), as shared constants; each id is the
 * constant's index in theConstants, which readResolve hands to the superclass on deserialization.
 */
package com.jalrorio.oss.nasda.access.mopath;

import java.io.ObjectStreamException;

public final class QuantifiedOperator extends Operator {

    public static final QuantifiedOperator ANY = new QuantifiedOperator(0, "any");
    public static final QuantifiedOperator ALL = new QuantifiedOperator(1, "all");

    private static final long serialVersionUID = 1L;

    private QuantifiedOperator(int id, String value) {
        super(id, value);
    }

    private Object readResolve() throws ObjectStreamException {
        return readResolve(theConstants);
    }

    private static QuantifiedOperator[] theConstants = {
        ANY, ALL
    };
}
