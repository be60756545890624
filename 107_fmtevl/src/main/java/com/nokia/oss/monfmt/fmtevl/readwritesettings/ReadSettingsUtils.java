/*
 * Reads stored values by building the key with PropertyKeyUtils and passing it to
 * Properties.getProperty. A read therefore returns null when that exact key was never written.
 */
package com.nokia.oss.monfmt.fmtevl.readwritesettings;

import java.util.Properties;

final class ReadSettingsUtils {
  
  private ReadSettingsUtils() {
    
  }
  
  public static String readProperty(
      final Properties inProperties, 
      final int filterIndex, 
      final ReadWriteSettingsConstants.StringValue propertyKeyName) {

    // Unwraps the enum to its stored text, so DIALOG_TYPE at index 0 reads key filter0-dialogType.
    return readProperty(inProperties, filterIndex, propertyKeyName.value());
  }
  
  private static String readProperty(
      final Properties inProperties, 
      final int filterIndex, 
      final String propertyName) {
    
    StringBuilder propertyKey = PropertyKeyUtils.formPropertyKey(filterIndex, propertyName);
    return inProperties.getProperty(propertyKey.toString());
  }
  
  /**
   * The extra indexes go straight onto the key, so TOOL_NAME at index 2 with index 4 reads
   * filter2-toolName4.
   */
  public static String readProperty(
      final Properties inProperties, 
      final int filterIndex, 
      final ReadWriteSettingsConstants.StringValue propertyKeyName, 
      final Integer ... indexesToAdd) {
    StringBuilder propertyKey = PropertyKeyUtils.formPropertyKey(filterIndex, propertyKeyName, indexesToAdd);
    return inProperties.getProperty(propertyKey.toString());
  }

}
