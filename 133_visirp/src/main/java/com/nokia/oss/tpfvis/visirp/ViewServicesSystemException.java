package com.nokia.oss.tpfvis.visirp;

import java.sql.SQLException;

/**
 * Internal exception that is used inside views plugin code, and which is wrapped to 
 * ViewServicesEJBException, and sent up to calling layer. Carries all attributes 
 * from ViewServicesEJBException.
 */
public class ViewServicesSystemException extends RuntimeException
{
  private String message;
  private String causeClassName;
  private String messageOfCause;

  /**
   * Creates an instance of ViewServicesSystemException.
   *
   * @param msg String message
   */
  public ViewServicesSystemException(String msg) 
  {
    super(msg);
    message = msg;
  }

  /**
   * Creates an instance of ViewServicesSystemException.
   *
   * @param ex Caught exception.
   */
  public ViewServicesSystemException(Throwable ex) 
  {
    // Leaves message empty. toString then shows, for example, "ViewServicesSystemException:
    // (caused by java.io.IOException: disk)" after the package, with two spaces.
    this("", ex);
  }

  /**
   * Creates an instance of ViewServicesSystemException with additional message 
   * and cause exception.
   *
   * @param msg Additional message.
   * @param ex Caught exception.
   */
  public ViewServicesSystemException(String msg, Throwable ex) 
  {
    message = msg;
    // A null message from the cause is stored as "", so getMessage does not return null for
    // exceptions built this way.
    messageOfCause = ex.getMessage() != null ? ex.getMessage() : "";
    causeClassName = ex.getClass().getName();

    // Only ViewServicesSystemException ever becomes a cause. Other exceptions lend just their
    // stack trace, class name and message, and their own causes are converted the same way down
    // the chain.
    if (ex instanceof ViewServicesSystemException) 
    {
      // initCause saves stacktrace, and getCause method gets cause
      initCause(ex);
    }
    else
    {
      // Set stackTrace from cause
      setStackTrace(ex.getStackTrace());
      // Cause also may have nested cause
      if (ex.getCause() != null) 
      {
        // initCause saves stacktrace, and getCause method gets cause
        initCause(new ViewServicesSystemException(ex.getCause()));
      }
    }
  }

  /**
   * msg must not be null, since toString is called on it.
   */
  public ViewServicesSystemException(StringBuffer msg, SQLException e) 
  {
	  this(msg.toString(), e);
  }


  /**
   * Returns the message of the cause of this exception.
   */
  @Override
  public String getMessage() 
  {
    // Returns the message of the cause, not the msg given. The constructor taking only a String
    // never sets it, so the result is null there.
    return messageOfCause;
  }

  @Override
  public String toString() 
  {
    // Example: message "load" and a cause java.sql.SQLException with message "timeout" give
    // "...ViewServicesSystemException: load (caused by java.sql.SQLException: timeout)".
    String optMessageOfCause = (messageOfCause != null && messageOfCause.length() > 0 ? 
                                ": " + messageOfCause : "");
    String causeString = " (caused by " + causeClassName + optMessageOfCause + ")";
    return this.getClass().getName() + ": " + message + causeString;
  }
}
