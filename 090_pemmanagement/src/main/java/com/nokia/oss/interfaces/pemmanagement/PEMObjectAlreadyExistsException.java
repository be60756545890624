package com.nokia.oss.interfaces.pemmanagement;

import com.nokia.oss.interfaces.pem.PEMApplicationException;

/**
 * This exception is thrown by an operation, when the given authorized object 
 * already exists in the authorization system.
 * 
 *  
 **/
public class PEMObjectAlreadyExistsException extends PEMApplicationException {
  
  /**
   *  Serial version UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Creates a PEMObjectAlreadyExistsException instance with no message.
   */
  public PEMObjectAlreadyExistsException (){
    // Holds no state of its own. Each constructor hands message and cause unchanged to
    // PEMApplicationException, so they behave exactly as there.
    super();
  }
  
  /**
   * Creates a PEMObjectAlreadyExistsException instance with a message.
   * @param message the exception message.
   */
  public PEMObjectAlreadyExistsException (String message){
    super (message);
  }
  
  /** Creates a PEMObjectAlreadyExistsException instance with a message and Throwable.
   * @param message The exception error message
   * @param cause   The exception cause
   */
  public PEMObjectAlreadyExistsException (String message, Throwable cause) {
    // Message and cause are both forwarded unchanged to the base class.
    super (message, cause);
  }

  /** Creates a PEMObjectAlreadyExistsException instance with a Throwable.
   * @param cause   The exception cause
   */
  public PEMObjectAlreadyExistsException (Throwable cause) {
    super (cause);
  }
  
}
