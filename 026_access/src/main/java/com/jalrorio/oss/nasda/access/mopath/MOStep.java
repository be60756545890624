package com.jalrorio.oss.nasda.access.mopath;

import java.io.Serializable;

/**
 * <p>
 * An MO step is an essential part of MO Path expressions.
 * In MO Paths an <b>MO step</b> selects MO objects
 * from the current node set of a path.
 * </p>
 * <p>
 * The simplest MO step is a {@link PrimaryMOStep} that combines an axis
 * with an {@link MOClass MO class}.
 * </p>
 * <p>
 * Another kind of MO step is a Union MO Step,
 * which combines several MO Paths.
 * </p>
 */
public interface MOStep
        extends VariableContainer, Serializable {
}
