/*
 * Combines two queries with a set operator (UNION ALL, UNION, INTERSECT or MINUS) into one query.
 * It renders as the first query, the operator on its own line, then the second query. Only the
 * static factories build it, always passing shared operator constants, which is what lets
 * equalsInstance compare operators by identity. The state kept in SQLQueryBase is included through
 * super.hashCode and super.equalsInstance.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLQuery;

public final class SQLCompoundQuery extends SQLQueryBase
{
    public static SQLQuery unionAll( SQLQuery query1, SQLQuery query2 )
    {
        return new SQLCompoundQuery( query1, UNION_ALL_OP, query2 );
    }

    public static SQLQuery union( SQLQuery query1, SQLQuery query2 )
    {
        return new SQLCompoundQuery( query1, SQLWord.UNION, query2 );
    }

    public static SQLQuery intersect( SQLQuery query1, SQLQuery query2 )
    {
        return new SQLCompoundQuery( query1, SQLWord.INTERSECT, query2 );
    }

    public static SQLQuery minus( SQLQuery query1, SQLQuery query2 )
    {
        return new SQLCompoundQuery( query1, SQLWord.MINUS, query2 );
    }

    @Override
    public boolean equals( Object o )
    {
        return o == this
               || o instanceof SQLCompoundQuery
               && equalsInstance( (SQLCompoundQuery) o );
    }

    @Override
    public int hashCode()
    {
        int c1 = myOperator.hashCode();
        int c2 = myQuery1.hashCode();
        int c3 = myQuery2.hashCode();
        int c4 = super.hashCode();

        return ( ( ( ( c1 * 31 ) + c2 ) * 31 ) + c3 ) * 31 + c4;
    }

    @Override
    protected void doAppendTo( SQLBuffer buf )
    {
        // The comment is written before the first query, so it heads the whole compound statement.
        appendComment( buf );
        myQuery1.appendTo( buf );
        buf.newLine();
        buf.appendObject( myOperator );
        buf.newLine();
        myQuery2.appendTo( buf );
    }

    /**
     * Overridden to write nothing, so a compound query never gets a for-update clause from the
     * base class.
     */
    @Override
    protected void appendForUpdateClause( SQLBuffer buf )
    {
    }

    /**
     * UNION ALL is two words, so it is kept as one array object; being a single constant, it still
     * compares by identity.
     */
    private static final Object UNION_ALL_OP = new Object[]{
        SQLWord.UNION,
        SQLWord.ALL };

    private final SQLQuery myQuery1;

    private final Object myOperator;

    private final SQLQuery myQuery2;

    private SQLCompoundQuery( SQLQuery query1,
                              Object op,
                              SQLQuery query2 )
    {
        ValidateArgument.notNull( query1 );
        ValidateArgument.notNull( op );
        ValidateArgument.notNull( query2 );

        myQuery1 = query1;
        myOperator = op;
        myQuery2 = query2;
    }

    private boolean equalsInstance( SQLCompoundQuery b )
    {
        return myOperator == b.myOperator
               && myQuery1.equals( b.myQuery1 )
               && myQuery2.equals( b.myQuery2 )
               && super.equalsInstance( b );
    }
}
