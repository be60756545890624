/*
 * Implements a Dictionary that keeps up to 15 pairs in a flat array (key at 2i, value at 2i+1) and
 * matches keys by identity. It switches to a LinkedHashMap, which matches keys with equals and
 * hashCode, when a new key arrives while 15 pairs are stored or when it is built with an initial
 * capacity above 15. Every operation checks whether map is set and delegates to it; otherwise it
 * scans the array from the newest pair back. Only clear leaves map mode.
 */
package ilog.util.internal;

import java.util.Collection;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import java.util.Set;

public class IlFastMap<K, V> extends Dictionary<K, V> implements Cloneable {
    protected int _size;
    protected Object[] _table;
    /**
     * When non-null, this holds every pair and _table is unused.
     */
    private LinkedHashMap<K, V> map;
    private float loadFactor;
    private static final int maxLinearSize = 15;
    public static final Object NotFound = "IlFastHashtable.NotFound";

    private final class IlKeyMapEnumerator implements Enumeration<K> {
        private K[] keys;
        private int position;

        public IlKeyMapEnumerator(Set<K> keys) {
            // Takes a snapshot of the keys when created, so later changes to the map do not show
            // in it.
            this.keys = (K[]) keys.toArray();
            this.position = 0;
        }

        public boolean hasMoreElements() {
            return position < keys.length;
        }

        public K nextElement() {
            return keys[position++];
        }
    }

    private final class IlValueMapEnumerator implements Enumeration<V> {
        private Iterator<V> iterator;

        public IlValueMapEnumerator(Collection<V> values) {
            this.iterator = values.iterator();
        }

        public boolean hasMoreElements() {
            return iterator.hasNext();
        }

        public V nextElement() {
            return iterator.next();
        }
    }

    public IlFastMap(int initialCapacity, float loadFactor) {
        this.init(initialCapacity, loadFactor);
    }

    public IlFastMap(int initialCapacity) {
        this.init(initialCapacity, 0.75f);
    }

    public IlFastMap(Object[] _table) {
        int l = _table.length;
        // An array of up to 30 slots (15 pairs) is used as the storage itself without copying; a
        // larger one starts in map mode, and its pairs are put from last to first.
        if (l <= 30) {
            this._size = l / 2;
            this._table = _table;
        } else {
            this.init(l / 2, 0.75f);
            while (l > 0) {
                l -= 2;
                this.put((K) _table[l], (V) _table[l + 1]);
            }
        }
    }

    public IlFastMap() {
        this.init(0, 0.75f);
    }

    private void init(int initialCapacity, float loadFactor) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("Illegal initial capacity: " + initialCapacity);
        }
        if (loadFactor <= 0 || Float.isNaN(loadFactor)) {
            throw new IllegalArgumentException("Illegal load factor: " + loadFactor);
        }
        // A capacity above 15 goes straight to map mode; otherwise the array gets exactly that
        // many pairs, and capacity 0 gives an empty array that put grows.
        if (initialCapacity > maxLinearSize) {
            this.map = new LinkedHashMap<K, V>(initialCapacity, loadFactor);
        } else {
            this._table = new Object[2 * initialCapacity];
        }
        this._size = 0;
        this.loadFactor = loadFactor;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int size() {
        return null == map ? _size : map.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean isEmpty() {
        return (null == map ? _size : map.size()) == 0;
    }

    /**
     * Drops both storages, returning to array mode; the next put allocates a new array.
     */
    public void clear() {
        this._size = 0;
        this._table = null;
        this.map = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Enumeration<K> keys() {
        if (null != map) {
            return new IlKeyMapEnumerator(map.keySet());
        }
        // Newest pair first, as in IlAVector.
        return new IlVectorEnumerator(this._table, 2 * this._size - 2);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Enumeration<V> elements() {
        if (null != map) {
            return new IlValueMapEnumerator(map.values());
        }
        return new IlVectorEnumerator(this._table, 2 * this._size - 1);
    }

    public boolean containsKey(Object key) {
        if (null != map) {
            return map.containsKey(key);
        }
        for (int i = 2 * this._size - 2; i >= 0; i -= 2) {
            if (this._table[i] == key) {
                return true;
            }
        }
        return false;
    }

    /**
     * Return the value associated to key or NotFound if not found.
     */
    public Object getOrNotFound(Object key) {
        if (null != map) {
            Object value = map.get(key);
            // A null from the map is ambiguous, so containsKey separates a key mapped to null from
            // a missing key.
            if (null == value && !map.containsKey(key))
                return NotFound;
            return value;
        }
        for (int i = 2 * this._size - 2; i >= 0; i -= 2) {
            if (this._table[i] == key) {
                return this._table[i + 1];
            }
        }
        return NotFound;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        if (null != map) {
            return map.get(key);
        }
        for (int i = 2 * this._size - 2; i >= 0; i -= 2) {
            if (this._table[i] == key) {
                return (V) this._table[i + 1];
            }
        }
        return null;
    }

    private int indexOf(Object key) {
        for (int i = 2 * this._size - 2; i >= 0; i -= 2) {
            if (this._table[i] == key) {
                return i;
            }
        }
        return -2;
    }

    @Override
    public V put(K key, V value) {
        if (null != this.map) {
            return map.put(key, value);
        }
        int idx = indexOf(key);
        if (idx >= 0) {
            Object old = this._table[idx + 1];
            this._table[idx + 1] = value;
            return (V) old;
        } else if (this._size == maxLinearSize) {
            this.convertToMap(key, value);
            return null;
        } else {
            this._size++;
            if (this._table == null) {
                this._table = new Object[2 * this._size];
            } else if (this._table.length < 2 * this._size) {
                Object[] nt = new Object[2 * this._size];
                System.arraycopy(this._table, 0, nt, 0, 2 * this._size - 2);
                this._table = nt;
            }
            this._table[2 * this._size - 2] = key;
            this._table[2 * this._size - 1] = value;
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private void convertToMap(K key, V value) {
        // Sizes the map from the current count, e.g. 15 * 0.75 gives 11; the LinkedHashMap grows
        // as needed. Pairs are copied oldest first, so insertion order carries over, and then the
        // array is released.
        this.map = new LinkedHashMap<K, V>((int) (_size * loadFactor), loadFactor);
        int i = 0;
        while (i < this._table.length) {
            this.map.put((K) this._table[i++], (V) this._table[i++]);
        }
        this.map.put(key, value);
        this._table = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        if (null != this.map) {
            return map.remove(key);
        }
        for (int i = 2 * this._size - 2; i >= 0; i -= 2) {
            if (this._table[i] == key) {
                Object value = this._table[i + 1];
                this._size--;
                // Shifts the later pairs down one slot and clears the freed last pair, keeping the
                // array contiguous.
                for (; i < 2 * this._size; i += 2) {
                    this._table[i + 0] = this._table[i + 2];
                    this._table[i + 1] = this._table[i + 3];
                }
                this._table[i] = null;
                this._table[i + 1] = null;
                return (V) value;
            }
        }
        return null;
    }

    public Object clone() {
        try {
            IlFastMap<K, V> h = (IlFastMap<K, V>) super.clone();
            h._size = this._size;
            if (this._table != null) {
                // Copies only the pairs in use; the map is copied with LinkedHashMap.clone, so the
                // keys and values are shared in either mode.
                Object[] tab = new Object[2 * this._size];
                System.arraycopy(this._table, 0, tab, 0, 2 * this._size);
                h._table = tab;
            }
            h.map = null == map ? null : (LinkedHashMap<K, V>) map.clone();
            h.loadFactor = this.loadFactor;
            return h;
        } catch (CloneNotSupportedException ex) {
            // Should never happen
            throw new InternalError();
        }
    }

    /**
     * Walks the shared array downward by two from the given start; a negative start means no
     * elements.
     */
    private static final class IlVectorEnumerator<T> implements Enumeration<T> {
        private Object[] table;
        private int index;

        IlVectorEnumerator(Object[] table, int index) {
            this.table = table;
            this.index = index;
        }

        public boolean hasMoreElements() {
            return this.index >= 0;
        }

        @SuppressWarnings("unchecked")
        public T nextElement() {
            try {
                Object next = this.table[this.index];
                this.index -= 2;
                return (T) next;
            } catch (ArrayIndexOutOfBoundsException ex) {
                throw new NoSuchElementException("IlVectorEnumerator");
            }
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        StringBuffer result = new StringBuffer();
        boolean firstTime = true;

        result.append("{");
        // Map mode prints in insertion order, while array mode prints newest pair first.
        if (null != map) {
            for (Iterator it = map.keySet().iterator(); it.hasNext();) {
                Object key = it.next();
                result.append(key);
                result.append(" -> ");
                result.append(map.get(key));
                if (it.hasNext()) {
                    result.append(", ");
                }
            }
        } else {
            for (Enumeration e1 = this.keys(), e2 = this.elements(); (e1.hasMoreElements() && e2.hasMoreElements());) {
                if (!firstTime)
                    result.append(", ");
                result.append(e1.nextElement());
                result.append(" -> ");
                result.append(e2.nextElement());
                firstTime = false;
            }
        }
        result.append("}");

        return result.toString();
    }

}
