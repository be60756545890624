package com.jalrorio.oss.nasda.access.mopath;

import java.io.ObjectStreamException;

/**
 * Class for representing equality operators of MO path expressions.
 * 
 */
public final class EqualityOperator extends ComparisonOperator {
    EqualityOperator(int id, String value) {
        super(id, value);
    }

    /**
     * Needed because the private readResolve of ComparisonOperator is not applied to this
     * subclass. It resolves back to EQUAL or NOT_EQUAL.
     */
    private Object readResolve() throws ObjectStreamException {
        return resolveCompOp();
    }

    private static final long serialVersionUID = 1L;
}
