/*
 * Declares a filter value built from child filter values, held both as an array and as one
 * compound child, with CHILDREN as the attribute name.
 */
package com.nokia.oss.desfis.filtif;

public interface CompositeFilterValue extends FilterValue
{
    public static final String CHILDREN = "children";

    public FilterValue[] getChildren();

    public void setChildren(FilterValue[] children);

    public FilterValue getCompoundChildren();

    public void setCompoundChildren(FilterValue compoundChildren);
}
