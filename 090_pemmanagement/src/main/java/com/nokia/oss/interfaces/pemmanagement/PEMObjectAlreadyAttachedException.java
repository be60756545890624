package com.nokia.oss.interfaces.pemmanagement;

import com.nokia.oss.interfaces.pem.PEMApplicationException;

/**
 * This exception is thrown by an operation, when a given authorized object 
 * is already assigned to the context.  
 * 
 *   
 **/
public class PEMObjectAlreadyAttachedException extends PEMApplicationException {
  /**
   * Kept at 1L; changing it stops previously serialized instances from deserializing.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Creates a PEMObjectAlreadyAttachedException instance with no message.
   */
  public PEMObjectAlreadyAttachedException (){
    // Holds no state of its own. Every constructor passes its arguments unchanged to
    // PEMApplicationException.
    super();
  }
  
  /**
   * Creates a PEMObjectAlreadyAttachedException instance with a message
   * @param message the exception message
   */
  public PEMObjectAlreadyAttachedException (String message){
    super (message);
  }
  
  /**
   * Creates a PEMObjectAlreadyAttachedException instance with message and Throwable.
   * @param message the exception message
   * @param cause   The exception cause
   */
  public PEMObjectAlreadyAttachedException (String message, Throwable cause) {
    super (message, cause);
   }
 
  
  /**
   * Creates a PEMObjectAlreadyAttachedException instance with the Throwable.
   * @param cause   The exception cause
   */
  public PEMObjectAlreadyAttachedException (Throwable cause) {
    super (cause);
  }
  
}
