package com.jalrorio.oss.nasda.access.mopath;

import java.io.Serializable;

/**
 * Interface for the conditional expression of MO path.
 * 
 */
public interface Condition extends VariableContainer, Serializable {
    // marker interface
}
