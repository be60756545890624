package com.nokia.oss.interfaces.scheduler;

/**
 *
 * ObjectAlreadyExistsException is thrown if Object already exists
 */

public class ObjectAlreadyExistsException
    extends SchedulerException
{
    private static final long serialVersionUID = -9172914847770335846L;

    public ObjectAlreadyExistsException()
    {
        // Always carries ERR_OBJECT_ALREADY_EXISTS, so a handler can test getErrorCode instead of
        // the class.
        super(ERR_OBJECT_ALREADY_EXISTS);
    }

    /**
     * Creates an Instance of ObjectAlreadyExistsException
     *@param msg Message
     */
    public ObjectAlreadyExistsException(String msg)
    {
        // Keeps the same error code and adds the message.
        super(ERR_OBJECT_ALREADY_EXISTS, msg);
    }
}
