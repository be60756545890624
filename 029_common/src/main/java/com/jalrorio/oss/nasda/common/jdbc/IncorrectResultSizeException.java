/*
 * Thrown when a single-row query returns more than one row.
 */
package com.jalrorio.oss.nasda.common.jdbc;

public class IncorrectResultSizeException extends RuntimeException {

  private static final long serialVersionUID = 1L;
  
  public IncorrectResultSizeException(String msg) {
    super(msg);
  }
}
