/*
 * Accessor contract for a column transformation value that adds a second DataColumnRefValue and a
 * ColumnNumber-valued isReplacementFor property, plus make, get and set methods for its
 * TwoColumnsTransformationKey.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

public interface TwoColumnsTransformationValue extends ColumnTransformationValue {
    /**
     * Property-name strings spelled like the accessors below; ColumnNumber offers only columnone
     * and columntwo.
     */
    public static final String COLUMN_TWO_VALUE = "columnTwoValue";
    public static final String IS_REPLACEMENT_FOR = "isReplacementFor";
    public com.nokia.oss.interfaces.commonapi.querysupport.DataColumnRefValue getColumnTwoValue();
    public void setColumnTwoValue(com.nokia.oss.interfaces.commonapi.querysupport.DataColumnRefValue data);
    public com.nokia.oss.interfaces.commonapi.querysupport.enumerations.ColumnNumber getIsReplacementFor();
    public void setIsReplacementFor(com.nokia.oss.interfaces.commonapi.querysupport.enumerations.ColumnNumber data);
    public TwoColumnsTransformationKey makeTwoColumnsTransformationKey();
    public TwoColumnsTransformationKey getTwoColumnsTransformationKey();
    public void setTwoColumnsTransformationKey(TwoColumnsTransformationKey k);
}
