package com.jalrorio.oss.nasda.access.mopath;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * A base class for operators.
 * Constant objects shall be used when referring to known operator objects
 * specified here in the API.
 *
 */
public class Operator implements Serializable {

    /**
     * This value is fixed so serialized operators stay readable. Changing it breaks existing
     * streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The id is the serialized identity. readResolve uses it as an index into the constant table
     * of the concrete class.
     */
    private final int myId;
    /**
     * Transient: a deserialized instance has no text until readResolve swaps in the constant.
     */
    transient private String myValue;

    @Override
    public boolean equals(final Object obj) {
        // Two operators are equal only for the same concrete class and id. For example, LIKE (id
        // 0) differs from MultiplicativeOperator.MULT (also id 0).
        return ((this == obj)
                || (obj != null && getClass() == obj.getClass())
                && (myId == ((Operator) obj).myId));
    }

    @Override
    public int hashCode() {
        // The class is mixed in so equal ids in different operator classes hash apart, matching
        // equals.
        return 31 * getClass().hashCode() + myId;
    }

    @Override
    public final String toString() {
        // This returns the operator text, e.g. "mod" for MOD. It is final, so subclasses cannot
        // change it.
        return myValue;
    }

    /**
     * Package-private: new operator kinds can only be defined in this package.
     */
    Operator(final int id, final String value) {
        myId = id;
        myValue = value;
    }

    int getId() {
        return myId;
    }

    /**
     * Each subclass passes its own table, and the stored id must be a valid index in it. For
     * example, id 3 in MultiplicativeOperator resolves to MOD. An id outside the table throws
     * ArrayIndexOutOfBoundsException.
     */
    Object readResolve(final Operator[] theConstants) {
        return theConstants[myId];
    } 
    
    /**
     * Serialization calls a private readResolve only for this exact class, which is why each
     * subclass declares its own.
     */
    private Object readResolve() throws ObjectStreamException {
        return readResolve(theConstants);
    } 
    
    /**
     * LIKE is assigned inside the table so that its id 0 and its index 0 stay in step.
     */
    private static Operator[] theConstants = {
        LIKE = new  Operator(0, "like")
    };

    /**
     * String matching (search) operator ('like').
     * 
     * @see LikeCondition
     */
    public static final Operator LIKE;

    /**
     * Addition operator ('+').
     * 
     * @see AdditiveOperator#PLUS
     */
    public static final AdditiveOperator PLUS = AdditiveOperator.PLUS;
    
    /**
     * Subtraction operator ('-').
     * 
     * @see AdditiveOperator#MINUS
     */
    public static final AdditiveOperator MINUS = AdditiveOperator.MINUS;
    
    /**
     * <b>Equality</b> operator.
     * 
     * @see EqualityOperator#EQUAL
     */
    public static final EqualityOperator EQUAL = EqualityOperator.EQUAL;

    /**
     * <b>Not equality</b> operator.
     * 
     * @see EqualityOperator#NOT_EQUAL
     */
    public static final EqualityOperator NOT_EQUAL = EqualityOperator.NOT_EQUAL;

    /**
     * <b>Less</b> comparison operator.
     * 
     * @see ComparisonOperator#LESS
     */
    public static final ComparisonOperator LESS = ComparisonOperator.LESS;

    /**
     * <b>Less than or equal to</b> operator.
     * 
     * @see ComparisonOperator#LESS_EQUAL
     */
    public static final ComparisonOperator LESS_EQUAL
            = ComparisonOperator.LESS_EQUAL;

    /**
     * <b>Greater</b> comparison operator.
     * 
     * @see ComparisonOperator#GREATER
     */
    public static final ComparisonOperator GREATER
            = ComparisonOperator.GREATER;

    /**
     * <b>Greater than or equal to</b> operator.
     * 
     * @see ComparisonOperator#GREATER_EQUAL
     */
    public static final ComparisonOperator GREATER_EQUAL
            = ComparisonOperator.GREATER_EQUAL;

    /**
     * <b>Equality in the runtime identity sense</b> comparison operator.
     *
     * @see MOComparisonCondition
     */
    public static final MOComparisonOperator IS
            = MOComparisonOperator.IS;

    /**
     * Not equality in the runtime identity sense
     * comparison operator.
     * 
     * @see MOComparisonCondition
     */
    public static final MOComparisonOperator IS_NOT
            = MOComparisonOperator.IS_NOT;

    /**
     * <b>Multiplication</b> operator ('*').
     * 
     * @see MultiplicativeOperator#MULT
     */
    public static final MultiplicativeOperator MULT
            = MultiplicativeOperator.MULT;

    /**
     * <b>Divide</b> operator ('div').
     * 
     * @see MultiplicativeOperator#DIV
     */
    public static final MultiplicativeOperator DIV
            = MultiplicativeOperator.DIV;

    /**
     * <b>Divide to integer result</b> operator ('idiv').
     * 
     * @see MultiplicativeOperator#IDIV
     */
    public static final MultiplicativeOperator IDIV
            = MultiplicativeOperator.IDIV;

    /**
     * <b>Modulus</b> operator ('mod').
     * 
     * @see MultiplicativeOperator#MOD
     */
    public static final MultiplicativeOperator MOD
            = MultiplicativeOperator.MOD;

    /**
     * Equality operator for quantified comparison ('equal any').
     * 
     * @see QuantifiedComparisonOperator#EQUAL_ANY
     */
    public static final QuantifiedComparisonOperator EQUAL_ANY
            = QuantifiedComparisonOperator.EQUAL_ANY;

    /**
     * Equality operator for quantified comparison ('equal all').
     * 
     * @see QuantifiedComparisonOperator#EQUAL_ALL
     */
    public static final QuantifiedComparisonOperator EQUAL_ALL
            = QuantifiedComparisonOperator.EQUAL_ALL;

    /**
     * Not equal operator for quantified comparison ('not equal any').
     * 
     * @see QuantifiedComparisonOperator#NOT_EQUAL_ANY
     */
    public static final QuantifiedComparisonOperator NOT_EQUAL_ANY
            = QuantifiedComparisonOperator.NOT_EQUAL_ANY;

    /**
     * Not equal operator for quantified comparison ('not equal all').
     * 
     * @see QuantifiedComparisonOperator#NOT_EQUAL_ALL
     */
    public static final QuantifiedComparisonOperator NOT_EQUAL_ALL
            = QuantifiedComparisonOperator.NOT_EQUAL_ALL;

    /**
     * Less operator for quantified comparison ('less any').
     * 
     * @see QuantifiedComparisonOperator#LESS_ANY
     */
    public static final QuantifiedComparisonOperator LESS_ANY
            = QuantifiedComparisonOperator.LESS_ANY;

    /**
     * Less operator for quantified comparison ('less all').
     * 
     * @see QuantifiedComparisonOperator#LESS_ALL
     */
    public static final QuantifiedComparisonOperator LESS_ALL
            = QuantifiedComparisonOperator.LESS_ALL;

    /**
     * Less or equal operator for quantified comparison ('less equal any').
     * 
     * @see QuantifiedComparisonOperator#LESS_EQUAL_ANY
     */
    public static final QuantifiedComparisonOperator LESS_EQUAL_ANY
            = QuantifiedComparisonOperator.LESS_EQUAL_ANY;

    /**
     * Less or equal operator for quantified comparison ('less equal all').
     * 
     * @see QuantifiedComparisonOperator#LESS_EQUAL_ALL
     */
    public static final QuantifiedComparisonOperator LESS_EQUAL_ALL
            = QuantifiedComparisonOperator.LESS_EQUAL_ALL;

    /**
     * Greater operator for quantified comparison ('greater any').
     * 
     * @see QuantifiedComparisonOperator#GREATER_ANY
     */
    public static final QuantifiedComparisonOperator GREATER_ANY
            = QuantifiedComparisonOperator.GREATER_ANY;

    /**
     * Greater operator for quantified comparison ('greater all').
     * 
     * @see QuantifiedComparisonOperator#GREATER_ALL
     */
    public static final QuantifiedComparisonOperator GREATER_ALL
            = QuantifiedComparisonOperator.GREATER_ALL;

    /**
     * Greater or equal operator for quantified comparison ('greater equal any').
     * 
     * @see QuantifiedComparisonOperator#GREATER_EQUAL_ANY
     */
    public static final QuantifiedComparisonOperator GREATER_EQUAL_ANY
            = QuantifiedComparisonOperator.GREATER_EQUAL_ANY;

    /**
     * Greater or equal operator for quantified comparison ('greater equal all').
     * 
     * @see QuantifiedComparisonOperator#GREATER_EQUAL_ALL
     */
    public static final QuantifiedComparisonOperator GREATER_EQUAL_ALL
            = QuantifiedComparisonOperator.GREATER_EQUAL_ALL;

    /**
     * A quantifier operator ('any').
     * 
     * @see QuantifiedOperator#ANY
     */
    public static final QuantifiedOperator ANY
            = QuantifiedOperator.ANY;

    /**
     * A quantifier operator ('all').
     * 
     * @see QuantifiedOperator#ALL
     */
    public static final QuantifiedOperator ALL
            = QuantifiedOperator.ALL;

}
