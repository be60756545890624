/*
 * Describes where a column sits: relative to a referenced column, with a ColumnOrderType and an
 * integer offset. NewColumnValue extends it, so new columns reuse this placement.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootValue;
import com.nokia.oss.interfaces.commonapi.querysupport.enumerations.ColumnOrderType;

public interface ColumnPositionValue extends RootValue {


    /**
     * Property names for the three placement fields, spelled as their getters imply.
     */
    public static final String RELATIVE_TO_VALUE = "relativeToValue";
    public static final String TYPE = "type";
    public static final String OFFSET = "offset";

    public DataColumnRefValue getRelativeToValue();

    public void setRelativeToValue(DataColumnRefValue pValue);

    public ColumnOrderType getType();

    public void setType(ColumnOrderType pValue);

    /**
     * The offset is a primitive int and cannot be null, so an unset offset cannot be told apart
     * from a real value by a null check.
     */
    public int getOffset();

    public void setOffset(int pValue);


    public ColumnPositionKey makeColumnPositionKey();

    public ColumnPositionKey getColumnPositionKey();

    public void setColumnPositionKey(ColumnPositionKey pKey);


}
