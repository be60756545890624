/*
 * Wraps one non-null expression as a condition that tests whether its value is defined, and
 * delegates variables, comparison, hashing and printing to that expression.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Set;

/**
 * True if the value of the expression is defined.
 * A null value is interpreted as undefined.
 */
public final class ValueDefinedCondition implements PrimaryCondition
{
    public ValueDefinedCondition(Expr expr) 
 throws NullPointerException
    {
        ValidateArgument.notNull(expr);
        myExpr = expr;
    }
    public Expr getExpr() {return myExpr;}
    
    public Set<Variable> getVariables() {return myExpr.getVariables();}
    
    
    public boolean equals(Object o)
    {
        // There is no identity shortcut: two conditions are equal exactly when their wrapped
        // expressions are equal, which matches hashCode delegating to the same expression.
        return (o instanceof ValueDefinedCondition &&
                myExpr.equals(((ValueDefinedCondition) o).myExpr));
    }

    
    public int hashCode() {return myExpr.hashCode();}
    
    public String toString()
    {
        Stringifier s = new Stringifier(ValueDefinedCondition.class);
        s.add(myExpr);
        return s.toString();
    }

    
    private Expr myExpr;

    private static final long serialVersionUID = 1;
}
