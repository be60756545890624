/*
 * Builds duplicate-free sets of variables gathered from containers. Every overload ends in the
 * two-set get, which returns one input unchanged when the other is empty and otherwise builds an
 * instance holding the union in a fixed array. Instances add no mutators, and their list-backed
 * iterator rejects remove.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.access.mopath.VariableContainer;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A factory for creating unmodifiable sets of variables that
 * contain no duplicates.
 */

public final class VariableSet extends AbstractSet<Variable>
{
    public Iterator<Variable> iterator() {return Arrays.asList(myVariables).iterator();}
    public int size() {return myVariables.length;}
    
    
    public static Set<Variable> get(Set<Variable> vars, VariableContainer container)
    {
        return container != null ? get(vars, container.getVariables()) : vars;
    }

    
    public static Set<Variable> get(List<? extends VariableContainer> varContainers)
    {
        // The containers are folded left to right and null entries are skipped; an empty list
        // yields EMPTY_SET.
        Set<Variable> resultSet = EMPTY_SET;
        for (VariableContainer varContainer : varContainers)
        {
            if (varContainer != null)
            {
                resultSet = get(resultSet, varContainer.getVariables());
            }
        }
        return resultSet;
    }

    
    public static Set<Variable> get(VariableContainer... varContainers)
    {
        return get(Arrays.asList(varContainers));
    }


    public static Set<Variable> get(Set<Variable> first, Set<Variable> second)
    {
        // No copy is made when one side is empty, so the result is that input set itself.
        if (first.isEmpty())
        {
            return second;
        }
        else if (second.isEmpty())
        {
            return first;
        }
        else
        {
            return new VariableSet(first, second);
        }
    }

    
    public static final Set<Variable> EMPTY_SET = Collections.emptySet();
    
    VariableSet(Set<Variable> aVars, Set<Variable> bVars)
    {
        // Merging {a, b} with {b, c} yields three variables, in hash order rather than input
        // order.
        Set<Variable> vars = new HashSet<Variable>();

        vars.addAll(aVars);
        vars.addAll(bVars);

        myVariables = new Variable[vars.size()];
        vars.toArray(myVariables);
    }
    
    
    private final Variable[] myVariables;
}
