/*
 * Unit of work that RetriableTask may invoke several times.
 */
package com.nokia.oss.interfaces.uimodule.utilities.connection.retry;

public interface RetryCallable<V> {

    public V call() throws ConnectionLossException;

}
