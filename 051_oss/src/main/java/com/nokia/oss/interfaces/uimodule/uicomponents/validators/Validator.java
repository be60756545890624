/*
 * Contract for checking whether a single value is acceptable.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.validators;

public interface Validator {
  public boolean isValid(Object objectToCheck);
}
