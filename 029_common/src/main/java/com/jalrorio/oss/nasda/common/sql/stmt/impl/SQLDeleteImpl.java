/*
 * Builds a DELETE statement for one table. Conditions collected through addCondition are rendered
 * after the statement name, FROM and the table, as a where clause that the buffer builds. Equality
 * covers the table, the conditions in insertion order, and the base statement state.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.QDbTable;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLDelete;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLExpr;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLUtils;

import java.util.ArrayList;
import java.util.List;

public class SQLDeleteImpl extends SQLStmtImpl implements SQLDelete
{
    @Override
    public void addCondition( SQLCondition cond )
    {
        ValidateArgument.notNull( cond );
        // Undefined conditions are dropped, so the list only ever holds defined ones; null is
        // rejected.
        if ( !cond.isUndefined() )
        {
            myConditions.add( cond );
        }
    }

    @Override
    public void addEqualsCondition( SQLExpr expr1,
                                    SQLExpr expr2 )
    {
        // Builds an equality condition with SQLUtils and passes it through addCondition, so the
        // same null check and filtering apply.
        addCondition( SQLUtils.equalsCondition( expr1, expr2 ) );
    }

    public SQLDeleteImpl( QDbTable qTbl )
    {
        ValidateArgument.notNull( qTbl );
        myQTbl = qTbl;
        myConditions = new ArrayList<SQLCondition>();
    }

    @Override
    public boolean equals( Object o )
    {
        return o == this
               || ( o instanceof SQLDeleteImpl )
               && this.equalsInstance( (SQLDeleteImpl) o );
    }

    @Override
    public int hashCode()
    {
        int c1 = myConditions.hashCode();
        int c2 = myQTbl.hashCode();
        int c3 = super.hashCode();

        // super.hashCode is mixed in to stay consistent with equalsInstance, which also checks the
        // base class.
        return ( ( ( c1 * 31 ) + c2 ) * 31 ) + c3;
    }

    @Override
    public void appendTo( SQLBuffer buf )
    {
        appendStatementName( buf, SQLWord.DELETE );
        buf.append( SQLWord.FROM );
        buf.append( myQTbl );
        buf.appendWhereClause( myConditions );
    }

    private boolean equalsInstance( SQLDeleteImpl b )
    {
        return myQTbl.equals( b.myQTbl )
               && myConditions.equals( b.myConditions )
               && super.equalsInstance( b );
    }

    private final QDbTable myQTbl;

    private final List<SQLCondition> myConditions;
}
