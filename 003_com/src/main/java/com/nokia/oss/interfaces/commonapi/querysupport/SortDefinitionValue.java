/*
 * A sort definition, holding its criteria as one raw list under sortValues.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootValue;

import java.util.List;

public interface SortDefinitionValue extends RootValue{


    public static final String SORT_VALUES =  "sortValues";

    public  List getSortValues();
    public  void setSortValues(List pValue);


    public  SortDefinitionKey makeSortDefinitionKey();
    public  SortDefinitionKey getSortDefinitionKey();
    public  void setSortDefinitionKey(SortDefinitionKey pKey);


}
