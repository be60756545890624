package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Expr;

/**
 * An expression that is not built of operators: a literal, variable, parameter, path expression, function call or if-expression.
 */
public interface PrimaryExpr extends Expr
{
}
