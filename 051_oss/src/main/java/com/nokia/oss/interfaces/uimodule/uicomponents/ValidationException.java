package com.nokia.oss.interfaces.uimodule.uicomponents;

/**
 * Thrown if data is not valid.
 */
public class ValidationException extends Exception
{
    /**
     * Creates a new ValidationException with no detail
     * message.
     */
    public ValidationException()
    {
        // A checked exception, so callers must catch or declare it. This form leaves getMessage()
        // null.
        super();
    }

    /**
     * Creates a new ValidationException with the specified
     * detail message.
     *
     * @param s The detail message.
     */
    public ValidationException(String s)
    {
        super(s);
    }
} // class ValidationException
