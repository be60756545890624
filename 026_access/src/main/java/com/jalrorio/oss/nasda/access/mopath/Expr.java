package com.jalrorio.oss.nasda.access.mopath;

import java.io.Serializable;

/**
 * Interface for an expression of MO path.
 * 
 */
public interface Expr extends VariableContainer, Serializable {
    // marker interface
}
