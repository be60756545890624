package ilog.cpl.util.internal;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A read-only list view of an array: it follows the array's changes and refuses its own.
 */
public class IlpUnmodifiableArrayList<E> extends AbstractList<E> implements RandomAccess {

    private final E[] array;

    public IlpUnmodifiableArrayList(E[] array) {
        this.array = array;
    }

    @Override
    public E get(int index) {
        return array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}
