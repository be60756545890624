package com.jalrorio.oss.nasda.common.util;

/**
 * This class is used to keep a referenced object until it expired. After a timeout a cached object will expired.
 * 
 */
public class ExpirableReference<T> {
    /**
     * Creates a expirable reference with specified timeout and
     * initialize the cache object reference to null.
     *
     * @param timeout The timeout period for the reference.
     */
    public ExpirableReference(long timeout) {
        // Zero and negative timeouts are rejected.
        if ( timeout <= 0) {
            throw new IllegalArgumentException("Timeout interval must be greater than 0. timeout=" + timeout);
        }
        
        myTimeout = timeout;
        myObject = null;
        myTimestamp = 0;
    }

    /**
     * Returns the cache object. If cache object has expired returns null.
     *
     * @return The cache object or null
     */

    public synchronized T getObject() {
        // An empty reference is returned without a timestamp check.
        if ( myObject == null) {
            return myObject;
        }

        long currentTime = System.currentTimeMillis();
        // Strictly greater, so an object set at t=0 with timeout 1000 is returned through t=1000
        // and is null from t=1001.
        if( currentTime - myTimestamp > myTimeout) {
            setObject( null);
        }

        return myObject;
    }

    /**
     * Assign the cache object and set the timestamp.
     */
    public synchronized void setObject(T object) {
        // Setting null also refreshes the timestamp.
        myTimestamp = System.currentTimeMillis();
        myObject = object;        
    }

    private final long myTimeout;
    private long myTimestamp;
    private T myObject;
}
