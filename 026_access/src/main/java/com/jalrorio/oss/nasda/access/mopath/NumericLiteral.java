package com.jalrorio.oss.nasda.access.mopath;

/**
 * Base class for numeric literal values.
 *
 */
public abstract class NumericLiteral extends Literal {

    /**
     * Changing this value breaks reading instances serialized before the change.
     */
    private static final long serialVersionUID = 1L;

}
