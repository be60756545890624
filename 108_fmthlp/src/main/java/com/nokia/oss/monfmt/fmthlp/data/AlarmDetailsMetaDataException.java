/*
 * An unchecked exception that carries both a message and the underlying cause.
 */
package com.nokia.oss.monfmt.fmthlp.data;

public class AlarmDetailsMetaDataException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public AlarmDetailsMetaDataException(String message, Exception exception)
    {
        super(message, exception);
    }
}
