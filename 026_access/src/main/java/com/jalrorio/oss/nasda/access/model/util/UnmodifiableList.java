package com.jalrorio.oss.nasda.access.model.util;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * An immutable array list, initialized with the elements of a collection or java array.
 * 
 * @param <T>
 *          The element type.
 */
public class UnmodifiableList<T> extends AbstractList<T> implements List<T>, RandomAccess, Serializable
{
  /**
   * This array is never handed out. The mutators inherited from AbstractList throw
   * UnsupportedOperationException, so the contents are fixed.
   */
  private final T[] myElements;
  private static final long serialVersionUID = 1L;

  /**
   * Gets an immutable list with the elements of the specified collection.
   * 
   * @param <T>
   *          The element type of both, the list and the collection.
   * @param c
   *          The collection that is added to the list.
   * @return The list with the elements of the specified collection.
   * @throws IllegalArgumentException
   *           if the collection is null.
   */
  public static <T> List<T> getList(final Collection<T> c)
  {
    ValidateArgument.notNull(c);
    if (c.isEmpty())
    {
      // Empty input returns the shared empty list, not an instance of this class.
      return Collections.emptyList();
    }
    return new UnmodifiableList<T>(c);
  }

  /**
   * Gets an immutable list with the array elements of the specified java array.
   * 
   * @param <T>
   *          The element type of both, the array and the list.
   * @param a
   *          The array that is added to the list.
   * @return The list with the elements of the specified java array.
   * @throws IllegalArgumentException
   *           if the array is null.
   */
  public static <T> List<T> getList(final T[] a)
  {
    ValidateArgument.notNull(a);
    if (a.length == 0)
    {
      return Collections.emptyList();
    }
    return new UnmodifiableList<T>(a);
  }

  @Override
  public final T get(final int index)
  {
    if (index >= myElements.length || index < 0)
    {
      throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + myElements.length);
    }
    return myElements[index];
  }

  @Override
  public final int size()
  {
    return myElements.length;
  }

  private UnmodifiableList(final Collection<T> c)
  {
    ValidateArgument.notNull(c);
    // toArray returns a new array, so later changes to c do not show here.
    myElements = (T[]) c.toArray();
  }

  private UnmodifiableList(final T[] a)
  {
    ValidateArgument.notNull(a);
    // This is a shallow copy: later writes to the caller's array do not show, but the elements are
    // shared.
    myElements = a.clone();
  }
}
