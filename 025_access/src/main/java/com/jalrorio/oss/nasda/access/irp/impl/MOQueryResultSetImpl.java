/*
 * Walks a list of rows one at a time: next() advances over the list and stores the current row,
 * which getValues returns until the next successful advance.
 */
package com.jalrorio.oss.nasda.access.irp.impl;

import com.jalrorio.oss.nasda.access.irp.MOQueryResultSet;

import java.util.Iterator;
import java.util.List;

/**
 * MO query result set over rows held in memory.
 */
public class MOQueryResultSetImpl implements MOQueryResultSet
{
    private final List<Object[]> myRows;
    private Iterator<Object[]> myIter;
    private Object[] myValues;
    private static final long serialVersionUID = 1L;

    @Override
    public Object[] getValues()
    {
        return (myValues);
    }

    @Override
    public boolean next()
    {
        if (myIter == null)
        {
            myIter = myRows.iterator();
        }

        boolean hasNext = myIter.hasNext();
        // When the rows run out, myValues keeps the last row, and before any successful next() it
        // is null.
        if (hasNext)
        {
            myValues = myIter.next();
        }
        return (hasNext);
    }

    public MOQueryResultSetImpl(List<Object[]> rows)
    {
        myRows = rows;
    }
}
