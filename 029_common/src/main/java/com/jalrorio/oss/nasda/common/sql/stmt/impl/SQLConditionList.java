/*
 * Holds an ordered, growable list of conditions joined by AND or OR, and flattens it before
 * rendering. getNormalizedConditions drops undefined conditions and merges nested lists of the
 * same kind into the parent. It also replaces a nested list that reduces to one defined condition
 * with that condition; other nested lists stay as single elements. appendTo then writes nothing,
 * the lone condition, or all conditions joined by the separator. getSQLItems lets AND wrap nested
 * OR lists in parentheses.
 */
package com.jalrorio.oss.nasda.common.sql.stmt.impl;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLBuffer;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLCondition;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLItem;
import com.jalrorio.oss.nasda.common.sql.stmt.SQLObject;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public abstract class SQLConditionList extends SQLObject implements SQLCondition
{
    public static final class SQLAndCondition extends SQLConditionList
    {
        public SQLAndCondition( List<SQLCondition> conditions )
        {
            super( conditions );
        }

        @Override
        public void appendTo( SQLBuffer buf )
        {
            this.appendTo( buf, SQLOperator.AND );
        }

        @Override
        public boolean equals( Object o )
        {
            return o == this
                   || ( o instanceof SQLAndCondition )
                   && super.equalsInstance( (SQLAndCondition) o );
        }

        @Override
        protected List<? extends SQLItem> getSQLItems( final List<SQLCondition> conditions )
        {
            return new AbstractList<SQLItem>()
            {
                @Override
                public int size()
                {
                    return conditions.size();
                }

                // OR elements are wrapped because AND binds tighter than OR in SQL, so [a, OR[b,
                // c]] prints as a AND (b OR c).
                @Override
                public SQLItem get( int index )
                {
                    SQLCondition cond = conditions.get( index );
                    if ( cond instanceof SQLOrCondition )
                    {
                        return new SQLParenthesizedItem( cond );
                    }

                    return cond;
                }
            };
        }

        @Override
        protected void appendTo( List<SQLCondition> normConditions,
                                 SQLConditionList condList )
        {
            // A nested AND contributes its own elements, so AND[a, AND[b, c]] normalizes to a, b,
            // c; anything else goes through the base rule.
            if ( condList instanceof SQLAndCondition )
            {
                ( (SQLAndCondition) condList ).appendTo( normConditions );
            }
            else
            {
                super.appendTo( normConditions, condList );
            }
        }
    }

    public static final class SQLOrCondition extends SQLConditionList
    {
        public SQLOrCondition( List<SQLCondition> conditions )
        {
            super( conditions );
        }

        @Override
        public void appendTo( SQLBuffer buf )
        {
            this.appendTo( buf, SQLOperator.OR );
        }

        @Override
        public boolean equals( Object o )
        {
            return o == this
                   || ( o instanceof SQLOrCondition )
                   && super.equalsInstance( (SQLOrCondition) o );
        }

        /**
         * Elements are returned unwrapped: an AND inside an OR needs no parentheses, and nested OR
         * lists are already flattened by the override below.
         */
        @Override
        protected List<? extends SQLItem> getSQLItems( List<SQLCondition> conditions )
        {
            return conditions;
        }

        @Override
        protected void appendTo( List<SQLCondition> normConditions,
                                 SQLConditionList condList )
        {
            if ( condList instanceof SQLOrCondition )
            {
                ( (SQLOrCondition) condList ).appendTo( normConditions );
            }
            else
            {
                super.appendTo( normConditions, condList );
            }
        }
    }

    @Override
    public final boolean isUndefined()
    {
        for ( SQLCondition cond : myConditions )
        {
            if ( !cond.isUndefined() )
            {
                return false;
            }
        }

        return true;
    }

    public void appendTo( SQLBuffer buf, Object separator )
    {
        // Example: AND[a, u, OR[b]] with u undefined normalizes to [a, b] and prints a AND b. With
        // no normalized condition nothing is written, and a single one is written without a
        // separator.
        List<SQLCondition> normConditions = getNormalizedConditions();
        int cnt = normConditions.size();
        if ( cnt > 1 )
        {
            buf.appendAll( getSQLItems( normConditions ), separator );
        }
        else if ( cnt == 1 )
        {
            buf.append( normConditions.get( 0 ) );
        }
    }

    /**
     * Adds to the live list, so later rendering and equality see it; null is rejected, but an
     * undefined condition is kept and only skipped when normalizing.
     */
    public final void addCondition( SQLCondition cond )
    {
        ValidateArgument.notNull( cond );
        myConditions.add( cond );
    }

    @Override
    public boolean equals( Object o )
    {
        return o == this
               || ( o instanceof SQLConditionList )
               && this.equalsInstance( (SQLConditionList) o );
    }

    @Override
    public int hashCode()
    {
        // Follows the element list only, so an AND and an OR with the same elements share a hash
        // but are not equal.
        return myConditions.hashCode();
    }

    protected SQLConditionList( List<SQLCondition> conditions )
    {
        ValidateArgument.noNullElements( conditions );
        // The argument is copied, so later changes to the caller's list do not reach this object.
        myConditions = new ArrayList<SQLCondition>( conditions );
    }

    protected void appendTo( List<SQLCondition> normConditions )
    {
        for ( SQLCondition cond : myConditions )
        {
            appendTo( normConditions, cond );
        }
    }

    protected void appendTo( List<SQLCondition> normConditions,
                             SQLConditionList condList )
    {
        // A nested list of the other kind is inlined when it reduces to one defined condition;
        // otherwise the whole list stays as one element.
        SQLCondition cond = condList.getSingleCondition();

        if ( cond != null )
        {
            appendTo( normConditions, cond );
        }
        else
        {
            normConditions.add( condList );
        }
    }

    protected abstract List<? extends SQLItem> getSQLItems( List<SQLCondition> conditions );

    List<SQLCondition> getNormalizedConditions()
    {
        List<SQLCondition> normConditions = new ArrayList<SQLCondition>( myConditions.size() * 2 );
        appendTo( normConditions );
        return normConditions;
    }

    SQLCondition getSingleCondition()
    {
        // Collapses nested lists to their own single condition first. Returns null as soon as a
        // second defined element turns up, the lone defined element if there is exactly one, or
        // UNDEF if none is defined; [u, OR[b]] gives b, and [a, b] gives null.
        SQLCondition singleCond = SQLCondition.UNDEF;
        for ( SQLCondition cond : myConditions )
        {
            if ( cond instanceof SQLConditionList )
            {
                SQLCondition elemSingleCond = ( (SQLConditionList) cond ).getSingleCondition();
                if ( elemSingleCond != null )
                {
                    cond = elemSingleCond;
                }
            }

            if ( !cond.isUndefined() )
            {
                if ( singleCond != SQLCondition.UNDEF )
                {
                    return null;
                }

                singleCond = cond;
            }
        }

        return singleCond;
    }

    protected boolean equalsInstance( SQLConditionList b )
    {
        return myConditions.equals( b.myConditions );
    }

    private final List<SQLCondition> myConditions;

    private void appendTo( List<SQLCondition> normConditions, SQLCondition cond )
    {
        // Dropping undefined conditions here is what lets a list holding only undefined conditions
        // render as nothing.
        if ( cond.isUndefined() )
        {
            return;
        }

        if ( cond instanceof SQLConditionList )
        {
            appendTo( normConditions, (SQLConditionList) cond );
        }
        else
        {
            normConditions.add( cond );
        }
    }
}
