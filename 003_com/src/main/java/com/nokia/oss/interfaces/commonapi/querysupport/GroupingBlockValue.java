/*
 * A grouping block with a name, an integer position, a hidden marker and an id. It also has its
 * own list under groupingBlockValues, the same property name that GroupingDefinitionValue and
 * GroupingLayerValue use for their block lists.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.RootValue;

import java.util.List;

public interface GroupingBlockValue extends RootValue {


    /**
     * Property names for the block's fields, matching the getters below.
     */
    public static final String GROUPING_BLOCK_VALUES = "groupingBlockValues";
    public static final String NAME = "name";
    public static final String POSITION = "position";
    public static final String HIDDEN = "hidden";
    public static final String ID = "id";

    public List getGroupingBlockValues();

    public void setGroupingBlockValues(List pValue);

    public String getName();

    public void setName(String pValue);

    public int getPosition();

    public void setPosition(int pValue);

    /**
     * Hidden is a String here, unlike the boolean in DimensionAspectValue, so callers compare text
     * rather than test a flag.
     */
    public String getHidden();

    public void setHidden(String pValue);

    /**
     * The id is a plain String, kept apart from the GroupingBlockKey accessors.
     */
    public String getId();

    public void setId(String pValue);


    public GroupingBlockKey makeGroupingBlockKey();

    public GroupingBlockKey getGroupingBlockKey();

    public void setGroupingBlockKey(GroupingBlockKey pKey);


}
