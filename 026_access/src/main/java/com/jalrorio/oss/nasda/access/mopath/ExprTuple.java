package com.jalrorio.oss.nasda.access.mopath;

import java.io.Serializable;

/**
 * Interface for a tuple of expressions of MO path.
 * 
 */
public interface ExprTuple extends VariableContainer, Serializable {
    // marker interface
}
