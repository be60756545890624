package com.nokia.oss.interfaces.uimodule.utilities.concurrency;

/**
 * A hash map safe for use by several threads at once.
 */
public class ConcurrentHashMap extends java.util.concurrent.ConcurrentHashMap
{
    public ConcurrentHashMap()
    {
    }

    public ConcurrentHashMap(int initialCapacity)
    {
        super(initialCapacity);
    }
}
