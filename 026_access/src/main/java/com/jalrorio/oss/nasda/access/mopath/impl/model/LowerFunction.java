package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Collections;
import java.util.List;

/**
 * A call to the function lower.
 * This is only used as a possible value expression.
 * It is not part of the path syntax.
 */
public final class LowerFunction extends FunctionCall
{
    public static final String NAME = "lower";

    public LowerFunction(Expr expr)
    {
        ValidateArgument.notNull(expr);
        myExpr = expr;
    }

    public Expr getExpr() {return myExpr;}

    public String getFunctionName() {return NAME;}

    public List<Object> getArguments() {
        return Collections.singletonList((Object) myExpr);
    }

    private final Expr myExpr;
    private static final long serialVersionUID  = 1L;
}
