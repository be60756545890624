package com.jalrorio.oss.nasda.common.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * This HashSet has a long as the value type, this collection is very similar to
 * the LongHashMap class with the exception that there are no values stored
 * with the keys. Therefore iterating through this HashSet returns Entry objects
 * that hold only a key.
 */
public final class LongHashSet implements Cloneable, Serializable
{
  private static final long serialVersionUID = 1L;

  /**
   * The table, resized as necessary. Length MUST Always be a power of two.
   */
  private transient Entry[] myTable;

  /**
   * The number of values contained in this set.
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
   * The number of times this set has been structurally modified. Structural
   * modifications are those that change the number of values in the set or
   * otherwise modify its internal structure (e.g., rehash). This field is used
   * to make iterators of the set fail-fast.
   * 
   * @see ConcurrentModificationException
   */
  private transient int myModCount = 0;

  /**
   * Constructs an empty {@code LongHashSet}.
   * 
   * @param expectedSize
   *          The expected number of values
   * @param aLoadFactor
   *          The fill ratio after which the set will have to be increased in size
   */
  public LongHashSet(int expectedSize, float aLoadFactor)
  {
    if (expectedSize < 0) throw new IllegalArgumentException("expectedSize: " + expectedSize);
    if (aLoadFactor <= 0.0f) throw new IllegalArgumentException("loadFactor: " + aLoadFactor);

    // Sizing works as in LongHashMap: 100 values at 0.75 give capacity 256 and threshold 192, and
    // 0 values give capacity 1.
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
   * Constructs an empty {@code LongHashSet} with the specified expected size
   * and the default load factor, (.75).
   * 
   * @param expectedSize
   *          The expected number of values
   */
  public LongHashSet(int expectedSize)
  {
    this(expectedSize, LongHashMap.DEFAULT_LOAD_FACTOR);
  }

  /**
   * Constructs an empty {@code LongHashSet} with the default initial capacity
   * (32) and the default load factor (0.75).
   */
  public LongHashSet()
  {
    myTable = new Entry[LongHashMap.DEFAULT_INITIAL_CAPACITY];
    myLoadFactor = LongHashMap.DEFAULT_LOAD_FACTOR;
    myThreshold = LongHashMap.DEFAULT_THRESHOLD;
  }

  /**
   * @param values
   *          long array to be turned into a LongHashSet
   */
  public LongHashSet(long[] values)
  {
    // The set is presized for values.length. Duplicate values in the array are stored once, so
    // size may come out smaller.
    this(values.length);
    int size = values.length;
    for (int i = 0; i < size; i++)
    {
      add(values[i]);
    }
  }

  /**
   * Returns the values of the HashSet as a long array of primitives
   * 
   * @return A long[]
   */
  public long[] toArray()
  {
    // The array is filled in iteration order, highest bucket first, not sorted.
    long[] ret = new long[myCount];
    int k = 0;
    Iterator<Entry> i = entryIterator();
    while (i.hasNext())
    {
      ret[k++] = i.next().getKey();
    }
    return ret;
  }

  /**
   * Returns the number of values in this set.
   * 
   * @return the number of values in this set
   */
  public int size()
  {
    return myCount;
  }

  /**
   * Returns {@code true} if this set contains no values.
   * 
   * @return {@code true} if this set contains no values
   */
  public boolean isEmpty()
  {
    return (myCount == 0);
  }

  /**
   * Returns {@code true} if this set contains the specified value.
   * 
   * @param value
   *          value whose presence in this set is to be tested
   * @return {@code true} if this set contains the specified value.
   */
  public boolean contains(long value)
  {
    return getEntry(value) != null;
  }

  /**
   * Adds the specified value to this set.
   * 
   * @param value
   *          value to be added
   * @return true if the value was added, false if it was already in the set
   */
  public boolean add(long value)
  {
    Entry[] tab = myTable;
    int hash = hash(value);
    int index = indexFor(hash, tab.length);
    // An existing value leaves the set and myModCount unchanged.
    for (Entry e = tab[index]; e != null; e = e.next)
      if (value == e.key)
      {
        return false;
      }

    myModCount++;
    tab[index] = new Entry(hash, value, tab[index]);
    // The count before the increment is compared, so with the defaults the 25th value doubles 32
    // buckets to 64.
    if (myCount++ >= myThreshold) rehash(2 * tab.length);
    return true;
  }

  /**
   * Adds all values from the supplied {@code LongArrayList}
   * 
   * @param values
   *          The values to be stored in this set
   */
  public void addAll(LongArrayList values)
  {
    int cnt = values.size();
    if (cnt > 0)
    {
      // The table is presized for all incoming values at once instead of doubling repeatedly.
      // Duplicates and values already present are counted too.
      ensureCapacity(cnt);
      for (int i = 0; i < cnt; i++)
        add(values.get(i));
    }
  }

  /**
   * Adds all values from the supplied long array
   * 
   * @param values
   *          The values to be stored in this set
   */
  public void addAll(long[] values)
  {
    int cnt = values.length;
    if (cnt > 0)
    {
      ensureCapacity(cnt);
      for (int i = 0; i < cnt; i++)
        add(values[i]);
    }
  }

  private void ensureCapacity(int cnt)
  {
    // The table only grows, by powers of two from the current length. Example: 100 values at 0.75
    // give a target of 134, so 32 buckets become 256.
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
  }

  /**
   * Removes the specified value from this set if present.
   * 
   * @param value
   *          value to be removed from the set
   * @return true if the long was in the set.
   */
  public boolean remove(long value)
  {
    Entry e = removeEntryForKey(value);
    return e != null;
  }

  /**
   * Removes all of the values from this set. The set will be empty after this
   * call returns.
   */
  public void clear()
  {
    Entry[] tab = myTable;
    myModCount++;
    // Capacity and threshold are kept; only the buckets are emptied.
    int index = tab.length;
    while (--index >= 0)
    {
      tab[index] = null;
    }
    myCount = 0;
  }

  /**
   * Returns a copy of this {@code LongHashSet} instance.
   * 
   * @return a copy of this set
   */
  public Object clone()
  {
    LongHashSet t = null;
    try
    {
      LongHashSet ret = (LongHashSet) super.clone();
      t = ret;
    }
    catch (CloneNotSupportedException e)
    {
      // Impossible as this class implements Cloneable.
    }
    // Chains are copied entry by entry so the clone and this set never share links.
    t.myTable = new Entry[myTable.length];
    for (int i = myTable.length; i-- > 0;)
    {
      Entry e = myTable[i];
      t.myTable[i] = (e != null) ? (Entry) e.clone() : null;
    }
    // A fresh copy has no iterators to fail, so its count restarts at 0.
    t.myModCount = 0;
    return t;
  }

  /**
   * @return An iterator on this HashSet, returning Entry elements
   */
  public Iterator<Entry> entryIterator()
  {
    return new EntryIterator();
  }

  /**
   * Compares the specified object with this set for equality. Returns
   * {@code true} if the given object is also a LongHashSet and the two sets
   * contain the same values.
   * 
   * @param o
   *          object to be compared for equality with this set
   * @return {@code true} if the specified object is equal to this set
   */
  public boolean equals(Object o)
  {
    if (o == this) return true;

    if (o instanceof LongHashSet)
    {
      LongHashSet e = (LongHashSet) o;
      return equalsInstance(e);
    }
    return false;
  }

  /**
   * Returns the hash code value for this set.
   * 
   * @return the hash code value for this set
   */
  public int hashCode()
  {
    // Each entry hash is the folded key, so the sum does not depend on order or capacity.
    int h = 0;
    Iterator<Entry> i = entryIterator();
    while (i.hasNext())
      h += i.next().hashCode();
    return h;
  }

  /**
   * @return The String representation of this set
   */
  public String toString()
  {
    // Built directly, without an intermediate collection
    StringBuffer sb = new StringBuffer();
    // Output looks like [3, 1, 2] in iteration order; an empty set gives [].
    sb.append('[');
    Iterator<Entry> i = entryIterator();
    while (i.hasNext())
    {
      Entry entry = i.next();
      sb.append(String.valueOf(entry.getKey()));
      // The separator goes only between keys, not after the last one.
      if (i.hasNext()) sb.append(", ");
    }
    sb.append(']');

    return sb.toString();
  }

  /**
   * @see com.jalrorio.oss.nasda.common.util.LongHashMap#hash(long)
   */
  private static int hash(long key)
  {
    return (int) (key ^ (key >>> 32));
  }

  /**
   * @see com.jalrorio.oss.nasda.common.util.LongHashMap#indexFor(int, int)
   */
  private static int indexFor(int h, int length)
  {
    return h & (length - 1);
  }

  /**
   * @see com.jalrorio.oss.nasda.common.util.LongHashMap#getEntry(long)
   */
  private Entry getEntry(long key)
  {
    Entry[] tab = myTable;
    int hash = hash(key);
    int index = indexFor(hash, tab.length);
    Entry e = tab[index];
    // Only the key is compared; the stored hash follows from it.
    while (e != null && e.key != key)
      e = e.next;
    return e;
  }

  /**
   * @see com.jalrorio.oss.nasda.common.util.LongHashMap#removeEntryForKey(long)
   */
  private Entry removeEntryForKey(long key)
  {
    Entry[] tab = myTable;
    int hash = hash(key);
    int index = indexFor(hash, tab.length);
    // prev == e below marks a match at the bucket head.
    Entry prev = tab[index];
    Entry e = prev;

    while (e != null)
    {
      Entry next = e.next;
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

    // e is null here, since the loop only ends when no entry matched.
    return e;
  }

  /**
   * @see com.jalrorio.oss.nasda.common.util.LongHashMap#rehash(int)
   */
  private void rehash(int newCapacity)
  {
    int oldCapacity = myTable.length;
    Entry[] oldTable = myTable;
    Entry[] newTable = new Entry[newCapacity];

    // This invalidates open iterators before entries move.
    myModCount++;
    myThreshold = (int) (newCapacity * myLoadFactor);
    myTable = newTable;

    for (int i = oldCapacity; i-- > 0;)
    {
      // Entries are relinked using the stored hash, and chain order may reverse.
      for (Entry old = oldTable[i]; old != null;)
      {
        Entry e = old;
        old = old.next;

        int index = indexFor(e.hash, newCapacity);
        e.next = newTable[index];
        newTable[index] = e;
      }
    }
  }

  /**
   * @see com.jalrorio.oss.nasda.common.util.LongHashMap#writeObject(java.io.ObjectOutputStream)
   */
  private void writeObject(ObjectOutputStream s) throws IOException
  {
    // Write out the threshold, loadfactor, and any hidden stuff
    s.defaultWriteObject();

    // Write out number of buckets
    s.writeInt(myTable.length);

    // Write out count
    s.writeInt(myCount);

    // Write out keys
    for (int index = myTable.length - 1; index >= 0; index--)
      for (Entry e = myTable[index]; e != null; e = e.next)
      {
        // Exactly myCount keys follow, matching the count written above.
        s.writeLong(e.key);
      }
  }

  /**
   * Reconstitute the {@code LongHashSet} instance from a stream (i.e.,
   * deserialize it).
   */
  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
  {
    // Read in the threshold, loadfactor, and any hidden stuff
    s.defaultReadObject();

    // Read in number of buckets and allocate the bucket array;
    int capacity = s.readInt();
    // The capacity from the stream must be a power of two for indexFor. myCount is transient and
    // starts at 0; add counts the values back and may rehash past the restored threshold.
    myTable = new Entry[capacity];

    // Read in size (number of values)
    int size = s.readInt();

    // Read the keys and add them to the set
    for (int i = 0; i < size; i++)
    {
      long value = s.readLong();
      add(value);
    }
  }

  /**
   * @see com.jalrorio.oss.nasda.common.util.LongHashMap#equalsInstance(LongHashMap)
   * 
   */
  private boolean equalsInstance(LongHashSet b)
  {
    // With equal sizes, finding every value of this set in b means the sets are equal.
    if (b.size() != size()) return false;

    Iterator<Entry> i = entryIterator();
    while (i.hasNext())
    {
      Entry e = i.next();
      long key = e.getKey();
      if (!b.contains(key)) return false;
    }

    return true;
  }

  /*
   * ------------------------------------------------------------- Hash Set Entry
   * --------------------------------------------------------------------
   */
  /**
   * This is almost a copy of LongHashMap.Entry, but with no value
   */
  public static final class Entry
  {
    private final int hash;
    private final long key;
    private Entry next; // next entry in the same bucket

    /**
     * Creates a new Entry.
     * 
     * @param h
     *          The hash value of the entry
     * @param k
     *          The key of the entry
     * @param n
     *          The next entry with in the bucket
     */
    Entry(int h, long k, Entry n)
    {
      hash = h;
      key = k;
      next = n;
    }

    /**
     * Creates and returns a copy of this entry.
     * 
     * @return a copy of this entry
     */
    protected Object clone()
    {
      // This recursively copies the rest of the chain, so the depth equals the chain length.
      return new Entry(hash, key, (next == null) ? null : ((Entry) next.clone()));
    }

    /**
     * @return The key
     */
    public long getKey()
    {
      return key;
    }

    /**
     * Compares the specified object with this entry for equality. Returns
     * {@code true} if the given object is also an entry with the same key.
     * 
     * @param o
     *          object to be compared for equality with this entry.
     * @return {@code true} if the specified object is equal to this entry
     */
    @SuppressWarnings("unchecked")
    public boolean equals(Object o)
    {
      if (!(o instanceof LongHashSet.Entry)) return false;
      Entry e = (Entry) o;
      // Equality rests on the key alone; the stored hash follows from it.
      return key == e.getKey();
    }

    /**
     * Returns the hash code value for this entry.
     * 
     * @return the hash code value for this entry
     */
    public int hashCode()
    {
      // This is the folded key, the same value that picks the bucket.
      return hash;
    }

    /**
     * Returns the String representation of this key.
     * 
     * @return The String representation of this key
     */
    public String toString()
    {
      return String.valueOf(key);
    }
  }

  /*
   * ------------------------------------------------------------ Hash Set
   * Iterators --------------------------------------------------------------------
   */

  private final class EntryIterator implements Iterator<Entry>
  {
    Entry next; // next entry to return
    int expectedModCount; // For fast-fail
    int index; // Current slot
    Entry current; // Current entry

    EntryIterator()
    {
      // Bucket traversal and fail-fast checks work as in LongHashMap.HashIterator.
      expectedModCount = myModCount;
      Entry[] t = myTable;
      int i = t.length;
      Entry n = null;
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

    public Entry next()
    {
      // Any structural change made outside this iterator fails here.
      if (myModCount != expectedModCount) throw new ConcurrentModificationException();
      Entry e = next;
      if (e == null) throw new NoSuchElementException();

      Entry n = e.next;
      Entry[] t = myTable;
      int i = index;
      // When the chain ends, descend to the next non-empty bucket.
      while (n == null && i > 0)
        n = t[--i];
      index = i;
      next = n;
      current = e;
      return e;
    }

    public void remove()
    {
      if (current == null) throw new IllegalStateException();
      if (myModCount != expectedModCount) throw new ConcurrentModificationException();
      long key = current.key;
      // A second remove without a next call now throws IllegalStateException.
      current = null;
      removeEntryForKey(key);
      // next was found before the removal and stays valid, so the iterator resynchronises and
      // continues.
      expectedModCount = myModCount;
    }

  }
}
