/*
 * Checked exception ResourceComparator throws to report a detected mismatch.
 */
package com.nokia.oss.emf.util;

public class CompareException extends Exception {

  public CompareException() {
    super();
  }

  public CompareException(String message) {
    super(message);
  }
}
