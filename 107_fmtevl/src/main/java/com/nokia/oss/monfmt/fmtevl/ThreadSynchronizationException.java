/*
 * Unchecked exception that carries another throwable as its cause.
 */
package com.nokia.oss.monfmt.fmtevl;

public class ThreadSynchronizationException extends RuntimeException {

    private static final long serialVersionUID = 4200141030620686503L;

    public ThreadSynchronizationException (Throwable e) {
       super (e);
    }
}
