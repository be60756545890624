/*
 * A grouping layer with the same single-list shape as GroupingDefinitionValue, also under
 * groupingBlockValues, but with its own key type.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootValue;

import java.util.List;

public interface GroupingLayerValue extends RootValue{


    public static final String GROUPING_BLOCK_VALUES =  "groupingBlockValues";

    public  List getGroupingBlockValues();
    public  void setGroupingBlockValues(List pValue);


    public  GroupingLayerKey makeGroupingLayerKey();
    public  GroupingLayerKey getGroupingLayerKey();
    public  void setGroupingLayerKey(GroupingLayerKey pKey);


}
