/*
 * Display settings for one column, as a named item: whether it is hidden, an integer column order,
 * and the grouping block it belongs to, referenced by a string.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.BasicNamedItemValue;

public interface DimensionAspectValue extends BasicNamedItemValue {

    /**
     * The value is "hidden" rather than "isHidden" because the bean property behind a boolean
     * isHidden getter is named hidden.
     */
    public static final String IS_HIDDEN = "hidden";
    public static final String COLUMN_ORDER = "columnOrder";
    public static final String GROUPING_BLOCK = "groupingBlock";

    public boolean isHidden();

    public void setHidden(boolean pValue);

    public int getColumnOrder();

    public void setColumnOrder(int pValue);

    /**
     * The block is referenced by a String rather than by a GroupingBlockValue, so any match to a
     * block must be made by text.
     */
    public String getGroupingBlock();

    public void setGroupingBlock(String pValue);


    public DimensionAspectKey makeDimensionAspectKey();

    public DimensionAspectKey getDimensionAspectKey();

    public void setDimensionAspectKey(DimensionAspectKey pKey);


}
