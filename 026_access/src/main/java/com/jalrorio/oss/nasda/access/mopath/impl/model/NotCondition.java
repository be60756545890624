/*
 * Immutable negation node wrapping one condition; it adds no variables, so its variable set is
 * exactly that of the wrapped condition.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Condition;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Set;

/**
 * The negation of a condition: not ( cond ).
 */
public final class NotCondition implements CompoundCondition
{
    public NotCondition(Condition condition)
    {
        ValidateArgument.notNull(condition);
        myCondition = condition;
    }

    public Condition getCondition() {return myCondition;}

    public Set<Variable> getVariables() {return myCondition.getVariables();}

    public boolean equals(Object o)
    {
        return (o == this ||
                (o instanceof NotCondition && myCondition.equals(((NotCondition) o).myCondition)));
    }

    /**
     * Bitwise complement of the inner hash, so a negation and the condition it wraps hash
     * differently; for example, an inner hash of 0 gives -1.
     */
    public int hashCode() {return ~myCondition.hashCode();}

    public String toString()
    {
        Stringifier s = new Stringifier(NotCondition.class);
        s.add(myCondition);
        return s.toString();
    }

    private final Condition myCondition;
    private static final long serialVersionUID = 1L;
}
