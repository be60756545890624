package com.jalrorio.oss.nasda.access.model.impl;

/**
 * This interface encapsulates keys extraction logic.
 *
 * @param <K> type of key
 * @param <V> type of object containing the key attribute
 */
public interface KeyProvider<K, V> {
    /**
     * Extracts the key from the object.
     *
     * @param val container for the key attribute.
     *
     * @return key for the given value.
     */
    K getKey(V val);
}
