/*
 * Function-call node for substr holding the string, start-position and length expressions.
 * getArguments returns them in that fixed order as a new list on each call, so callers can handle
 * every FunctionCall through the name and argument list alone.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Arrays;
import java.util.List;

/**
 * A call to the function substr: the part of a string from a position (1 = first character)
 * of a given length.
 */
public final class SubstrFunction extends FunctionCall
{
    public static final String NAME = "substr";

    public SubstrFunction(Expr string, Expr position, Expr length)
    {
        ValidateArgument.notNull(string);
        ValidateArgument.notNull(position);
        ValidateArgument.notNull(length);
        myString = string;
        myPosition = position;
        myLength = length;
    }

    public Expr getString() {return myString;}

    public Expr getPosition() {return myPosition;}

    public Expr getLength() {return myLength;}

    public String getFunctionName() {return NAME;}

    public List<Object> getArguments() {
        // The list order, string then position then length, is the argument order of the function.
        return Arrays.<Object>asList(myString, myPosition, myLength);
    }

    private final Expr myString;
    private final Expr myPosition;
    private final Expr myLength;
    private static final long serialVersionUID  = 1L;
}
