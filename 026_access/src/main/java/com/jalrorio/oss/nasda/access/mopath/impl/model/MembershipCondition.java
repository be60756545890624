/*
 * Models the "in" membership test as a closed family of two immutable variants: a single
 * expression tested against a quantified expression, and a tuple of expressions tested against a
 * quantified tuple. The private constructor prevents subclasses outside this class, so code that
 * distinguishes the variants need only handle ForExpr and ForExprTuple. Each variant compares,
 * hashes and prints its two operands in a fixed order and reports the union of their variables.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.access.mopath.QuantifiedExpr;
import com.jalrorio.oss.nasda.access.mopath.QuantifiedExprTuple;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Set;

/**
 * True if a value is one of a list of values: expr in ( ... ),
 * or ( expr1, expr2, ... ) in ( ... ) for tuples.
 */
public abstract class MembershipCondition implements PrimaryCondition
{
    /**
     * expr in quantified-expr
     */
    public static final class ForExpr extends MembershipCondition
    {
        public ForExpr(Expr expr, QuantifiedExpr quantifiedExpr)
        {
            // Both operands are required, since equals and hashCode dereference them without null
            // checks.
            ValidateArgument.notNull(expr);
            ValidateArgument.notNull(quantifiedExpr);
            myExpr = expr;
            myQuantifiedExpr = quantifiedExpr;
        }

        public Expr getExpr() {return myExpr;}

        public QuantifiedExpr getQuantifiedExpr() {return myQuantifiedExpr;}

        public Set<Variable> getVariables() {return VariableSet.get(myExpr, myQuantifiedExpr);}

        public boolean equals(Object o)
        {
            // Equality needs the same variant, because the instanceof test names the nested class;
            // a ForExpr never equals a ForExprTuple.
            return (o == this ||
                    (o instanceof ForExpr && myExpr.equals(((ForExpr) o).myExpr) &&
                     myQuantifiedExpr.equals(((ForExpr) o).myQuantifiedExpr)));
        }

        public int hashCode() {return myExpr.hashCode() * 31 + myQuantifiedExpr.hashCode();}

        public String toString()
        {
            // Both variants label their string with the outer class, so the label alone does not
            // show which variant printed it.
            Stringifier s = new Stringifier(MembershipCondition.class);
            s.add(myExpr);
            s.add(myQuantifiedExpr);
            return s.toString();
        }

        private final Expr myExpr;
        private final QuantifiedExpr myQuantifiedExpr;
        private static final long serialVersionUID = 1L;
    }

    /**
     * expr-tuple in quantified-expr-tuple
     */
    public static final class ForExprTuple extends MembershipCondition
    {
        /**
         * The left side must be a concrete PrimaryExprTuple, while the right side may be any
         * quantified tuple.
         */
        public ForExprTuple(PrimaryExprTuple exprTuple, QuantifiedExprTuple quantifiedExprTuple)
        {
            ValidateArgument.notNull(exprTuple);
            ValidateArgument.notNull(quantifiedExprTuple);
            myExprTuple = exprTuple;
            myQuantifiedExprTuple = quantifiedExprTuple;
        }

        public PrimaryExprTuple getExprTuple() {return myExprTuple;}

        public QuantifiedExprTuple getQuantifiedExprTuple() {return myQuantifiedExprTuple;}

        public Set<Variable> getVariables() {return VariableSet.get(myExprTuple, myQuantifiedExprTuple);}

        public boolean equals(Object o)
        {
            return (o == this ||
                    (o instanceof ForExprTuple && myExprTuple.equals(((ForExprTuple) o).myExprTuple) &&
                     myQuantifiedExprTuple.equals(((ForExprTuple) o).myQuantifiedExprTuple)));
        }

        /**
         * Left operand first, then right, with factor 31, matching the order that equals compares.
         */
        public int hashCode() {return myExprTuple.hashCode() * 31 + myQuantifiedExprTuple.hashCode();}

        public String toString()
        {
            Stringifier s = new Stringifier(MembershipCondition.class);
            s.add(myExprTuple);
            s.add(myQuantifiedExprTuple);
            return s.toString();
        }

        private final PrimaryExprTuple myExprTuple;
        private final QuantifiedExprTuple myQuantifiedExprTuple;
        private static final long serialVersionUID = 1L;
    }

    /**
     * Private, so ForExpr and ForExprTuple are the only subclasses.
     */
    private MembershipCondition()
    {
    }

    private static final long serialVersionUID = 1L;
}
