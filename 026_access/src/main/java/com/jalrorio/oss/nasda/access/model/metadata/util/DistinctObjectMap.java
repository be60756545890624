/*
 * Interns values: resolve returns the first value stored under an equal key, so later equal
 * lookups share that instance.
 */
package com.jalrorio.oss.nasda.access.model.metadata.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for building optimized collections that reference value objects.
 * 
 * @param <V>
 *            type of value map
 * 
 */
public class DistinctObjectMap<V>
{
    public DistinctObjectMap(int initialCapacity)
    {
        myValues = new HashMap<Object, V>(initialCapacity);
    }

    public final V resolve(V lookup)
    {
        return resolve(getAsKey(lookup), lookup);
    }

    /**
     * A null lookup returns null uncounted; every other call raises myRefCnt, even on a hit, so
     * the count minus size gives the duplicates avoided.
     */
    public final V resolve(Object key, V lookup)
    {
        if (lookup == null)
        {
            return null;
        }
        myRefCnt++;
        V obj = myValues.get(key);
        if (obj == null)
        {
            obj = lookup;
            myValues.put(key, obj);
        }
        return obj;
    }

    public final Object[] values()
    {
        return myValues.values().toArray();
    }

    public final int size()
    {
        return myValues.size();
    }

    public final int getReferenceCount()
    {
        return myRefCnt;
    }

    /**
     * Leaves myRefCnt unchanged, so the count still includes requests made before clearing.
     */
    public final void clear()
    {
        myValues.clear();
    }

    /**
     * The value itself is the key here; DistinctArrayMap overrides this to key arrays by their
     * contents.
     */
    Object getAsKey(V lookup)
    {
        return lookup;
    }

    private final Map<Object, V> myValues;
    private int myRefCnt;
}
