package com.nokia.oss.desmdl.mdlcor.model;

/**
 * Interface used to describe stored operators.
 *
 * @see Criterion
 * @see Criterion.Factory
 * @see Cursor
 */
public interface Operator
{
    /**
     * Return the name of this operator
     *
     * @return the name of this operator
     */
    String getName();

    /**
     * Return the localized display name of this operator
     *
     * @return the localized display name of this operator
     */
    String getDisplayName();

    /**
     * Return the arity of this operator
     *
     * @return the arity of this operator
     */
    int getArity();

    /**
     * Return <tt>true</tt> if operator is visible for all users.
     * @return <tt>true</tt> if operator is visible for all users.
     */
    boolean isVisible();
}
