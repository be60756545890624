package com.nokia.oss.interfaces.scheduler;

/**
 * Indicates a system-level failure in the scheduler implementation
 *
 */
public class SchedulerSystemException
    extends RuntimeException
{
    /**
     * Unchecked, unlike SchedulerException, so methods need not declare it and callers need not
     * catch it.
     */
    private static final long serialVersionUID = 2212912584946594430L;

    /**
     * Default constructor
     *
     */
    public SchedulerSystemException()
    {
        super();
    }

    /**
     * Constructor that takes a message input
     * @param message the message
     */
    public SchedulerSystemException(String message)
    {
        super(message);
    }

    /**
     * Constructor that takes a Message and an Exception cause as inputs
     * @param message the message
     * @param cause the cause
     */
    public SchedulerSystemException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * Constructor that takes an Exception cause as input
     * @param cause the exception cause
     */
    public SchedulerSystemException(Throwable cause)
    {
        // When cause is non-null, the message becomes cause.toString().
        super(cause);
    }
}
