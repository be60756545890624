package com.nokia.oss.interfaces.pemmanagement;

import com.nokia.oss.interfaces.pem.PEMApplicationException;

/**
 * This exception is thrown by an operation, when the given authorized object 
 * or in use in an another application. 
 * 
 *   
 **/

public class PEMObjectIsReadOnlyException extends PEMApplicationException {
  
  /**
   *  Serial version UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Creates a PEMObjectIsReadOnlyException instance with no message.
   */
  public PEMObjectIsReadOnlyException(){
    // Holds no state of its own. Each constructor passes its arguments unchanged to
    // PEMApplicationException.
    super();
  }

  /**
   * Creates a PEMObjectIsReadOnlyException instance with a message
   * @param message the exception message
   */
  public PEMObjectIsReadOnlyException (String message){
    super (message);
  }
  
  /**
   * Creates a PEMObjectIsReadOnlyException instance with a message and Throwable.
   * @param message The exception error message
   * @param cause   The exception cause
   */
  public PEMObjectIsReadOnlyException (String message, Throwable cause) {
    // Message and cause are both forwarded unchanged to the base class.
    super(message,cause);
  }
  
  /**
   * Creates a PEMObjectIsReadOnlyException instance with a Throwable.
   * @param cause   The exception cause
   */
  public PEMObjectIsReadOnlyException(Throwable cause) {
    super(cause);
  }
}
