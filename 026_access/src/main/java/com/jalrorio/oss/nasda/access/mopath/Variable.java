/*
 * Represents a named variable reference whose only variable is itself; two variables are equal
 * whenever their names are equal.
 */
package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.access.mopath.impl.model.PrimaryExpr;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Collections;
import java.util.Set;

/**
 * Represents a variable.
 * <br> &nbsp;
 * <br> <b>Grammar Rule:</b>
 * <br> &nbsp;
 * <br> VarRef ::= '$' VariableName
 * <br> VariableName ::= NCName
 */
public final class Variable implements PrimaryExpr {

    private static final long serialVersionUID = 1L;

    private final String myName;

    Variable(String name) {
        // The name must pass ValidateArgument.notEmpty, after which equals and hashCode
        // dereference it without checks.
        ValidateArgument.notEmpty(name);
        myName = name;
    }

    public String getName() {
        return myName;
    }
    
    @Override
    public Set<Variable> getVariables() {
        // As a leaf, it reports a one-element set holding itself, and the set from
        // Collections.singleton cannot be modified.
        return Collections.singleton(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Variable && myName.equals(((Variable) o).myName);
    }

    @Override
    public int hashCode() {
        return myName.hashCode();
    }
    
    @Override
    public String toString() {
        Stringifier s = new Stringifier(Variable.class);
        s.add(myName, false);
        return s.toString();
    }
}
