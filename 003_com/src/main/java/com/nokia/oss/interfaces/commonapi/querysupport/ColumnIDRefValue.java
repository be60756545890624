/*
 * Column reference that names its column by an expression string, the sibling of IndexRefValue,
 * which uses a numeric index instead.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

public interface ColumnIDRefValue extends DataColumnRefValue{
    /**
     * Property name matching the getColumnExpression and setColumnExpression pair.
     */
    public static final String COLUMN_EXPRESSION =  "columnExpression";


    public  String getColumnExpression();
    public  void setColumnExpression(String pValue);


    /**
     * Key accessors typed for this subtype; they sit alongside the DataColumnRefKey accessors
     * inherited from the parent.
     */
    public  ColumnIDRefKey makeColumnIDRefKey();
    public  ColumnIDRefKey getColumnIDRefKey();
    public  void setColumnIDRefKey(ColumnIDRefKey pKey);


}
