/*
 * Represents a step made of a list of paths, whose variables are gathered by VariableSet from all
 * of them. Equality and hashing delegate to the list, so path order and duplicates both matter.
 */
package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.access.mopath.impl.model.VariableSet;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.List;
import java.util.Set;

public final class UnionMOStep implements MOStep {

    private static final long serialVersionUID = 1L;
    
    private final List<MOPath> myPaths;
    
    @Override
    public Set<Variable> getVariables() {
        return VariableSet.get(myPaths);
    }
    
    public List<MOPath> getPaths() {
        return myPaths;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof UnionMOStep && myPaths.equals(((UnionMOStep) o).myPaths);
    }
    
    @Override
    public int hashCode() {
        return myPaths.hashCode();
    }
    
    @Override
    public String toString() {
        Stringifier s = new Stringifier(UnionMOStep.class);
        s.add(myPaths, true);
        return s.toString();
    }
    
    UnionMOStep(List<MOPath> paths) {
        // Each element must be an MOPath; the list is kept as given and returned unchanged by
        // getPaths.
        ValidateArgument.elementsInstanceOf(paths, MOPath.class);
        myPaths = paths;
    }
}
