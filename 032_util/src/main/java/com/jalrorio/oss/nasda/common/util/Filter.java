package com.jalrorio.oss.nasda.common.util;

/**
 * Used by some Collection methods to determine whether an Object should be
 * processed or not.
 * 
 * 
 * @see CollectionUtils#filter(Collection, Filter)
 */
public interface Filter<T> {
    /**
     * Decides whether an Object should be processed (e.g. added to a List) or
     * not.
     * 
     * @return True if the Object should processed, false if not.
     */
    public boolean accept(T o);
}
