/*
 * Immutable, non-empty tuple of expressions, used as the left side of a tuple membership test. The
 * list is checked, then kept through UnmodifiableList.getList. Equality and hash delegate to that
 * list, so element order matters.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.model.util.UnmodifiableList;
import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.access.mopath.ExprTuple;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.List;
import java.util.Set;

/**
 * A tuple of expressions: ( expr1, expr2, ... ).
 */
public final class PrimaryExprTuple implements ExprTuple
{
    /**
     * @throws IllegalArgumentException if there are no elements.
     */
    public PrimaryExprTuple(List<Expr> elements)
    {
        // Rejects an empty list here, and null elements on the next line, before anything is
        // stored.
        ValidateArgument.notEmpty(elements);
        ValidateArgument.noNullElements(elements);
        myElements = UnmodifiableList.getList(elements);
    }

    public List<Expr> getExpressions() {return myElements;}

    public Set<Variable> getVariables() {return VariableSet.get(myElements);}

    public boolean equals(Object o)
    {
        return (o == this ||
                (o instanceof PrimaryExprTuple && myElements.equals(((PrimaryExprTuple) o).myElements)));
    }

    /**
     * Delegates to the list hash so it agrees with the list-based equals.
     */
    public int hashCode() {return myElements.hashCode();}

    public String toString()
    {
        Stringifier s = new Stringifier(PrimaryExprTuple.class);
        s.add(myElements);
        return s.toString();
    }

    private final List<Expr> myElements;
    private static final long serialVersionUID = 1L;
}
