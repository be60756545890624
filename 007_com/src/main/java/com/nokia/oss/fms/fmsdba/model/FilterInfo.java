package com.nokia.oss.fms.fmsdba.model;

import com.nokia.oss.desfis.filtif.FilterValue;

import java.io.Serializable;

/**
 * Serializable, so every non-null FilterValue held here must itself be serializable or writing
 * this object fails.
 */
public class FilterInfo implements Serializable {
    /**
     * Fixed so serialized instances stay readable after compatible changes to this class; change
     * it only when the serialized form changes.
     */
    private static final long    serialVersionUID = -3004964270913326687L;
    /**
     * The three FilterValue fields start as null and may stay so; toString then prints "null" for
     * them.
     */
    private FilterValue          filter;
    private FilterValue          alarmAttributeFilter;
    private FilterValue          nonAlarmAttributeFilter;
    /**
     * Starts at 2 unless set; the setter accepts any int without checking its range.
     */
    private int                  preferredIterator = 2;
    /**
     * Starts as false, like includeChildren, until the setter is called.
     */
    private boolean              isWorkingSetFilterApplied;
    //Default value for includeChildren is false
    private boolean              includeChildren;

    /**
     * Get filter value.
     * 
     * @return The filter value.
     */
    public FilterValue getFilter() {
        return filter;
    }

    /**
     * Set filter value.
     * 
     * @param filter The filter value to be set.
     */
    public void setFilter(FilterValue filter) {
        this.filter = filter;
    }

    /**
     * Get alarm attribute filter value.
     * 
     * @return The alarm attribute filter value. 
     */
    public FilterValue getAlarmAttributeFilter() {
        return alarmAttributeFilter;
    }

    /**
     * Set alarm attribute filter value.
     * 
     * @param alarmAttributeFilter The alarm attribute filter value to be set.
     */
    public void setAlarmAttributeFilter(FilterValue alarmAttributeFilter) {
        this.alarmAttributeFilter = alarmAttributeFilter;
    }

    /**
     * Get non-alarm attribute filter value.
     * 
     * @return The non-alarm attribute filter value.
     */
    public FilterValue getNonAlarmAttributeFilter() {
        return nonAlarmAttributeFilter;
    }

    /**
     * Set non-alarm attribute filter value.
     * 
     * @param nonAlarmAttributeFilter The non-alarm attribute filter value to be set.
     */
    public void setNonAlarmAttributeFilter(FilterValue nonAlarmAttributeFilter) {
        this.nonAlarmAttributeFilter = nonAlarmAttributeFilter;
    }

    /**
     * Get preferred iterator.
     * 
     * @return The preferred iterator.
     */
    public int getPreferredIterator() {
        return preferredIterator;
    }

    /**
     * Set preferred iterator.
     * 
     * @param preferredIterator The preferred iterator to be set.
     */
    public void setPreferredIterator(int preferredIterator) {
        this.preferredIterator = preferredIterator;
    }

    /**
     * Check whether a working set filter is applied.
     * 
     * @return true if a working set filter is applied, false otherwise.
     */
    public boolean isWorkingSetFilterApplied() {
        return isWorkingSetFilterApplied;
    }

    /**
     * Set whether a working set filter is applied.
     * 
     * @param isWorkingSetFilterApplied True if working set filter is applied, false otherwise.
     */
    public void setWorkingSetFilterApplied(boolean isWorkingSetFilterApplied) {
        this.isWorkingSetFilterApplied = isWorkingSetFilterApplied;
    }

    /**
     * Check whether child nodes are included.
     * 
     * @return true if child nodes are included, false otherwise.
     */
    public boolean isIncludeChildren() {
        return includeChildren;
    }

    /**
     * Specify whether child nodes should be included.
     * 
     * @param includeChildren True if child nodes should be included. False otherwise.
     */
    public void setIncludeChildren(boolean includeChildren) {
        this.includeChildren = includeChildren;
    }

    /**
     * Reports every field in declaration order, so a field added to the class should also be added
     * here.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FilterInfo [filter=");
        builder.append(filter);
        builder.append(", alarmAttributeFilter=");
        builder.append(alarmAttributeFilter);
        builder.append(", nonAlarmAttributeFilter=");
        builder.append(nonAlarmAttributeFilter);
        builder.append(", preferredIterator=");
        builder.append(preferredIterator);
        builder.append(", isWorkingSetFilterApplied=");
        builder.append(isWorkingSetFilterApplied);
        builder.append(", includeChildren=");
        builder.append(includeChildren);
        builder.append("]");
        return builder.toString();
    }
}
