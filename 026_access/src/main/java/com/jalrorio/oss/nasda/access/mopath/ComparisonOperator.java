package com.jalrorio.oss.nasda.access.mopath;

import java.io.ObjectStreamException;

/**
 * Class for representing comparison operators of MO path expressions. Refer to
 * MO path Language Specification for more details.
 * 
 */
public class ComparisonOperator extends Operator {
    /** Equal operator. */
    public static final EqualityOperator EQUAL = new EqualityOperator(0, "=");

    /** Not equal operator. */
    public static final EqualityOperator NOT_EQUAL = new EqualityOperator(1,
            "!=");

    /** Less than operator. */
    public static final ComparisonOperator LESS = new ComparisonOperator(2, "<");

    /** Less than or equal operator. */
    public static final ComparisonOperator LESS_EQUAL = new ComparisonOperator(
            3, "<=");

    /** Greater than operator. */
    public static final ComparisonOperator GREATER = new ComparisonOperator(4,
            ">");

    /** Greater than or equal operator. */
    public static final ComparisonOperator GREATER_EQUAL = new ComparisonOperator(
            5, ">=");

    /**
     * Returns the operator corresponding to this operator with operands
     * reversed. For example, less than operator will return greater than.
     * Equality operators will return current reference.
     * 
     * @return operator corresponding to this operator with operands reversed
     */
    public ComparisonOperator getOppositeOperator() {
        // Indexed by id, so ids must stay 0..5 in declaration order. For example, LESS (id 2)
        // yields the element at index 2, GREATER.
        return theReverseOperators[getId()];
    }

    /**
     * Package-private rather than private so that EqualityOperator can subclass it. Outside code
     * still cannot add operators.
     */
    ComparisonOperator(int id, String value) {
        super(id, value);
    }

    /**
     * Shared by this class and EqualityOperator. A private readResolve is not used by
     * serialization for a subclass, so each class calls this from its own readResolve.
     */
    final Object resolveCompOp() {
        return readResolve(theConstants);
    }

    private Object readResolve() throws ObjectStreamException {
        return resolveCompOp();
    }

    /**
     * Includes the two EqualityOperator instances. The element order matches the ids 0..5.
     */
    private static final ComparisonOperator[] theConstants = { EQUAL,
            NOT_EQUAL, LESS, LESS_EQUAL, GREATER, GREATER_EQUAL };

    /**
     * Position i holds the reverse of the operator with id i. It must stay below the constants, or
     * static initialization would store nulls here.
     */
    private static final ComparisonOperator[] theReverseOperators = {
            ComparisonOperator.EQUAL, ComparisonOperator.NOT_EQUAL,
            ComparisonOperator.GREATER, ComparisonOperator.GREATER_EQUAL,
            ComparisonOperator.LESS, ComparisonOperator.LESS_EQUAL };

    private static final long serialVersionUID = 1L;
}
