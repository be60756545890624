/*
 * Marks serializable tuples of quantified expressions that report their variables.
 */
package com.jalrorio.oss.nasda.access.mopath;

import java.io.Serializable;

public interface QuantifiedExprTuple extends VariableContainer, Serializable {
}
