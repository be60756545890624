/*
 * Sort value holding one DataColumnRefValue under the accordingToValue property, with
 * ACCORDING_TO_VALUE spelling that property's name, plus make, get and set methods for a
 * ValueSortKey.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

public interface ValueSortValue extends SortValue {
    public static final String ACCORDING_TO_VALUE = "accordingToValue";
    public com.nokia.oss.interfaces.commonapi.querysupport.DataColumnRefValue getAccordingToValue();
    public void setAccordingToValue(com.nokia.oss.interfaces.commonapi.querysupport.DataColumnRefValue data);
    public ValueSortKey makeValueSortKey();
    public ValueSortKey getValueSortKey();
    public void setValueSortKey(ValueSortKey k);
}
