package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.Stringifier;

import java.io.Serializable;

/**
 * A list of int primitive types, where the internal storage is an int[].
 * The behaviour of this class varies from the behaviour of java.util.List
 * in that there is no UnsupportedOperationException from the List interface.
 */
public class IntArrayList implements Serializable
{
	/**
	 * Constructs an empty list with an inital capacity.
	 *
	 * @param	initialCapacity		the initial capacity of the list.
	 * @exception	IllegalArgumentException if the specified initial capacity
	 *		  is negative
	 */
	public IntArrayList(int initialCapacity)
	{
		if (initialCapacity < 0)
			throw new IllegalArgumentException("Illegal Capacity: " + initialCapacity);
		myValues = new int[initialCapacity];
	}

	/** Constructs an empty list with an inital capacity of 10 values. */
	public IntArrayList()
	{
		this(10);
	}

	/** Constructs a List containing the elements of the specified array, in the
	 * order they appear in the array. The capacity of this
	 * instance will be 110% of the specified array. This class is not
	 * synchronized. */
	public IntArrayList(int[] values)
	{
		mySize = values.length;
		// Capacity is 110% rounded down. For example, 100 values give 110 slots, while under 10
		// values the division rounds down to exactly the length.
		myValues = new int[(mySize * 110) / 100];
		System.arraycopy(values, 0, myValues, 0, values.length);
	}

	/** Trims the capacity of this vector to be the list's
	 * current size. An application can use this operation to minimize
	 * the storage of an vector instance.
	 */
	public void trimToSize()
	{
		// The modification count is bumped even when the array is already exactly full and nothing
		// is copied.
		myModCount++;
		int oldCapacity = myValues.length;
		if (mySize < oldCapacity)
		{
			int[] oldData = myValues;
			myValues = new int[mySize];
			System.arraycopy(oldData, 0, myValues, 0, mySize);
		}
	}

	/**
	 * Increases the capacity of this vector, if necessary, to ensure
	 * that it can hold at least the number of elements specified by
	 * the minimum capacity argument.
	 *
	 * @param   minCapacity   the desired minimum capacity.
	 */
	public void ensureCapacity(int minCapacity)
	{
		myModCount++;
		int oldCapacity = myValues.length;
		if (minCapacity > oldCapacity)
		{
			int[] oldData = myValues;
			// Capacity grows by half plus one: 10 becomes 16, and 0 becomes 1. When that is still
			// short, it jumps straight to minCapacity, so adding 100 values to capacity 10 gives
			// 100.
			int newCapacity = (oldCapacity * 3) / 2 + 1;
			if (newCapacity < minCapacity)
				newCapacity = minCapacity;
			myValues = new int[newCapacity];
			// Only the mySize live values are copied. Slots past the size start at zero.
			System.arraycopy(oldData, 0, myValues, 0, mySize);
		}
	}

	/** @return an int[] cointaining all the elements of this list, in the
	 * sequence in which they appear int the list.
	 */
	public int[] toArray()
	{
		int[] ret = new int[mySize];
		// A fresh array is returned, so changing it does not affect the list.
		System.arraycopy(myValues, 0, ret, 0, mySize);
		return ret;
	}

	/**
	 * Returns the number of elements in this list.
	 *
	 * @return  the number of elements in this list
	 */
	public int size()
	{
		return mySize;
	}

	/**
	 * Tests if this list has no elements.
	 *
	 * @return  <tt>true</tt> if this list has no elements;
	 *          <tt>false</tt> otherwise.
	 */
	public boolean isEmpty()
	{
		return mySize == 0;
	}

	/**
	 * Returns <tt>true</tt> if this list contains the specified element.
	 *
	 * @param		v   	element whose presence in this List is to be tested.
	 * @return  <tt>true</tt> if the specified element is present; <tt>false</tt> otherwise.
	 */
	public boolean contains(int v)
	{
		return indexOf(v) >= 0;
	}

	/**
	 * Returns the index in this list of the first occurrence of the specified
	 * element, or -1 if this list does not contain this element.
	 *
	 * @param	elem element to search for.
	 * @return  the index in this list of the first occurrence of the specified
	 *          element, or -1 if this list does not contain this element.
	 */
	public int indexOf(int elem)
	{
		for (int i = 0; i < mySize; i++)
		{
			if (elem == myValues[i])
				return i;
		}
		return -1;
	}

	/**
	 * Returns the index in this list of the last occurrence of the specified
	 * element, or -1 if this list does not contain this element.
	 *
	 * @param	o element to search for.
	 * @return  the index in this list of the last occurrence of the specified
	 *          element, or -1 if this list does not contain this element.
	 */
	public int lastIndexOf(int o)
	{
		for (int i = mySize - 1; i >= 0; i--)
		{
			if (o == myValues[i])
				return i;
		}
		return -1;
	}

	/**
	 * Returns the element at the specified position in this list.
	 *
	 * @param  index index of element to return.
	 * @return the element at the specified position in this list.
	 * @throws IndexOutOfBoundsException if index is out of range <tt>(index<0
	 * 			|| index>=size())</tt>.
	 */
	public int get(int index)
	{
		rangeCheck(index);
		return myValues[index];
	}

	/**
	 * Replaces the element at the specified position in this list with
	 * the specified element.
	 *
	 * @param	index index of element to replace.
	 * @param	element element to be stored at the specified position.
	 * @return	the old element that was at the specified position
	 * @throws IndexOutOfBoundsException if index is out of range <tt>(index<0
	 * 			|| index>=size())</tt>.
	 */
	public int set(int index, int element)
	{
		rangeCheck(index);
		int oldValue = myValues[index];
		myValues[index] = element;
		return oldValue;
	}

	/**
	 * Appends the specified element to the end of this list.
	 *
	 * @param o element to be appended to this list.
	 */
	public boolean add(int o)
	{
		ensureCapacity(mySize + 1); // Increments modCount
		// The post-increment writes at the old size, which is the first free slot.
		myValues[mySize++] = o;
		return true;
	}

	/**
	 * Inserts the specified element at the specified position in this
	 * list. Shifts the element currently at that position (if any) and
	 * any subsequent elements to the right (adds one to their indices).
	 *
	 * @param   index index at which the specified element is to be inserted.
	 * @param   v element to be inserted.
	 * @throws IndexOutOfBoundsException if index is out of range <tt>(index<0
	 * 			|| index>size())</tt>.
	 */
	public void add(int index, int v)
	{
		// Unlike rangeCheck, index == mySize is allowed here and appends.
		if (index > mySize || index < 0)
		{
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: "
					+ mySize);
		}

		ensureCapacity(mySize + 1); // Increments modCount
		// This shifts the tail right by one; arraycopy handles the overlapping ranges. When index
		// == mySize, nothing is moved.
		System.arraycopy(myValues, index, myValues, index + 1, mySize - index);
		myValues[index] = v;
		mySize++;
	}

	/**
	 * Removes the element at the specified position in this list.
	 * Shifts any subsequent elements to the left (subtracts one from their
	 * indices).
	 *
	 * @param   index the index of the element to removed.
	 * @return  the element that was removed from the list.
	 * @throws IndexOutOfBoundsException if index is out of range <tt>(index<0
	 * 			|| index>=size())</tt>.
	 */
	public int remove(int index)
	{
		rangeCheck(index);
		myModCount++;
		int oldValue = myValues[index];
		int numMoved = mySize - index - 1;
		if (numMoved > 0)
		{
			System.arraycopy(myValues, index + 1, myValues, index, numMoved);
		}
		mySize--;
		return oldValue;
	}

	/**
	 * Removes all of the elements from this list.  The list will
	 * be empty after this call returns.
	 */
	public void clear()
	{
		myModCount++;
		// Capacity and old slot contents are kept; only the size is reset.
		mySize = 0;
	}

	/**
	 * Appends all of the elements in the specified array to the end of this
	 * list, in the order that they appear in the array.
	 *
	 * @param a the elements to be inserted into this list.
	 */
	public void addAll(int[] a)
	{
		addAll(a, a.length);
	}

	/**
	 * Appends all of the elements in the specified list to the end of this
	 * list, in the order that they appear in that list.
	 *
	 * @param a the elements to be inserted into this list.
	 */
	public void addAll(IntArrayList a)
	{
		// The other list's array can be longer than its size, so only a.mySize values are taken.
		// Passing this list appends a copy of its own contents, because the count is fixed at the
		// call and the source array still holds those values after any regrowth.
		addAll(a.myValues, a.mySize);
	}
	
	/** @inheritDoc */
	public boolean equals(Object o)
	{
		// Only another IntArrayList can be equal. Spare capacity is ignored.
		return (o == this) || (o instanceof IntArrayList && equalsInstance((IntArrayList) o));
	}

	/** @inheritDoc */
	public int hashCode()
	{
		int hashCode = 1;
		for (int i = 0; i < mySize; i++)
		{
			// This uses the same formula as java.util.List.hashCode, so it matches a List<Integer>
			// holding the same values.
			hashCode = 31*hashCode + myValues[i];
		}
		return hashCode;
	}

	/** @inheritDoc */
	public String toString()
	{
		return Stringifier.valueOf(toArray());
	}

	/** Internal method to append a list of items. */
	private void addAll(int[] values, int cnt)
	{
		// ensureCapacity bumps the count again, so one call adds two.
		myModCount++;
		ensureCapacity(mySize + cnt);
		for (int i = 0; i < cnt; i++) {
			myValues[mySize++] = values[i];
		}
	}

	/** Internal method to perform index range checking. */
	private void rangeCheck(int index)
	{
		if (index >= mySize || index < 0)
		{
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: "+ mySize);
		}
	}

	private boolean equalsInstance(IntArrayList b)
	{
		if (mySize != b.mySize)
			return false;
		for (int i = 0; i < mySize; i++)
		{
			if (myValues[i] != b.myValues[i])
				return false;
		}
		return true;
	}


// Members
	private int[] myValues;
	private int mySize;
	private int myModCount;

	/** Version ID for Serializable. */
	private static final long serialVersionUID = 1L;
}
