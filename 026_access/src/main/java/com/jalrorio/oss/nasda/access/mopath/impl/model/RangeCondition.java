/*
 * Immutable range-test node holding the tested expression and its lower and upper bound
 * expressions. All three are required, and they are compared, hashed and printed in the order
 * value, min, max. As a result, swapping min and max gives a different node, and the bounds are
 * not checked against each other here.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Set;

/**
 * True if a value lies within bounds, both included: expr between min and max.
 */
public final class RangeCondition implements PrimaryCondition
{
    public RangeCondition(Expr expr, Expr minExpr, Expr maxExpr)
    {
        ValidateArgument.notNull(expr);
        ValidateArgument.notNull(minExpr);
        ValidateArgument.notNull(maxExpr);
        myExpr = expr;
        myMinExpr = minExpr;
        myMaxExpr = maxExpr;
    }

    public Expr getExpr() {return myExpr;}

    public Expr getMinExpr() {return myMinExpr;}

    public Expr getMaxExpr() {return myMaxExpr;}

    public Set<Variable> getVariables() {return VariableSet.get(myExpr, myMinExpr, myMaxExpr);}

    public boolean equals(Object o)
    {
        return (o == this ||
                (o instanceof RangeCondition && equalsInstance((RangeCondition) o)));
    }

    public int hashCode()
    {
        // Same field order as equalsInstance. For example, hashes 1, 2 and 3 give (1*31+2)*31+3 =
        // 1026.
        return (myExpr.hashCode() * 31 + myMinExpr.hashCode()) * 31 + myMaxExpr.hashCode();
    }

    public String toString()
    {
        Stringifier s = new Stringifier(RangeCondition.class);
        s.add(myExpr);
        s.add(myMinExpr);
        s.add(myMaxExpr);
        return s.toString();
    }

    private boolean equalsInstance(RangeCondition b)
    {
        return (myExpr.equals(b.myExpr) && myMinExpr.equals(b.myMinExpr) && myMaxExpr.equals(b.myMaxExpr));
    }

    private final Expr myExpr;
    private final Expr myMinExpr;
    private final Expr myMaxExpr;
    private static final long serialVersionUID = 1L;
}
