/*
 * Checked exception for a failed OES state change, either wrapping a cause under a fixed message
 * or carrying only a caller's message.
 */
package com.nokia.oss.mwsuite.adaptmgr.irp;

public class ChangeOesStateException extends Exception {
  private static final long serialVersionUID = 1L;

  private static final String MESSAGE = "Change Oes State threw an exception.";

  public ChangeOesStateException(Throwable throwable) {
    super(MESSAGE, throwable);
  }

  public ChangeOesStateException(String message) {
    super(message);
  }
}
