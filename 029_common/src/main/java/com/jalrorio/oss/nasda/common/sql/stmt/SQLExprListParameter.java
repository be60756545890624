/*
 * Names a list of expressions that becomes a run of parameter markers, as many as the base-class
 * size, when a statement is prepared.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;

/**
 * A SQLExprList which is replaced by a number of parameter markers when a statement is prepared.
 */
public final class SQLExprListParameter extends SQLListParameter implements SQLExprList
{
    SQLExprListParameter(final String name, final int size)
    {
        super(size);

        ValidateArgument.notEmpty(name);

        myName = name;
    }


    public final String getName()
    {
        return myName;
    }


    @Override
    public SQLItem getParameterMarkerList()
    {
        // The marker count comes from the size held by the base class.
        return SQLUtils.parameterMarkerList(getSize());
    }


    @Override
    public boolean equals(final Object o)
    {
        return (o == this) || ((o instanceof SQLExprListParameter) && equalsInstance((SQLExprListParameter)o));
    }


    @Override
    public int hashCode()
    {
        // Hashes only the name; equal objects always share a name, so this stays consistent with
        // equals.
        return myName.hashCode();
    }


    @Override
    void appendParName(final SQLBuffer buf)
    {
        buf.append(myName);
    }


    private boolean equalsInstance(final SQLExprListParameter b)
    {
        // Names are compared first; the base class then compares its own state.
        return myName.equals(b.myName) && super.equalsInstance(b);
    }


    private final String myName;
}
