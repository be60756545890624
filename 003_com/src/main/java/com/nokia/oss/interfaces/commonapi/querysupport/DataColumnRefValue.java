/*
 * Base type for column references, extended by both IndexRefValue and ColumnIDRefValue.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootValue;

import java.util.List;

public interface DataColumnRefValue extends RootValue{





    public  DataColumnRefKey makeDataColumnRefKey();
    public  DataColumnRefKey getDataColumnRefKey();
    public  void setDataColumnRefKey(DataColumnRefKey pKey);



    /**
     * Read-only raw List; no setter is declared, so its contents come from the implementation.
     */
    public List getIndexList();

}
