/*
 * Builds settings keys as the FILTER text, the filter index, the SEPARATOR text and then the
 * property name, so index 0 with "toolName" gives filter0-toolName. Any extra integer indexes are
 * appended straight after the name with no separator: FILTER_NAME with index 0 and extras 1 and 2
 * gives filter0-filterName12.
 */
package com.nokia.oss.monfmt.fmtevl.readwritesettings;

final class PropertyKeyUtils {
  
  private PropertyKeyUtils() {
    
  }
  
  public static StringBuilder formPropertyKey(
      final int filterIndex,
      final ReadWriteSettingsConstants.StringValue propertyName,
      final Integer ... indexesToAdd) {
    
    StringBuilder propertyKey = formPropertyKey(filterIndex, propertyName.value());
    
    for (Integer indexToAdd : indexesToAdd) {
      propertyKey.append(String.valueOf(indexToAdd));
    }
    
    return propertyKey;
  }

  public static StringBuilder formPropertyKey(
      final int filterIndex, 
      final String propertyName) {
    StringBuilder propertyKey = new StringBuilder();
    
    propertyKey.append(ReadWriteSettingsConstants.StringValue.FILTER.value());
    propertyKey.append(String.valueOf(filterIndex));
    propertyKey.append(ReadWriteSettingsConstants.StringValue.SEPARATOR.value());
    propertyKey.append(propertyName);
    return propertyKey;
  }
  
}
