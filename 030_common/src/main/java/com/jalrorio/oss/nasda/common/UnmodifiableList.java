package com.jalrorio.oss.nasda.common;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * An unmodifiable List implementation backed by an array.
 */
public class UnmodifiableList<T> extends AbstractList<T>
    implements List<T>, RandomAccess, Serializable
{
    /**
     * Returns an unmodifiable <code>List</code> backed
     * by the specified <code>Collection</code>.
     */
    public static <T> List<T> getList(Collection<T> c) {
        ValidateArgument.notNull(c);
        // Empty input yields the shared empty list rather than a new instance.
        return c.isEmpty() ?
                Collections.<T>emptyList() :
                    new UnmodifiableList<T>(c);
    }

    /**
     * Returns an unmodifiable <code>List</code> backed
     * by the specified array.
     */
    public static <T> List<T> getList(T[] a) {
        ValidateArgument.notNull(a);
        return a.length == 0 ?
                Collections.<T>emptyList() :
                    new UnmodifiableList<T>(a);
    }

    /**
     * Returns the element at the specified index in this list.
     */
    public final T get(int index) {
        if (index >= myElements.length || index < 0) {
            throw new IndexOutOfBoundsException(
                    "Index: " + index + ", Size: " + myElements.length);
        }
        return myElements[index];
    }


    /**
     * Returns the number of elements in this list.
     */
    public final int size() {
        return myElements.length;
    }

    private UnmodifiableList(Collection<T> c) {
        ValidateArgument.notNull(c);
        // Holds its own array, so later changes to the source do not show through; the elements
        // themselves are shared. The array's runtime type is Object[], which works because it is
        // only read through get and never returned as T[].
        myElements = (T[]) c.toArray();
    }

    private UnmodifiableList(T[] a) {
        ValidateArgument.notNull(a);
        myElements = a.clone();
    }

    private final T[] myElements;

    private static final long serialVersionUID = 1L;
}
