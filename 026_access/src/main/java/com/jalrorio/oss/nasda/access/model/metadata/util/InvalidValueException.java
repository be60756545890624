/*
 * Reports a value that cannot be read as a named datatype, building the message on demand from the
 * label and the Stringifier text of the value.
 */
package com.jalrorio.oss.nasda.access.model.metadata.util;

import com.jalrorio.oss.nasda.common.Stringifier;

/**
 * Exception thrown when value is in unexpected format.
 * 
 */
public class InvalidValueException extends IllegalArgumentException
{
    public InvalidValueException(String datatype, Object value, Throwable cause)
    {
        // The implicit no-argument super constructor leaves the cause unset, so initCause may set
        // it here, null included.
        initCause(cause);
        myDatatype = datatype;
        myValue = value;
    }

    public InvalidValueException(String datatype, Object value)
    {
        this(datatype, value, null);
    }

    public String getMessage()
    {
        return "datatype: " + myDatatype + ", value: " + Stringifier.valueOf(myValue);
    }

    protected String myDatatype;
    protected Object myValue;

    private static final long serialVersionUID = 1L;
}
