package com.nokia.oss.desfis.filtif;

import javax.ejb.EJBException;

/**
 *  An exception that is used to wrap other exceptions into an EJBException. 
 *  The conversion is needed because all remote exceptions that are not declared 
 *  have to be converted into an EJBException and the other way round. 
 */
public class FilterServicesEJBException extends EJBException
{
    //--Constructors------------------------------------------------------------

    public FilterServicesEJBException(String msg)
    {
        super(msg);
    }

    public FilterServicesEJBException(Exception ex)
    {
        super("See nested exception about cause");
        // The cause is a converted copy, so the receiver gets the class name, message and stack
        // trace of ex.
        initCause(convertToFilterServicesSystemException(ex));
    }

    public FilterServicesEJBException(String msg, Exception ex)
    {
        super(msg);
        initCause(convertToFilterServicesSystemException(ex));
    }

    //--Private methods---------------------------------------------------------

    /**
     * Wraps the argument inside FilterServicesSystemException
     * except if the argument is already a FilterServicesEJBException
     */
    private Throwable convertToFilterServicesSystemException(Exception cause)
    {
        // An exception that was already wrapped is passed through, so it is not nested a second
        // time.
        if (cause instanceof FilterServicesEJBException)
        {
            return cause;
        }
        else
        {
            return new FilterServicesSystemException(cause);
        }
    }
}
