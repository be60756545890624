package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.util.LongHashMap;

/**
 * Helper class that simplifies readin a ResultSet into a {@linkplain LongHashMap}.
 * <br/>
 * It provides value holder attribute.<br/>
 * Subclasses must configure the method
 * {@linkplain #processRow(com.jalrorio.oss.nasda.common.jdbc.ResultSetReader)} to
 * call {@link #put(long, Object)} after reading a new row.
 * 
 */
public abstract class AbstractLongHashMapRCH<V> extends ResultSetReaderRCH<LongHashMap<V>> {

    /**
     * Created once and returned by getData, so one handler collects one result set. Reusing it
     * adds rows from later queries to the same map.
     */
    private final LongHashMap<V> myData;

    /**
     * The capacity is the number of (key,value) pairs that the underlying data
     * structure is sized for.
     * 
     * @param capacity
     *            > 0
     */
    protected AbstractLongHashMapRCH(int capacity) {
        myData = new LongHashMap<V>(capacity);
    }

    /**
     * @see {@link #AbstractLongHashMapRCH(int)}
     */
    protected AbstractLongHashMapRCH() {
        // The default is sized for 50 pairs.
        this(50);
    }

    /**
     * Delegates to method from {@linkplain LongHashMap#put(K, V)}
     */
    protected V put(long key, V value) {
        return myData.put(key, value);
    }

    /**
     * Delegates to method from {@linkplain LongHashMap#get(K)}
     */
    protected V get(long key) {
        return myData.get(key);
    }

    @Override
    protected LongHashMap<V> getData() {
        return myData;
    }
}
