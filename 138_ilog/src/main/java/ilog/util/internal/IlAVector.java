/*
 * Keeps key/value pairs in one flat array, with each key at an even slot 2i and its value at 2i+1,
 * and _size counting the pairs in use. Keys are matched by identity (==), never by equals, and
 * every lookup scans from the last pair back to the first, so the most recently appended pair for
 * a key wins. put replaces or appends, putNew always appends, and putUnsecure appends into spare
 * room without growing. The two enumerator classes read the live array directly, newest-first or
 * oldest-first.
 */
package ilog.util.internal;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * A simple intensional implementation of an association between keys and
 * values.
 **/
public class IlAVector extends Dictionary implements Cloneable
{
  /**
   * Leaves _table null; put and putNew allocate it on the first insert, and lookups on an empty
   * vector never touch it because their loops start at index -2.
   */
  public IlAVector()
  {}

  public IlAVector(int capacity)
  {
    _size = 0;
    // Reserves room for capacity pairs, which is the spare space putUnsecure writes into.
    _table = new Object[2 * capacity];
  }

  public int size()
  {
    return _size;
  }

  public boolean isEmpty()
  {
    return _size == 0;
  }

  public void empty()
  {
    _size = 0;
    // Drops the array as well, so later inserts must go through put or putNew, which reallocate;
    // putUnsecure needs an existing array.
    _table = null;
  }

  public Enumeration keys()
  {
    // Starts at the last key and steps down by two, e.g. _size 3 gives keys at slots 4, 2, 0; with
    // _size 0 the start is -2 and the enumeration is empty at once.
    return new IlAVectorEnumerator(_table, 2 * _size - 2);
  }

  public Enumeration elements()
  {
    return new IlAVectorEnumerator(_table, 2 * _size - 1);
  }

  public Enumeration keysInOrder()
  {
    // Starts at slot 0 (keys) or 1 (values) and steps up by two until 2 * _size, giving insertion
    // order.
    return new IlAVectorInOrderEnumerator(_table, 0, 2 * _size);
  }

  public Enumeration elementsInOrder()
  {
    return new IlAVectorInOrderEnumerator(_table, 1, 2 * _size);
  }

  static final class IlAVectorEnumerator
    implements Enumeration
  {
    IlAVectorEnumerator(Object[] table,
			int index)
    {
      _table = table;
      _index = index;
    }

    public boolean hasMoreElements()
    {
      return _index >= 0;
    }

    public Object nextElement()
    {
      try
	{
	  Object next = _table[_index];
	  _index -= 2;
	  return next;
	}
      catch (ArrayIndexOutOfBoundsException ex)
	{
	  // Turns a read past the end into the exception that the Enumeration contract specifies.
	  throw new NoSuchElementException("IlAVectorEnumerator");
	}
    }

    private Object[] _table;
    private int _index;
  }

  static final class IlAVectorInOrderEnumerator
    implements Enumeration
  {
    IlAVectorInOrderEnumerator(Object[] table,
			       int index,
			       int end)
    {
      _table = table;
      _index = index;
      _end = end;
    }

    public boolean hasMoreElements()
    {
      return _index < _end;
    }

    public Object nextElement()
    {
      try
	{
	  Object next = _table[_index];
	  _index += 2;
	  return next;
	}
      catch (ArrayIndexOutOfBoundsException ex)
	{
	  throw new NoSuchElementException("IlAVectorInOrderEnumerator");
	}
    }

    private Object[] _table;
    private int _index;
    private int _end;
  }

  public boolean has(Object key)
  {
    for (int i = 2*_size - 2; i >= 0; i -= 2)
      if (_table[i] == key)
	return true;
    return false;
  }
  /**
   * Return the value associated to key or NotFound if not found.
   */
  public Object getOrNotFound(Object key)
  {
    for (int i = 2*_size - 2; i >= 0; i -= 2)
      if (_table[i] == key)
	return _table[i + 1];

    // The sentinel lets a caller tell an absent key from a key stored with a null value.
    return IlAVector.NotFound;    
  }

  public boolean hasAndEquals(Object key,
			      Object value)
  {
    for (int i = 2*_size - 2; i >= 0; i -= 2)
      if (_table[i] == key)
	return _table[i + 1].equals(value);
    return false;
  }

  public Object get(Object key)
  {
    for (int i = 2*_size - 2; i >= 0; i -= 2)
      if (_table[i] == key)
	return _table[i + 1];

    return null;
  }

  private int indexOf(Object key)
  {
    for (int i = 2*_size - 2; i >= 0; i -= 2)
      if (_table[i] == key)
	return i;
    // Any negative result means absent; put only tests idx >= 0.
    return -2;
  }

  public Object put(Object key,
		    Object value)
  {
    int idx = indexOf(key);

    if (idx >= 0)
      {
	Object old = _table[idx + 1];
	_table[idx + 1] = value;
	return old;
      }
    else
      {
	// Grows by exactly one pair. E.g. with _size 2 and a table of length 4, _size becomes 3, a
	// 6-slot array receives the 4 old slots, and the new pair goes to slots 4 and 5.
	_size++;
	if (_table == null)
	  {
	    _table = new Object[2 * _size];
	  }
	else if (_table.length < 2 * _size)
	  {
	    Object nt[] = new Object[2 * _size];
	    System.arraycopy(_table, 0, nt, 0, 2 * _size - 2);
	    _table = nt;
	  }
	_table[2 * _size - 2] = key;
	_table[2 * _size - 1] = value;

	return null;
      }
  }

  /**
   * Skips the duplicate check, so a repeated key adds a second pair; get then finds the newer pair
   * because it scans backwards.
   */
  public void putNew(Object key,
		     Object value)
  {
    {
      _size++;
      if (_table == null)
	{
	  _table = new Object[2 * _size];
	}
      else if (_table.length < 2 * _size)
	{
	  Object nt[] = new Object[2 * _size];
	  System.arraycopy(_table, 0, nt, 0, 2 * _size - 2);
	  _table = nt;
	}
      _table[2 * _size - 2] = key;
      _table[2 * _size - 1] = value;
    }
  }

  public void putUnsecure(Object key,
			  Object value)
  {
    // Requires the array to already have room for one more pair, e.g. from the capacity
    // constructor; nothing is reallocated here.
    _table[_size * 2] = key;
    _table[_size * 2 + 1] = value;
    _size++;
  }

  public Object remove(Object key)
  {
    for (int i = 2 * _size - 2; i >= 0; i -= 2)
      if (_table[i] == key)
	{
	  Object value = _table[i + 1];
	  _size--;
	  // Shifts every later pair down one slot so pairs stay contiguous and in order. E.g. removing
	  // the pair at slot 2 of 3 pairs: _size becomes 2, slots 4 and 5 move to 2 and 3, and then
	  // slots 4 and 5 are cleared.
	  for ( ; i < 2 * _size; i+= 2)
	    {
	      _table[i + 0] = _table[i + 2];
	      _table[i + 1] = _table[i + 3];
	    }
	  _table[i] = null;
	  _table[i + 1] = null;
	  return value;
	}
    return null;
  }

  public void substitute(Dictionary d)
  {
    // Visits only value slots (odd indexes) and replaces each value that d maps to a non-null
    // result; keys stay unchanged.
    for (int i = 2 * _size - 1; i >= 0; i -= 2)
      {
	Object r = d.get(_table[i]);
	if (r != null)
	  _table[i] = r;
      }
  }

  public Object clone()
  {
    try
      {
	IlAVector vect = (IlAVector)super.clone();
	vect._size = this._size;

	if (this._table != null)
	  {
	    // The copy holds exactly _size pairs, so spare capacity is not carried over; the keys and
	    // values themselves are shared with this vector.
	    Object tab[] = new Object[2 * this._size];
	    System.arraycopy(this._table, 0, tab, 0, 2 * this._size);
	    vect._table = tab;
	  }

	return vect;
      }
    catch (CloneNotSupportedException ex)
      {
	// Should never happen
	throw new InternalError();
      }
  }

  protected IlAVector(int size, Object[] table)
  {
    _size = size;
    _table = table;
  }

  /**
   * Compares pairs position by position while the keys are identical. From the first mismatch on,
   * it looks up each remaining key among w's remaining pairs, so the same pairs in a different
   * order still count as equal.
   */
  public boolean equalContents(IlAVector w)
  {
    if (this._size != w._size)
      return false;

    int size = _size;
    int i = 0;

    for ( ; i < size; i++)
      if (this._table[2*i] == w._table[2*i])
	{
	  if (!this._table[2*i + 1].equals(w._table[2*i + 1]))
	    return false;
	}
      else
	break;

    for (int j = i; j < size; j++)
      {
	Object k = this._table[2*j];
	Object x = this._table[2*j + 1];
	boolean ok = false;
	for (int k2 = i; k2 < size; k2++)
	  if (w._table[2*k2] == k)
	    {
	      ok = x.equals(w._table[2*k2 + 1]);
	      break;
	    }
	if (!ok)
	  return false;
      }
    return true;
  }

  public int hashCodeContents() 
  {
    // Sums one term per pair, so the result does not depend on pair order, matching the
    // order-insensitive comparison above.
    int hc = _size << 3;

    for (int i = _size - 1; i >= 0; i--)
      hc += ((_table[2*i].hashCode() << 1) + _table[2 * i + 1].hashCode());
    
    return hc;
  }

  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    boolean firstTime = true;

    buffer.append("{");
    // Keys and elements walk the same slots in step, newest pair first.
    for (Enumeration e1 = this.keys(),
	   e2 = this.elements();
	 (e1.hasMoreElements() &&
	  e2.hasMoreElements());)
      {
	if (!firstTime)
	  buffer.append(", ");
	buffer.append(e1.nextElement());
	buffer.append(" -> ");
	buffer.append(e2.nextElement());
	firstTime = false;
      }
    buffer.append("}");

    return buffer.toString();
  }

  protected int _size;
  protected Object[] _table;

  /**
   * Shares the sentinel object with IlFastMap, so an identity test against either constant
   * matches.
   */
  public static final Object NotFound = IlFastMap.NotFound;
}
