package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Expr;

/**
 * An expression built of operators: additive, multiplicative or unary.
 */
public interface CompoundExpr extends Expr
{
}
