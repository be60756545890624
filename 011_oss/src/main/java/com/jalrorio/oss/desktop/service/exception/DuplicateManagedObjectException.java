package com.jalrorio.oss.desktop.service.exception;

/**
 * The exception thrown from Desktop Services, when duplicated managed objects are encountered.
 * 
 */
public class DuplicateManagedObjectException
    extends DesktopServiceException
{

    /**
     * Same value as in DesktopServiceException. The check applies per class, so changing it only
     * breaks reading stored instances of this class.
     */
    private static final long serialVersionUID = 5796008094949900458L;

    /**
     * Constructor.
     * 
     * @param message
     *            message
     * @param throwable
     *            throwable
     */
    public DuplicateManagedObjectException(String message, Throwable throwable)
    {
        super(message, throwable);
    }

    /**
     * Constructor.
     * 
     * @param throwable
     *            throwable
     */
    public DuplicateManagedObjectException(Throwable throwable)
    {
        super(throwable);
    }

    /**
     * Constructor.
     * 
     * @param message
     *            message
     */
    public DuplicateManagedObjectException(String message)
    {
        super(message);
    }

}
