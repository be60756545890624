package com.nokia.oss.interfaces.uimodule.utilities.concurrency;

/**
 * A hash map for many concurrent readers and few writers.
 */
public class ConcurrentReaderHashMap extends java.util.concurrent.ConcurrentHashMap
{
    public ConcurrentReaderHashMap()
    {
    }
}
