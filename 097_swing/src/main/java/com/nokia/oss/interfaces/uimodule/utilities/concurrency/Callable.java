package com.nokia.oss.interfaces.uimodule.utilities.concurrency;

/**
 * A task that returns a value or throws; run by the <CODE>Runnable</CODE>
 * that {@link FutureResult#setter(Callable)} makes.
 */
public interface Callable
{
    Object call ()
        throws Exception;
}
