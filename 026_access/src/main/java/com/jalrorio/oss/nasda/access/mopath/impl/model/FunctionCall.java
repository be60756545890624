/*
 * The base of the function-call nodes. Subclasses supply a name and an argument list, and this
 * class builds the variables, equality, hash code and text from those two methods. Arguments can
 * be expressions or paths, and only those that are VariableContainers add variables.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.access.mopath.VariableContainer;
import com.jalrorio.oss.nasda.common.Stringifier;

import java.util.List;
import java.util.Set;

/**
 * A call to a function. The arguments are expressions or paths.
 * Two calls are equal if they call the same function with equal arguments.
 */
public abstract class FunctionCall implements PrimaryExpr
{
    public abstract String getFunctionName();

    public abstract List<Object> getArguments();

    public Set<Variable> getVariables()
    {
        // The set starts empty, and each argument that is a VariableContainer is merged in. A call
        // with no such argument has no variables.
        Set<Variable> vars = VariableSet.EMPTY_SET;
        for (Object arg : getArguments())
        {
            if (arg instanceof VariableContainer)
            {
                vars = VariableSet.get(vars, (VariableContainer) arg);
            }
        }
        return vars;
    }

    public boolean equals(Object o)
    {
        // The name is not compared, because the class fixes it. Same class plus equal argument
        // lists means equal calls.
        return (o == this ||
                (o != null && o.getClass() == getClass() &&
                 getArguments().equals(((FunctionCall) o).getArguments())));
    }

    public int hashCode()
    {
        // Equal calls share a class and therefore a name, so including the name keeps the hash
        // code consistent with equals.
        return getFunctionName().hashCode() * 31 + getArguments().hashCode();
    }

    public String toString()
    {
        Stringifier s = new Stringifier(getClass());
        // The text is the function name followed by the argument list.
        s.add(getFunctionName(), false);
        s.add(getArguments());
        return s.toString();
    }

    private static final long serialVersionUID = 1L;
}
