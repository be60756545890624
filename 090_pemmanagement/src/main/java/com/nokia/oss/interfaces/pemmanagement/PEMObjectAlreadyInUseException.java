package com.nokia.oss.interfaces.pemmanagement;

import com.nokia.oss.interfaces.pem.PEMApplicationException;

/**
 * This exception is thrown by an operation, when the given authorized object or 
 * authorized operation is in use for the requested operation. 
 * 
 *   
 **/

public class PEMObjectAlreadyInUseException extends PEMApplicationException {

  /**
   *  Serial version UID.
   */
  private static final long serialVersionUID = 1L;
  
  /**
   * Creates a PEMObjectAlreadyInUseException instance with no message.
   */
  public PEMObjectAlreadyInUseException(){
    // Holds no state of its own. Each constructor hands message and cause unchanged to
    // PEMApplicationException, so they behave exactly as there.
    super();
  }
  /**
   * Creates a PEMObjectAlreadyInUseException instance with a message.
   * @param message the exception message.
   */
  public PEMObjectAlreadyInUseException (String message){
    super (message);
  }
  
  
  /**
   * Creates a PEMObjectAlreadyInUseException instance withe a Message and Throwable.
   * @param message the exception message.
   * @param cause   The exception cause
   */
  public PEMObjectAlreadyInUseException (String message, Throwable cause){
    // Message and cause are both forwarded unchanged to the base class.
    super (message, cause);
  }
  
  /**
   * Creates a PEMObjectAlreadyInUseException instance with a Throwable.
   * @param cause   The exception cause
   */
  public PEMObjectAlreadyInUseException (Throwable cause) {
    super (cause);
  }
}
