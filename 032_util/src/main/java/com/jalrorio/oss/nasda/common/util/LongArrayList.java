/*
 * Stores a growable list of primitive long values in an array that may be longer than the count in
 * use. Slots from mySize to the array length hold zero or stale values, and every read, search,
 * comparison and hash stops at mySize. Adds grow the array through ensureCapacity before writing,
 * while removals shift the tail left with an array copy.
 */
package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.Stringifier;

import java.io.Serializable;

public class LongArrayList implements Serializable {

	public LongArrayList(final int initialCapacity) {
		if (initialCapacity < 0) {
			throw new IllegalArgumentException("initialCapacity: " + initialCapacity);
		}
		this.myValues = new long[initialCapacity];
	}

	public LongArrayList() {
		this(10);
	}

	public LongArrayList(final long[] values) {
		this.mySize = values.length;
		// Reserves about ten percent spare room, rounded down by integer division: 20 values give
		// capacity 22, but 5 give exactly 5, so the first later add has to grow the array.
		this.myValues = new long[this.mySize * 110 / 100];
		System.arraycopy(values, 0, this.myValues, 0, values.length);
	}

	public void trimToSize() {
		this.myModCount++;
		int oldCapacity = this.myValues.length;
		if (this.mySize < oldCapacity) {
			long[] oldData = this.myValues;
			this.myValues = new long[this.mySize];
			System.arraycopy(oldData, 0, this.myValues, 0, this.mySize);
		}
	}

	public void ensureCapacity(final int minCapacity) {
		this.myModCount++;
		int oldCapacity = this.myValues.length;
		if (minCapacity > oldCapacity) {
			long[] oldData = this.myValues;
			// Grows by half plus one, so 10 becomes 16, and jumps straight to minCapacity when a
			// bulk add needs more than that.
			int newCapacity = (oldCapacity * 3) / 2 + 1;
			if (newCapacity < minCapacity) {
				newCapacity = minCapacity;
			}
			this.myValues = new long[newCapacity];
			System.arraycopy(oldData, 0, this.myValues, 0, this.mySize);
		}
	}

	public long[] toArray() {
		long[] ret = new long[this.mySize];
		System.arraycopy(this.myValues, 0, ret, 0, this.mySize);
		return ret;
	}

	public int size() {
		return this.mySize;
	}

	public boolean isEmpty() {
		return this.mySize == 0;
	}

	public boolean contains(final long v) {
		return indexOf(v) >= 0;
	}

	public int indexOf(final long v) {
		for (int i = 0; i < this.mySize; ++i) {
			if (v == this.myValues[i]) {
				return i;
			}
		}
		return -1;
	}

	public int lastIndexOf(final long v) {
		for (int i = this.mySize - 1; i >= 0; --i) {
			if (v == this.myValues[i]) {
				return i;
			}
		}
		return -1;
	}

	public long get(final int index) {
		rangeCheck(index);
		return this.myValues[index];
	}

	public long set(final int index, final long v) {
		rangeCheck(index);
		long oldValue = this.myValues[index];
		this.myValues[index] = v;
		return oldValue;
	}

	public boolean add(final long v) {
		ensureCapacity(this.mySize + 1);
		this.myValues[this.mySize++] = v;
		return true;
	}

	public void add(final int index, final long v) {
		if (index > this.mySize || index < 0) {
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: "
					+ this.mySize);
		}

		ensureCapacity(this.mySize + 1); // Increments modCount!!
		// Shifts the elements from index to the end one slot right; with index equal to mySize
		// nothing moves and the call acts as an append.
		System.arraycopy(this.myValues, index, this.myValues, index + 1, this.mySize
				- index);
		this.myValues[index] = v;
		this.mySize++;
	}

	public long remove(final int index) {
		rangeCheck(index);
		this.myModCount++;
		long oldValue = this.myValues[index];
		int numMoved = this.mySize - index - 1;
		if (numMoved > 0) {
			// Closes the gap left by the removed element; the last slot keeps its old value but
			// now lies past mySize.
			System.arraycopy(this.myValues, index + 1, this.myValues, index, numMoved);
		}
		this.mySize--;
		return oldValue;
	}

	public void clear() {
		this.myModCount++;
		// Only the size is reset; the array keeps its length and old values, which later adds
		// overwrite.
		this.mySize = 0;
	}

	public void addAll(final long[] values) {
		addAll(values, values.length);
	}

	public void addAll(final LongArrayList values) {
		// Reads the other list's backing array directly, bounded by its size so that its spare
		// slots are not copied.
		addAll(values.myValues, values.mySize);
	}

	public boolean equals(final Object o) {
		return (o == this)
				|| (o instanceof LongArrayList && equalsInstance((LongArrayList) o));
	}

	public int hashCode() {
		int hashCode = 1;
		for (int i = 0; i < this.mySize; ++i) {
			// Folds the upper 32 bits into the lower ones so that both halves of each value affect
			// the hash.
			int v = (int) (this.myValues[i] ^ (this.myValues[i] >> 32));
			hashCode = 31 * hashCode + v;
		}
		return hashCode;
	}

	public String toString() {
		return Stringifier.valueOf(toArray());
	}

	private void addAll(final long[] values, final int cnt) {
		this.myModCount++;
		// Makes room for all cnt values up front, so the copy loop can write without further
		// capacity checks.
		ensureCapacity(this.mySize + cnt);
		for (int i = 0; i < cnt; ++i) {
			this.myValues[this.mySize++] = values[i];
		}
	}

	private void rangeCheck(final int index) {
		if (index >= this.mySize || index < 0) {
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: "
					+ this.mySize);
		}
	}

	private boolean equalsInstance(final LongArrayList b) {
		if (this.mySize != b.mySize) {
			return false;
		}
		for (int i = 0; i < this.mySize; ++i) {
			if (this.myValues[i] != b.myValues[i]) {
				return false;
			}
		}
		return true;
	}

	private long[] myValues;

	private int mySize;

	private transient int myModCount;

	private static final long serialVersionUID = 1L;

}
