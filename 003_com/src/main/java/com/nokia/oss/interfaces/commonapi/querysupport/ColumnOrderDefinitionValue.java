/*
 * A column order definition, holding its move steps as one list stored under the columnMoveValues
 * property.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootValue;

import java.util.List;

public interface ColumnOrderDefinitionValue extends RootValue{


    public static final String COLUMN_MOVE_VALUES =  "columnMoveValues";

    /**
     * Raw List, so a wrongly typed element is only caught when a reader casts it.
     */
    public  List getColumnMoveValues();
    public  void setColumnMoveValues(List pValue);


    public  ColumnOrderDefinitionKey makeColumnOrderDefinitionKey();
    public  ColumnOrderDefinitionKey getColumnOrderDefinitionKey();
    public  void setColumnOrderDefinitionKey(ColumnOrderDefinitionKey pKey);


}
