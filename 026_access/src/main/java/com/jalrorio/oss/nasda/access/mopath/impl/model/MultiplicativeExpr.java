/*
 * Immutable binary expression node holding two operand expressions and the multiplicative operator
 * between them. Operand order is kept: equality compares the first operand with the first and the
 * second with the second, so a*b and b*a are different nodes even where the operator commutes. The
 * variable set is the union from both operands, and the operator adds none.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.MultiplicativeOperator;
import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Set;

/**
 * A binary multiplicative expression: expr1 op expr2.
 */
public final class MultiplicativeExpr implements CompoundExpr
{
    public MultiplicativeExpr(Expr expr1, MultiplicativeOperator op, Expr expr2)
    {
        ValidateArgument.notNull(expr1);
        ValidateArgument.notNull(op);
        ValidateArgument.notNull(expr2);
        myExpr1 = expr1;
        myOp = op;
        myExpr2 = expr2;
    }

    public Expr getExpr1() {return myExpr1;}

    public MultiplicativeOperator getOperator() {return myOp;}

    public Expr getExpr2() {return myExpr2;}

    public Set<Variable> getVariables() {return VariableSet.get(myExpr1, myExpr2);}

    public boolean equals(Object o)
    {
        return (o == this ||
                (o instanceof MultiplicativeExpr && equalsInstance((MultiplicativeExpr) o)));
    }

    /**
     * Mixes the three fields in order with factor 31. For example, hashes 1, 2 and 3 give
     * (1*31+2)*31+3 = 1026, and swapping the operands changes the result, consistent with the
     * order-sensitive equals.
     */
    public int hashCode()
    {
        int c1 = myExpr1.hashCode();
        int c2 = myOp.hashCode();
        int c3 = myExpr2.hashCode();
        return (c1 * 31 + c2) * 31 + c3;
    }

    public String toString()
    {
        Stringifier s = new Stringifier(MultiplicativeExpr.class);
        s.add(myExpr1);
        s.add(myOp);
        s.add(myExpr2);
        return s.toString();
    }

    private boolean equalsInstance(MultiplicativeExpr b)
    {
        return (myExpr1.equals(b.myExpr1) && myOp.equals(b.myOp) && myExpr2.equals(b.myExpr2));
    }

    private final Expr myExpr1;
    private final MultiplicativeOperator myOp;
    private final Expr myExpr2;
    private static final long serialVersionUID = 1L;
}
