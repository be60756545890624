/*
 * Immutable condition node comparing one expression with a quantified expression under a combined
 * operator of the form "op any" or "op all". Both constructors end in the three-argument one, so
 * the operator is always held as a single QuantifiedComparisonOperator. Equality, hash and
 * printing use the left operand, the operator and the right operand in that order.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.ComparisonOperator;
import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.access.mopath.QuantifiedComparisonOperator;
import com.jalrorio.oss.nasda.access.mopath.QuantifiedExpr;
import com.jalrorio.oss.nasda.access.mopath.QuantifiedOperator;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Set;

/**
 * A comparison of a value with any or all of a list of values: expr op any ( ... ).
 */
public final class QuantifiedComparisonCondition implements PrimaryCondition
{
    public QuantifiedComparisonCondition(Expr expr1, QuantifiedComparisonOperator op, QuantifiedExpr expr2)
    {
        ValidateArgument.notNull(expr1);
        ValidateArgument.notNull(op);
        ValidateArgument.notNull(expr2);
        myExpr1 = expr1;
        myOp = op;
        myExpr2 = expr2;
    }

    public QuantifiedComparisonCondition(Expr expr1, ComparisonOperator compOp, QuantifiedOperator qOp,
                                         QuantifiedExpr expr2)
    {
        // Builds the combined operator from the comparison operator and the quantifier with
        // QuantifiedComparisonOperator.get, then delegates, so the null checks and field setup
        // happen in one place.
        this(expr1, QuantifiedComparisonOperator.get(compOp, qOp), expr2);
    }

    public Expr getExpr1() {return myExpr1;}

    public QuantifiedComparisonOperator getOperator() {return myOp;}

    public QuantifiedExpr getExpr2() {return myExpr2;}

    /**
     * Only the two expressions supply variables; the operator has none.
     */
    public Set<Variable> getVariables() {return VariableSet.get(myExpr1, myExpr2);}

    public boolean equals(Object o)
    {
        return (o == this ||
                (o instanceof QuantifiedComparisonCondition &&
                 equalsInstance((QuantifiedComparisonCondition) o)));
    }

    public int hashCode()
    {
        // Factor-31 mix over left, operator and right, the same order that equalsInstance
        // compares.
        return (myExpr1.hashCode() * 31 + myOp.hashCode()) * 31 + myExpr2.hashCode();
    }

    public String toString()
    {
        Stringifier s = new Stringifier(QuantifiedComparisonCondition.class);
        s.add(myExpr1);
        s.add(myOp);
        s.add(myExpr2);
        return s.toString();
    }

    private boolean equalsInstance(QuantifiedComparisonCondition b)
    {
        return (myExpr1.equals(b.myExpr1) && myOp.equals(b.myOp) && myExpr2.equals(b.myExpr2));
    }

    private final Expr myExpr1;
    private final QuantifiedComparisonOperator myOp;
    private final QuantifiedExpr myExpr2;
    private static final long serialVersionUID = 1L;
}
