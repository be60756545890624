/*
 * Immutable value node pairing an MO path with an expression evaluated on the MOs that path
 * selects, usable both as a primary expression and as a quantified expression. Equality, hash and
 * variable set all come from these two parts, so two nodes built from equal path and expression
 * are interchangeable, for example as map keys.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.access.mopath.MOPath;
import com.jalrorio.oss.nasda.access.mopath.QuantifiedExpr;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Set;

/**
 * An expression evaluated on the MO's given by a path: path -> expr.
 * As a quantified expression it gives the values for all those MO's.
 */
public final class MOPathExpr implements PrimaryExpr, QuantifiedExpr
{
    public MOPathExpr(MOPath path, Expr expr)
    {
        // Both parts are required because equals and hashCode dereference them without null
        // checks.
        ValidateArgument.notNull(path);
        ValidateArgument.notNull(expr);
        myPath = path;
        myExpr = expr;
    }

    public MOPath getPath() {return myPath;}

    public Expr getExpr() {return myExpr;}

    /**
     * Combines the variables of the path and of the expression through VariableSet.get.
     */
    public Set<Variable> getVariables() {return VariableSet.get(myPath, myExpr);}

    public boolean equals(Object o)
    {
        return (o == this ||
                (o instanceof MOPathExpr && equalsInstance((MOPathExpr) o)));
    }

    public int hashCode()
    {
        // Uses the usual factor 31 over the same two fields that equalsInstance compares, so equal
        // nodes get equal hashes.
        return myPath.hashCode() * 31 + myExpr.hashCode();
    }

    public String toString()
    {
        Stringifier s = new Stringifier(MOPathExpr.class);
        s.add(myPath);
        s.add(myExpr);
        return s.toString();
    }

    private boolean equalsInstance(MOPathExpr b)
    {
        return (myPath.equals(b.myPath) && myExpr.equals(b.myExpr));
    }

    private final MOPath myPath;
    private final Expr myExpr;
    private static final long serialVersionUID = 1L;
}
