/*
 * Checked exception that keeps a cause in its own settable field rather than as Throwable's cause.
 */
package com.nokia.oss.fms.fmsfmi;

public class FmOperationClientException extends Exception {

  private Exception exception;

  public Exception getException() {
    return exception;
  }

  public FmOperationClientException(Exception exe) {
    super(MESSAGE);
    this.exception = exe;
  }

  public FmOperationClientException(Exception exe, String message) {
    super(MESSAGE);
    this.exception = exe;
    this.message = message;
  }

  /**
   * Returns only the field set by the two-argument constructor; after the one-argument constructor
   * this is null, not the fixed text passed to super.
   */
  public String getMessage() {
    return message;
  }

  private String message;

  private static final long serialVersionUID = 1L;

  private static final String MESSAGE = "ProgressTracker: Unable To Call OperationStarterSessionBean ";

  public void setException(Exception exe) {
    this.exception = exe;
  }
}
