/*
 * Two immutable comparison nodes, both nested final subclasses of this class. ForExpr compares two
 * expressions with any ComparisonOperator. ForExprTuple compares an expression tuple with a path
 * query and is limited by its type to an EqualityOperator. Each variant rejects null parts, takes
 * its variables from both sides, and builds equality and hash code from its three parts in order.
 * Both variants label their text with the outer class, so only the listed parts tell them apart in
 * output.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.ComparisonOperator;
import com.jalrorio.oss.nasda.access.mopath.EqualityOperator;
import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.access.mopath.MOPathQuery;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Set;

/**
 * A comparison of two values: of two expressions, or of an expression
 * tuple with the single row given by a path query.
 */
public abstract class ComparisonCondition implements PrimaryCondition
{
    /**
     * expr1 op expr2
     */
    public static final class ForExpr extends ComparisonCondition
    {
        /**
         * All three parts must be non-null, which the other methods rely on.
         */
        public ForExpr(Expr expr1, ComparisonOperator op, Expr expr2)
        {
            ValidateArgument.notNull(expr1);
            ValidateArgument.notNull(op);
            ValidateArgument.notNull(expr2);
            myExpr1 = expr1;
            myOp = op;
            myExpr2 = expr2;
        }

        public Expr getExpr1() {return myExpr1;}

        public ComparisonOperator getComparisonOperator() {return myOp;}

        public Expr getExpr2() {return myExpr2;}

        /**
         * The variables are those of both operands, gathered through VariableSet.
         */
        public Set<Variable> getVariables() {return VariableSet.get(myExpr1, myExpr2);}

        public boolean equals(Object o)
        {
            // A ForExpr equals only another ForExpr, never a ForExprTuple. Operand order matters,
            // so x < y is not equal to y < x.
            return (o == this ||
                    (o instanceof ForExpr && equalsInstance((ForExpr) o)));
        }

        public int hashCode()
        {
            // With part hashes 2, 0 and 5 the result is (2 × 31 + 0) × 31 + 5 = 1927.
            return (myExpr1.hashCode() * 31 + myOp.hashCode()) * 31 + myExpr2.hashCode();
        }

        public String toString()
        {
            // The outer class is used as the label, not ForExpr.
            Stringifier s = new Stringifier(ComparisonCondition.class);
            s.add(myExpr1);
            s.add(myOp);
            s.add(myExpr2);
            return s.toString();
        }

        private boolean equalsInstance(ForExpr b)
        {
            return (myExpr1.equals(b.myExpr1) && myOp.equals(b.myOp) && myExpr2.equals(b.myExpr2));
        }

        private final Expr myExpr1;
        private final ComparisonOperator myOp;
        private final Expr myExpr2;
        private static final long serialVersionUID = 1L;
    }

    /**
     * ( expr1, expr2, ... ) op path -> ( expr1, expr2, ... )
     */
    public static final class ForExprTuple extends ComparisonCondition
    {
        /**
         * The right side is a whole path query, which must give a single row to compare with the
         * tuple.
         */
        public ForExprTuple(PrimaryExprTuple exprTuple1, EqualityOperator op, MOPathQuery exprTuple2)
        {
            ValidateArgument.notNull(exprTuple1);
            ValidateArgument.notNull(op);
            ValidateArgument.notNull(exprTuple2);
            myExprTuple1 = exprTuple1;
            myOp = op;
            myExprTuple2 = exprTuple2;
        }

        public PrimaryExprTuple getExprTuple1() {return myExprTuple1;}

        public EqualityOperator getEqualityOperator() {return myOp;}

        public MOPathQuery getExprTuple2() {return myExprTuple2;}

        /**
         * VariableSet gathers the variables from both the tuple and the query.
         */
        public Set<Variable> getVariables() {return VariableSet.get(myExprTuple1, myExprTuple2);}

        public boolean equals(Object o)
        {
            // A ForExprTuple equals only another ForExprTuple with equal tuple, operator and
            // query.
            return (o == this ||
                    (o instanceof ForExprTuple && equalsInstance((ForExprTuple) o)));
        }

        public int hashCode()
        {
            // The formula is the same as in ForExpr, applied to the tuple, the operator and the
            // query.
            return (myExprTuple1.hashCode() * 31 + myOp.hashCode()) * 31 + myExprTuple2.hashCode();
        }

        public String toString()
        {
            Stringifier s = new Stringifier(ComparisonCondition.class);
            s.add(myExprTuple1);
            s.add(myOp);
            s.add(myExprTuple2);
            return s.toString();
        }

        private boolean equalsInstance(ForExprTuple b)
        {
            // The check stops at the first part that differs.
            return (myExprTuple1.equals(b.myExprTuple1) && myOp.equals(b.myOp) &&
                    myExprTuple2.equals(b.myExprTuple2));
        }

        private final PrimaryExprTuple myExprTuple1;
        private final EqualityOperator myOp;
        private final MOPathQuery myExprTuple2;
        private static final long serialVersionUID = 1L;
    }

    /**
     * The private constructor means that only the two nested classes can extend this class.
     */
    private ComparisonCondition()
    {
    }

    private static final long serialVersionUID = 1L;
}
