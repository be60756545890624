/*
 * An immutable condition that matches a string expression against a pattern expression, both
 * non-null. A second constructor turns plain pattern text into a string literal. The variables,
 * equality, hash code and text come from the expression and the pattern, in that order.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.access.mopath.StringLiteral;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Set;

/**
 * True if a string value matches a pattern: expr like pattern.
 */
public final class LikeCondition implements PrimaryCondition
{
    /**
     * Both parts are checked for null, and the pattern may be any expression, not only a literal.
     */
    public LikeCondition(Expr expr, Expr pattern)
    {
        ValidateArgument.notNull(expr);
        ValidateArgument.notNull(pattern);
        myExpr = expr;
        myPattern = pattern;
    }

    /**
     * The pattern text becomes a string literal.
     */
    public LikeCondition(Expr expr, String pattern)
    {
        // Whichever constructor is used, the pattern ends up stored as an Expr in the same field.
        this(expr, new StringLiteral(pattern));
    }

    public Expr getExpr() {return myExpr;}

    public Expr getPattern() {return myPattern;}

    /**
     * VariableSet merges the variables of the expression and of the pattern.
     */
    public Set<Variable> getVariables() {return VariableSet.get(myExpr, myPattern);}

    public boolean equals(Object o)
    {
        // Both the expression and the pattern must be equal, so swapping them gives a different
        // condition.
        return (o == this ||
                (o instanceof LikeCondition && myExpr.equals(((LikeCondition) o).myExpr) &&
                 myPattern.equals(((LikeCondition) o).myPattern)));
    }

    /**
     * With part hashes 3 and 4 the result is 3 × 31 + 4 = 97.
     */
    public int hashCode() {return myExpr.hashCode() * 31 + myPattern.hashCode();}

    public String toString()
    {
        Stringifier s = new Stringifier(LikeCondition.class);
        s.add(myExpr);
        s.add(myPattern);
        return s.toString();
    }

    private final Expr myExpr;
    private final Expr myPattern;
    private static final long serialVersionUID = 1L;
}
