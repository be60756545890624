package com.jalrorio.oss.nasda.common.jdbc;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class that simplifies readin a ResultSet into a {@linkplain Map}. <br/>
 * It provides value holder attribute.<br/>
 * Subclasses must configure the method
 * {@linkplain #processRow(com.jalrorio.oss.nasda.common.jdbc.ResultSetReader)} to
 * call {@link #put(Object, Object)} after reading a new row.
 * 
 * @param K
 * @param V
 */

public abstract class AbstractMapRCH<K,V> extends ResultSetReaderRCH<Map<K,V>> {

    private final Map<K,V> myData;

    /**
     * The initial capacity of the underlying map.
     * 
     * @param initialCapacity
     *            > 0
     */
    protected AbstractMapRCH(int initialCapacity) {
        // HashMap keeps no row order, and a duplicate key overwrites the value from an earlier
        // row.
        myData = new HashMap<K,V>(initialCapacity);
    }
    
    /**
     * @see {@link #AbstractMapRCH(int)}
     */
    protected AbstractMapRCH() {
        // The default initial capacity is 50.
        this(50);
    };

    /**
     * Delegates to method from {@linkplain Map#put(Object, Object)}
     */

    protected Object put(K key, V value) {
        // Returns the value previously stored under the key, or null if there was none.
        return myData.put(key, value);
    }

    /**
     * Delegates to method from {@linkplain Map#get(Object)}
     */

    protected V get(K key) {
        return myData.get(key);
    }

    @Override
    protected Map<K,V> getData() {
        return myData;
    }
}
