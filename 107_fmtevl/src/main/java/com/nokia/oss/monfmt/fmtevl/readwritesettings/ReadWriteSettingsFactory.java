/*
 * Chooses a settings reader or writer from a Class token. DesktopViewInterface gives the view
 * implementations, and NavigationEvent gives the navigation-event ones. Any other class is
 * rejected with IllegalArgumentException.
 */
package com.nokia.oss.monfmt.fmtevl.readwritesettings;

import com.nokia.oss.monfmt.fmtevl.interfaces.DesktopViewInterface;

import org.netbeans.api.bookmarks.NavigationEvent;

public final class ReadWriteSettingsFactory {

  private ReadWriteSettingsFactory() {
    
  }
  
  public static ReadSettings getReadSettings(final Class<?> classValue) {
    
    // Classes are matched by exact name, so an implementing class or subclass falls through to the
    // exception. A null classValue fails with NullPointerException at getName().
    if (DesktopViewInterface.class.getName().equals(classValue.getName())) {
      return new ViewReadSettings();
      
    } else if (NavigationEvent.class.getName().equals(classValue.getName())) {
      return new NavigationEventReadSettings();
      
    } else {
      throw new IllegalArgumentException(
          "Cannot create read setting instance, unknown class value: " + classValue);
    }
  }
  
  public static WriteSettings getWriteSettings(final Class<?> classValue) {
    
    // Uses the same name matching as getReadSettings, so a class accepted for reading is also
    // accepted for writing.
    if (DesktopViewInterface.class.getName().equals(classValue.getName())) {
      return new ViewWriteSettings();
      
    } else if (NavigationEvent.class.getName().equals(classValue.getName())) {
      return new NavigationEventWriteSettings();
      
    } else {
      throw new IllegalArgumentException(
          "Cannot create write setting instance, unknown class value: " + classValue);
    }
  } 
}
