/*
 * An immutable, non-empty list of non-null expression tuples, used on the right side of an
 * in-condition on tuples. The variables are those of all tuples together. Equality and hash code
 * follow the tuple list, so order counts.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.model.util.UnmodifiableList;
import com.jalrorio.oss.nasda.access.mopath.ExprTuple;
import com.jalrorio.oss.nasda.access.mopath.QuantifiedExprTuple;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.List;
import java.util.Set;

/**
 * A list of expression tuples, such as the value list of an in-condition on tuples.
 */
public final class ExprTupleList implements QuantifiedExprTuple
{
    /**
     * @throws IllegalArgumentException if there are no elements.
     */
    public ExprTupleList(ExprTuple[] elements)
    {
        // An empty array throws IllegalArgumentException, and null tuples are rejected before the
        // list is stored.
        ValidateArgument.notEmpty(elements);
        ValidateArgument.noNullElements(elements);
        myElements = UnmodifiableList.getList(elements);
    }

    public List<ExprTuple> getExprTuples() {return myElements;}

    /**
     * VariableSet merges the variables of every tuple.
     */
    public Set<Variable> getVariables() {return VariableSet.get(myElements);}

    public boolean equals(Object o)
    {
        // Only another ExprTupleList with the same tuples in the same order is equal.
        return (o == this ||
                (o instanceof ExprTupleList && myElements.equals(((ExprTupleList) o).myElements)));
    }

    /**
     * Using the list's hash code keeps the hash code consistent with equals.
     */
    public int hashCode() {return myElements.hashCode();}

    public String toString()
    {
        Stringifier s = new Stringifier(ExprTupleList.class);
        s.add(myElements);
        return s.toString();
    }

    private final List<ExprTuple> myElements;
    private static final long serialVersionUID = 1L;
}
