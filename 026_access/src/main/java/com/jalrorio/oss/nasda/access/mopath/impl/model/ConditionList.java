/*
 * The package-private base of the conjunction node and of any other list condition. It holds a
 * non-empty list of conditions with no null elements. Equality requires the same runtime class and
 * an equal list in the same order. The hash code mixes in the class, so nodes of different
 * subclasses with the same list still differ.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.model.util.UnmodifiableList;
import com.jalrorio.oss.nasda.access.mopath.Condition;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Base of the and- and or-conditions: a non-empty list of conditions.
 */
abstract class ConditionList implements CompoundCondition, Iterable<Condition>
{
    /**
     * An empty list or a null element is rejected before the list is stored.
     */
    ConditionList(List<Condition> conditions)
    {
        ValidateArgument.notEmpty(conditions);
        ValidateArgument.noNullElements(conditions);
        myConditions = UnmodifiableList.getList(conditions);
    }

    public List<Condition> getConditions() {return myConditions;}

    /**
     * Iteration yields the conditions in the order they were given.
     */
    public Iterator<Condition> iterator() {return myConditions.iterator();}

    public Set<Variable> getVariables() {return VariableSet.get(myConditions);}

    public boolean equals(Object o)
    {
        // Comparing with getClass rather than instanceof keeps subclasses apart. The list
        // comparison is ordered, so (a and b) is not equal to (b and a).
        return (o == this ||
                (o != null && o.getClass() == getClass() &&
                 myConditions.equals(((ConditionList) o).myConditions)));
    }

    /**
     * Class.hashCode is an identity hash, so this value can change from one JVM run to the next
     * and must not be stored.
     */
    public int hashCode() {return getClass().hashCode() * 31 + myConditions.hashCode();}

    public String toString()
    {
        // The label is the runtime subclass, so the text tells the list kinds apart.
        Stringifier s = new Stringifier(getClass());
        s.add(myConditions);
        return s.toString();
    }

    private final List<Condition> myConditions;
    private static final long serialVersionUID = 1L;
}
