package com.jalrorio.oss.nasda.access.model.metadata.util;

import java.util.Arrays;

/**
 * Helper class for building optimized collections that reference value arrays.
 * 
 * @param <V>
 *            type of value map
 * 
 */
public final class DistinctArrayMap<V> extends DistinctObjectMap<V[]>
{
    public DistinctArrayMap(int initialCapacity)
    {
        super(initialCapacity);
    }

    /**
     * Arrays.asList gives content-based equals and hashCode, so arrays with equal elements share
     * one entry.
     */
    Object getAsKey(V[] lookup)
    {
        if (lookup == null)
        {
            return null;
        }
        return Arrays.asList(lookup);
    }
}
