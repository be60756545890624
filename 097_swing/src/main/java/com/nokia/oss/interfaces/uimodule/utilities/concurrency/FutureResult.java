package com.nokia.oss.interfaces.uimodule.utilities.concurrency;

import java.lang.reflect.InvocationTargetException;

/**
 * A result that one thread sets, by value or by exception, and others wait
 * for. All methods lock on the instance; waiting callers are woken when the
 * result becomes ready.
 */
public class FutureResult
{
    // -----------------------------------------------------------------------
    // Variables
    // -----------------------------------------------------------------------
    private Object myValue;
    private boolean myReady;
    private InvocationTargetException myException;

    // -----------------------------------------------------------------------
    // FutureResult methods - public
    // -----------------------------------------------------------------------
    /**
     * Returns a runnable that calls the callable and sets its value as the
     * result, or its exception when it throws.
     */
    public Runnable setter (final Callable callable)
    {
        return new Runnable()
            {
                public void run ()
                {
                    try
                    {
                        set(callable.call());
                    }
                    catch (Throwable exception)
                    {
                        setException(exception);
                    }
                }
            };
    }

    /**
     * Waits until the result is ready and returns it.
     *
     * @throws InvocationTargetException    holding the exception that was set
     */
    public synchronized Object get ()
        throws InterruptedException, InvocationTargetException
    {
        while (!myReady)
        {
            wait();
        }

        return doGet();
    }

    /**
     * Sets the value and wakes the waiting callers. An exception set before
     * stays and is what {@link #get()} throws.
     */
    public synchronized void set (Object value)
    {
        myValue = value;
        myReady = true;
        notifyAll();
    }

    /**
     * Sets the exception, wrapped, and wakes the waiting callers.
     */
    public synchronized void setException (Throwable exception)
    {
        myException = new InvocationTargetException(exception);
        myReady = true;
        notifyAll();
    }

    /**
     * Returns the exception that was set, or <CODE>null</CODE>.
     */
    public synchronized InvocationTargetException getException ()
    {
        return myException;
    }

    public synchronized boolean isReady ()
    {
        return myReady;
    }

    /**
     * Forgets the value and the exception, so the result can be set again.
     */
    public synchronized void clear ()
    {
        myValue = null;
        myException = null;
        myReady = false;
    }

    // -----------------------------------------------------------------------
    // FutureResult methods - protected
    // -----------------------------------------------------------------------
    protected Object doGet ()
        throws InvocationTargetException
    {
        if (myException != null)
        {
            throw myException;
        }

        return myValue;
    }
}
