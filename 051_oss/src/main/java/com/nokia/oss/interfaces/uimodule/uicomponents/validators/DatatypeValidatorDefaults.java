/*
 * Registers timestamp and date validators into the map that every DatatypeValidator shares, so
 * call it before creating typed instances.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.validators;

import com.nokia.oss.desuic.uiclib.validators.DateValidator;
import com.nokia.oss.desuic.uiclib.validators.TimeStampValidator;

import java.sql.Timestamp;
import java.util.Date;

public class DatatypeValidatorDefaults {
  /**
   * Installs DateValidator and TimeStampValidator
   */
  public void installValidatorsFor(DatatypeValidator datatypeValidator) {
    datatypeValidator.registerValidator(Timestamp.class, new TimeStampValidator());
    // Timestamp extends Date, but lookup is exact-class, so each type needs its own entry.
    datatypeValidator.registerValidator(Date.class, new DateValidator());
  }
}
