package com.nokia.oss.ods.odsmet;

import java.io.Serializable;

/**
 * Comparing values of different types can only be performed if a common type is 
 * available in both types and each involved type has a one-to-one conversion to this common type.
 * Such available conversions are represented by the Operator.
 * The definition of an operator is valid for all types. 
 *
 * @product.signature
 */
public interface Operator extends Serializable {
    
    /**
     * Returns the name of the operator.
     *
     * @return A <code>String</code> that specifies the name of this operator.
     */
    public String getName();

    /**
     * Returns the display name of this operator.
     *
     * @return A <code>String</code> object that specifies the display name of this operator.
     */
    public String getDisplayName();

    /**
     * Returns the arity of this operator. The arity represents the number of operands.<br>
     * 1: unary operators, for example boolean not.<br>
     * 2: binary operators, for example add, boolean and.<br>
     * > 2: n-ary operators (greater than 2), for example concatenate, sum.
     *
     * @return An <code>int</code> that specifies the arity of this operator.
     */
    public int getArity();
    
    /**
     * Indicates whether this operator is visible or not.
     * Only unit attribute operators are invisible. Invisible operators represent private (internal)
     * information used by client applications.
     *
     * @return A <code>boolean</code> that indicates whether this operator is visible or not.
     */
    public boolean isVisible();

    /**
     * Returns the <code>OperatorKey</code> of this <code>Operator</code> object.
     *
     * @return A <code>OperatorKey</code> object that specifies the key of this operator.
     */
    public OperatorKey getKey();
    
}
