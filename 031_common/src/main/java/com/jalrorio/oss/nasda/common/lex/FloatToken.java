/*
 * Immutable single-precision literal token; toString gives the String.valueOf form of the stored
 * float.
 */
package com.jalrorio.oss.nasda.common.lex;

public class FloatToken extends LiteralToken {

  public FloatToken(float value) {
    myValue = value;
  }

  public float getValue() {
    return myValue;
  }

  @Override
  public String toString() {
    return String.valueOf(myValue);
  }

  private final float myValue;
}
