package com.jalrorio.oss.nasda.access.mopath;

import java.util.Set;

/**
 * This interface allows to get variables used by the object.
 */
public interface VariableContainer {
    /**
     * Returns the variables referenced by this object and its nested parts.
     */
    public Set<Variable> getVariables();
}
