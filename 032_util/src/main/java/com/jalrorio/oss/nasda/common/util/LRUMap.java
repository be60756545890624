/*
 * Keeps a map that evicts its least recently accessed entry whenever an insertion makes its size
 * exceed the maximum fixed at construction.
 */
package com.jalrorio.oss.nasda.common.util;

import java.util.LinkedHashMap;
import java.util.Map;

/** Implementation of a LRU map. */
public class LRUMap<K, V> extends LinkedHashMap<K, V> {

	public LRUMap(final int maxSize) {
		this(16, 0.75f, maxSize);
	}

	public LRUMap(final int initialCapacity, final float loadFactor, final int maxSize) {
		// Passing true orders entries by access, so reads also refresh a key.
		super(initialCapacity, loadFactor, true);
		myMaxSize = maxSize;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<K, V> e) {
		return size() > myMaxSize;
	}

	private static final long serialVersionUID = 1L;

	private final int myMaxSize;

}
