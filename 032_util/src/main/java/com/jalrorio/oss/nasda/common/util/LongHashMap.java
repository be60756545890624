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
 * This HashMap has a long primitive as the key type, this collection is very
 * similar to the HashMap implementation with the few differences which are
 * highlighted below:
 * <ul>
 * <li>As this HashMap is using a primitive long as the key, {@link #keys()}
 * returns a long array and {@link #entryIterator()} returns Entry values. No
 * Long objects will be created.
 * 
 * <li>It should be noted that the key of an entry can not be changed once set
 * and an entry can not be instantiated outside this HashMap.
 * </ul>
 * 
 * @param <V>
 *          The value type
 */
public final class LongHashMap<V> implements Cloneable, Serializable
{
  /**
   * The default initial capacity - MUST be a power of two.
   */
  static final int DEFAULT_INITIAL_CAPACITY = 32;
  /**
   * The load factor used when none specified in constructor.
   */
  static final float DEFAULT_LOAD_FACTOR = 0.75f;
  /**
   * The next size value at which to resize (capacity * load factor).
   */
  static final int DEFAULT_THRESHOLD = (int) (DEFAULT_INITIAL_CAPACITY * DEFAULT_LOAD_FACTOR);
  private static final long serialVersionUID = 1L;

  /**
   * The table, resized as necessary. Length MUST Always be a power of two.
   */
  private transient Entry<V>[] myTable;

  /**
   * The number of key-value mappings contained in this map.
   */
  private transient int myCount;
  /**
   * The next size value at which to resize (capacity * load factor).
   */
  private int myThreshold;
  /**
   * The load factor for the hash table beyond which expansion of the table will
   * occur.
   */
  private float myLoadFactor;
  /**
   * The number of times this HashMap has been structurally modified Structural
   * modifications are those that change the number of mappings in the HashMap
   * or otherwise modify its internal structure (e.g., rehash). This field is
   * used to make iterators on Collection-views of the HashMap fail-fast.
   * 
   * @see ConcurrentModificationException
   */
  private transient int myModCount = 0;

  /**
   * Cache of Entry collection.
   */
  private transient Set<Entry<V>> myEntrySet;

  /**
   * Constructs an empty {@code LongHashMap}.
   * 
   * @param expectedSize
   *          The expected number of mappings
   * @param aLoadFactor
   *          The fill ratio after which the map will have to be increased in size
   */
  public LongHashMap(int expectedSize, float aLoadFactor)
  {
    if (expectedSize < 0) throw new IllegalArgumentException("expectedSize: " + expectedSize);
    if (aLoadFactor <= 0.0f) throw new IllegalArgumentException("loadFactor: " + aLoadFactor);

    // The table is sized so that expectedSize entries stay within the threshold, then rounded up
    // to a power of two for indexFor. Example: 100 entries at 0.75 give 133, so the capacity is
    // 256 and the threshold 192. Zero entries give capacity 1 and threshold 0, so the first put
    // already doubles the table.
    int initialCapacity = (int) ((float) expectedSize / aLoadFactor);
    int capacity = 1;
    while (capacity < initialCapacity)
    {
      capacity <<= 1;
    }
    myLoadFactor = aLoadFactor;
    myThreshold = (int) (capacity * aLoadFactor);
    myTable = new Entry[capacity];
  }

  /**
   * Constructs an empty {@code LongHashMap} with the specified expected size
   * and the default load factor, (.75).
   * 
   * @param expectedSize
   *          The expected number of mappings
   */
  public LongHashMap(int expectedSize)
  {
    this(expectedSize, DEFAULT_LOAD_FACTOR);
  }

  /**
   * Constructs an empty {@code LongHashMap} with the default initial capacity
   * (32) and the default load factor (0.75).
   */
  public LongHashMap()
  {
    // This gives 32 buckets and a threshold of 24 (32 * 0.75).
    myTable = new Entry[DEFAULT_INITIAL_CAPACITY];
    myLoadFactor = DEFAULT_LOAD_FACTOR;
    myThreshold = DEFAULT_THRESHOLD;
  }

  /**
   * Returns the number of key-value mappings in this map.
   * 
   * @return the number of key-value mappings in this map
   */
  public int size()
  {
    return myCount;
  }

  /**
   * Returns {@code true} if this map contains no key-value mappings.
   * 
   * @return {@code true} if this map contains no key-value mappings
   */
  public boolean isEmpty()
  {
    return (myCount == 0);
  }

  /**
   * Returns {@code true} if this map maps one or more keys to the specified
   * value.
   * 
   * @param value
   *          value whose presence in this map is to be tested
   * @return {@code true} if this map maps one or more keys to the specified
   *         value
   */
  public boolean containsValue(Object value)
  {
    Entry<V>[] tab = myTable;
    // Every bucket is visited, so the cost grows with capacity as well as count. A null value
    // matches only entries whose value is null.
    for (int i = tab.length; i-- > 0;)
      for (Entry<V> e = tab[i]; e != null; e = e.next)
        if (value == null ? e.value == null : value.equals(e.value)) return true;
    return false;
  }

  /**
   * Returns {@code true} if this map contains a mapping for the specified key.
   * 
   * @param key
   *          key whose presence in this map is to be tested
   * @return {@code true} if this map contains a mapping for the specified key.
   */
  public boolean containsKey(long key)
  {
    return getEntry(key) != null;
  }

  /**
   * Returns the value to which the specified key is mapped, or {@code null} if
   * this map contains no mapping for the key. If this map permits null values,
   * then a return value of {@code null} does not necessarily indicate that the
   * map contains no mapping for the key; it's also possible that the map
   * explicitly maps the key to {@code null}. The {@link #containsKey(long)}
   * operation may be used to distinguish these two cases.
   * 
   * @param key
   *          The key for the value to get
   * @return The value for the key
   */
  public V get(long key)
  {
    Entry<V> e = getEntry(key);
    return e != null ? e.value : null;
  }

  /**
   * Associates the specified value with the specified key in this map.
   * 
   * @param key
   *          key with which the specified value is to be associated
   * @param value
   *          value to be associated with the specified key
   * 
   * @return previous value associated with specified key, or {@code null} if
   *         there was no mapping for key.
   */
  public V put(long key, V value)
  {
    Entry<V>[] tab = myTable;
    int hash = hash(key);
    int index = indexFor(hash, tab.length);
    // Keys match on == alone. Replacing the value of an existing key is not a structural change,
    // so myModCount stays the same and open iterators remain valid.
    for (Entry<V> e = tab[index]; e != null; e = e.next)
      if (key == e.key)
      {
        V oldValue = e.value;
        e.value = value;
        return oldValue;
      }

    myModCount++;
    // New entries go to the head of the bucket chain.
    tab[index] = new Entry<V>(hash, key, value, tab[index]);
    // The count before the increment is compared, so the resize happens on the insertion that
    // exceeds the threshold. With the defaults, the 25th entry doubles 32 buckets to 64 and the
    // threshold becomes 48.
    if (myCount++ >= myThreshold) rehash(2 * tab.length);
    return null;
  }

  /**
   * Copies all of the mappings from the specified map to this map. The results
   * of this operation are undefined if the specified map is modified while the
   * operation is in progress.
   * 
   * @param m
   *          mappings to be stored in this map
   */
  public void putAll(LongHashMap<V> m)
  {
    int cnt = m.size();
    if (cnt == 0) return;

    // Presizing considers only the size of m, not entries already here or keys shared by both
    // maps, so put may still rehash later. The table only grows here. Example: 100 mappings at
    // 0.75 give a target of 134, so 32 buckets double to 256.
    if (cnt > myThreshold)
    {
      // if expected capacity > current table size.
      int targetCapacity = (int) ((float) cnt / myLoadFactor + 1.0f);
      int newCapacity = myTable.length;
      while (newCapacity < targetCapacity)
      {
        newCapacity <<= 1;
      }
      if (newCapacity > myTable.length) rehash(newCapacity);
    }

    Iterator<Entry<V>> i = m.entryIterator();
    while (i.hasNext())
    {
      Entry<V> e = i.next();
      // Keys already present take the value from m.
      put(e.getKey(), e.getValue());
    }
  }

  /**
   * Removes the mapping for the specified key from this map if present.
   * 
   * @param key
   *          key whose mapping is to be removed from the map
   * @return previous value associated with specified key, or {@code null} if
   *         there was no mapping for key.
   */
  public V remove(long key)
  {
    Entry<V> e = removeEntryForKey(key);
    return e != null ? e.value : null;
  }

  /**
   * Removes all of the mappings from this map. The map will be empty after this
   * call returns.
   */
  public void clear()
  {
    Entry<V>[] tab = myTable;
    // Only the buckets are emptied; the capacity and threshold keep their current values.
    myModCount++;
    int index = tab.length;
    while (--index >= 0)
    {
      tab[index] = null;
    }
    myCount = 0;
  }

  /**
   * Returns a shallow copy of this {@code LongHashMap} instance: the keys and
   * values themselves are not cloned.
   * 
   * @return a shallow copy of this map
   */
  public Object clone() throws CloneNotSupportedException
  {
    @SuppressWarnings("unchecked")
    LongHashMap<V> t = (LongHashMap<V>) super.clone();
    // Each bucket chain gets new Entry objects so the copy can be relinked on its own; the values
    // are shared.
    t.myTable = new Entry[myTable.length];
    for (int i = myTable.length; i-- > 0;)
    {
      Entry<V> e = myTable[i];
      t.myTable[i] = (e != null) ? e.clone() : null;
    }
    // The cached views are inner classes bound to the map that created them, and super.clone
    // copies their references. They are dropped here and rebuilt on demand for the copy.
    t.myValues = null;
    t.myEntrySet = null;
    t.myModCount = 0;
    return t;
  }

  /**
   * @return The keys of the map
   */
  public long[] keys()
  {
    // The array is filled in iteration order, from the highest bucket down, not in key order.
    long[] ret = new long[myCount];
    int k = 0;
    Iterator<Entry<V>> i = entryIterator();
    while (i.hasNext())
    {
      ret[k++] = i.next().getKey();
    }
    return ret;
  }

  private transient Collection<V> myValues = null;

  /**
   * Returns the values in this map. The collection is cached in the myValues
   * variable.
   * 
   * @return The collection of values
   */
  public Collection<V> values()
  {
    // The view is created on first use and cached. It is a live view, so later changes to the map
    // show through it. Removal works through its iterator; AbstractCollection does not support
    // adding.
    if (myValues == null)
    {
      myValues = new AbstractCollection<V>()
      {
        public Iterator<V> iterator()
        {
          return new ValueIterator();
        }

        public int size()
        {
          return myCount;
        }

        public boolean contains(Object o)
        {
          return containsValue(o);
        }

        public void clear()
        {
          LongHashMap.this.clear();
        }
      };
    }
    return myValues;
  }

  /**
   * Returns a collection view of the mappings contained in this map.
   * 
   * @return a collection view of the mappings contained in this map
   */
  public Set<Entry<V>> entrySet()
  {
    // This uses the same caching as values(). contains and remove fall back to AbstractCollection,
    // which scans the entries with Entry.equals.
    if (myEntrySet == null)
    {
      myEntrySet = new AbstractSet<Entry<V>>()
      {

        public Iterator<Entry<V>> iterator()
        {
          return new EntryIterator();
        }

        public int size()
        {
          return myCount;
        }

        public void clear()
        {
          LongHashMap.this.clear();
        }
      };
    }
    return myEntrySet;
  }

  /**
   * @return An iterator on this HashMap, returning Entry elements
   */
  public Iterator<Entry<V>> entryIterator()
  {
    return new EntryIterator();
  }

  /**
   * @return An iterator on this HashMap, returning V elements
   */
  public Iterator<V> valueIterator()
  {
    return new ValueIterator();
  }

  /**
   * Compares the specified object with this map for equality. Returns
   * {@code true} if the given object is also a map and the two maps represent
   * the same mappings.
   * 
   * @param o
   *          object to be compared for equality with this map
   * @return {@code true} if the specified object is equal to this map
   */
  public boolean equals(Object o)
  {
    if (o == this) return true;

    // Only another LongHashMap can be equal; a java.util.Map with Long keys never is.
    if (o instanceof LongHashMap)
    {
      @SuppressWarnings("unchecked")
      LongHashMap<V> e = (LongHashMap<V>) o;
      return equalsInstance(e);
    }
    return false;
  }

  /**
   * Returns the hash code value for this map.
   * 
   * @return the hash code value for this map.
   */
  public int hashCode()
  {
    // Summing makes the result independent of iteration order and capacity, so equal maps with
    // different table sizes hash alike.
    int h = 0;
    Iterator<Entry<V>> i = entryIterator();
    while (i.hasNext())
      h += i.next().hashCode();
    return h;
  }

  /**
   * @return The String representation of this map
   */
  public String toString()
  {
    // Copy into a map with boxed keys so that Stringifier can render it
    Map<Long, V> m = new LinkedHashMap<Long, V>(myCount * 2);
    Iterator<Entry<V>> i = entryIterator();
    while (i.hasNext())
    {
      Entry<V> entry = i.next();
      // Keys are boxed only here. The LinkedHashMap keeps this map's iteration order in the
      // output.
      m.put(new Long(entry.getKey()), entry.getValue());
    }
    return Stringifier.valueOf(m);
  }

  /**
   * Folds the 64 bit key into an int hash by xor-ing its upper and lower
   * halves.
   * 
   * @param key
   *          The key
   * @return The hash
   */
  private static int hash(long key)
  {
    // This is the same folding as Long.hashCode. Keys whose halves are equal collide at 0, for
    // example 0x0000000100000001 and -1.
    return (int) (key ^ (key >>> 32));
  }

  /**
   * Returns index for hash code h.
   * 
   * @param h
   *          The hash value of a key
   * @param length
   *          The length of the internal array
   * @return The index of the hash in the internal array
   */
  private static int indexFor(int h, int length)
  {
    // length must be a power of two. The mask keeps the low bits and is never negative. Example:
    // hash 37 with 32 buckets gives index 5, and hash -1 gives 31.
    return h & (length - 1);
  }

  /**
   * Returns the entry associated with the specified key in the HashMap. Returns
   * null if the HashMap contains no mapping for the key.
   * 
   * @param key
   *          The key for which to find the entry
   * @return The entry with the specified key
   */
  private Entry<V> getEntry(long key)
  {
    Entry<V>[] tab = myTable;
    int hash = hash(key);
    int index = indexFor(hash, tab.length);
    Entry<V> e = tab[index];
    // Only the key is compared; the stored hash follows from it.
    while (e != null && e.key != key)
      e = e.next;
    return e;
  }

  /**
   * Removes and returns the entry associated with the specified key in the
   * HashMap. Returns null if the HashMap contains no mapping for this key.
   * 
   * @param key
   *          The key for which to remove the entry
   * @return The removed entry
   */
  private Entry<V> removeEntryForKey(long key)
  {
    Entry<V>[] tab = myTable;
    int hash = hash(key);
    int index = indexFor(hash, tab.length);
    // prev starts equal to e, so prev == e below means the match is the bucket head.
    Entry<V> prev = tab[index];
    Entry<V> e = prev;

    while (e != null)
    {
      Entry<V> next = e.next;
      if (e.key == key)
      {
        myModCount++;
        myCount--;
        if (prev == e)
          tab[index] = next;
        else
          prev.next = next;
        return e;
      }
      prev = e;
      e = next;
    }

    // This is reached only when no entry matched, so e is null here.
    return e;
  }

  /**
   * Rehashes the contents of this map into a new array with a larger capacity.
   * This method is called automatically when the number of keys in this map
   * reaches its threshold.
   * 
   * @param newCapacity
   *          The new capacity
   */
  private void rehash(int newCapacity)
  {
    int oldCapacity = myTable.length;
    Entry<V>[] oldTable = myTable;
    Entry<V>[] newTable = new Entry[newCapacity];

    // This invalidates open iterators. The threshold is recomputed from the new capacity.
    myModCount++;
    myThreshold = (int) (newCapacity * myLoadFactor);
    myTable = newTable;

    for (int i = oldCapacity; i-- > 0;)
    {
      // Entries are relinked rather than copied, reusing the stored hash. Each one is pushed onto
      // the head of its new bucket, so chain order can reverse.
      for (Entry<V> old = oldTable[i]; old != null;)
      {
        Entry<V> e = old;
        old = old.next;

        int index = indexFor(e.hash, newCapacity);
        e.next = newTable[index];
        newTable[index] = e;
      }
    }
  }

  /**
   * Save the state of the {@code LongHashMap} instance to a stream (i.e., to
   * serialize it).
   * 
   * @serialData The threshold and load factor, then the <i>capacity</i> of the
   *             HashMap (the length of the bucket array) is emitted (int),
   *             followed by the <i>count</i> (number of key-value mappings)
   *             (int).<br>
   *             Then the key (long) value pairs of the entries are emitted in
   *             no particular order.
   */
  private void writeObject(ObjectOutputStream s) throws IOException
  {
    // Write out the threshold, loadfactor, and any hidden stuff
    s.defaultWriteObject();

    // Write out number of buckets
    s.writeInt(myTable.length);

    // Write out count
    s.writeInt(myCount);

    // Write out keys and values
    for (int index = myTable.length - 1; index >= 0; index--)
      for (Entry<V> entry = myTable[index]; entry != null; entry = entry.next)
      {
        // The count written above must match the number of pairs written here, since readObject
        // reads exactly that many.
        s.writeLong(entry.key);
        s.writeObject(entry.value);
      }
  }

  /**
   * Reconstitute the {@code LongHashMap} instance from a stream (i.e.,
   * deserialize it).
   */
  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
  {
    // Read in the threshold, loadfactor, and any hidden stuff
    s.defaultReadObject();

    // Read in number of buckets and allocate the bucket array;
    int capacity = s.readInt();
    // The stored capacity is reused as is, and indexFor needs it to be a power of two. The
    // transient myCount starts at zero, and put counts the mappings back in, rehashing if the
    // restored threshold is passed.
    myTable = new Entry[capacity];

    // Read in size (number of Mappings)
    int size = s.readInt();

    // Read the keys and values, and put the mappings in the HashMap
    for (int i = 0; i < size; i++)
    {
      long key = s.readLong();
      @SuppressWarnings("unchecked")
      V value = (V) s.readObject();
      put(key, value);
    }
  }

  /**
   * Compare two maps and check whether they are the same.
   * 
   * @param b
   *          The map to compare with
   * @return true if the two maps are the same
   */
  private boolean equalsInstance(LongHashMap<?> b)
  {
    // A key missing from b makes b.get return null, which equals below treats as a mismatch.
    if (b.size() != size()) return false;

    Iterator<Entry<V>> i = entryIterator();
    while (i.hasNext())
    {
      Entry<V> e = i.next();
      long key = e.getKey();
      V value = e.getValue();
      if (value == null ? (b.get(key) != null || !b.containsKey(key)) : !value.equals(b.get(key))) return false;
    }

    return true;
  }

  /*
   * ------------------------------------------------------------- Hash Map Entry
   * --------------------------------------------------------------------
   */
  /**
   * Instances of this static class represent the entries contained in a
   * LongHashMap. Each entry has a key, value and a reference to the next Entry
   * if any. An object of this type can not be created outside this package.
   * 
   * @param <V>
   *          The value type
   */
  public static final class Entry<V>
  {
    /**
     * The hash is cached so that rehash can redistribute entries without recomputing it from the
     * key.
     */
    private final int hash;
    private final long key;
    private V value;
    private Entry<V> next; // next entry in the same bucket

    /**
     * Creates a new Entry.
     * 
     * @param h
     *          The hash value of the entry
     * @param k
     *          The key of the entry
     * @param v
     *          The value of the entry
     * @param n
     *          The next entry with in the bucket
     */
    Entry(int h, long k, V v, Entry<V> n)
    {
      hash = h;
      key = k;
      value = v;
      next = n;
    }

    /**
     * Creates and returns a copy of this entry.
     * 
     * @return a copy of this entry
     */
    protected Entry<V> clone()
    {
      // This copies the entry and, recursively, the rest of its chain, so the recursion depth
      // equals the chain length. The value is shared, not cloned.
      return new Entry<V>(hash, key, value, (next == null) ? null : next.clone());
    }

    /**
     * @return The key
     */
    public long getKey()
    {
      return key;
    }

    /**
     * @return The value
     */
    public V getValue()
    {
      return value;
    }

    /**
     * Replaces the value with the specified value.
     * 
     * @param newValue
     *          New value to be stored in this entry
     * @return The previous value
     */
    public V setValue(V newValue)
    {
      V oldValue = value;
      value = newValue;
      return oldValue;
    }

    /**
     * Compares the specified object with this map entry for equality. Returns
     * {@code true} if the given object is also a map entry and the two keys and
     * values represent the same mapping.
     * 
     * @param o
     *          object to be compared for equality with this map.
     * @return {@code true} if the specified object is equal to this map entry
     */
    @SuppressWarnings("unchecked")
    public boolean equals(Object o)
    {
      if (!(o instanceof LongHashMap.Entry)) return false;
      Entry e = (Entry) o;
      // The hash is not compared because it follows from the key.
      return key == e.getKey() && (value == null ? e.getValue() == null : value.equals(e.getValue()));
    }

    /**
     * Returns the hash code value for this map entry.
     * 
     * @return the hash code value for this map entry
     */
    public int hashCode()
    {
      // Equal entries have equal keys and therefore equal stored hashes, which keeps this
      // consistent with equals.
      return hash ^ (value == null ? 0 : value.hashCode());
    }

    /**
     * Returns the String representation of this key-value pair.
     * 
     * @return The String representation of this key-value pair
     */
    public String toString()
    {
      return String.valueOf(key) + " = " + value.toString();
    }
  }

  /*
   * ------------------------------------------------------------ Hash Map
   * Iterators --------------------------------------------------------------------
   */

  /**
   * Base class for Long HashMap iterators
   */
  private abstract class HashIterator<E> implements Iterator<E>
  {
    Entry<V> next; // next entry to return
    int expectedModCount; // For fast-fail
    int index; // Current slot
    Entry<V> current; // Current entry

    HashIterator()
    {
      // Iteration runs from the highest bucket index down to 0.
      expectedModCount = myModCount;
      Entry<V>[] t = myTable;
      int i = t.length;
      Entry<V> n = null;
      // An empty map skips the scan; index stays at the table length and next stays null.
      if (myCount != 0)
      { // Advance to first entry
        while (i > 0)
          if ((n = t[--i]) != null) break;
      }
      next = n;
      index = i;
    }

    public boolean hasNext()
    {
      return next != null;
    }

    Entry<V> nextEntry()
    {
      // Any structural change made outside this iterator since it was created fails here.
      if (myModCount != expectedModCount) throw new ConcurrentModificationException();
      Entry<V> e = next;
      if (e == null) throw new NoSuchElementException();

      Entry<V> n = e.next;
      Entry<V>[] t = myTable;
      int i = index;
      // When the current chain ends, move down to the next non-empty bucket; index then names the
      // bucket holding next.
      while (n == null && i > 0)
        n = t[--i];
      index = i;
      next = n;
      current = e;
      return e;
    }

    public void remove()
    {
      // Clearing current makes a second remove without a next call throw IllegalStateException.
      if (current == null) throw new IllegalStateException();
      if (myModCount != expectedModCount) throw new ConcurrentModificationException();
      long key = current.key;
      current = null;
      removeEntryForKey(key);
      // Removing the current entry does not disturb next, which was found beforehand, so the
      // iterator resynchronises and can continue.
      expectedModCount = myModCount;
    }

  }

  /**
   * Iterator over the values of the map
   */
  private class ValueIterator extends LongHashMap<V>.HashIterator<V>
  {
    public V next()
    {
      return nextEntry().value;
    }
  }

  /**
   * Iterator over the entries of the map
   */
  private class EntryIterator extends LongHashMap<V>.HashIterator<Entry<V>>
  {
    public Entry<V> next()
    {
      return nextEntry();
    }
  }
}
