package com.jalrorio.oss.nasda.access.model.metadata.util;

/**
 * Exception thrown when value does not match its declared datatype.
 * 
 */
public class InvalidDatatypeException extends InvalidValueException
{
    public InvalidDatatypeException(String datatype, Object value)
    {
        super(datatype, value);
    }

    /**
     * Datatype throws this only for non-null values; a null value would make this throw
     * NullPointerException.
     */
    public String getMessage()
    {
        return super.getMessage() + " (" + myValue.getClass().getName() + ')';
    }

    private static final long serialVersionUID = 1L;
}
