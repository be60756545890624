/*
 * One transformation that yields a new column: an ElementOperator applied to a referenced column.
 * A NewColumnValue gives the result's header and placement. OneColumnTransformationValue narrows
 * it by adding a scalar second operand.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootValue;
import com.nokia.oss.interfaces.commonapi.querysupport.enumerations.ElementOperator;

public interface ColumnTransformationValue extends RootValue{


    /**
     * Property names for the source column, the resulting column and the operator, matching their
     * getters.
     */
    public static final String COLUMN_ONE_VALUE =  "columnOneValue";
    public static final String NEW_COLUMN_VALUE =  "newColumnValue";
    public static final String OPERATOR =  "operator";

    public  DataColumnRefValue getColumnOneValue();
    public  void setColumnOneValue(DataColumnRefValue pValue);
    public  NewColumnValue getNewColumnValue();
    public  void setNewColumnValue(NewColumnValue pValue);
    public  ElementOperator getOperator();
    public  void setOperator(ElementOperator pValue);


    public  ColumnTransformationKey makeColumnTransformationKey();
    public  ColumnTransformationKey getColumnTransformationKey();
    public  void setColumnTransformationKey(ColumnTransformationKey pKey);


}
