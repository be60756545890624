package com.nokia.oss.interfaces.pemmanagement;

import com.nokia.oss.interfaces.pem.PEMApplicationException;

/**
 * This exception is thrown by an operation, when the given authorized object 
 * is not assigned. 
 * 
 *   
 **/

public class PEMObjectNotAttachedException extends PEMApplicationException {

  /**
   *  Serial version UID.
   */
  private static final long serialVersionUID = 1L;
  
  /**
   * Creates a PEMObjectNotAttachedException instance with no message.
   */
  public PEMObjectNotAttachedException() {
    // Holds no state of its own. Each constructor passes its arguments unchanged to
    // PEMApplicationException.
    super();
  }
  /**
   * Creates a PEMObjectNotAttachedException instance with a message
   * @param message the exception message
   */
  public PEMObjectNotAttachedException (String message){
    super (message);
  }
  
  /**
   * Creates a PEMObjectNotAttachedException instance with a message and Throwable.
   * @param message The exception error message
   * @param cause   The exception cause
   */
  public PEMObjectNotAttachedException (String message, Throwable cause) {
    // Message and cause are both forwarded unchanged to the base class.
    super (message, cause);
  }

  /**
   * Creates a PEMObjectNotAttachedException instance with a Throwable.
   * @param cause   The exception cause
   */
  public PEMObjectNotAttachedException (Throwable cause) {
    super (cause);
  }
}
