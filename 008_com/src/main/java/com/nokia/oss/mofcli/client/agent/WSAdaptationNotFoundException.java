/*
 * Unchecked exception, a subtype of IllegalArgumentException, that can be built with or without a
 * message.
 */
package com.nokia.oss.mofcli.client.agent;

public class WSAdaptationNotFoundException extends IllegalArgumentException
{
    private static final long serialVersionUID = 1L;

    public WSAdaptationNotFoundException()
    {
    }

    public WSAdaptationNotFoundException(String msg)
    {
        super(msg);
    }

}
