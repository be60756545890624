package com.jalrorio.oss.nasda.access.model.impl;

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
 * This class provides an unmodifiable keyed map.
 * The keys are derived from the values by a key provider.
 */
public class UnmodifiableKeyedValueMap<K, V> implements Map<K, V>, Serializable {

    /**
     * Returns the number of elements in this map.
     */
    public int size() {
    	// The map has no mutators, so this count is fixed at construction.
    	return myEntries.length;
	}

    /**
     * Returns <tt>true</tt> if this map contains no key-value mappings.
     *
     * @return <tt>true</tt> if this map contains no key-value mappings.
     */
    public boolean isEmpty() {
		return size() == 0;
	}

    /**
     * Returns the element corresponding to the specified key.
     * 
     * @param	key		any object
     * @return			the corresponding element, or null
     */
    public V get(Object key) {
    	// An empty spine would make indexFor divide by zero, so a lookup on it returns null at
    	// once. Otherwise a null key throws NullPointerException from hashCode.
    	if (mySpine.length > 0) {
        	final int h = key.hashCode();
        	final int index = indexFor(h);
        	// Walks one bucket chain. mySpine holds the head handle, myNext links each entry to
        	// the next one in the same bucket, and NO_HANDLE ends the chain.
        	for (short handle = mySpine[index]; handle != NO_HANDLE; handle = myNext[handle]) {
        		final V entry = myEntries[handle];
        		if (eq(key, h, entry))
        			return entry;	// found it
        	}
    	}
    	return null;			// element not found
	}

	/**
     * Returns <tt>true</tt> if this map contains a mapping for the specified
     * key.
     * @param	key		The key whose presence in this map is to be tested
     * @return 			<tt>true</tt> if this map contains a mapping for the specified key.
     *            
     */
    public boolean containsKey(Object key) {
		return get(key) != null;
	}

	/**
     * Returns <tt>true</tt> if this map maps one or more keys to the
     * specified value.
     *
     * @param value		value whose presence in this map is to be tested
     * @return <tt>true</tt> if this map maps one or more keys to the
     *         specified value
     */
    public boolean containsValue(Object value) {
    	// Linear scan over all entries, because there is no index by value.
    	for (int i = 0; i < myEntries.length; i++) {
    		if (myEntries[i].equals(value))
    			return true;	// found it
    	}
    	return false;			// element not found
	}

	/**
     * Returns a set view of the keys contained in this map.
     * The set does not support any modification.
     *
     * @return a set view of the keys contained in this map.
     */
    public Set<K> keySet() {
    	// Each call builds a fresh view over the shared entry array, which is not copied. The key
    	// provider derives the keys only while the view is iterated.
    	return new KeySet<K, V>(myEntries, myKeyProvider);
    }

    /**
     * Returns a set view of the mappings contained in this map.
     * The set does not support any modification.
     *
     * Each element in the returned set is a <tt>Map.Entry</tt>.
     *
     * @return a set view of the mappings contained in this map.
     */
    public Set<Map.Entry<K, V>> entrySet() {
    	return new EntrySet<K, V>(myEntries, myKeyProvider);
    }

    /**
     * Returns a collection view of the values contained in this map.
     * The collection does not support any modification.
     *
     * @return a collection view of the values contained in this map.
     */
    public Collection<V> values() {
    	return new ValueSet<V>(myEntries);
	}

    /**
     * Not supported.
     */
    public V remove(Object key) {
       // Every mutator throws, so the content is fixed once the constructor returns.
       throw new UnsupportedOperationException();
	}

	/**
     * Not supported.
     */
    public void clear() {
       throw new UnsupportedOperationException();
	}

	/**
     * Not supported.
     */
    public void putAll(Map<? extends K, ? extends V> t) {
       throw new UnsupportedOperationException();
	}

	/**
     * Not supported.
     */
    public V put(Object key, Object value) {
        throw new UnsupportedOperationException(); 
	}

	/**
     * Returns the hash code value for this map. The hash code of a map
     * is defined to be the sum of the hash codes of each entry in the map's
     * entrySet view. This ensures that <code>m1.equals(m2)</code>
     * implies that <code>m1.hashCode()==m2.hashCode()</code> for any two
     * maps <code>m1</code> and <code>m2</code>, as required by the general
     * contract of {@link Object#hashCode}.
     *
     * @return the hash code value for this map.
     * @see Map.Entry#hashCode()
     * @see Object#equals(Object)
     * @see #equals(Object)
     */
    public int hashCode() {
    	int h = 0;
    	for (V entry : myEntries) {
    		// Uses the same key-XOR-value term as Entry.hashCode, so this sum equals
    		// entrySet().hashCode() and matches any other Map holding the same mappings.
    		h += Entry.hashCode(myKeyProvider.getKey(entry), entry);
    	}
    	return h;
    }

	/**
     * Compares the specified object with this map for equality.  Returns
     * <tt>true</tt> if the given object is also a map and the two Maps
     * represent the same mappings.  More formally, two maps <tt>t1</tt> and
     * <tt>t2</tt> represent the same mappings if
     * <tt>t1.entrySet().equals(t2.entrySet())</tt>.  This ensures that the
     * <tt>equals</tt> method works properly across different implementations
     * of the <tt>Map</tt> interface.
     *
     * @param o object to be compared for equality with this map.
     * @return <tt>true</tt> if the specified Object is equal to this map.
     */
    @SuppressWarnings("unchecked")
	public boolean equals(Object o) {
    	if (o == this)
    		return true;
    	if (!(o instanceof Map))
    		return false;
    	// With equal sizes, it is enough that every own key maps to an equal value in t, because t
    	// then has no room for extra keys.
    	final Map<K, V> t = (Map<K, V>) o;
    	if (t.size() != size())
    		return false;
    	try {
    		K key;
    		for (int i = 0; i < myEntries.length; i++) {
        		final V e = myEntries[i];
        		key = getEntryKey(e);
        		V value = e;
    			// A key missing from t yields null, and value.equals(null) is false.
    			if (!value.equals(t.get(key)))
    				return false;
    		}
    	} catch (ClassCastException unused) {
    		// t.get may reject a key of a foreign type with ClassCastException, and that counts as
    		// unequal.
    		return false;
    	}
    	return true;
    }

    /**
     * Returns a String representation of this map.
     * @return String representation of this map.
     */
    public String toString() {
    	return Stringifier.valueOf(this);
    }


    /// implementation
    
    /**
     * Constructor.
     * The values are internally stored in an array, which keeps their order.
     * The iteration order is the order of the elements in the input collection.
     * Note: The spine array size is estimated from the number of elements and the load factor. 
     * @param keyedValues a collection of keyed values
     * @param loadFactor the estimated load factor to compute a near optimal access performance
     * @param keyProvider the key provider
     */
    public UnmodifiableKeyedValueMap(Collection<V> keyedValues, float loadFactor, KeyProvider<K, V> keyProvider) {
    	ValidateArgument.noNullElements(keyedValues);
    	ValidateArgument.notNull(keyProvider);
    	final int cnt = keyedValues.size();
    	// Handles are shorts and -1 is reserved for NO_HANDLE, so at most Short.MAX_VALUE (32767)
    	// entries fit.
    	if (cnt > Short.MAX_VALUE)
    		throw new IllegalArgumentException("Maximum size exceeded, size: " +cnt);
    	myKeyProvider = keyProvider;
    	// The spine size is the count divided by the load factor, truncated: 9 values at 0.9 give
    	// 10 buckets, and 100 values give 111.
    	final int capacity = (cnt > 0) ? Math.max(1, (int) (cnt / loadFactor)) : 0;
		init(keyedValues, capacity);
    }
    
    /**
     * Constructor, with default load factor.
     * @param keyedValues a collection of keyed values
     * @param keyProvider the key provider
     */
    public UnmodifiableKeyedValueMap(Collection<V> keyedValues, KeyProvider<K, V> keyProvider) {
    	this(keyedValues, DEFAULT_LOAD_FACTOR, keyProvider);
    }
    
    public UnmodifiableKeyedValueMap(V[] keyedValues, KeyProvider<K, V> keyProvider) {
    	// Arrays.asList wraps the array without copying it, and init then copies the references
    	// into its own array.
    	this(Arrays.asList(keyedValues), keyProvider);
    }
    
	/**
	 * Private stuff to do the actual work.
	 * @param keyedValues a collection of keyed values
	 * @param capacity the spine array size
	 */
	private void init(Collection<V> keyedValues, int capacity) {
    	final int cnt = keyedValues.size();
    	V[] entries = (V[]) new Object[cnt];
    	short[] next = new short[cnt];
    	mySpine = new short[capacity];
    	// Every bucket starts empty. Left at 0, a bucket would point at handle 0.
    	Arrays.fill(mySpine, NO_HANDLE);
    	short size = 0;							// the actual number of elements. It can be lower than cnt, in case there are double definitions
    	Set<K> duplicateKeys = null;
    	boolean alreadyExists;
    	for (V entry : keyedValues) {
    		final K key = getEntryKey(entry);
    		// Keys must be non-null because eq, get and indexFor call hashCode and equals on them.
    		if (key == null)
    			throw new IllegalArgumentException();	// Replacement for NPE
       		final int h = key.hashCode();
    		final int index = indexFor(h);
    		final short firstHandle = mySpine[index];
    		alreadyExists = false;
        	for (short handle = firstHandle; handle != NO_HANDLE; handle = next[handle]) {
        		if (eq(key, h, entries[handle])) {
        			alreadyExists = true;
        			break;	// found it
        		}
        	}
        	// All duplicate keys are collected first, so the single exception lists every one and
        	// not just the first.
        	if (alreadyExists) {
        		// duplicate key not allowed
        		if (duplicateKeys == null) {
        			duplicateKeys = new HashSet<K>();
        		}
        		duplicateKeys.add(key);
        	} else {
        		// Handles are handed out in input order, which keeps iteration order equal to
        		// input order. The new handle is prepended to its bucket chain.
        		final short handle = size++;
        		entries[handle] = entry;
        		next[handle] = firstHandle;
        		mySpine[index] = handle;
        	}
    	}
    	if (duplicateKeys != null) {
    		throw new IllegalArgumentException("duplicate key(s): " +Stringifier.valueOf(duplicateKeys));
    	}
		if (size < cnt) {
			myEntries = (V[]) new Object[size];
			myNext = new short[size];
			System.arraycopy(entries, 0, myEntries, 0, size);
			System.arraycopy(next, 0, myNext, 0, size);
		} else {
			myEntries = entries;
			myNext = next;
		}
	}

    /**
     * Tests identity first. Otherwise the cheap hash comparison filters keys before equals is
     * called. Precondition: entryKey is non-null, which init checks for every stored entry.
     */
    private boolean eq(Object key, int h, V entry) {
    	final Object entryKey = getEntryKey(entry);
    	return (
    		(key == entryKey)
    		||
    		(h == entryKey.hashCode() && key.equals(entryKey))
    	);
    }
    
    private K getEntryKey(V entry) {
    	return myKeyProvider.getKey(entry);
    }

	private int indexFor(int h) {
		// The remainder lies strictly between -length and length, so its absolute value is a valid
		// index: h = -7 with 5 buckets gives -2, then 2.
		return Math.abs(h % mySpine.length);
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		// mySpine and myNext are transient. Only the spine length is written, so readObject can
		// rebuild the table with the same capacity.
		out.writeInt(mySpine.length);
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// defaultReadObject restores myEntries and myKeyProvider, so the key provider must be
		// serializable. init then rebuilds the transient arrays and checks for duplicate keys
		// again.
		in.defaultReadObject();
		final int capacity = in.readInt();
		init(Arrays.asList(myEntries), capacity);
	}


	// fields

	private final KeyProvider<K, V> myKeyProvider;
	/**
	 * Entries in input order. This array holds the content, and mySpine and myNext only index it.
	 */
	private V[] myEntries;
	private transient short[] mySpine;
	private transient short[] myNext;

	private static final float DEFAULT_LOAD_FACTOR = 0.9f;
	/**
	 * -1 is never an array index, so it marks both an empty bucket and the end of a chain.
	 */
	private static final short NO_HANDLE = -1;	// must be a short value
    private static final long serialVersionUID = 1L;

    /**
     * Base of the three views. Each holds the entry array directly and never changes it.
     * AbstractSet answers contains by iterating.
     */
    private static abstract class Values<V, T> extends AbstractSet<T>
    implements Serializable {

    	public int size() {
    		return myEntries.length;
    	}
    	
        /*
         * The iterator does not support element removal.
         */
    	final public Iterator<T> iterator() {
    		return new ValueIterator();
    	}

        Values(V[] entries) {
        	myEntries = entries;
        }

        /**
         * Must return the next element.
         * @param entry the entry
         * @return the next element 
         */
        abstract T doGetNext(V entry);

        private class ValueIterator implements Iterator<T> {

			public boolean hasNext() {
				return next != null;
			}

			/**
			 * next is fetched one step ahead, so hasNext needs no index check. A null in the array
			 * would end iteration there.
			 */
			public T next() {
				final V entry = next;		// entry in the underlying array
				if (entry == null)
	        		throw new NoSuchElementException();
				nextEntry();
		        return doGetNext(entry);
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}
			
	        ValueIterator() {
	        	nextEntry();
	        }

	        private void nextEntry() {
	        	next = (index < myEntries.length) ? myEntries[index++] : null;
	        }

	        // iteration state, iterator implementation specific
	        private int index;
	        private V next;	// can be null at end
        
        }
        
        // fields
        private V[] myEntries;
        
        private static final long serialVersionUID = 1L;
    }


    private static final class KeySet<K, V> extends Values<V, K> {

        // the map.keySet(), as a set view

        KeySet(V[] entries, KeyProvider<K, V> keyProvider) {
            super(entries);
            myKeyProvider = keyProvider;
        }

		K doGetNext(V entry) {
			return myKeyProvider.getKey(entry);
		}

		/// fields
		private final KeyProvider<K, V> myKeyProvider;
        private static final long serialVersionUID = 1L;

    }

    private static final class ValueSet<V> extends Values<V, V> {

        // the map.values(), as a collection view

        ValueSet(V[] entries) {
			super(entries);
		}

		V doGetNext(V entry) {
        	return entry;
        }

		private static final long serialVersionUID = 1L;
    }

    private static final class EntrySet<K, V> extends Values<V, Map.Entry<K, V>> {

        // the map.entrySet(), as a set view

        EntrySet(V[] entries, KeyProvider<K, V> keyProvider) {
            super(entries);
            myKeyProvider = keyProvider;
        }

		Entry<K, V> doGetNext(V entry) {
        	// A new read-only Entry with the derived key is created on every step.
        	return new Entry<K, V>(myKeyProvider.getKey(entry), entry);
        }

        /// fields
		private final KeyProvider<K, V> myKeyProvider;
        private static final long serialVersionUID = 1L;
    }
    
    /**
     * An immutable entry for the entry set.
     */
    private static final class Entry<K, V> implements Map.Entry<K, V> {

        public K getKey() {
			return myKey;
		}

		public V getValue() {
			return myValue;
		}

		public V setValue(V value) {
            throw new UnsupportedOperationException();
		}
		
        public boolean equals(Object o) {
        	if (!(o instanceof Map.Entry<?,?>))
        		return false;
        	final Map.Entry<?,?> e = (Map.Entry<?,?>) o;
        	// myKey and myValue must be non-null, but the other entry's key and value may be null.
        	return (getKey().equals(e.getKey())	&& getValue().equals(e.getValue()));
        }

        public int hashCode() {
        	return hashCode(myKey, myValue);
        }
        
        /// implementation
        
        Entry(K key, V value) {
        	myKey = key;
        	myValue = value;
        }
        
        /**
         * The key-hash XOR value-hash term that Map.Entry defines, shared with the map's own
         * hashCode.
         */
        static int hashCode(Object key, Object value)  {
           return (key.hashCode() ^ value.hashCode());
        }
          
        // fields
        private final K myKey;
        private final V myValue;
        
    }
}
