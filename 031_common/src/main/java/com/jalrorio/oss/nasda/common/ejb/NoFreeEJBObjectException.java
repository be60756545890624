package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.SystemException;

/**
 * Thrown in case a requested EJB session object is not available.<br>
 * Extends {@link SystemException}.
 */
public class NoFreeEJBObjectException
    extends
        SystemException
{
    private static final long serialVersionUID = 1L;

    /**
     * Constructs an {@link NoFreeEJBObjectException} with the specified cause and a
     * detail message of
     * <code>"no free EJB session object is available"</code>.
     *
     * @param cause
     *        The cause of the error.
     */
    public NoFreeEJBObjectException(Throwable cause)
    {
        super("no free EJB session object is available", cause);
    }
}
