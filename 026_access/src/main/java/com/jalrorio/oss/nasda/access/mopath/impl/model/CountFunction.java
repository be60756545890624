/*
 * A function-call node for count, whose one argument is a path. FunctionCall builds its variables,
 * equality, hash code and text from the single-element argument list.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.model;

import com.jalrorio.oss.nasda.access.mopath.MOPath;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Collections;
import java.util.List;

/**
 * A call to the function count: the number of MO's given by a path.
 */
public final class CountFunction extends FunctionCall
{
    public static final String NAME = "count";

    public CountFunction(MOPath path)
    {
        // A null path is rejected, so getArguments never returns a null element.
        ValidateArgument.notNull(path);
        myPath = path;
    }

    public MOPath getPath() {return myPath;}

    public String getFunctionName() {return NAME;}

    public List<Object> getArguments() {
        // FunctionCall gathers variables from this path only if it is a VariableContainer.
        return Collections.singletonList((Object) myPath);
    }

    private final MOPath myPath;
    private static final long serialVersionUID  = 1L;
}
