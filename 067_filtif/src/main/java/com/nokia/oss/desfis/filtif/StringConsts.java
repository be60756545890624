package com.nokia.oss.desfis.filtif;

/**
 * The value 'type' as passed to several methods.
 */
public enum StringConsts
{
    // subtypes of FilterTreeItem
    FILTER_VALUE_TYPE(FilterValue.class.getName()),
    FILTER_FOLDER_VALUE_TYPE(FilterFolderValue.class.getName()),
    
    FILTER_TREE_ITEM_VALUE_TYPE(FilterTreeItemValue.class.getName()),

    
    // subtypes of FilterValue
    SIMPLE_FILTER_VALUE_TYPE(SimpleFilterValue.class.getName()),
    COMPOSITE_FILTER_VALUE_TYPE(CompositeFilterValue.class.getName());
    
    private String value;

    /**
     * Holds the fully qualified name of the matching interface, taken from its Class object.
     */
    StringConsts(String value)
    {
        this.value = value;
    }

    /**
     * Pass value(), not name(), where a type is expected, because the two differ for every
     * constant.
     */
    public String value()
    {
        return value;
    }
}
