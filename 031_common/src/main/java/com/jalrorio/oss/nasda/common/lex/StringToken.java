/*
 * Immutable string literal token. The constructor passes the value through
 * ValidateArgument.notNull before storing it, and both getValue and toString return that same
 * text.
 */
package com.jalrorio.oss.nasda.common.lex;

import com.jalrorio.oss.nasda.common.ValidateArgument;

public final class StringToken extends LiteralToken {

  public StringToken(String value) {
    ValidateArgument.notNull(value);
    myValue = value;
  }

  public String getValue() {
    return myValue;
  }

  @Override
  public String toString() {
    return myValue;
  }

  private final String myValue;
}
