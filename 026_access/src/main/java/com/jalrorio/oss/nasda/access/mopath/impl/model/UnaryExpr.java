package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.access.mopath.UnaryOperator;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Set;

/**
 * An expresion representing a unary expression, such as negate etc.
 */

public final class UnaryExpr implements CompoundExpr
{
    /**
     * Both arguments are required because equals, hashCode and getVariables dereference them
     * without null checks.
     */
    public UnaryExpr(UnaryOperator op, Expr expr)
    {
        ValidateArgument.notNull(op);
        ValidateArgument.notNull(expr);
        myExpr = expr;
        myOp   = op;
    }
    
    public Expr getExpr() {return myExpr;} 
    public UnaryOperator getOperator() {return myOp;}

    /**
     * Only the operand contributes variables; the operator adds none.
     */
    public Set<Variable> getVariables() {return myExpr.getVariables();}

    /**
     * Test equality.  Two instances are equal if
     * all their components are pairwise equal.
     * @param o the object to compare.
     * @return true if all components are equal, otherwise false.
     */
    public boolean equals(Object o)
    {
        return (o == this ||
                (o instanceof UnaryExpr && equalsInstance((UnaryExpr) o)));
    }

    
    /**
     * Built from the same two fields that equalsInstance compares, so equal instances hash
     * equally.
     */
    public int hashCode()
    {
        int c1 = myOp.hashCode();
        int c2 = myExpr.hashCode();
        return c1 * 31 + c2;
    }
    
    public String toString()
    {
        Stringifier s = new Stringifier(UnaryExpr.class);
        s.add(myOp);
        s.add(myExpr);
        return s.toString();
    }
    
    
    
    private boolean equalsInstance(UnaryExpr b) 
    {
        return (myOp.equals(b.myOp) && myExpr.equals(b.myExpr));
    }

    
    
    private UnaryOperator myOp;
    private Expr     myExpr;

    private static final long serialVersionUID  = 1L;
}
