package com.nokia.oss.interfaces.uimodule.utilities.concurrency;

import java.lang.reflect.InvocationTargetException;

/**
 * The outcome of a computation done in another thread: a value or an exception. Readers wait in
 * {@link #get()} until one is set; the lock is this object, so subclasses may wait on it too.
 */
public class FutureResult
{
    private Object myValue;
    private InvocationTargetException myException;
    private boolean myReady;

    /**
     * Returns a task that runs the callable and sets its result, or its exception.
     */
    public Runnable setter(final Callable function)
    {
        return new Runnable()
        {
            public void run()
            {
                try
                {
                    set(function.call());
                }
                catch (Throwable t)
                {
                    setException(t);
                }
            }
        };
    }

    /**
     * Waits until the result is ready and returns it.
     * @throws InvocationTargetException wrapping the exception that was set instead of a value
     */
    public synchronized Object get()
    throws InterruptedException, InvocationTargetException
    {
        while (!myReady)
        {
            wait();
        }

        if (myException != null)
        {
            throw myException;
        }

        return myValue;
    }

    public synchronized void set(Object value)
    {
        myValue = value;
        myReady = true;
        notifyAll();
    }

    public synchronized void setException(Throwable exception)
    {
        myException = new InvocationTargetException(exception);
        myReady = true;
        notifyAll();
    }

    public synchronized InvocationTargetException getException()
    {
        return myException;
    }

    public synchronized boolean isReady()
    {
        return myReady;
    }

    /**
     * Forgets value, exception and readiness, so the result can be computed again.
     */
    public synchronized void clear()
    {
        myValue = null;
        myException = null;
        myReady = false;
    }
}
