/*
 * Exception for a request that cannot be built, such as one with no command; it forwards its
 * arguments to RulException.
 */
package com.nokia.oss.fm.ac.base;

public class RequestException extends RulException {
  private static final long serialVersionUID = 1L;

  public RequestException() {
  }

  public RequestException(String msg) {
    super(msg);
  }

  public RequestException(String msg, Throwable exp) {
    super(msg, exp);
  }

  public RequestException(Throwable exp) {
    super(exp);
  }
}
