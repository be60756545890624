/*
 * Stores values in Properties under keys built by PropertyKeyUtils, so a value written here is
 * found by ReadSettingsUtils with the same index, name and extra indexes. setProperty replaces any
 * earlier value under that key.
 */
package com.nokia.oss.monfmt.fmtevl.readwritesettings;

import com.nokia.oss.monfmt.fmtevl.util.UtilityConsts;

import java.util.Properties;

final class WriteSettingsUtils {
  
  private WriteSettingsUtils() {
    
  }
  
  public static void writeProperty(
      final Properties outProperties,
      final int filterIndex,
      final ReadWriteSettingsConstants.StringValue propertyName, 
      final String propertyValue) {
    
    writeProperty(outProperties, filterIndex, propertyName.value(), propertyValue);
  }
  
  private static void writeProperty(
      final Properties outProperties,
      final int filterIndex,
      final String filterName, 
      final String propertyValue) {

    StringBuilder propertyKey = PropertyKeyUtils.formPropertyKey(filterIndex, filterName);
    outProperties.setProperty(propertyKey.toString(), propertyValue);
  }
  
  public static void writeProperty(
      final Properties outProperties, 
      final int filterIndex,
      final ReadWriteSettingsConstants.StringValue propertyKeyName, 
      final String propertyValue, 
      final Integer ... indexesToAdd) {
    // With FILTER_NAME, index 1 and extra index 3, the value is stored under filter1-filterName3.
    StringBuilder propertyKey = PropertyKeyUtils.formPropertyKey(filterIndex, propertyKeyName, indexesToAdd);
    outProperties.setProperty(propertyKey.toString(), propertyValue);
  }
  
  /**
   * Only filter mode 1 changes the name. In every other mode, toolOrFilterName is written
   * unchanged.
   */
  public static void writeToolOrFilterNameProperty(
      final Properties outProperties,
      final int filterIndex,
      final ReadWriteSettingsConstants.StringValue filterName, 
      final String defaultFilterName,
      final String toolOrFilterName,
      final int filterMode) {
    
    String filterNameToWrite = toolOrFilterName;
    
    // In filter mode 1 only the part before the first ", " is stored, or the default name for quick filters
    if (filterMode == 1) {
      if (toolOrFilterName.startsWith(UtilityConsts.QUICK_FILTER_SYMBOL)) {
        // A name that starts with the quick filter symbol is not stored; the default filter name
        // is written in its place.
        filterNameToWrite = defaultFilterName;
      } else {
        // "A, B" is stored as "A". A name with no ", " makes indexOf return -1, and substring then
        // throws StringIndexOutOfBoundsException.
        filterNameToWrite = toolOrFilterName.substring(0, toolOrFilterName.indexOf(", "));
      }
    }
    
    writeProperty(outProperties, filterIndex, filterName, filterNameToWrite);
  }
}
