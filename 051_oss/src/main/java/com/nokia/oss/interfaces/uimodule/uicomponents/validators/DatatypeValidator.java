/*
 * Picks a validator for each data type from one map that every instance shares. A no-arg instance
 * is only good for registering validators. A typed instance picks its delegate once, when it is
 * constructed.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.validators;

import java.util.HashMap;

public class DatatypeValidator implements Validator {
  static HashMap validators = new HashMap();
  private Validator validator = new IllegalStateValidator();

  public DatatypeValidator() {
  }

  /**
   * Lookup is by exact class, so a subclass of a registered type gets the always-true validator.
   * Validators registered after construction are not seen.
   */
  public DatatypeValidator(Class dataType) {
    if(hasValidatorFor(dataType))
      validator = (Validator) validators.get(dataType);
    else
      validator = new AllwaysValidReturningValidator();
  }

  public void registerValidator(Class dataType, Validator validator) {
    assertNotNull(validator);
    // Registering a type again replaces the earlier validator.
    validators.put(dataType, validator);
  }

  public boolean hasValidatorFor(Class dataType) {
    return validators.containsKey(dataType);
  }

  public boolean isValid(Object objectToCheck) {
    return validator.isValid(objectToCheck);
  }

  private void assertNotNull(Validator validator) {
    if(validator == null)
      throw new IllegalArgumentException("Null cannot be registered as a validator");
  }

  private final class IllegalStateValidator implements Validator {
    public boolean isValid(Object objectToCheck) {
      throw new IllegalStateException(
        "This method is supported only when instance is created with parameterized constructor.");
    }
  }

  private final class AllwaysValidReturningValidator implements Validator {
    public boolean isValid(Object objectToCheck) {
      return true;
    }
  }
}
