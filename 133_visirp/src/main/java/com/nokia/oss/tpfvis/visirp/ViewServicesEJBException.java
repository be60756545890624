package com.nokia.oss.tpfvis.visirp;

import javax.ejb.EJBException;

/**
 * Exception that is sent up to calling exception.
 */
public class ViewServicesEJBException extends EJBException
{

  /**
   * Creates an instance of EJBException.
   *
   * @param msg The caught exception's toString().
   */
  public ViewServicesEJBException(final String msg)
  {
    super(msg);
  }
  
  /**
   * Creates an instance of EJBException.
   *
   * @param ex The caught exception.
   */
  public ViewServicesEJBException(final Exception ex) 
  {
    // The fixed text sends readers to the cause. The cause is always a
    // ViewServicesSystemException.
    super("See nested exception about cause");
    initCause(convertToViewServicesSystemException(ex));
  }  

  /**
   * Creates an instance of EJBException with additional message and cause exception.
   *
   * @param msg Additional message
   * @param ex The caught exception.
   */
  public ViewServicesEJBException(final String msg, final Exception ex) 
  {
    super(msg);
    initCause(convertToViewServicesSystemException(ex));
  }
  
  /**
   * Prevents double wrapping. An existing ViewServicesSystemException becomes the cause as it is,
   * and any other exception is wrapped so its class name and message are kept.
   */
  private Throwable convertToViewServicesSystemException(final Exception ex)
  {
    if (ex instanceof ViewServicesSystemException) 
    { 
     return ex;
    } 
    else 
    {
     return new ViewServicesSystemException(ex);
    }
  }
}
