package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.Stringifier;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Hash table based map from int keys to values.  This class makes no
 * guarantees as to the order of the map; in particular, it does not
 * guarantee that the order will remain constant over time.<p>
 *
 * This implementation provides constant-time performance for the basic
 * operations (get and put), assuming the hash function disperses the
 * elements properly among the buckets.<p>
 *
 * Iteration over collection views requires time proportional to the
 * number of elements in the map.
 * This IntHashMap implementation is not synchronized.<p>
 *
 * An instance of IntHashMap has two parameters that affect its
 * performance:  <i>initial capacity</i> and <i>load factor</i>.  The
 * <i>capacity</i> is the number of buckets in the hash table, and the initial
 * capacity is simply the capacity at the time the hash table is created.  The
 * <i>load factor</i> is a measure of how full the hash table is allowed to
 * get before its capacity is automatically increased.  When the number of
 * entries in the hash table exceeds the product of the load factor and the
 * current capacity, the capacity is roughly doubled by calling the
 * <tt>rehash</tt> method.<p>
 *
 * As a general rule, the default load factor (.75) offers a good tradeoff
 * between time and space costs.  Higher values decrease the space overhead
 * but increase the lookup cost (reflected in most of the operations of the
 * <tt>IntHashMap</tt> class, including <tt>get</tt> and <tt>put</tt>).  The
 * expected number of entries in the map and its load factor should be taken
 * into account when setting its initial capacity, so as to minimize the
 * number of <tt>rehash</tt> operations.  If the initial capacity is greater
 * than the maximum number of entries divided by the load factor, no
 * <tt>rehash</tt> operations will ever occur.
 */
public final class IntHashMap<V> implements Cloneable, Serializable
{
	/**
	 * Bucket chain node. The hash is stored so that rehash can place the entry without recomputing
	 * it.
	 */
	public static final class Entry<V> {

		/**
		 * Creates new entry.
		 */
		Entry(int hash, int key, V value, Entry<V> next) {
			this.hash = hash;
			this.key = key;
			this.value = value;
			this.next = next;
		}

		/**
		 * Returns a copy of this entry and of the chain of entries following it;
		 * the keys and values themselves are not cloned.
		 */
		protected Entry<V> clone() {
			// The following chain is copied recursively, so stack depth grows with chain length.
			return new Entry<V>(hash, key, value, (next==null ? null : next.clone()));
		}

		public int getKey() {
			return key;
		}

		public V getValue() {
			return value;
		}

		public Object setValue(V value) {
			V oldValue = this.value;
			this.value = value;
			return oldValue;
		}

		public boolean equals(Object o) {
			// Entries match on key and value only; the stored hash is not compared.
			if (!(o instanceof Entry))
				return false;
			Entry<?> e = (Entry<?>)o;

			return key==e.getKey() &&
			(value==null ? e.getValue() == null : value.equals(e.getValue()));
		}

		public int hashCode() {
			// The stored hash is the key itself, so this equals key ^ value hash, the same as a
			// Map.Entry with an Integer key.
			return hash ^ (value == null ? 0 : value.hashCode());
		}

		public String toString() {
			return String.valueOf(key) + " = " + value.toString();
		}

		private final int hash;
		private final int key;
		private V value;
		private Entry<V> next;
	}

	//
	// Constructors
	//

	/**
	 * Constructs an empty map sized to hold the expected number of entries
	 * with the specified load factor.
	 *
	 * @param	expectedSize  the expected number of entries.
	 * @param	loadFactor the load factor for the new map.
	 */
	public IntHashMap(int expectedSize, float loadFactor)
	{
		if (expectedSize < 0)
		throw new IllegalArgumentException("expectedSize: " + expectedSize);

		if (loadFactor <= 0)
		throw new IllegalArgumentException("loadFactor: " + loadFactor);

		// Find a power of 2 >= initialCapacity
		int initialCapacity = (int)(expectedSize / loadFactor);
		// Capacity doubles from 1 until it reaches expectedSize / loadFactor. For example, 100 at
		// 0.75 gives 133 and then 256 buckets, with a threshold of 192. An expectedSize of 0 gives
		// 1 bucket and a threshold of 0.
		int capacity = 1;
		while (capacity < initialCapacity)
		{
			capacity <<= 1;
		}

		this.myLoadFactor = loadFactor;
		this.myThreshold = (int)(capacity * loadFactor);
		// The length must be a power of two, because indexFor masks with length - 1.
		this.myTable = new Entry[capacity];
	}

	/**
	 * Constructs an empty map sized to hold the expected number of entries,
	 * with a load factor of .75.
	 *
	 * @param	expectedSize  the expected number of entries.
	 */
	public IntHashMap(int expectedSize)
	{
		this(expectedSize, DEFAULT_LOAD_FACTOR);
	}

	/**
	 * Constructs an empty map with a load factor of .75 and a hash table size of 32.
	 */
	public IntHashMap()
	{
		// 32 buckets at 0.75 give a threshold of 24.
		this.myTable = new Entry[DEFAULT_INITIAL_CAPACITY];
		this.myLoadFactor = DEFAULT_LOAD_FACTOR;
		this.myThreshold = DEFAULT_THRESHOLD;
	}

	//
	// public methods
	//

	/**
	 * Returns the number of key-value mappings in this map.
	 *
	 * @return the number of key-value mappings in this map.
	 */
	public int size()
	{
		return myCount;
	}

	/**
	 * Returns <tt>true</tt> if this map contains no key-value mappings.
	 *
	 * @return <tt>true</tt> if this map contains no key-value mappings.
	 */
	public boolean isEmpty()
	{
		return myCount == 0;
	}

	/**
	 * Returns <tt>true</tt> if this map maps one or more keys to the
	 * specified value.
	 *
	 * @param value value whose presence in this map is to be tested.
	 *
	 * @return <tt>true</tt> if this map maps one or more keys to the
	 *         specified value.
	 */
	public boolean containsValue(Object value)
	{
		Entry<V> tab[] = myTable;
		// Every bucket is scanned, so the cost follows capacity plus count, not count alone.
		for (int i = tab.length ; i-- > 0 ;)
		{
			for (Entry<V> e = tab[i] ; e != null ; e = e.next)
			{
				// A null value matches only entries whose value is null.
				if (value == null ? e.value == null : value.equals(e.value))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns <tt>true</tt> if this map contains a mapping for the specified
	 * key.
	 *
	 * @param   key  key whose presence in this map is to be tested.
	 * @return <tt>true</tt> if this map contains a mapping for the specified
	 *         key.
	 */
	public boolean containsKey(int key)
	{
		return getEntry(key) != null;
	}

	/**
	 * Returns the value to which this map maps the specified key.  Returns
	 * <tt>null</tt> if the map contains no mapping for this key.  A return
	 * value of <tt>null</tt> does not <i>necessarily</i> indicate that the
	 * map contains no mapping for the key; it's also possible that the map
	 * explicitly maps the key to <tt>null</tt>.  The <tt>containsKey</tt>
	 * operation may be used to distinguish these two cases.
	 *
	 * @return the value to which this map maps the specified key.
	 */
	public V get(int key)
	{
		Entry<V> e = getEntry(key);
		return e != null ? e.value : null;
	}

	/**
	 * Associates the specified value with the specified key in this map.<p>
	 *
	 * If the map previously contained a mapping for this key, the old
	 * value is replaced and returned.
	 *
	 * @param key key with which the specified value is to be associated.
	 * @param value value to be associated with the specified key.
	 * @return previous value associated with specified key, or <tt>null</tt>
	 *	       if there was no mapping for key.  A <tt>null</tt> return can
	 *	       also indicate that the IntHashMap previously associated
	 *	       <tt>null</tt> with the specified key.
	 */
	public V put(int key, V value)
	{
		Entry<V> tab[] = myTable;
		int hash = hash(key);
		int index = indexFor(hash, tab.length);

		// Keys are compared directly. Since the hash is the key, no separate hash check is needed.
		for (Entry<V> e = tab[index] ; e != null ; e = e.next)
		{
			if (key == e.key)
			{
				V oldValue = e.value;
				e.value = value;
				return oldValue;
			}
		}

		myModCount++;
		// New entries are put at the head of the bucket chain.
		tab[index] = new Entry<V>(hash, key, value, tab[index]);
		// The count is compared before it is incremented. With defaults, the 25th put sees 24 >=
		// 24 and doubles the table to 64 buckets, threshold 48. A 1-bucket table with threshold 0
		// doubles on its first put.
		if (myCount++ >= myThreshold)
		{
			// Doubling keeps the length a power of two.
			rehash(2 * tab.length);
		}
		return null;
	}

	/**
	 * Copies all of the mappings from the specified map to this map
	 * These mappings will replace any mappings that this map had for
	 * any of the keys currently in the specified map.
	 *
	 * @param t map whose mappings are to be stored in this map.
	 */
	public void putAll(IntHashMap<V> t)
	{
		int cnt = t.size();

		if (cnt == 0)
		{
			return;
		}

		// The table is presized once for the incoming entries to avoid repeated rehashing. For
		// example, 100 entries at 0.75 give a target of 134, so a 32-bucket table grows to 256.
		// Existing entries are not counted, so later puts may still rehash.
		if (cnt > myThreshold)
		{
			int targetCapacity = (int) (cnt / myLoadFactor + 1);
			int newCapacity;
			// Doubling from the current length keeps the capacity a power of two.
			for (newCapacity= myTable.length; newCapacity < targetCapacity; newCapacity <<= 1) {}
			if (newCapacity > myTable.length)
				rehash(newCapacity);
		}

		Iterator<Entry<V>> i = t.entryIterator();

		while (i.hasNext())
		{
			Entry<V> e = i.next();
			// put replaces the value of any key already present.
			put(e.getKey(), e.getValue());
		}
	}

	/**
	 * Removes the mapping for this key from this map if present.
	 *
	 * @param  key key whose mapping is to be removed from the map.
	 * @return previous value associated with specified key, or <tt>null</tt>
	 *	       if there was no mapping for key.  A <tt>null</tt> return can
	 *	       also indicate that the map previously associated <tt>null</tt>
	 *	       with the specified key.
	 */
	public V remove(int key)
	{
		Entry<V> e = removeEntryForKey(key);
		return e != null ? e.value : null;
	}

	/**
	 * Removes all mappings from this map.
	 */
	public void clear()
	{
		Entry<V> tab[] = myTable;
		myModCount++;
		// Every bucket is emptied, but the table keeps its capacity.
		for (int index = tab.length; --index >= 0; )
			tab[index] = null;
		myCount = 0;
	}

	/**
	 * Returns a shallow copy of this <tt>IntHashMap</tt> instance: the keys and
	 * values themselves are not cloned.
	 *
	 * @return a shallow copy of this map.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		// super.clone copies count, threshold and load factor. The table is then rebuilt from
		// copied chains so the two maps do not share entries, only values.
		IntHashMap<V> t = (IntHashMap<V>)super.clone();

		t.myTable = new Entry[myTable.length];
		for (int i = myTable.length ; i-- > 0 ;)
		{
			Entry<V> e = myTable[i];
			t.myTable[i] = (e != null ? e.clone() : null);
		}

		// Cached views are bound to the map that created them, so they are cleared and the clone
		// builds its own.
		t.myValues = null;
		t.myEntrySet = null;
		// The clone starts a fresh modification count, independent of the original's iterators.
		t.myModCount = 0;
		return t;
	}

	/** @return an int[] containing the keys in the map. The order is not sorted. */
	public int[] keys()
	{
		// Keys come in iteration order, from the highest bucket down.
		int[] ret = new int[myCount];
		int k = 0;
		for (Iterator<Entry<V>> i = entryIterator(); i.hasNext();)
			ret[k++] = i.next().getKey();
		return ret;
	}

	/**
	 * Returns a collection view of the values contained in this map.  The
	 * Collection is backed by the map, so changes to the map are reflected in
	 * the collection, and vice-versa.  The collection supports element
	 * removal, which removes the corresponding mapping from this map, via the
	 * <tt>Iterator.remove</tt>, <tt>Collection.remove</tt>,
	 * <tt>removeAll</tt>, <tt>retainAll</tt>, and <tt>clear</tt> operations.
	 * It does not support the <tt>add</tt> or <tt>addAll</tt> operations.<p>
	 *
	 * @return a collection view of the values contained in this map.
	 */
	public Collection<V> values()
	{
		// The view is created once and cached. It reads the live count and contents, so it always
		// reflects the map.
		if (myValues == null)
		{
			myValues = new AbstractCollection<V>() {
				public Iterator<V> iterator() {
					return new ValueIterator();
				}

				public int size() {
					return myCount;
				}

				public boolean contains(Object v) {
					return containsValue(v);
				}

				public void clear() {
					IntHashMap.this.clear();
				}
			};
		}
		return myValues;
	}

	/**
	 * Returns a collection view of the mappings contained in this map.  Each
	 * element in the returned collection is a <tt>IntHashMap.Entry</tt>.  The
	 * Collection is backed by the map, so changes to the map are reflected in
	 * the collection, and vice-versa.  The collection supports element
	 * removal, which removes the corresponding mapping from the map, via the
	 * <tt>Iterator.remove</tt>, <tt>Collection.remove</tt>,
	 * <tt>removeAll</tt>, <tt>retainAll</tt>, and <tt>clear</tt> operations.
	 * It does not support the <tt>add</tt> or <tt>addAll</tt> operations.<p>
	 *
	 * @return a collection view of the mappings contained in this map.
	 * @see Entry
	 */
	public Set<Entry<V>> entrySet()
	{
		if (myEntrySet == null)
		{
			myEntrySet = new AbstractSet<Entry<V>>() {
				public Iterator<Entry<V>> iterator() {
					return new EntryIterator();
				}

				public int size() {
					return myCount;
				}

				public void clear() {
					IntHashMap.this.clear();
				}
			};
		}
		return myEntrySet;
	}

	/** @return an Iterator that iterates over all the Entries defined by this IntHashMap. */
	public Iterator<Entry<V>> entryIterator()
	{
		return new EntryIterator();
	}

	/** @return an Iterator that iterates over all the values of this IntHashMap. */
	public Iterator<V> valueIterator()
	{
		return new ValueIterator();
	}

	/** @inheritDoc */
	public boolean equals(Object o)
	{
		return (o == this) || (o instanceof IntHashMap<?> && equalsInstance((IntHashMap<?>)o));
	}

	/** @inheritDoc */
	public int hashCode()
	{
		int h = 0;
		// The sum of entry hashes does not depend on bucket order, so maps with different
		// capacities hash alike.
		for (Iterator<Entry<V>> i = entryIterator(); i.hasNext();)
			h += i.next().hashCode();
		return h;
	}

	/** @inheritDoc */
	public String toString()
	{
		// LinkedHashMap keeps the iteration order for display. Twice the count as capacity avoids
		// resizing at its default 0.75 load factor.
		Map<Integer, V> m = new LinkedHashMap<Integer, V>(myCount*2);
		for (Iterator<Entry<V>> i = entryIterator(); i.hasNext();)
		{
			Entry<V> entry = i.next();
			m.put(new Integer(entry.getKey()), entry.getValue());
		}
		return Stringifier.valueOf(m);
	}


// Private section.


	/**
	 * The default initial capacity - MUST be a power of two.
	 */
	static final int DEFAULT_INITIAL_CAPACITY = 32;

	/**
	 * The load fast used when none specified in constructor.
	 */
	static final float DEFAULT_LOAD_FACTOR = 0.75f;

	/**
	 * The default size value at which to resize (capacity * load factor).
	 */
	static final int DEFAULT_THRESHOLD = (int)(DEFAULT_INITIAL_CAPACITY * DEFAULT_LOAD_FACTOR);

	/**
	 * Returns the hash code for a particular key value. In this case, the
	 * hash code is the key.
	 *
	 * @param key the key to get the hash for.
	 * @return the hash code for the provided key
	 */
	private static int hash(int key)
	{
		// Identity hash. With masking, only the low bits choose the bucket, so all multiples of 32
		// share bucket 0 in a 32-bucket table.
		return key;
	}

	/**
	 * Returns index for hash code h.
	 */
	private static int indexFor(int h, int length)
	{
		// This works for negative hashes too: -1 & 31 is 31.
		return h & (length-1);
	}

	/**
	 * Returns the Entry object associated with a particular key, or null
	 * if it's not there.
	 *
	 * @param key the key to find in the map.
	 * @return the entry associated with the key, or null.
	 */
	private Entry<V> getEntry(int key)
	{
		Entry<V> tab[] = myTable;
		int hash = hash(key);
		int index = indexFor(hash, tab.length);
		Entry<V> e;

		// When the key is absent, the loop ends with e null, which is the returned value.
		for (e = tab[index]; e != null; e = e.next)
		{
			if (e.key == key)
				break;
		}

		return e;
	}

	/**
	 * Removes an entry for the specified key.
	 *
	 * @param key the key whose mapping is to be removed
	 * @return the key-value mapping corresponding to the key, or null if there was none
	 */
	private Entry<V> removeEntryForKey(int key)
	{
		Entry<V> tab[] = myTable;
		int hash = hash(key);
		int index = indexFor(hash, tab.length);

		// prev starts equal to e, so prev == e below identifies removal of the chain head.
		Entry<V> prev = tab[index];
		Entry<V> next, e = prev;
		while (e != null)
		{
			next = e.next;
			if (e.key == key)
			{
				myModCount++;
				myCount--;
				if (prev == e)
					tab[index] = next;
				else
					prev.next = next;
				break;
			}
			prev = e;
			e = next;
		}

		return e;
	}

	/**
	 * Rehashes the contents of this IntHashMap into a new that has a larger
	 * capacity.
	 * <p>
	 * This method is called automatically when the number of keys in this
	 * IntHashMap exceeds its capacity and load factor.  The expected number of
	 * entries in the map and its load factor should be taken into account when
	 * setting its initial capacity, so as to minimize the number of calls
	 * to the <tt>rehash</tt> method.
	 */
	private void rehash(int newCapacity)
	{
		int oldCapacity = myTable.length;
		Entry<V> oldTable[] = myTable;

		// Entries are relinked rather than copied, and order within a bucket is reversed.
		Entry<V> newTable[] = new Entry[newCapacity];

		myModCount++;
		// The threshold follows the new capacity. For example, 64 buckets at 0.75 give 48.
		myThreshold = (int)(newCapacity * myLoadFactor);
		myTable = newTable;

		for (int i=oldCapacity ; i-- > 0 ;)
		{
			Entry<V> old = oldTable[i];
			while (old != null)
			{
				Entry<V> e = old;
				old = old.next;

				// The stored hash is used, so keys are not rehashed.
				int index = indexFor(e.hash, newCapacity);
				e.next = newTable[index];
				newTable[index] = e;
			}
		}
	}

	/**
	 * Save the state of the <tt>IntHashMap</tt> instance to a stream (i.e.,
	 * serialize it).
	 *
	 * @serialData The <i>capacity</i> of the IntHashMap (the length of the
	 *		bucket array) is emitted (int), followed by the
	 *		<i>size</i> (an int, the number of key-value
	 *		mappings), followed by the key (int) and value (Object)
	 *		for each key-value mapping.  The key-value mappings are
	 *		emitted in no particular order.
	 */
	private void writeObject(ObjectOutputStream s)
	throws IOException
	{
		// Write out the Threshold, loadfactor, and any hidden stuff
		s.defaultWriteObject();

		// Write out number of buckets
		s.writeInt(myTable.length);

		// Write out size (number of Mappings)
		s.writeInt(myCount);

		// Write out keys and values (alternating)
		for (int index = myTable.length - 1; index >= 0; index--)
		{
			// Buckets are written from the highest index down, following each chain.
			Entry<V> entry = myTable[index];

			while (entry != null)
			{
				s.writeInt(entry.key);
				s.writeObject(entry.value);
				entry = entry.next;
			}
		}
	}

	/**
	 * Reconstitute the <tt>IntHashMap</tt> instance from a stream (i.e.,
	 * deserialize it).
	 */
	private void readObject(ObjectInputStream s)
	throws IOException, ClassNotFoundException
	{
		// Read in the Threshold, loadfactor, and any hidden stuff
		s.defaultReadObject();

		// Read in number of buckets and allocate the bucket array;
		int capacity = s.readInt();
		// The written capacity is restored. The count is transient and starts at 0; put rebuilds
		// it for each mapping read.
		myTable = new Entry[capacity];

		// Read in size (number of Mappings)
		int size = s.readInt();

		// Read the keys and values, and put the mappings in the HashMap
		for (int i=0; i<size; i++)
		{
			int key = s.readInt();
			V value = (V) s.readObject();
			// put restores the count and modification count. The threshold read with
			// defaultReadObject already matches this capacity.
			put(key, value);
		}
	}

	private boolean equalsInstance(IntHashMap<?> b)
	{
		if (b.size() != size())
			return false;

		for (Iterator<Entry<V>> i = entryIterator(); i.hasNext();)
		{
			Entry<V> e = i.next();
			int key = e.getKey();
			Object value = e.getValue();
			// b.get returns null for a missing key, so a non-null value then fails to match.
			if (value == null ? (b.get(key) != null || !b.containsKey(key)) : !value.equals(b.get(key)))
				return false;
		}

		return true;
	}

	/**
	 * Walks buckets from the highest index down to 0, then along each chain. It fails fast when
	 * the map changes other than through remove.
	 */
	private abstract class HashIterator<E> implements Iterator<E> {
		Entry<V> next;		// next entry to return
		int expectedModCount;	// For fast-fail
		int index;		// current slot
		Entry<V> current;	// current entry

		HashIterator() {
			expectedModCount = myModCount;
			Entry<V>[] t = myTable;
			int i = t.length;
			Entry<V> n = null;
			// An empty map skips the scan and leaves next null, so hasNext is false at once.
			if (myCount != 0) { // advance to first entry
				// Stops at the first non-empty bucket. index keeps that bucket so nextEntry
				// continues below it.
				while (i > 0 && (n = t[--i]) == null)
					;
			}
			next = n;
			index = i;
		}

		public boolean hasNext() {
			return next != null;
		}

		Entry<V> nextEntry() {
			// Any put of a new key, removal, clear or rehash since creation makes this throw.
			if (myModCount != expectedModCount)
				throw new ConcurrentModificationException();
			Entry<V> e = next;
			if (e == null)
				throw new NoSuchElementException();

			Entry<V> n = e.next;
			Entry<V>[] t = myTable;
			int i = index;
			// When a chain ends, this moves down to the next non-empty bucket.
			while (n == null && i > 0)
				n = t[--i];
			index = i;
			next = n;
			return current = e;
		}

		public void remove() {
			if (current == null)
				throw new IllegalStateException();
			if (myModCount != expectedModCount)
				throw new ConcurrentModificationException();
			int k = current.key;
			current = null;
			// The following entry was already found, so removing the current one does not disturb
			// iteration. The expected count is then resynced so iteration can go on.
			removeEntryForKey(k);
			expectedModCount = myModCount;
		}

	}

	private class ValueIterator extends HashIterator<V> {
		public V next() {
			return nextEntry().value;
		}
	}

	private class EntryIterator extends HashIterator<Entry<V>> {
		public Entry<V> next() {
			return nextEntry();
		}
	}

// Members

	/**
	 * The table, resized as necessary. Length MUST Always be a power of two.
	 */
	private transient Entry<V> myTable[];

	/**
	 * The number of key-value mappings contained in this map.
	 */
	private transient int myCount;

	/** The modification count. */
	private transient int myModCount = 0;

	/**
	 * The threshold and load factor are not transient, so defaultWriteObject writes them.
	 */
	private int myThreshold;

	/**
	 * The load factor for the hashtable.
	 */
	private float myLoadFactor;

	/** The values. */
	private transient Collection<V> myValues;

	/** The entry set. */
	private transient Set<Entry<V>> myEntrySet;
	
	/** The version id for serializable interface. */
	private static final long serialVersionUID = 1L;
}
