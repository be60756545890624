/*
 * Contract for checking one value; true means the value is acceptable.
 */
package com.nokia.oss.desfil.flclie.validator;

public interface Validator {
  boolean validate(Object value);
}
