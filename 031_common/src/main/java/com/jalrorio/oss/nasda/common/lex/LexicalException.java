/*
 * Unchecked tokenizer error, so callers of readToken need not declare it, carrying a message or a
 * cause.
 */
package com.jalrorio.oss.nasda.common.lex;

public class LexicalException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public LexicalException(String msg) {
    super(msg);
  }

  public LexicalException(Throwable cause) {
    super(cause);
  }
}
