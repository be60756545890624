/*
 * An immutable conditional node that holds a condition and two branch expressions, all of them
 * non-null. Its variables are those of all three parts. Equality, hash code and text are built
 * from the condition, the then branch and the else branch, in that order.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Condition;
import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Set;

/**
 * A conditional expression: if (condition) then expr1 else expr2.
 */
public final class IfExpr implements PrimaryExpr
{
    /**
     * All three parts are checked for null before any field is set.
     */
    public IfExpr(Condition condition, Expr thenExpr, Expr elseExpr)
    {
        ValidateArgument.notNull(condition);
        ValidateArgument.notNull(thenExpr);
        ValidateArgument.notNull(elseExpr);
        myCondition = condition;
        myThenExpr = thenExpr;
        myElseExpr = elseExpr;
    }

    public Condition getCondition() {return myCondition;}

    public Expr getThenExpr() {return myThenExpr;}

    public Expr getElseExpr() {return myElseExpr;}

    /**
     * VariableSet merges the variables of the condition and of both branches.
     */
    public Set<Variable> getVariables() {return VariableSet.get(myCondition, myThenExpr, myElseExpr);}

    public boolean equals(Object o)
    {
        // Only another IfExpr can be equal to this one.
        return (o == this ||
                (o instanceof IfExpr && equalsInstance((IfExpr) o)));
    }

    public int hashCode()
    {
        int c1 = myCondition.hashCode();
        int c2 = myThenExpr.hashCode();
        int c3 = myElseExpr.hashCode();
        // With part hashes 1, 0 and 1 the result is (1 × 31 + 0) × 31 + 1 = 962.
        return (c1 * 31 + c2) * 31 + c3;
    }

    public String toString()
    {
        Stringifier s = new Stringifier(IfExpr.class);
        s.add(myCondition);
        s.add(myThenExpr);
        s.add(myElseExpr);
        return s.toString();
    }

    private boolean equalsInstance(IfExpr b)
    {
        // Swapping the then and else branches gives an expression that is not equal to this one.
        return (myCondition.equals(b.myCondition) &&
                myThenExpr.equals(b.myThenExpr) &&
                myElseExpr.equals(b.myElseExpr));
    }

    private final Condition myCondition;
    private final Expr myThenExpr;
    private final Expr myElseExpr;
    private static final long serialVersionUID = 1L;
}
