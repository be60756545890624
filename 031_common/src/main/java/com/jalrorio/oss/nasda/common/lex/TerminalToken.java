/*
 * Fixed-symbol token whose text toString returns. Since equals is not overridden, tokens match by
 * instance, so the tokenizer shares constants.
 */
package com.jalrorio.oss.nasda.common.lex;

import com.jalrorio.oss.nasda.common.ValidateArgument;

public final class TerminalToken extends Token {

  public TerminalToken(String value) {
    ValidateArgument.notNull(value);
    myValue = value;
  }

  @Override
  public String toString() {
    return myValue;
  }

  private final String myValue;
}
