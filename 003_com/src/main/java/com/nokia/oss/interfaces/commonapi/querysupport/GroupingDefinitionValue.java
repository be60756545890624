/*
 * The grouping definition of a DimensionStructureValue. It holds one raw list under
 * groupingBlockValues, whose elements are checked only when cast.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootValue;

import java.util.List;

public interface GroupingDefinitionValue extends RootValue{


    public static final String GROUPING_BLOCK_VALUES =  "groupingBlockValues";

    public  List getGroupingBlockValues();
    public  void setGroupingBlockValues(List pValue);


    public  GroupingDefinitionKey makeGroupingDefinitionKey();
    public  GroupingDefinitionKey getGroupingDefinitionKey();
    public  void setGroupingDefinitionKey(GroupingDefinitionKey pKey);


}
