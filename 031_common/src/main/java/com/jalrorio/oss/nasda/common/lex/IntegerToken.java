/*
 * Immutable integer literal token stored as a long, so values beyond int range keep full
 * precision.
 */
package com.jalrorio.oss.nasda.common.lex;

public class IntegerToken extends LiteralToken {

  public IntegerToken(long value) {
    myValue = value;
  }

  public long getValue() {
    return myValue;
  }

  @Override
  public String toString() {
    return String.valueOf(myValue);
  }

  private final long myValue;
}
