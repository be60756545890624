package com.nokia.oss.desfis.filtif;

/**
 *  An exception that is used to get a distributed protocol capable 
 *  exception to another server domain. Allows to transfer a stack trace  
 *  of each domain to get an idea what happens on the client or server side. 
 */
public class FilterServicesSystemException extends RuntimeException
{
    //--Members-----------------------------------------------------------------
    
    private String message;
    /**
     * The cause's class and message are held as strings, so the receiver does not need the cause's
     * class.
     */
    private String causeClassName;
    private String messageOfCause;

    //--Constructors------------------------------------------------------------
    
    public FilterServicesSystemException(Throwable cause)
    {
        this("", cause);
    }

    /**
     * Constructor
     * @param msg message that is attached to the cause
     * @param cause  an exception typically thrown by another component/tier. 
     */
    public FilterServicesSystemException(String msg, Throwable cause)
    {
        message = msg;
        messageOfCause = (cause.getMessage() != null) ? cause.getMessage() : "";
        causeClassName = cause.getClass().getName();
        if (cause instanceof FilterServicesSystemException)
        {
            // This exception is already converted, so it is chained as it is.
            initCause(cause);
        }
        else
        {
            // Takes over the cause's trace, so the trace shows where the cause was thrown rather
            // than this constructor.
            setStackTrace(cause.getStackTrace());
            if (cause.getCause() != null)
            {
                // Converts nested causes recursively, so every link in the chain is this type.
                initCause(new FilterServicesSystemException(cause.getCause()));
            }
        }
    }

    //--Public methods----------------------------------------------------------
    
    public String getMessage()
    {
        // Returns the cause's message, not msg, which appears only in toString.
        return messageOfCause;
    }
    
    /**
     * Creates a string about that exception. The string contains the class of
     * this exception, the given message and the class and message of the nested cause.  
     */
    public String toString()
    {
        // With msg "load" and an IOException saying "disk", the result ends ": load (caused by
        // java.io.IOException: disk)".
        String optMessageOfCause = (messageOfCause.length() > 0) ? ": " + messageOfCause : "";
        String causeString = " (caused by " + causeClassName + optMessageOfCause + ")";
        return getClass().getName() + ": " + message + causeString;
    }
}
