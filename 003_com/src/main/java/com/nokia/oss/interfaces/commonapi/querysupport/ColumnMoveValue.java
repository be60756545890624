/*
 * One column reordering step: the column to move, given as any DataColumnRefValue, paired with a
 * ColumnPositionValue that says where it lands.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootValue;

public interface ColumnMoveValue extends RootValue{


    /**
     * Each constant is the property name of the matching getter, so code that reads properties by
     * name must keep them in step.
     */
    public static final String COLUMN_TO_MOVE_VALUE =  "columnToMoveValue";
    public static final String POSITION_AT_VALUE =  "positionAtValue";

    public  DataColumnRefValue getColumnToMoveValue();
    public  void setColumnToMoveValue(DataColumnRefValue pValue);
    public  ColumnPositionValue getPositionAtValue();
    public  void setPositionAtValue(ColumnPositionValue pValue);


    public  ColumnMoveKey makeColumnMoveKey();
    public  ColumnMoveKey getColumnMoveKey();
    public  void setColumnMoveKey(ColumnMoveKey pKey);


}
