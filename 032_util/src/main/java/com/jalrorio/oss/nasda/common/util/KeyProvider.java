package com.jalrorio.oss.nasda.common.util;

/**
 * Extracts from a value of type V the key it is stored under.
 */
public interface KeyProvider<K, V> {

	/** Obtains key for a value. */
	K getKey(V value);

}
