package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.sql.stmt.impl.UndefinedFilter;

/**
 * This interface is for filtering database table.
 * 
 */
public interface DbTableExprFilter {

    /**
     * This is the shared filter instance taken from UndefinedFilter.UNDEF.
     */
    public static final DbTableExprFilter UNDEF = UndefinedFilter.UNDEF;

    /**
     * Get the condition of this filter. The given QDbTable object is of the
     * table that is to be filtered by this filter.
     * 
     * @param qTable corresponding qualified database table
     * @return this filter as SQLCondition to be mixed to the where condition
     */
    SQLCondition getCondition(QDbTable qTable);
}
