package com.nokia.oss.interfaces.scheduler;

/**
 *
 * General Exception raised by the application
 */

public class SchedulerException
    extends Exception
{
    public final static int ERR_UNSPECIFIED = 0;
    public final static int ERR_OBJECT_DOES_NOT_EXIST = 1;
    public final static int ERR_OBJECT_ALREADY_EXISTS = 2;
    private static final long serialVersionUID = 5939458791117185032L;
    /**
     * Stays ERR_UNSPECIFIED unless a constructor that takes a code, or setErrorCode, changes it.
     */
    private int errorCode = ERR_UNSPECIFIED;

    public SchedulerException()
    {
        super();
    }

    /**
     * Creates an instance of SchedulerException based on the cause of the
     * exception passed in the input
     * @param cause the cause
     */
    public SchedulerException(Exception cause)
    {
        // The message becomes cause.toString(). A null cause throws NullPointerException here.
        super(cause.toString(), cause);
    }

    /**
     * Creates an instance of SchedulerException with its errorCode set
     * @param errorCode the error code
     */
    public SchedulerException(int errorCode)
    {
        // No message is set, so getMessage returns null.
        setErrorCode(errorCode);
    }

    /**
     * Creates an instance of SchedulerException with an error
     * condition specified in the exception
     * @param errorCode the error code
     * @param msg the error message
     */
    public SchedulerException(int errorCode, String msg)
    {
        super(msg);
        setErrorCode(errorCode);
    }

    public SchedulerException(int errorCode, String msg, Exception cause)
    {
        super(msg, cause);
        setErrorCode(errorCode);
    }

    /**
     * Creates an instance of SchedulerException based on the
     * message passed in the input
     * @param msg Message
     */
    public SchedulerException(String msg)
    {
        super(msg);
    }

    /**
     * Creates an instance of SchedulerException
     * @param msg Description
     * @param cause the cause
     */
    public SchedulerException(String msg, Exception cause)
    {
        super(msg, cause);
    }

    /**
     * Returns the error condition raised in the scheduler system
     * @return the error condition encountered
     */
    public int getErrorCode()
    {
        return this.errorCode;
    }

    /**
     * Sets the error condition raised in the Scheduler.
     * @param errorCode the error code
     */
    public void setErrorCode(int errorCode)
    {
        // Any int is accepted. The value is not checked against the ERR_ constants.
        this.errorCode = errorCode;
    }
}
