package ilog.util.internal;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * Hash table whose size automatically grows, mapping an integer key to an
 * object without creating wrapper integers (Integer objects). The key itself
 * is used as hash value.
 */
public class IlInt2ObjHashMap extends IlAbstractHashMap implements Cloneable {

    /**
     * Used by the iterator to locate the next entry to return
     */
    private class Iterator implements java.util.Iterator {

        /**
         * The iterator keeps the table it was created with. A rehash bumps _modCount, so next()
         * and remove() then throw instead of walking a stale array.
         */
        Entry[]             table = _table;
        /**
         * Buckets are visited from the last index down to 0, and each chain from head to tail. No
         * other order is promised.
         */
        int                 index = _table.length;
        Entry               nextEntry;
        Entry               lastEntry;
        private int         expectedModCount = _modCount;

        /**
         * hasNext() does not check for concurrent modification; only next() and remove() do.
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
                Entry e = lastEntry = nextEntry;
                nextEntry = e.next;
                return e;
            }
            throw new NoSuchElementException();
        }

        public void remove() {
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
            // Clearing the sign bit keeps the index non-negative. Key -5 gives 2147483643 % 17 =
            // 4, and key 20 gives 3. Every lookup must use this same formula.
            int i = (lastEntry.hash & 0x7FFFFFFF) % tab.length;
            Entry e = tab[i], prev = null;
            while (e != null) {
                if (e == lastEntry) {
                    _modCount++;
                    // Both counters move together, so this iterator stays usable after its own
                    // removal while other iterators fail on their next call.
                    expectedModCount++;
                    if (prev == null)
                        tab[i] = e.next;
                    else
                        prev.next = e.next;
                    _count--;
                    // Clearing lastEntry makes a second remove() without an intervening next()
                    // throw IllegalStateException.
                    lastEntry = null;
                    return;
                }
                prev = e;
                e = e.next;
            }
            // Reached when lastEntry is no longer in its bucket, meaning it was removed by some
            // other path.
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Hash table data.
     */
    public static class Entry {
        /**
         * In this class hash always equals key.
         */
        int    hash;
        int    key;
        Object value;
        Entry  next;

        Entry(int hash, int key, Object value, Entry next) {
            this.hash = hash;
            this.key = key;
            this.value = value;
            this.next = next;
        }

        protected Object clone() {
            return new Entry(hash, key, value, (next == null ? null
                    : (Entry) next.clone()));
        }

        public final int getKey() {
            return key;
        }

        public final Object getValue() {

            return value;
        }

        public final Object setValue(Object value) {
            Object oldValue = this.value;
            this.value = value;
            return oldValue;
        }

        public boolean equals(Object o) {
            if (!(o instanceof Entry))
                return false;
            Entry e = (Entry) o;

            return (key == e.getKey())
                    && (value != null ? value == e.getValue()
                            : e.getValue() == null);
        }

        public int hashCode() {
            return key ^ (value == null ? 0 : value.hashCode());
        }

        public String toString() {
            return key + "=" + value; //$NON-NLS-1$
        }

    }

    protected Entry[] _table;

    /**
     * Constructs hash with capacity = 17.
     */
    public IlInt2ObjHashMap() {
        this(17);
    }

    /**
     * Constructs IlInt2ObjHashMap specifying initial map _capacity.
     */
    public IlInt2ObjHashMap(int initialCapacity) {

        super(initialCapacity);
        // The table length must stay equal to _capacity, because clone() and the iterator rely on
        // it.
        _table = new Entry[_capacity];
        for (int i = 0; i < _capacity; i++) {
            _table[i] = null;
        }
    }

    // //////////////// //
    // Overrides //
    // //////////////////

    protected void ensureCapacity(int c) {
        // The table never shrinks; requests at or below the current capacity are ignored.
        if (c <= _capacity)
            return;
        _modCount++;
        int oldCapacity = _capacity;
        // The requested size is replaced by NextGoodPrimeNumber(c) before anything is allocated.
        c = NextGoodPrimeNumber(c);
        Entry[] oldTable = _table;
        Entry[] newTable = new Entry[c];
        _table = newTable;
        _capacity = c;
        // The growth trigger is 90% of capacity. For example, 17 buckets give a threshold of 15,
        // and put() calls rehash() once _count reaches it.
        _threshold = (int) (_capacity * 0.9);
        Entry old, next;
        int i = oldCapacity;
        while (i-- > 0) {
            old = oldTable[i];
            while (old != null) {
                next = old;
                old = old.next;
                // Entries are relinked, not copied, so Entry objects held elsewhere stay the same.
                // The order within a chain may change.
                int index = (next.hash & 0x7FFFFFFF) % c;

                next.next = newTable[index];
                newTable[index] = next;
            }
        }
    }

    /**
     * Returns value for specified key. Returns null if key is not found.
     */
    public Object get(int key) {
        // key is never null, no need to check for null key
        Entry[] tab = _table;
        // The key is its own hash, so keys that differ by a multiple of the table length share a
        // bucket.
        int hash = key;

        for (Entry e = tab[(hash & 0x7FFFFFFF) % tab.length]; e != null; e = e.next) {
            if ((e.hash == hash) && (key == e.key)) {
                return e.value;
            }
        }
        // null is returned both for a missing key and for a key mapped to null; use containsKey to
        // tell them apart.
        return null;
    }

    /**
     * Insert specified object in map under given key. If key already exists
     * returns the old value of the key.
     */
    public Object put(int key, Object value) {
        // key is never null, no need to check for null key
        Entry[] tab = _table;
        int index = 0, hash = 0;

        hash = key;
        index = (hash & 0x7FFFFFFF) % tab.length;

        // Replacing a value leaves _modCount unchanged, so open iterators survive it.
        for (Entry e = tab[index]; e != null; e = e.next) {
            if ((e.hash == hash) && (key == e.key)) {
                Object oldValue = e.value;
                e.value = value;
                return oldValue;
            }
        }

        // Only a new entry counts as a structural change.
        _modCount++;
        if (_count >= _threshold) {
            rehash();

            tab = _table;
            // rehash() may have replaced the table, so the bucket index is recomputed against the
            // new length.
            index = (hash & 0x7FFFFFFF) % tab.length;

        }

        // New entries go at the head of their chain.
        tab[index] = new Entry(hash, key, value, tab[index]);
        _count++;
        return null;
    }

    /**
     * Removes value associated with specified key. Removed value is returned or
     * null if key is not found.
     */
    public Object remove(int key) {
        // key is never null, no need to check for null key
        Entry[] tab = _table;
        int hash = key;
        int index = (hash & 0x7FFFFFFF) % tab.length;

        Entry e = tab[index];
        for (Entry prev = null; e != null; prev = e, e = e.next) {
            if ((e.hash == hash) && (key == e.key)) {
                _modCount++;
                if (prev != null) {
                    prev.next = e.next;
                } else {
                    tab[index] = e.next;
                }
                _count--;
                Object oldValue = e.value;
                // The removed entry's value is nulled, so an Entry obtained earlier from the
                // iterator now reports null.
                e.value = null;
                return oldValue;
            }
        }
        return null;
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

        super.clear();
    }

    /**
     * Returns true if map contains specified key.
     */
    public boolean containsKey(int key) {
        // key is never null, no need to check for null key
        Entry[] tab = _table;
        int hash = key;

        for (Entry e = tab[(hash & 0x7FFFFFFF) % tab.length]; e != null; e = e.next) {
            if ((e.hash == hash) && (key == e.key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if map contains specified value. Note that test is done
     * with equals.
     */
    public boolean containsValue(Object value) {
        Entry[] tab = _table;
        // null is matched by identity in a separate pass, so equals is never called on a null
        // argument.
        if (value == null) {
            for (int ci = tab.length; ci-- > 0;) {
                for (Entry e = tab[ci]; e != null; e = e.next) {
                    if (e.value == null) {
                        return true;
                    }
                }
            }
        } else {
            for (int ci = tab.length; ci-- > 0;) {
                for (Entry e = tab[ci]; e != null; e = e.next) {
                    if (value.equals(e.value)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public String toString() {
        Entry[] tab = _table;
        StringBuffer sb = new StringBuffer();
        sb.append("{capacity=" + _capacity + " - count=" + _count + " - objects: "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        for (int ci = tab.length; ci-- > 0;) {
            for (Entry e = tab[ci]; e != null; e = e.next) {
                sb.append(e.toString() + ", "); //$NON-NLS-1$
            }
        }
        // If _count is 0 nothing was appended, so there is no trailing separator to strip.
        if (_count > 0)
            sb.setLength(sb.length() - 2); // remove latest ", "

        sb.append("}"); //$NON-NLS-1$
        return sb.toString();
    }

    public Object clone() {
        try {
            IlInt2ObjHashMap c = (IlInt2ObjHashMap) super.clone();
            // Entry.clone copies a whole chain recursively, with recursion depth equal to the
            // chain length. Keys and values are shared with the original.
            c._table = new Entry[_table.length];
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
            // this shouldn't happen, since we are Cloneable
            throw new InternalError();
        }
    }

    public java.util.Iterator iterator() {
        return new Iterator();
    }

}
