package com.jalrorio.oss.nasda.common.sql.stmt;

import java.util.List;

/**
 * A SQLExprTupleList which is replaced by a number of parameter markers when a statement is prepared.
 */
public final class SQLExprTupleListParameter extends SQLListParameter implements SQLExprTupleList
{
    /**
     * Create a parameter for a SQL list of parenthesized tuples.
     *
     * @param parNames Names of the items per tuple.
     * @param size Size of the list.
     */
    SQLExprTupleListParameter(final List<String> parNames, final int size)
    {
        super(size);
        // The list is kept as given, not copied. Changing the caller's list later changes equals,
        // hashCode, the tuple width and the rendered names.
        myParNames = parNames;
    }


    @Override
    public SQLItem getParameterMarkerList()
    {
        // The width of each tuple is the number of names. getSize() is the number of tuples.
        return SQLUtils.parameterMarkerTupleList(getSize(), myParNames.size());
    }


    @Override
    public boolean equals(final Object o)
    {
        return (o == this) || ((o instanceof SQLExprTupleListParameter) &&
                               equalsInstance((SQLExprTupleListParameter)o));
    }


    @Override
    public int hashCode()
    {
        return myParNames.hashCode();
    }


    @Override
    void appendParName(final SQLBuffer buf)
    {
        // Renders the names comma-separated inside parentheses, for example "(a,b)".
        buf.append('(');
        buf.appendAll(myParNames, ",");
        buf.append(')');
    }


    private boolean equalsInstance(final SQLExprTupleListParameter b)
    {
        return myParNames.equals(b.myParNames) && super.equalsInstance(b);
    }


    private final List<String> myParNames;
}
