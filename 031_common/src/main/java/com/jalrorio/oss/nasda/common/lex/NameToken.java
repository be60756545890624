/*
 * Wraps an identifier as a token whose equality, hash and string form all come from the name
 * alone, so equal names make equal map keys. A null name is rejected at construction.
 */
package com.jalrorio.oss.nasda.common.lex;

import com.jalrorio.oss.nasda.common.ValidateArgument;

/**
 * Identifier token. Name tokens with the same name are equal.
 */
public final class NameToken extends Token {
  public NameToken(String name) {
    ValidateArgument.notNull(name);
    myName = name;
  }

  public String getName() {
    return myName;
  }

  @Override
  public boolean equals(Object o) {
    return o == this || o instanceof NameToken && myName.equals(((NameToken) o).myName);
  }

  @Override
  public int hashCode() {
    return myName.hashCode();
  }

  @Override
  public String toString() {
    return myName;
  }

  private final String myName;
}
