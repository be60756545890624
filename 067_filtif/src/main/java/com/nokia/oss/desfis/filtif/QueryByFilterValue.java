/*
 * Declares a named query that selects through a given filter value, with a long row number and
 * flags for working-set filtering and for including children.
 */
package com.nokia.oss.desfis.filtif;

public interface QueryByFilterValue extends QuerySelectIteratorValue
{
    /**
     * These strings equal the property names of the accessors below, such as rownum for setRownum.
     */
    public static final String FILTER = "filter";
    public static final String ROWNUM = "rownum";
    public static final String WORKINGSET_FILTER_APPLIED = "workingSetFilterApplied";
    public static final String INCLUDE_CHILDREN = "includeChildren";

    public void setFilter(FilterValue filterValue);
    public FilterValue getFilter();
    public void setRownum(long rownum);
    public long getRownum();
    public void setWorkingSetFilterApplied(boolean workingsetFilterApplied);
    public void setIncludeChildren(boolean includeChildren);
    public boolean isWorkingSetFilterApplied();
    public boolean isIncludeChildren();
}
