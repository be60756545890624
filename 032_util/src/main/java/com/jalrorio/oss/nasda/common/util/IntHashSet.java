package com.jalrorio.oss.nasda.common.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * <code>IntHashSet</code> is a hash set of primitive <code>int</code> values
 * that resolves <em>hash table</em> collisions by separate chaining and gives
 * direct access to its <code>Entry</code>s.
 * <p>
 * IntHashSet avoids <code>Integer</code> wrapper objects for its values.
 */
public final class IntHashSet implements Cloneable, Serializable {

	/** Constructs an empty set with the specified expectedSize and load factor. */
	public IntHashSet(final int expectedSize, final float loadFactor) {
		// A negative size cannot be sized for; zero is allowed and gives a one-bucket table.
		if (expectedSize < 0) {
			throw new IllegalArgumentException("expectedSize: " + expectedSize);
		}
		// A zero or negative load factor would make the division below meaningless or the
		// threshold never reachable.
		if (loadFactor <= 0f) {
			throw new IllegalArgumentException("loadFactor: " + loadFactor);
		}
		// Round up to a power of two so that indexFor can mask instead of taking a modulus. For
		// example, 100 expected at 0.75 gives 133, then a capacity of 256 and a threshold of 192.
		int initialCapacity = (int) (expectedSize / loadFactor);
		int capacity = 1;
		while (capacity < initialCapacity) {
			capacity <<= 1;
		}
		myLoadFactor = loadFactor;
		myThreshold = (int) (capacity * loadFactor);
		myTable = new Entry[capacity];
	}

	/**
	 * Constructs an empty set with that will hold expected numbers of elements
	 * and with the default load factor (0.75).
	 */
	public IntHashSet(final int expectedSize) {
		this(expectedSize, DEFAULT_LOAD_FACTOR);
	}

	/** Constructs a new, empty set with the default initial capacity (32). */
	public IntHashSet() {
		// The threshold 24 is 32 * 0.75, matching what the sized constructor would compute.
		myTable = new Entry[INITIAL_CAPACITY];
		myLoadFactor = DEFAULT_LOAD_FACTOR;
		myThreshold = 24;
	}

	/** Constructs a new set containing the values in the specified array. */
	public IntHashSet(final int[] values) {
		// Size the table for the array length first, so the adds below do not rehash.
		this(values.length);
		int size = values.length;
		for (int i = 0; i < size; ++i) {
			add(values[i]);
		}
	}

	/** Returns a primitive array representation of this set. */
	public int[] toArray() {
		int[] ret = new int[myCount];
		int k = 0;
		Iterator<Entry> i = entryIterator();
		while (i.hasNext()) {
			ret[k++] = i.next().getKey();
		}
		return ret;
	}

	/** Returns the number of values in this set. */
	public int size() {
		return this.myCount;
	}

	/** Indicates whether this set contains no values. */
	public boolean isEmpty() {
		return this.myCount == 0;
	}

	/** Returns <code>true</code> if the specified value exists in this set. */
	public boolean contains(final int value) {
		return getEntry(value) != null;
	}

	/** Adds the specified value to this set if it is not already present */
	public boolean add(final int value) {
		// Walk the bucket chain first, because duplicates must leave the set and the mod count
		// untouched.
		Entry[] tab = myTable;
		int hash = hash(value);
		int index = indexFor(hash, tab.length);
		for (Entry e = tab[index]; e != null; e = e.next) {
			if (value == e.key) {
				return false;
			}
		}
		myModCount++;
		// The new entry is prepended, so insertion order within a bucket is reversed.
		tab[index] = new Entry(hash, value, tab[index]);
		// Post-increment: the check uses the count before this insert. With the default table (32
		// buckets, threshold 24), the 25th add doubles it to 64 buckets with threshold 48.
		if (this.myCount++ >= this.myThreshold) {
			rehash(2 * tab.length);
		}
		return true;
	}

	/** Adds all of the values in the specified collection to this set. */
	public void addAll(final IntArrayList values) {
		int cnt = values.size();
		if (cnt > 0) {
			// Presizes for cnt alone, not for size() plus cnt, so later adds may still trigger a
			// rehash.
			ensureCapacity(cnt);
			for (int i = 0; i < cnt; ++i) {
				add(values.get(i));
			}
		}
	}

	/** Adds all of the values in the specified array to this set. */
	public void addAll(final int[] values) {
		int cnt = values.length;
		if (cnt > 0) {
			ensureCapacity(cnt);
			for (int i = 0; i < cnt; ++i) {
				add(values[i]);
			}
		}
	}

	/** Increases the capacity of this set to accommodate the specified size. */
	private void ensureCapacity(final int cnt) {
		if (cnt > this.myThreshold) {
			// The + 1 keeps the target above cnt / loadFactor. For example, cnt 100 at 0.75 gives
			// 134, so 32 buckets grow to 256 in one rehash.
			int targetCapacity = (int) (cnt / this.myLoadFactor + 1);
			int newCapacity = this.myTable.length;
			while (newCapacity < targetCapacity) {
				newCapacity <<= 1;
			}
			if (newCapacity > this.myTable.length) {
				rehash(newCapacity);
			}
		}
	}

	/** Removes the specified value from this set. */
	public boolean remove(final int value) {
		Entry e = removeEntryForKey(value);
		return e != null;
	}

	/** Removes all of the values from this set. This set should be empty after this call returns */
	public void clear() {
		Entry[] tab = myTable;
		// Bumping the mod count makes any open iterator fail on its next step.
		myModCount++;
		int index = tab.length;
		while (--index >= 0) {
			tab[index] = null;
		}
		myCount = 0;
	}

	/** Returns a copy of this set. */
	public Object clone() {
		IntHashSet t = null;
		try {
			// Cannot fail because this class implements Cloneable. The shallow copy keeps the
			// count, threshold and load factor.
			t = (IntHashSet) super.clone();
		} catch (CloneNotSupportedException e) {
			// impossible @suppress "Empty catch block"
		}
		// The table and every chain are copied so the two sets never share Entry objects.
		t.myTable = new Entry[myTable.length];
		for (int i = myTable.length; i-- > 0;) {
			Entry e = myTable[i];
			t.myTable[i] = (e != null) ? (Entry) e.clone() : null;
		}
		// The copy starts with its own mod count, independent of this set's iterators.
		t.myModCount = 0;
		return t;
	}

	/** Returns an iterator over the entries contained in this set. */
	public Iterator<Entry> entryIterator() {
		return new EntryIterator();
	}

	/** Compares the specified object with this set for equality. */
	public boolean equals(final Object o) {
		return (o == this)
				|| (o instanceof IntHashSet && equalsInstance((IntHashSet) o));
	}

	/** Returns a computed hash code for this set. */
	public int hashCode() {
		// A sum of keys, since an entry's hash is its key. This is order-independent, so it agrees
		// with equals for sets with different bucket layouts.
		int h = 0;
		Iterator<Entry> i = entryIterator();
		while (i.hasNext()) {
			h += i.next().hashCode();
		}
		return h;
	}

	/** Returns a string representation of this set. */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append('[');
		Iterator<Entry> i = entryIterator();
		while (i.hasNext()) {
			Entry entry = i.next();
			sb.append(String.valueOf(entry.getKey()));
			if (i.hasNext()) {
				sb.append(", ");
			}
		}
		sb.append(']');
		return sb.toString();
	}

	/** Returns the hash of the given key (the key itself). */
	private static int hash(final int key) {
		// Identity hash, so keys that differ only in bits above the mask share a bucket.
		return key;
	}

	/** Returns index for hash code h. */
	private static int indexFor(final int h, final int length) {
		// Valid only while length is a power of two. The mask also maps negative keys to a
		// non-negative index.
		return h & (length - 1);
	}

	private Entry getEntry(final int key) {
		Entry[] tab = myTable;
		int hash = hash(key);
		int index = indexFor(hash, tab.length);
		Entry e;
		// The empty loop body is intended: the loop stops at the match or at the chain end (null).
		for (e = tab[index]; (e != null) && (e.key != key); e = e.next) {
		}
		return e;
	}

	private Entry removeEntryForKey(final int key) {
		Entry[] tab = myTable;
		int hash = hash(key);
		int index = indexFor(hash, tab.length);
		Entry prev = tab[index];
		Entry e = prev;
		while (e != null) {
			Entry next = e.next;
			if (e.key == key) {
				myModCount++;
				myCount--;
				// When prev == e the match is the chain head, so the bucket slot itself must be
				// relinked.
				if (prev == e) {
					tab[index] = next;
				} else {
					prev.next = next;
				}
				return e;
			}
			prev = e;
			e = next;
		}
		return e;
	}

	private void rehash(final int newCapacity) {
		int oldCapacity = myTable.length;
		Entry[] oldTable = myTable;
		Entry[] newTable = new Entry[newCapacity];
		// Invalidates open iterators, because entries move to new buckets.
		myModCount++;
		myThreshold = (int) (newCapacity * myLoadFactor);
		myTable = newTable;
		for (int i = oldCapacity; i-- > 0;) {
			for (Entry old = oldTable[i]; old != null;) {
				Entry e = old;
				old = old.next;
				int index = indexFor(e.hash, newCapacity);
				// Entries are relinked in place rather than reallocated, reversing their order
				// within each bucket.
				e.next = newTable[index];
				newTable[index] = e;
			}
		}
	}

	/**
	 * Table, count and mod count are transient, so only the bucket count, the size and the keys
	 * follow the default fields.
	 */
	private void writeObject(final ObjectOutputStream s) throws IOException {
		// Write out the threshold, loadfactor, and any hidden stuff
		s.defaultWriteObject();
		// Write out number of buckets
		s.writeInt(myTable.length);
		// Write out size
		s.writeInt(myCount);
		// Write out keys
		for (int index = myTable.length - 1; index >= 0; index--) {
			Entry e = myTable[index];
			while (e != null) {
				s.writeInt(e.key);
				e = e.next;
			}
		}
	}

	private void readObject(final ObjectInputStream s) throws IOException,
		ClassNotFoundException {
		// Read in the threshold, loadfactor, and any hidden stuff
		s.defaultReadObject();
		// Read in number of buckets
		int capacity = s.readInt();
		// The count is transient and restarts at zero; the threshold read by defaultReadObject
		// governs any rehash the adds below cause.
		myTable = new Entry[capacity];
		// Read in size (number of values)
		int size = s.readInt();
		for (int i = 0; i < size; i++) {
			int value = s.readInt();
			add(value);
		}
	}

	private boolean equalsInstance(final IntHashSet b) {
		if (b.size() != size()) {
			return false;
		}
		Iterator<Entry> i = entryIterator();
		while (i.hasNext()) {
			Entry e = i.next();
			int key = e.getKey();
			if (!b.contains(key)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Entry holding a single value of the set. Instances of this class are
	 * normally returned by an Iterator obtained by
	 * <code>IntHashSet.entryIterator()</code> method.
	 */
	public static final class Entry {

		Entry(final int hash, final int key, final Entry next) {
			this.hash = hash;
			this.key = key;
			this.next = next;
		}

		/**
		 * Copies the whole chain from this entry onward, one recursive call per entry.
		 */
		protected Object clone() {
			return new Entry(this.hash, this.key, (this.next == null ? null : (Entry) this.next.clone()));
		}

		/** Returns the key corresponding to this entry. */
		public int getKey() {
			return this.key;
		}

		/** Compares the specified object with this entry for equality. */
		public boolean equals(final Object o) {
			// Equality uses only the key, which is consistent with hashCode because the hash is
			// the key.
			if (!(o instanceof Entry)) {
				return false;
			}
			Entry e = (Entry) o;
			return this.key == e.getKey();
		}

		/** Returns the hash code value for this entry. */
		public int hashCode() {
			return this.hash;
		}

		/** String representation of this entry: its key. */
		public String toString() {
			return String.valueOf(key);
		}

		private final int hash;

		private final int key;

		private Entry next;

	}

	private final class EntryIterator implements Iterator<Entry> {

		/**
		 * Position on the highest non-empty bucket; iteration runs from the last bucket down to
		 * bucket 0.
		 */
		EntryIterator() {
			this.expectedModCount = myModCount;
			Entry[] t = myTable;
			int i = t.length;
			Entry n = null;
			if (myCount != 0) {
				while (i > 0) {
					i--;
					if ((n = t[i]) != null) {
						break;
					}
				}
			}
			this.next = n;
			this.index = i;
		}

		public boolean hasNext() {
			return this.next != null;
		}

		public Entry next() {
			if (myModCount != this.expectedModCount) {
				throw new ConcurrentModificationException();
			}
			Entry e = this.next;
			if (e == null) {
				throw new NoSuchElementException();
			}
			Entry n = e.next;
			Entry[] t = myTable;
			int i = this.index;
			// Once a chain is exhausted, scan lower buckets; index always points at the bucket
			// that holds next.
			while (n == null && i > 0) {
				n = t[--i];
			}
			this.index = i;
			next = n;
			return this.current = e;
		}

		public void remove() {
			if (this.current == null) {
				throw new IllegalStateException();
			}
			if (myModCount != this.expectedModCount) {
				throw new ConcurrentModificationException();
			}
			int key = this.current.key;
			// Cleared first, so a second remove() for the same element throws
			// IllegalStateException.
			this.current = null;
			removeEntryForKey(key);
			// Resynchronise, so removal through the iterator does not fail the following next().
			this.expectedModCount = myModCount;
		}

		Entry current;

		int expectedModCount;

		int index;

		Entry next;

	}

	private static final long serialVersionUID = 1L;

	private static final int INITIAL_CAPACITY = 32;

	private static final float DEFAULT_LOAD_FACTOR = 0.75f;

	private transient int myModCount = 0;

	private transient Entry[] myTable;

	private transient int myCount;

	private int myThreshold;

	private float myLoadFactor;

}
