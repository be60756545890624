package com.nokia.oss.monfmt.fmtevl.readwritesettings;

import com.nokia.oss.monfmt.fmtevl.interfaces.DesktopViewInterface;

import java.util.Properties;

/**
 * WriteSettings interface is used e.g. to write control settings to the properties file
 */
public interface WriteSettings {
  
  /**
   * Stores the settings of the given view into outProperties. The counterpart reader is
   * ReadSettings.readSettings.
   */
  public void writeSettings(final Properties outProperties, final DesktopViewInterface desktopView);
  
}
