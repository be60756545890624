/*
 * One sort criterion, carrying only an ascending flag and its key. The flag is a primitive
 * boolean, so false means descending and there is no third state.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootValue;

public interface SortValue extends RootValue {
    public static final String IS_ASCENDING = "ascending";

    public boolean isAscending();

    public void setAscending(boolean pValue);


    public SortKey makeSortKey();

    public SortKey getSortKey();

    public void setSortKey(SortKey pKey);


}
