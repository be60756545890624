/*
 * A function-call node for concat that holds its argument expressions in order. FunctionCall
 * builds its variables, equality, hash code and text from getArguments, so this class only has to
 * supply the name and the list.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.model.util.UnmodifiableList;
import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Collections;
import java.util.List;

/**
 * A call to the function concat: the string values of the expressions joined in order.
 */
public final class ConcatFunction extends FunctionCall
{
    public static final String NAME = "concat";

    public ConcatFunction(List<Expr> expressions)
    {
        // Every element must be an Expr, and the check runs before the list is stored.
        ValidateArgument.elementsInstanceOf(expressions, Expr.class);
        myExpressions = UnmodifiableList.getList(expressions);
    }

    public List<Expr> getExpressions() {return myExpressions;}

    public String getFunctionName() {return NAME;}

    /**
     * The list is exposed as List<Object> so that FunctionCall can treat it like any other
     * argument list. The comparison is order-sensitive, so concat(a, b) is not equal to concat(b,
     * a).
     */
    public List<Object> getArguments() {
        return Collections.<Object>unmodifiableList(myExpressions);
    }

    private final List<Expr> myExpressions;
    private static final long serialVersionUID  = 1L;
}
