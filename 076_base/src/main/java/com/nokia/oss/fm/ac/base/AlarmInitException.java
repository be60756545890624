/*
 * Subclass of RulException that adds no state or behaviour; its four constructors pass an optional
 * message and cause straight to the matching superclass constructors.
 */
package com.nokia.oss.fm.ac.base;

public class AlarmInitException extends RulException
{
  private static final long serialVersionUID = 1L;

  public AlarmInitException()
    {
        super();
    }

    public AlarmInitException(String msg)
    {
        super(msg);
    }

    public AlarmInitException(String msg, Throwable exp)
    {
        super(msg, exp);
    }

    public AlarmInitException(Throwable exp)
    {
        super(exp);
    }
}
