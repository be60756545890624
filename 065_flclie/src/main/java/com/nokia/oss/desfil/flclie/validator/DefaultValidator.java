/*
 * Fallback validator whose validate accepts every value, including null.
 */
package com.nokia.oss.desfil.flclie.validator;

public class DefaultValidator implements Validator {

  @Override
  public boolean validate(Object value) {
    return true;
  }
}
