/*
 * Holds the key fragments and the default index used to build every settings key. StringValue
 * supplies both the key pieces (FILTER and SEPARATOR) and the property names; IntValue supplies
 * index 0. The view readers and writers use index 0 for their top-level settings.
 */
package com.nokia.oss.monfmt.fmtevl.readwritesettings;

final class ReadWriteSettingsConstants {
  
  /**
   * File properties with string values
   * Each string value in file is identified using a property of type filter<filterIndex>-propertyKey
   */
  enum StringValue implements ConstantType {
    /**
     * These first two are joined by PropertyKeyUtils around the index rather than used as property
     * names.
     */
    SEPARATOR("-"),
    FILTER("filter"),
    DIALOG_TYPE("dialogType"),
    TOOL_NAME("toolName"),
    FILTER_ID("filterId"),
    HIDE_CORRELATED_ALARMS("hideCorrelatedAlarms"),
    FILTER_COMBOBOX_SIZE("filterComboBoxSize"),
    FILTER_NAME("filterName"),
    
    ALL_APPLIED_FILTERS_LENGTH("allAppliedFiltersLength"),
    INDIVIDUAL_APPLIED_FILTERS_LENGTH("individualAppliedFiltersLength"),
    
    ENTITY_TYPE_ID("entityTypeId"),
    ALARM_FILTER_NAME("alarmFilterName"),
    MANAGED_OBJECT_NAME("managedObjectName"),
    WORKING_SET_NAME("workingSetName"),
    /**
     * The constant names differ from the stored text here: ALARM_FILTER_PRIMARY_KEY is stored as
     * primaryKey and ALARM_FILTER_TYPE as filterType.
     */
    ALARM_FILTER_PRIMARY_KEY("primaryKey"),
    ALARM_FILTER_TYPE("filterType"),
    GID("gid"),
    DISTINGUISHED_NAME("distinguishedName"),
    ADAPTATION_ID("adaptationId"),
    ADAPTATION_RELEASE("adaptationRelease"),
    CLASS_ABBREVIATION("classAbbreviation"),
    INCLUDE_CHILDREN("includeChildren");
    
    private String value;
    
    StringValue(String value) {
      this.value = value;
    }
    
    public String value() {
      return value;
    }
  };
  
  /**
   * File property with integer values
   */
  enum IntValue implements ConstantType {
    /**
     * The view settings store dialog type, tool name, the hide-correlated flag and filter id under
     * this index.
     */
    DEFAULT_FILTER_INDEX(0);
    
    private int value;
    
    IntValue(int value) {
      this.value = value;
    }
    
    public int value() {
      return value;
    }
    
  };
  
  /**
   * Marker interface with no members that both enums implement.
   */
  interface ConstantType {
    
  }
  
  private ReadWriteSettingsConstants() {
    
  }
  
}
