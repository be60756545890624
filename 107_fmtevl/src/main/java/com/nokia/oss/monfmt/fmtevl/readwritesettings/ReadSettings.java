/*
 * Contract for restoring settings from a Properties object onto a desktop view. Implementations
 * are obtained from ReadWriteSettingsFactory.
 */
package com.nokia.oss.monfmt.fmtevl.readwritesettings;

import com.nokia.oss.monfmt.fmtevl.interfaces.DesktopViewInterface;

import java.util.Properties;

public interface ReadSettings {
  
  public void readSettings(
      final Properties inProperties, 
      final DesktopViewInterface desktopView,
      final boolean isStoreNavigationEvent);
  
}
