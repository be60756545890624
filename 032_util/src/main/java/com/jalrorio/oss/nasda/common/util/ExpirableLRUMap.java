package com.jalrorio.oss.nasda.common.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Expirable Least Recently Used (LRU) Map.
 * 
 * 
 * @see LRUMap
 */
public class ExpirableLRUMap<K, V> extends AbstractMap<K, V> {
    /**
     * Expired entries are swept before every read.
     */
    public int size() {
        removeExpiredEntries();
        return myMap.size();
    }

    public boolean containsKey(Object key) {
        removeExpiredEntries();
        return myMap.containsKey(key);
    }

    public V get(Object key) {
        removeExpiredEntries();
        Value<K, V> v = myMap.get(key);
        return v != null ? v.value : null;
    }

    public V put(K key, V value) {
        // One timestamp serves both the sweep and the new entry's expiration, so the two agree.
        long currentTime = System.currentTimeMillis();
        removeExpiredEntries(currentTime);

        // Creates the new Value
        Value<K, V> v = new Value<K, V>(value);
        v.key = key;
        // All entries share one timeout, so list order by insertion is also order by expiration;
        // this lets the sweep stop at the first unexpired node.
        v.expirationTime = currentTime + myTimeout;
        v.next = null;
        // The new node is appended at the tail, behind every entry put earlier.
        v.prev = myLast;
        if (myLast != null) {
            myLast.next = v;
        } else {
            myFirst = v;
        }
        myLast = v;

        // The node is linked into the list before the map put, because the put may evict the
        // eldest entry through removeEldestEntry, which unlinks that entry's node. Replacing a key
        // unlinks the old node and returns its value; the new node carries a fresh expiration.
        Value<K, V> oldValue = myMap.put(key, v);
        return oldValue != null ? removeValue(oldValue) : null;
    }

    public V remove(Object key) {
        removeExpiredEntries();
        Value<K, V> oldValue = myMap.remove(key);
        return oldValue != null ? removeValue(oldValue) : null;
    }

    // Copies all mappings of the given map into this map.
    public void putAll(Map<? extends K, ? extends V> t) {
        removeExpiredEntries();
        super.putAll(t);
    }

    // Remove all mappings from this map.
    public void clear() {
        // No sweep is needed; map and list are both emptied.
        myMap.clear();
        myFirst = null;
        myLast = null;
    }

    public Set<java.util.Map.Entry<K, V>> entrySet() {
        return new EntrySet();
    }

    /**
     * Creates an empty expiration aware <code>Least Recently Used Map</code>.
     * This method uses the default initial capacity and load factor and the
     * specified <code>max size</code> and <code>timeout</code>. The
     * <code>max size</code> defines the maximum number of mapped pairs before
     * the lest recently used pair gets removed.
     * 
     * @param maxSize -
     *            the maximum number of mapped pairs before the lest recently
     *            used pairs get removed.
     * @param timeout -
     *            the time in millis after putting until the mapped value gets
     *            removed automatically from the map.
     */
    public ExpirableLRUMap(int maxSize, long timeout) {
        this(16, 0.75f, maxSize, timeout);
    }

    /**
     * Creates an empty expiration aware <code>Least Recently Used Map</code>.
     * This method uses specified <code>initial capacity, load factor</code>,
     * <code>max size</code> and <code>timeout</code>. The <code>max size</code>
     * defines the maximum number of mapped pairs before the lest recently used
     * pair gets removed.
     * 
     * @param initialCapacity -
     *            the initial capacity of the inner map.
     * @param loadFactor -
     *            the load factor of the inner map.
     * @param maxSize -
     *            the maximum number of mapped pairs before the lest recently
     *            used pairs get removed.
     * @param timeout -
     *            the time in millis after putting until the mapped value gets
     *            removed automatically from the map.
     */
    public ExpirableLRUMap(int initialCapacity, float loadFactor, int maxSize, long timeout) {
        myMap = new LRUMap<K, Value<K, V>>(initialCapacity, loadFactor, maxSize) {
            private static final long serialVersionUID = 1L;
            
            // Unlinks the evicted node so that the list holds exactly the nodes still in the map.
            protected boolean removeEldestEntry(java.util.Map.Entry<K, Value<K, V>> e) {
                boolean remove = super.removeEldestEntry(e);
                if (remove) {
                    // Remove from the list and returns the value
                    ExpirableLRUMap.this.removeValue(e.getValue());
                }
                return remove;
            }
        };
        myTimeout = timeout;
    }

    // Remove from the list and returns the value
    private V removeValue(Value<K, V> v) {
        if (v.prev != null) {
            v.prev.next = v.next;
        } else {
            myFirst = v.next;
        }
        if (v.next != null) {
            v.next.prev = v.prev;
        } else {
            myLast = v.prev;
        }

        return v.value;
    }

    // Removes the expired entries, considering the current time
    private void removeExpiredEntries(long expirationTime) {
        Value<K, V> v;
        // Strict <, so an entry expires only once the current time is past its expiration time.
        // Swept nodes are not unlinked one by one; the head just moves past them all.
        for (v = myFirst; v != null && v.expirationTime < expirationTime; v = v.next) {
            myMap.remove(v.key);
        }
        // Updates the first value
        myFirst = v;
        if (v == null) {
            myLast = null;
        } else {
            // The new head's prev still points at a swept node and is cleared.
            v.prev = null;
        }
    }

    // Removes the expired entries, considering the current time
    private void removeExpiredEntries() {
        removeExpiredEntries(System.currentTimeMillis());
    }

    private Iterator<Map.Entry<K, V>> getEntryIterator() {
        // Sweeps once when the iterator is created; entries expiring during iteration still
        // appear.
        removeExpiredEntries();
        return new Iterator<Map.Entry<K, V>>() {
            public boolean hasNext() {
                return myIter.hasNext();
            }

            public Map.Entry<K, V> next() {
                Map.Entry<K, Value<K, V>> entry = myIter.next();
                return new Map.Entry<K, V>() {
                    public K getKey() {
                        return entry.getKey();
                    }

                    public V getValue() {
                        return entry.getValue().value;
                    }

                    // Entries are read-only views of the stored nodes.
                    public V setValue(V value) {
                        throw new UnsupportedOperationException();
                    }
                };
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }

            private final Iterator<Map.Entry<K, Value<K, V>>> myIter = myMap.entrySet().iterator();
        };
    }    
    
    private final Map<K, Value<K, V>> myMap;
    private final long myTimeout;
    private Value<K, V> myFirst;
    private Value<K, V> myLast;
    private static final long serialVersionUID = 1L;
    
    // Value as a list node
    static final class Value<K, V> {
        Value(V value) {
            this.value = value;
        }

        /**
         * Equality and hash use only the stored value; key, expiration and links are ignored.
         */
        public boolean equals(Object o) {
            return o == this || o instanceof Value && equalsInstance((Value) o);
        }

        public int hashCode() {
            return value == null ? 0 : value.hashCode();
        }

        private boolean equalsInstance(Value<?, ?> b) {
            return value == null ? b.value == null : value.equals(b.value);
        }

        K key;
        V value;
        long expirationTime;
        Value<K, V> next;
        Value<K, V> prev;
    }

    private final class EntrySet extends AbstractSet<Map.Entry<K,V>> {
	/**
	 * Goes through the map's size, so expired entries are swept first.
	 */
	public final int size()                 { return ExpirableLRUMap.this.size(); }
        public final Iterator<Map.Entry<K,V>> iterator() { return ExpirableLRUMap.this.getEntryIterator(); }
	/**
	 * Not supported, so containsAll and set equality, which rely on contains, throw too.
	 */
	public boolean contains(Object o) {
                throw new UnsupportedOperationException();
	}
    }
}
