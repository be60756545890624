package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.util.EventListener;

/**
 * Defines the interface for an object that validates data.
 * Derived of a EventListener so, that the EventObject, can be 
 * distribute over wellknown and approved channels.
 */
public interface ValidationListener extends EventListener
{

  /**
   * Validate the data
   * @param e ValidationEvent
   * @exception ValidationException invalid Data.
   * Wrong Entry
   * Exception Text
   */
  public void validate(ValidationEvent e) throws ValidationException;
}
