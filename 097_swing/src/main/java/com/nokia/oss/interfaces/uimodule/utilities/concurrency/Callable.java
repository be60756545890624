package com.nokia.oss.interfaces.uimodule.utilities.concurrency;

/**
 * A task that returns a result or throws; run through {@link FutureResult#setter(Callable)}.
 */
public interface Callable
{
    Object call()
    throws Exception;
}
