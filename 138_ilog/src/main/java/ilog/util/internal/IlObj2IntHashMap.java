/*
 * Maps object keys to primitive int values in a chained hash table of Entry lists. get, put and
 * remove return Integer.MIN_VALUE when a key is absent. A key's bucket is its hashCode with the
 * sign bit cleared, modulo the table length; the null key gets hash 0 and so lives in bucket 0.
 * put grows the table through the inherited rehash once the count reaches the threshold, and
 * ensureCapacity relinks every entry into a larger array. Structural changes bump _modCount, which
 * the inner Iterator compares against its own copy to fail fast.
 */
package ilog.util.internal;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * Hash table whose size automatically grows, mapping an object to an integer
 * without creating wrapper integers (Integer objects).
 */
public class IlObj2IntHashMap extends IlAbstractHashMap implements Cloneable {

    /**
     * Used by the iterator to locate the next entry to return
     */
    private class Iterator implements java.util.Iterator {

        /**
         * The iterator keeps the table that existed when it was created; a later resize replaces
         * _table but not this copy, which is why next and remove check _modCount first.
         */
        Entry               table[]            = _table;
        /**
         * Buckets are visited from the last index down to 0, and each chain from head to tail.
         */
        int                 index              = _table.length;
        Entry               nextEntry;           
        Entry               lastEntry;           
        /**
         * Stays equal to _modCount until the map is changed other than through this iterator's own
         * remove, which increments both counters.
         */
        private int         expectedModCount   = _modCount;

        /**
         * Unlike next, this does not check for concurrent modification; it only moves index past
         * empty buckets and caches the first entry found in nextEntry.
         */
        public boolean hasNext() {
            while (nextEntry == null && index > 0) {
                nextEntry = table[--index];
            }
            return (nextEntry != null);
        }

        public Object next() {
            // Let's check that there isn't any concurrent
            // modification of the hashtable. Modifications due to
            // this iterator are OK as such modifications will set
            // expectedModCount appropriately.
            if (_modCount != expectedModCount)
                throw new ConcurrentModificationException();

            while (nextEntry == null && index > 0) {
                nextEntry = table[--index];
            }
            if (nextEntry != null) {
                // lastEntry records the returned entry so remove can unlink it; the Entry itself
                // is returned, so callers read getKey and getValue from it.
                Entry e = lastEntry = nextEntry;
                nextEntry = e.next;
                return e;
            }
            throw new NoSuchElementException();
        }

        public void remove() {
            // remove is allowed once per call to next; lastEntry is cleared after a successful
            // removal, so a second call throws here.
            if (lastEntry == null) {
                throw new IllegalStateException();
            }

            // Let's check that there isn't any concurrent
            // modification of the hashtable. Modifications due to
            // this iterator are OK as such modifications will set
            // expectedModCount appropriately.
            if (_modCount != expectedModCount)
                throw new ConcurrentModificationException();

            Entry[] tab = table;
            // The bucket is recomputed from the entry's stored hash the same way put computed it,
            // then the chain is searched by identity rather than by key.
            int i = (lastEntry.hash & 0x7FFFFFFF) % tab.length;
            Entry e = tab[i], prev = null;
            while (e != null) {
                if (e == lastEntry) {
                    _modCount++;
                    expectedModCount++;
                    if (prev == null)
                        tab[i] = e.next;
                    else
                        prev.next = e.next;
                    _count--;
                    lastEntry = null;
                    return;
                }
                prev = e;
                e = e.next;
            }
            // Reaching the chain's end without finding lastEntry means the entry is no longer in
            // the table.
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Hash table data.
     */
    public static class Entry {
        /**
         * Caches key.hashCode(), or 0 for the null key, so lookups compare this before calling
         * equals and resizing never calls hashCode again.
         */
        int    hash;
        Object key;
        int    value;
        Entry  next;

        Entry(int hash, Object key, int value, Entry next) {
            this.hash = hash;
            this.key = key;
            this.value = value;
            this.next = next;
        }

        /**
         * Copies the chain from this entry onward by recursion, so depth equals chain length; keys
         * are shared with the original and only the entries are new.
         */
        protected Object clone() {
            return new Entry(hash, key, value, (next == null ? null
                    : (Entry) next.clone()));
        }

        public final Object getKey() {
            return key;
        }

        public final int getValue() {
            return value;

        }

        public final int setValue(int value) {
            int oldValue = this.value;
            this.value = value;
            return oldValue;
        }

        public boolean equals(Object o) {
            if (!(o instanceof Entry))
                return false;
            Entry e = (Entry) o;

            // Two entries are equal when their keys are equal by equals and their int values are
            // the same.
            return (key.equals(e.getKey())) && (value == e.getValue());
        }

        public int hashCode() {
            return value ^ key.hashCode();
        }

        public String toString() {
            return key + "=" + value; //$NON-NLS-1$
        }
    }

    protected Entry[] _table;

    /**
     * Constructs hash with capacity = 17.
     */
    public IlObj2IntHashMap() {
        this(17);
    }

    /**
     * Constructs IlObj2IntHashMap specifying initial map _capacity.
     */
    public IlObj2IntHashMap(int initialCapacity) {

        super(initialCapacity);
        _table = new Entry[_capacity];
        for (int i = 0; i < _capacity; i++) {
            _table[i] = null;
        }
    }

    // //////////////// //
    // Overrides //
    // //////////////////

    protected void ensureCapacity(int c) {
        // Never shrinks: a request at or below the current capacity leaves the table and _modCount
        // untouched.
        if (c <= _capacity)
            return;
        _modCount++;
        int oldCapacity = _capacity;
        // The requested size is replaced by the result of the inherited NextGoodPrimeNumber, and
        // the threshold becomes 90% of it, truncated; for a capacity of 37 the threshold is 33.
        c = NextGoodPrimeNumber(c);
        Entry[] oldTable = _table;
        Entry[] newTable = new Entry[c];
        _table = newTable;
        _capacity = c;
        _threshold = (int) (_capacity * 0.9);
        Entry old, next;

        int i = oldCapacity;
        while (i-- > 0) {
            old = oldTable[i];
            while (old != null) {
                next = old;
                old = old.next;
                // Each bucket is recomputed against the new length c; a hash of -1 masks to
                // 2147483647, which lands in bucket 8 when the length is 17.
                int index = (next.hash & 0x7FFFFFFF) % c;

                // Entries are pushed onto the head of their new chain, so two entries that share
                // both the old and the new bucket end up in reverse order.
                next.next = newTable[index];
                newTable[index] = next;
            }
        }

    }

    /**
     * Returns value for specified key. Returns Integer.MIN_VALUE if key is not
     * found.
     */
    public int get(Object key) {
        // A stored value of Integer.MIN_VALUE cannot be told apart from a missing key here;
        // containsKey separates the two cases.
        Entry[] tab = _table;
        if (key != null) {
            int hash = key.hashCode();
            for (Entry e = tab[(hash & 0x7FFFFFFF) % tab.length]; e != null; e = e.next) {
                if ((e.hash == hash) && key.equals(e.key)) {
                    return e.value;
                }
            }
        } else {
            // The null key is always stored in the first bucket
            for (Entry e = tab[0]; e != null; e = e.next) {
                if (e.key == null) {
                    return e.value;
                }
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Insert specified object in map under given key. If key already exists
     * returns the old value of the key, otherwise Integer.MIN_VALUE.
     */
    public int put(Object key, int value) {
        Entry[] tab = _table;
        // hash and index stay 0 for the null key, so it is inserted into bucket 0, where get,
        // containsKey and remove look for it; after a rehash, 0 still maps to bucket 0.
        int index = 0, hash = 0;
        if (key != null) {
            hash = key.hashCode();
            index = (hash & 0x7FFFFFFF) % tab.length;

            for (Entry e = tab[index]; e != null; e = e.next) {
                if ((e.hash == hash) && key.equals(e.key)) {
                    // Replacing the value of an existing key is not a structural change, so
                    // _modCount is left alone and open iterators keep working.
                    int oldValue = e.value;
                    e.value = value;
                    return oldValue;
                }
            }
        } else {
            for (Entry e = tab[0]; e != null; e = e.next) {
                if (e.key == null) {
                    int oldValue = e.value;
                    e.value = value;
                    return oldValue;
                }
            }
        }

        _modCount++;
        // Growth is checked before inserting: with a threshold of 15, adding a new key while 15
        // are stored triggers rehash, and the index must then be recomputed against the new table.
        if (_count >= _threshold) {
            rehash();
            tab = _table;
            index = (hash & 0x7FFFFFFF) % tab.length;
        }

        tab[index] = new Entry(hash, key, value, tab[index]);
        _count++;
        return Integer.MIN_VALUE;
    }

    /**
     * Removes value associated with specified key. Removed value is returned or
     * Integer.MIN_VALUE if key is not found.
     */
    public int remove(Object key) {
        Entry[] tab = _table;
        if (key != null) {
            int hash = key.hashCode();
            int index = (hash & 0x7FFFFFFF) % tab.length;

            Entry e = tab[index];
            for (Entry prev = null; e != null; prev = e, e = e.next) {
                if ((e.hash == hash) && key.equals(e.key)) {
                    _modCount++;
                    if (prev != null) {
                        prev.next = e.next;
                    } else {
                        tab[index] = e.next;
                    }
                    _count--;
                    int oldValue = e.value;
                    // The unlinked entry's value is reset, so an iterator or caller still holding
                    // that Entry sees Integer.MIN_VALUE.
                    e.value = Integer.MIN_VALUE;
                    return oldValue;
                }
            }
        } else {
            Entry e = tab[0];
            for (Entry prev = null; e != null; prev = e, e = e.next) {
                if (e.key == null) {
                    _modCount++;
                    if (prev != null) {
                        prev.next = e.next;
                    } else {
                        tab[0] = e.next;
                    }
                    _count--;
                    int oldValue = e.value;
                    e.value = Integer.MIN_VALUE;
                    return oldValue;
                }
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Removes all element from map.
     */
    public void clear() {
        Entry[] tab = _table;
        int ci = tab.length;
        while (ci-- > 0) {
            tab[ci] = null;
        }
        // Buckets are emptied in place, keeping the current capacity; the rest of the reset is
        // left to the inherited clear.
        super.clear();
    }

    /**
     * Uses the same bucket choice as get, but unlike get it can confirm a key whose value is
     * Integer.MIN_VALUE.
     */
    public boolean containsKey(Object key) {
        Entry[] tab = _table;

        if (key != null) {
            int hash = key.hashCode();
            for (Entry e = tab[(hash & 0x7FFFFFFF) % tab.length]; e != null; e = e.next) {
                if ((e.hash == hash) && key.equals(e.key)) {
                    return true;
                }
            }
        } else {
            for (Entry e = tab[0]; e != null; e = e.next) {
                if (e.key == null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Values are not indexed, so this scans every bucket and chain, taking time proportional to
     * capacity plus count.
     */
    public boolean containsValue(int value) {
        Entry[] tab = _table;
        int ci = tab.length;
        while (ci-- > 0) {
            for (Entry e = tab[ci]; e != null; e = e.next) {
                if (value == e.value) {
                    return true;
                }
            }
        }
        return false;
    }

    public String toString() {
        Entry[] tab = _table;
        StringBuffer sb = new StringBuffer();
        sb.append("{capacity=" + _capacity + " - count=" + _count + " - objects: "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        int ci = tab.length;
        while (ci-- > 0) {
            for (Entry e = tab[ci]; e != null; e = e.next) {
                sb.append(e.toString() + ", "); //$NON-NLS-1$
            }
        }
        // Trims the trailing separator only when entries were appended, which relies on _count
        // matching the entries actually in the table.
        if (_count > 0)
            sb.setLength(sb.length() - 2); // remove latest ", "
        sb.append("}"); //$NON-NLS-1$
        return sb.toString();
    }

    public Object clone() {
        try {
            IlObj2IntHashMap c = (IlObj2IntHashMap) super.clone();
            // super.clone copies fields shallowly, so the table is replaced and each chain
            // deep-copied to keep the two maps from sharing entries.
            c._table = new Entry[_table.length];
            // Counting down from _capacity relies on it equalling the table length, which the
            // constructor and ensureCapacity both maintain.
            int ci = _capacity;
            // Clone the entry lists as well.
            while (ci-- > 0) {
                c._table[ci] = (_table[ci] == null ? null
                        : (Entry) _table[ci].clone());
            }
            // Make sure iterators start from scratch
            c._modCount = 0;
            return c;
        } catch (CloneNotSupportedException e) {
            // This shouldn't happen, since we are Cloneable
            throw new InternalError();
        }
    }

    /**
     * Each call returns a fresh iterator bound to the current table and _modCount.
     */
    public java.util.Iterator iterator() {
        return new Iterator();
    }

}
