/*
 * Top-level named structure that ties the processing pieces together. It holds a list of dimension
 * mappings plus sort, grouping, column order, column transformation and trigger definitions, each
 * behind its own getter and setter pair. It also carries a list of query statements, read-only
 * cache identification and a read-only layout list.
 */
package com.nokia.oss.interfaces.commonapi.querysupport;

import com.nokia.oss.interfaces.commonapi.BasicNamedItemValue;

import java.util.List;

public interface DimensionStructureValue extends BasicNamedItemValue {


    /**
     * Property names for the component definitions, each matching its getter.
     */
    public static final String DIMENSION_MAPPING_VALUES = "dimensionMappingValues";
    public static final String SORT_DEFINITION_VALUE = "sortDefinitionValue";
    public static final String GROUPING_DEFINITION_VALUE = "groupingDefinitionValue";
    public static final String COLUMN_ORDER_DEFINITION_VALUE = "columnOrderDefinitionValue";
    public static final String COLUMN_TRANSFORMATION_DEFINITION_VALUE = "columnTransformationDefinitionValue";
    public static final String TRIGGER_DEFINITION_VALUE = "triggerDefinitionValue";
    /**
     * The only int constant here; no method of this interface uses it.
     */
    public static final int RAW = 0;

    public List getDimensionMappingValues();

    public void setDimensionMappingValues(List pValue);

    public SortDefinitionValue getSortDefinitionValue();

    public void setSortDefinitionValue(SortDefinitionValue pValue);

    public GroupingDefinitionValue getGroupingDefinitionValue();

    public void setGroupingDefinitionValue(GroupingDefinitionValue pValue);

    public ColumnOrderDefinitionValue getColumnOrderDefinitionValue();

    public void setColumnOrderDefinitionValue(ColumnOrderDefinitionValue pValue);

    public ColumnTransformationDefinitionValue getColumnTransformationDefinitionValue();

    public void setColumnTransformationDefinitionValue(ColumnTransformationDefinitionValue pValue);

    public TriggerDefinitionValue getTriggerDefinitionValue();

    public void setTriggerDefinitionValue(TriggerDefinitionValue pValue);


    public DimensionStructureKey makeDimensionStructureKey();

    public DimensionStructureKey getDimensionStructureKey();

    public void setDimensionStructureKey(DimensionStructureKey pKey);

    /**
     * The cache accessors have no setters, so the key, type, name and cacheable flag are all
     * determined by the implementation.
     */
    public String getCacheKey();

    public String getCacheType();

    public String getCacheName();

    public boolean isCacheable();

    /**
     * Declared without public, yet still public because it is an interface member; the list is
     * raw, like the others here.
     */
    List getQueryStatements();

    void setQueryStatements(List getQueryStatements);


    /**
     * Read-only raw List; no setter is declared for it.
     */
    public List getLayoutBeforePostProcessing();
}
