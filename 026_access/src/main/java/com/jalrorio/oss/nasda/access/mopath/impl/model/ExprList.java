/*
 * An immutable, non-empty list of non-null expressions, such as the values on the right side of an
 * in-condition. The variables are those of all elements together. Equality and hash code follow
 * the element list, so order counts.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.model.util.UnmodifiableList;
import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.access.mopath.QuantifiedExpr;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.List;
import java.util.Set;

/**
 * A list of expressions, such as the value list of an in-condition: ( expr1, expr2, ... ).
 */
public final class ExprList implements QuantifiedExpr
{
    /**
     * @throws IllegalArgumentException if there are no elements.
     */
    public ExprList(Expr[] elements)
    {
        // An empty array throws IllegalArgumentException, and a null element is rejected by the
        // next check.
        ValidateArgument.notEmpty(elements);
        ValidateArgument.noNullElements(elements);
        myElements = UnmodifiableList.getList(elements);
    }

    public List<Expr> getExprList() {return myElements;}

    /**
     * VariableSet merges the variables of every element.
     */
    public Set<Variable> getVariables() {return VariableSet.get(myElements);}

    public boolean equals(Object o)
    {
        // The comparison is ordered, so (1, 2) is not equal to (2, 1).
        return (o == this ||
                (o instanceof ExprList && myElements.equals(((ExprList) o).myElements)));
    }

    /**
     * Using the list's hash code keeps the hash code consistent with equals.
     */
    public int hashCode() {return myElements.hashCode();}

    public String toString()
    {
        Stringifier s = new Stringifier(ExprList.class);
        s.add(myElements);
        return s.toString();
    }

    private final List<Expr> myElements;
    private static final long serialVersionUID = 1L;
}
