package com.nokia.oss.pem.gui.common;

/**
 * Unchecked wrapper that keeps its cause in its own field, not in Throwable's cause chain.
 */
public class PEMGUINestedRuntimeException extends RuntimeException {

  /**
   * Transient, so the cause is lost when the exception is serialized.
   */
  private transient Throwable myCause = null;

  /**
   * Construct this exception without any details.
   */
  public PEMGUINestedRuntimeException() {
  }
  /**
   * Construct this exception with a cause that describes the real problem.
   *
   * @param cause The actual cause for this exception.
   */
  public PEMGUINestedRuntimeException(Throwable cause) {
    // The message stays null here; only getCause exposes the wrapped problem.
    myCause = cause;
  }
  /**
   * Construct this exception with a message that describes the problem.
   *
   * @param message A description of this problem.
   */
  public PEMGUINestedRuntimeException(String message) {
    super(message);
  }
  /**
   * Construct this exception with a message that describes the problem
   * and an underlying cause that describes the real problem.
   *
   * @param message A description of this problem.
   * @param cause The actual cause for this exception.
   */
  public PEMGUINestedRuntimeException(String message, Throwable cause) {
    super(message);
    myCause = cause;
  }
  /**
   * Get this exception's underlying cause, if any.
   *
   * @return Throwable The underlying cause.
   */
  public Throwable getCause() {
    return myCause;
  }
  public void printStackTrace() {
    printStackTrace(System.err);
  }
  /**
   * Prints this trace first, then the cause's trace after a "Caused by: " prefix.
   */
  public void printStackTrace(java.io.PrintStream ps) {
    super.printStackTrace(ps);
    if (myCause != null) {
      ps.print("Caused by: ");
      myCause.printStackTrace(ps);
    }
  }

  public void printStackTrace(java.io.PrintWriter pw) {
    super.printStackTrace(pw);
    if (myCause != null) {
      pw.print("Caused by: ");
      myCause.printStackTrace(pw);
    }
  }
} // PEMGUINestedRuntimeException
