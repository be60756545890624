/*
 * Declares a filter tree item that is also a managed entity value. It adds the entity class of its
 * results, a long filter id and a nested filter value. The result class can be set by key or by a
 * name string.
 */
package com.nokia.oss.desfis.filtif;

import com.nokia.oss.ods.odsmet.EntityClassKey;

import javax.oss.ManagedEntityValue;

public interface FilterValue extends FilterTreeItemValue, ManagedEntityValue
{

    public static final String RESULT_CLASS_KEY = "resultClassKey";
    public static final String FILTER_ID = "filterId";
    public static final String FILTER_TYPE = "filterType";
    /**
     * Both this interface and FilterTreeItemValue declare the same timestamp accessors, so one
     * implementation of them serves both.
     */
    public static final String UPDATE_TIMESTAMP = "updateTimestamp";
    public static final String FILTER_OBJECT = "filter";
    
    public EntityClassKey getResultClassKey() throws IllegalStateException;
    public void setResultClassKey(EntityClassKey resultClassKey) throws IllegalArgumentException;
    public void setResultClassByName(String packageName);
    public void setFilterId(long filterId); // this is actually the primarykey of the filter entity
    /**
     * This id is a long, while the tree item's fkFilterId is an int.
     */
    public long getFilterId();
    public void setUpdateTimestamp(java.util.Date timestamp);
    public java.util.Date getUpdateTimestamp();
    public void setFilter(FilterValue filter);
    public FilterValue getFilter();
    
}
