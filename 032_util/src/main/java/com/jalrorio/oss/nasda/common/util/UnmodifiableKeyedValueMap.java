package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A {@code UnmodifiableKeyedValueMap} represents a keyed collection of values
 * (hence the map) with an inherent lookup, primarily intended for bulk
 * processing. Concurrency issues with maps apply.
 * <p>
 * note: it is assumed that the number of keyed values is no greater than the
 * maximum capacity of {@code short}.
 */
public class UnmodifiableKeyedValueMap<K, V> implements Map<K, V>, Serializable
{

    // _____________________________________________________________________
    // INSTANCE FIELDS

    /**
     * Keyed values.
     */
    private V[] myEntries;

    /**
     * Hash table of entry handles, rebuilt on de-serialization.
     */
    private transient short[] mySpine;

    /**
     * Linked list.
     */
    private transient short[] myNext;
    
    /**
     * Provides interface that can get the key from a value stored in this
     * collection
     */
    private final KeyProvider<K, V> myKeyProvider;

    // _____________________________________________________________________
    // CONSTANTS

    /**
     * Indicates no entry handle.
     */
    private static final short NO_HANDLE = -1;
    
    private static final float DEFAULT_LOAD_FACTOR = 0.9F;

    /**
     * Serial ID
     */
    private static final long serialVersionUID = 1L;

    // _____________________________________________________________________
    // ACCESSORS

    /**
     * (Implements method in superclass.)
     */
    public int size()
    {
        // The size is fixed at construction because every update method throws.
        return this.myEntries.length;
    }

    // _____________________________________________________________________
    // Map implementation

    /**
     * (Implements method in superclass.)
     */
    public boolean isEmpty()
    {
        return (this.size() == 0);
    }

    /**
     * (Implements method in superclass.)
     */
    public V get(Object key)
    {
        V o = null;
        // An empty map has a spine of length zero; this guard avoids taking a modulo by zero in
        // indexFor.
        if (this.mySpine.length > 0) {
            // A null key throws NullPointerException here instead of returning null.
            int h = key.hashCode();
            int index = indexFor(h);
            short handle;
            // Walks the collision chain for this spine slot; NO_HANDLE ends the chain.
            for (handle = this.mySpine[index]; handle != NO_HANDLE; handle = myNext[handle])
            {
                V entry = this.myEntries[handle];
                if (eq(key, h, entry))
                {
                    return entry;
                }
            }
        }
        return o;
    }

    /**
     * (Implements method in superclass.)
     */
    public boolean containsKey(Object key)
    {
        // A null from get is read as absent, which works because a stored value is returned only
        // when one is found.
        return (get(key) != null);
    }

    /**
     * (Implements method in superclass.)
     */
    public boolean containsValue(Object value)
    {
        boolean b = false;
        int i = 0;
        while ((i < this.myEntries.length) && (b == false))
        {
            V o = myEntries[i];
            // Each stored value is compared with equals in insertion order, so this is a linear
            // scan.
            if (o.equals(value))
            {
                b = true;
            }
            i++;
        }
        return b;
    }

    /**
     * (Implements method in superclass.)
     */
    public Set<K> keySet()
    {
        // Views share the entries array and read it without copying; because the map never
        // changes, they always match it.
        return new KeySet<K, V>(this.myEntries, this.myKeyProvider);
    }

    /**
     * (Implements method in superclass.)
     */
    public Set<Map.Entry<K, V>> entrySet()
    {
        return new EntrySet<K, V>(this.myEntries, this.myKeyProvider);
    }

    /**
     * (Implements method in superclass.)
     */
    public Collection<V> values()
    {
        return new ValueSet<V>(this.myEntries);
    }

    // Generate unsupported exceptions on update operations.

    /**
     * (Implements method in superclass.)
     */
    public V remove(Object key)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * (Implements method in superclass.)
     */
    public void clear()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * (Implements method in superclass.)
     */
    public void putAll(Map<? extends K,? extends V> t)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * (Implements method in superclass.)
     */
    public V put(Object key, Object value)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * (Implements method in superclass.)
     */
    public int hashCode()
    {
        int h = 0;
        for (V entry : this.myEntries) {
            // Each term is key hash XOR value hash, the same as Entry.hashCode, so the map hash
            // equals the sum of its entry hashes as the Map contract requires.
            h += Entry.hashCode(this.myKeyProvider.getKey(entry), entry);
        }
        return h;
    }

    /**
     * (Implements method in superclass.)
     */
    @SuppressWarnings("unchecked")
    public boolean equals(Object o)
    {
        boolean result;
        if (o == this)
        {
            result = true;
        }
        else if (o instanceof Map == false)
        {
            result = false;
        }
        else
        {
            Map<?, ?> t = (Map<?, ?>) o;
            // Equal sizes plus a match for every one of our keys means the two maps hold the same
            // mappings.
            if (t.size() != this.size())
            {
                result = false;
            }
            else
            {
                try
                {
                    boolean b = true;
                    int i = 0;
                    while (b && i < this.myEntries.length)
                    {
                        V e = this.myEntries[i];
                        K key = getEntryKey(e);
                        V value = e;
                        // The value is the entry itself, so this compares our entry with whatever
                        // the other map holds under the same key.
                        if (!value.equals(t.get(key))) {
                            b = false;
                        }
                        i++;
                    }
                    result = b;
                }
                catch (ClassCastException ex)
                {
                    // The other map may reject our key type in get; that case counts as not equal.
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * (Implements method in superclass.)
     */
    public String toString()
    {
        return Stringifier.valueOf(this);
    }

    // _____________________________________________________________________
    // CONSTRUCTORS

    /**
     * Creates an {@code UnmodifiableKeyedValueMap} from keyed values, using key
     * provider when processing bulk operations on keyed values and with the
     * given load factor.
     * 
     * @param keyedValues
     *            of type {@code V} (not {@code null})
     * @param loadFactor
     *            map load factor
     * @param keyProvider
     *            providing keys for values (not {@code null})
     * @throws IllegalArgumentException
     *             if any key provider or key or entry is {@code null} or
     *             duplicate keys exist.
     */
    public UnmodifiableKeyedValueMap
    (Collection<V> keyedValues, float loadFactor,
        KeyProvider<K, V> keyProvider)
    {
        ValidateArgument.noNullElements(keyedValues);
        ValidateArgument.notNull(keyProvider);

        int cnt = keyedValues.size();
        // Entry handles are shorts, so more than Short.MAX_VALUE values could not be addressed.
        if (cnt > Short.MAX_VALUE)
        {
            throw new IllegalArgumentException
                ("Maximum size exceeded, size: " + cnt);
        }

        this.myKeyProvider = keyProvider;

        // The spine is the count divided by the load factor, e.g. 10 values at 0.5 give 20 slots;
        // the cast drops any fraction.
        int capacity = (int) (((float) cnt) / loadFactor);
        if (cnt > 0 && capacity < 1)
        {
            capacity = 1;
        }

        init(keyedValues, capacity);
    }
    public UnmodifiableKeyedValueMap
    (Collection<V> keyedValues, KeyProvider<K, V> keyProvider)
    {
        this(keyedValues, DEFAULT_LOAD_FACTOR,
             keyProvider);
    }

    public UnmodifiableKeyedValueMap(V[] keyedValues, KeyProvider<K, V> keyProvider)
    {
        this(Arrays.asList(keyedValues), keyProvider);
    }

    /**
     * Builds the entry arrays and hash table; used by the constructors and
     * on de-serialization.
     */
    private void init(Collection<V> keyedValues, int capacity)
    {
        int cnt = keyedValues.size();
        // Handles are positions in this array in insertion order, which is also the order the
        // views iterate in.
        V[] entries = (V[]) new Object[cnt];

        // next[h] holds the handle that follows h in its chain, or NO_HANDLE at the end.
        short[] next = new short[cnt];

        this.mySpine = new short[capacity];
        // Every slot starts empty so that a chain walk stops at once on a new slot.
        Arrays.fill(this.mySpine, NO_HANDLE);

        short size = 0;
        Set<K> duplicateKeys = null;
        for (V entry : keyedValues) {
            K key = getEntryKey(entry);
            short handle; // index into entries

            if (key == null) {
                throw new IllegalArgumentException();
            }

            int h = key.hashCode();

            int index = indexFor(h);
            short firstHandle = this.mySpine[index];

            handle = firstHandle;
            boolean alreadyExists = false;
            // Checks the existing chain for an equal key before the entry is added.
            while (handle != NO_HANDLE) {
                V existingEntry = entries[handle];
                if (eq(key, h, existingEntry)) {
                    alreadyExists = true;
                    break;
                }
                handle = next[handle];
            }
            // Duplicates are gathered rather than thrown at once, so the message lists every
            // repeated key.
            if (alreadyExists) {
                if (duplicateKeys == null) {
                    duplicateKeys = new HashSet<K>();
                }
                duplicateKeys.add(key);
            } else {
                handle = size++;
                entries[handle] = entry;
                // The new entry becomes the head of its chain and points to the old head.
                next[handle] = firstHandle;
                this.mySpine[index] = handle;
            }
        }

        if (duplicateKeys != null) {
            throw new IllegalArgumentException("duplicate key(s): " +
                                               Stringifier.valueOf
                                               (duplicateKeys));
        }

        // trim arrays to the number of stored entries
        if (size < cnt) {
            this.myEntries = (V[]) new Object[size];
            this.myNext = new short[size];
            System.arraycopy(entries, 0, this.myEntries, 0, size);
            System.arraycopy(next, 0, this.myNext, 0, size);
        } else {
            this.myEntries = entries;
            this.myNext = next;
        }
    }

    // _____________________________________________________________________
    // UTILITIES

    /**
     * Tests whether the key of given entry equals given key with hash code h.
     */
    private boolean eq(Object key, int h, V entry)
    {
        // The identity test comes first; the hash check then skips most equals calls on colliding
        // keys.
        Object entryKey = getEntryKey(entry);
        return (key == entryKey || (h == entryKey.hashCode() && key
            .equals(entryKey)));
    }

    /**
     * Returns key from entry.
     * 
     * @param entry
     *            object
     */
    private K getEntryKey(V entry)
    {
        return this.myKeyProvider.getKey(entry);
    }

    /**
     * Returns a spine index for hash code.
     */
    private int indexFor(int h)
    {
        // The absolute hash is reduced modulo the spine length to select a slot.
        return Math.abs(h) % this.mySpine.length;
    }

    /**
     * Writes serialized form to a stream.
     * 
     * @param out
     *            stream
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();
        // Only the spine length is written; the hash table itself is transient and is rebuilt from
        // it.
        out.writeInt(this.mySpine.length);
    }

    /**
     * Augments de-serialization to rebuild the hash table, using the same
     * method as used for initialization.
     * 
     * @param in
     *            input stream
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        // This must be read after defaultReadObject, in the same order as writeObject wrote it.
        int capacity = in.readInt();
        // Rebuilding runs the same key checks as construction, so the key provider must still give
        // the same keys after de-serialization.
        init(Arrays.asList(this.myEntries), capacity);
    }

    private abstract static class Values<V, T> extends AbstractSet<T>
    	implements Serializable
    {
        /**
         * Supported values.
         */
        private V[] myEntries;

        /**
         * Serial ID
         */
        private static final long serialVersionUID = 1L;
        /**
         * Convenience: provided for the benefit of the client.
         */
        public int size()
        {
            return this.myEntries.length;
        }

        public final Iterator<T> iterator()
        {
            return new ValueIterator();
        }

        /**
         * Collection views are generated from an entries array, optimising
         * view generation.
         */
        Values(V[] entries)
        {
            myEntries = entries;
        }

        /**
         * Subclasses turn a stored value into the element of their view: a key, the value itself,
         * or a key/value pair.
         */
        abstract T doGetNext(V entry);

        private class ValueIterator implements Iterator<T>
        {

            /**
             * Index for next
             */
            private int index;

            /**
             * Next to-be-serviced input.
             */
            private V next;

            public boolean hasNext()
            {
                // A null prefetched entry means the end, which holds because stored values are
                // never null.
                return (this.next != null);
            }

            public T next()
            {
                V entry = this.next;
                if (entry == null)
                {
                    throw new NoSuchElementException();
                }
                nextEntry();
                return doGetNext(entry);
            }

            public void remove()
            {
                throw new UnsupportedOperationException();
            }

            ValueIterator()
            {
                // The first entry is fetched ahead of time, so hasNext only has to test it.
                nextEntry();
            }

            private void nextEntry()
            {
                this.next =
                    (this.index < Values.this.myEntries.length) ?
                        Values.this.myEntries[this.index++] : null;

            }
        }
    }

    private static final class KeySet<K, V> extends Values<V, K>
    {
        /**
         * Value converter.
         */
        private final KeyProvider<K, V> myKeyProvider;

        /**
         * Serial ID
         */
        private static final long serialVersionUID = 1L;

        /**
         * Keys assembled from a given array
         */
        KeySet(V[] entries, KeyProvider<K, V> keyProvider)
        {
            super(entries);
            this.myKeyProvider = keyProvider;
        }

        K doGetNext(V entry)
        {
            return this.myKeyProvider.getKey(entry);
        }
    }

    private static final class ValueSet<V> extends Values<V, V> {

        /**
         * Serial ID
         */
        private static final long serialVersionUID = 1L;

        /**
         * Set of values.
         */
        ValueSet(V[] entries) {
            super(entries);
        }

        V doGetNext(V entry) {
            return entry;
        }
    }

    private static final class EntrySet<K, V>
        extends Values<V, Map.Entry<K, V>>
    {

        /**
         * Value converter.
         */

        private final KeyProvider<K, V> myKeyProvider;
        /**
         * Serial ID
         */
        private static final long serialVersionUID = 1L;
        /**
         * Entries assembled from a given array.
         */
        EntrySet(V[] entries, KeyProvider<K, V> keyProvider)
        {
            super(entries);
            this.myKeyProvider = keyProvider;
        }

        Entry<K, V> doGetNext(V entry)
        {
            // A new pair is built on each step; the key comes from the key provider each time.
            return new Entry<K, V>(this.myKeyProvider.getKey(entry), entry);
        }
    }

    /**
     * Unmodifiable key/value pair.
     */
    private static final class Entry<K, V> implements Map.Entry<K, V>         
    {

        /**
         * Key
         */
        private final K myKey;

        /**
         * Value
         */
        private final V myValue;

        public K getKey()
        {
            return this.myKey;
        }

        public V getValue()
        {
            return this.myValue;
        }

        public V setValue(V value)
        {
            throw new UnsupportedOperationException();
        }

        public boolean equals(Object o)
        {
            boolean result;
            // Any Map.Entry with equal key and value matches, as the Map.Entry contract requires.
            if (o instanceof Map.Entry == false)
            {
                result = false;
            }
            else
            {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
                result =
                    getKey().equals(e.getKey()) && getValue().equals
                        (e.getValue());
            }
            return result;
        }

        public int hashCode()
        {
            return hashCode(this.myKey, this.myValue);
        }

        /**
         * This is shared with the map hashCode so that entry and map hashes agree; both arguments
         * must be non-null.
         */
        static int hashCode(Object key, Object value)
        {
            return key.hashCode() ^ value.hashCode();
        }

        /**
         * Initialise a key/value pair.
         * 
         * @param key
         *            Cannot be null.
         * @param value
         *            Cannot be null.
         */
        Entry(K key, V value)
        {
            myKey = key;
            myValue = value;
        }
    }
}
