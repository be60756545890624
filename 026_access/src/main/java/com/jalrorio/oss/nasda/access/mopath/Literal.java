package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.access.mopath.impl.model.PrimaryExpr;
import com.jalrorio.oss.nasda.access.mopath.impl.model.VariableSet;

import java.util.Set;

/**
 * Abstract class for representing a literal of MO path expressions.
 * 
 */
public abstract class Literal implements PrimaryExpr {
    /**
     * {@inheritDoc}
     * <p>
     * Returns empty set.
     */
    public Set<Variable> getVariables() {
        // A literal holds no variables, so every literal returns the same shared empty set.
        return VariableSet.EMPTY_SET;
    }

    private static final long serialVersionUID = 1L;
}
