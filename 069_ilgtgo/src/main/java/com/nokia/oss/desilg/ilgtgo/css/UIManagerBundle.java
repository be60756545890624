package com.nokia.oss.desilg.ilgtgo.css;

import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.UIManager;

/**
 * ResourceBundle implementation deferring calls to the UIManager.
 * This resource bundle is used to be able to use the UIManager keys
 * in a ResourceLoader.
 */
public class UIManagerBundle extends ResourceBundle {

  // ////////////////////////////////////////////////////////// RESOURCES ////

  private static UIManagerBundle theUIManagerBundle;

  /**
   * Return the default bundle.
   * @return the default bundle instance.
   */
  public static ResourceBundle getDefaultBundle() {
    if (theUIManagerBundle == null)
      theUIManagerBundle = new UIManagerBundle();
    return theUIManagerBundle;
  }

  // ///////////////////////////////////////////////////////////// GETTERS ///

  public Enumeration getKeys() {
    // Keys come from the current UIManager defaults, so they follow the installed look and feel.
    return UIManager.getDefaults().keys();
  }

  protected Object handleGetObject(String key) {
    // Returns null for an unknown key, which makes getObject throw MissingResourceException.
    return UIManager.get(key);
  }
}
