package com.jalrorio.oss.nasda.common.util;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collection utilities and simple collection implementations. Contains all
 * Collection-specific functionality needed by the package. All methods which
 * take a Collection as an argument accept <code>null</code>, unless otherwise
 * noted.
 * 
 */
public final class CollectionUtils {

    /**
     * Casts a collection to a type-safe one.
     * 
     * @param col -
     *            must be type-correct
     * @return the input collection, casted to a type-safe one
     */
    public static <T> Collection<T> cast(Collection<?> col) {
        // Nothing is checked here; an element of the wrong type surfaces as a ClassCastException
        // only where the caller reads it.
        @SuppressWarnings("unchecked")
        Collection<T> rawCol = (Collection<T>) col;
        return rawCol;
    }

    /**
     * Casts a collection to a type-safe one.
     * 
     * @param col -
     *            the collection which must contain instances of the specified
     *            class
     * @param clazz -
     *            the class to verify for
     * @return the input collection, casted to a type-safe one
     * @throws IllegalArgumentException -
     *             iff the collection contains elements which aren't instances
     *             of the specified class
     */
    public static <T> Collection<T> cast(Collection<?> col, Class<T> clazz) {
        // Every element is checked before the cast, so a mismatch is reported here rather than at
        // a later read; nulls pass.
        verifyElements(col, clazz);
        return cast(col);
    }

    /**
     * Casts a list to a type-safe one.
     * 
     * @param list -
     *            must be type-correct
     * @return the input list, casted to a type-safe one
     */
    public static <T> List<T> cast(List<?> list) {
        @SuppressWarnings("unchecked")
        List<T> rawList = (List<T>) list;
        return rawList;
    }

    /**
     * Casts a list to a type-safe one.
     * 
     * @param list -
     *            the list which must contain instances of the specified class
     * @param clazz -
     *            the class to verify for
     * @return the input list, casted to a type-safe one
     * @throws IllegalArgumentException -
     *             iff the list contains elements which aren't instances of the
     *             specified class
     */
    public static <T> List<T> cast(List<?> list, Class<T> clazz) {
        verifyElements(list, clazz);
        return cast(list);
    }

    /**
     * Casts a set to a type-safe one.
     * 
     * @param set -
     *            must be type-correct
     * @return the input set, casted to a type-safe one
     */
    public static <T> Set<T> cast(Set<?> set) {
        @SuppressWarnings("unchecked")
        Set<T> rawSet = (Set<T>) set;
        return rawSet;
    }

    /**
     * Casts a set to a type-safe one.
     * 
     * @param set -
     *            the set which must contain instances of the specified class
     * @param clazz -
     *            the class to verify for
     * @return the input set, casted to a type-safe one
     * @throws IllegalArgumentException -
     *             iff the set contains elements which aren't instances of the
     *             specified class
     */
    public static <T> Set<T> cast(Set<?> set, Class<T> clazz) {
        verifyElements(set, clazz);
        return cast(set);
    }

    /**
     * Converts the collection to a list. If the collection is already a list,
     * it is not copied.
     * 
     * @param col -
     *            The collection to be converted to a list
     * @return The list that either comes from the collection or was copied from
     *         the collection, or <code>null</code> if col is <code>null</code>
     */
    public static <T> List<T> asList(Collection<T> col) {
        if (col == null) {
            return null;
        } else if (col instanceof List) {
            // The caller's own list is returned, so changes through the result change the input.
            return (List<T>) col;
        } else {
            return new ArrayList<T>(col);
        }
    }

    /**
     * Returns a Serializable <code>List</code>. When the input is a
     * serializable <code>List</code> then the input is returned. Otherwise
     * the result contains all elements from the input.
     * 
     * @param col -
     *            must not be <code>null</code>
     * @throws NullPointerException -
     *             iff parameter col is <code>null</code>
     */
    public static <T> List<T> asSerializableList(Collection<T> col) {
        ValidateArgument.notNull(col);
        // Both checks are needed: a serializable non-list or a non-serializable list is copied
        // into an ArrayList, which is serializable.
        if (col instanceof List && col instanceof Serializable) {
            return (List<T>) col;
        }
        return new ArrayList<T>(col);
    }

    /**
     * Converts the given Collection into a Set. If the given collection is
     * already a Set, it is not copied.
     * 
     * @param col -
     *            A Collection potentially containing duplicate elements
     * @return The Set that either comes from the collection or was copied from
     *         the collection, or <code>null</code> if col is <code>null</code>
     */
    public static <T> Set<T> asSet(Collection<T> col) {
        if (col == null) {
            return null;
        } else if (col instanceof Set) {
            return (Set<T>) col;
        } else {
            // Copying drops duplicates by equals, so the result can be smaller than the input.
            return new HashSet<T>(col);
        }
    }

    /**
     * Returns a Serializable <code>Set</code>. When the input is a
     * serializable <code>Set</code> then the input is returned. Otherwise the
     * result contains all elements from the input.
     * 
     * @param col -
     *            must not be <code>null</code>
     * @throws NullPointerException -
     *             iff parameter col is <code>null</code>
     */
    public static <T> Set<T> asSerializableSet(Collection<T> col) {
        ValidateArgument.notNull(col);
        // A non-serializable set or a serializable non-set is copied into a HashSet, dropping
        // duplicates in the latter case.
        if (col instanceof Set && col instanceof Serializable) {
            return (Set<T>) col;
        }
        return new HashSet<T>(col);
    }

    /**
     * Returns a Serializable <code>Collection</code>. When the input is a
     * serializable <code>Collection</code> then the input is returned.
     * Otherwise the result contains all elements from the input.
     * 
     * @param col -
     *            must not be <code>null</code>
     * @throws NullPointerException -
     *             iff parameter col is <code>null</code>
     */
    public static <T> Collection<T> asSerializableCollection(Collection<T> col) {
        ValidateArgument.notNull(col);
        // Any serializable collection is returned as it is, whatever its kind.
        if (col instanceof Serializable) {
            return col;
        }
        return new ArrayList<T>(col);
    }

    /**
     * Returns all values of the given map merged together into a list, where
     * Collection-typed values contribute their elements. Values can be of any
     * type. If an item is null, it is not included in the result collection.
     * 
     * @throws NullPointerException -
     *             Iff m is null
     */
    @SuppressWarnings("unchecked")
    public static <T> Collection<T> getValuesAsCollection(Map<?,?> m) {
        ValidateArgument.notNull(m);
        Collection<T> result = new ArrayList<T>();
        for (Object value : m.values()) {
            // Collection values are flattened one level only, and null elements and null values
            // are both skipped; e.g. {a=[1,null,2], b=3, c=null} gives [1, 2, 3].
            if (value instanceof Collection) {
                Collection<T> tValues = CollectionUtils.cast((Collection) value);
                for (T tValue : tValues) {
                    if (tValue != null) {
                        result.add(tValue);
                    }
                }
            } else if (value != null) {
                // Unchecked, so a value of the wrong type only fails when the caller reads it.
                T tValue = (T) value;
                result.add(tValue);
            }
        }
        return result;
    }

    /**
     * Returns a immutable view of the given Collection where each element is an
     * object of type R whereby the objects of type R are lazily created from
     * the objects of type S. The returned Collection is not synchronized. The
     * returned Collection is a wrapper of the given Collection and any modifiable
     * operation will cause an UnsupportedOperationException exception.
     */
    public static <S, R> Collection<R> transform(
            final Collection<S> c,
            final Transformer<S, R> transformer) {

        // This is a live view: size and iteration follow the current contents of c, and the
        // transformer runs on every next call, so iterating twice transforms twice.
        return new AbstractCollection<R>() {
            public int size() {
                return c.size();
            }

            public Iterator<R> iterator() {
                final Iterator<S> iter = c.iterator();

                return new Iterator<R>() {
                    public boolean hasNext() {
                        return iter.hasNext();
                    }

                    public R next() {
                        S o = iter.next();
                        // Null source elements map to null without calling the transformer.
                        return o != null ? transformer.transform(o) : null;
                    }

                    public void remove() {
                        throw new UnsupportedOperationException();
                    }
                };
            }
        };
    }

    /**
     * Checks if a collection contains any element in another collection.
     * 
     * @param col1 -
     *            called collection
     * @param col2 -
     *            the other collection
     * @return <code>true</code> iff col1 contains any elements of col2
     * @throws NullPointerException -
     *             iff one of the collections is <code>null</code>
     */
    public static boolean containsAny(Collection<?> col1, Collection<?> col2) {
        ValidateArgument.notNull(col1);
        ValidateArgument.notNull(col2);
        // An empty col1 cannot contain anything, so col2 is not scanned.
        if (col1.isEmpty()) {
            return false;
        }
        // Costs one contains call on col1 per element of col2 until the first hit.
        for (Object o : col2) {
            if (col1.contains(o)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes all nulls from a collection. If the parameter is <code>null</code>
     * the operation doesn't do anything.
     */
    public static void removeNulls(Collection<?> collection) {
        if (collection == null) {
            return;
        }
        // Removal goes through the iterator so the collection is not changed behind the loop's
        // back; a collection that doesn't support removal throws UnsupportedOperationException
        // once it meets a null.
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            if (it.next() == null) {
                it.remove();
            }
        }
    }

    /**
     * Returns a read-only view of the given Collection where each element is a
     * sub-Collection of the given Collection. A <tt>NullPointerException</tt>
     * is thrown if the input is <tt>null</tt>. The returned Collection is not
     * synchronized.
     * 
     * @param col -
     *            The Collection which is to be split
     * @param size -
     *            The maximum size of all sub-Collections, the last
     *            sub-Collection may have less elements
     */
    public static <T> Collection<List<T>> split(final Collection<T> col, final int size) {
        // Ceiling division, e.g. 10 elements with size 3 give (10 + 3 - 1) / 3 = 4 sub-lists. It
        // is computed once, so size() does not follow later changes to col, while iteration does.
        // A size of zero fails here with ArithmeticException.
        final int subColCnt = (col.size() + size - 1) / size;
        return new AbstractCollection<List<T>>() {
            public Iterator<List<T>> iterator() {
                // Each call starts a fresh pass over col.
                return new BlockIterator<T>(size, col);
            }

            public int size() {
                return subColCnt;
            }
        };
    }

    /**
     * Returns a new List containing the values of the specified Collection
     * that are accepted by the given Filter.
     * 
     * @param col -
     *            The Collection to process
     */
    public static <T> List<T> filter(Collection<T> col, Filter<T> filter) {
        // Empty input yields the shared immutable empty list, while other input yields a new
        // modifiable ArrayList, so callers can't always add to the result.
        if (col.isEmpty()) {
            return Collections.emptyList();
        }
        // Sized to the input so that accepting every element needs no resizing.
        List<T> result = new ArrayList<T>(col.size());
        for (T o : col) {
            if (filter.accept(o)) {
                result.add(o);
            }
        }
        return result;
    }
    
    /**
     * Filters out all the null values from the specified collection.
     * 
     * @param col -
     *            The Collection to process
     * @return a filtered list removing any null values in its original order
     */
    public static <T> List<T> filterNotNulls(Collection<T> col) {
        // A null col throws NullPointerException here.
        List<T> result = new ArrayList<T>(col.size());
        for (T o : col) {
            if (o != null) {
                result.add(o);
            }
        }
        return result;
    }    

    /**
     * Groups values together by key. The keys are supplied by the KeyProvider
     * interface.
     */
    public static <K, V> Map<K, List<V>> groupBy(Collection<? extends V> objects, KeyProvider<K, V> keyProvider,
            int initialCapacity) {
        // initialCapacity only sizes the HashMap and does not limit the number of keys.
        Map<K, List<V>> valuesByKey = new HashMap<K, List<V>>(initialCapacity);
        for (V val : objects) {
            // Keys are compared by equals and hashCode, and a null key is allowed; within each
            // list values keep the input order.
            K key = keyProvider.getKey(val);
            List<V> valuesForKey = valuesByKey.get(key);
            if (valuesForKey == null) {
                valuesForKey = new ArrayList<V>();
                valuesByKey.put(key, valuesForKey);
            }
            valuesForKey.add(val);
        }
        return valuesByKey;
    }

    /**
     * Groups values together by key. The keys are supplied by the KeyProvider
     * interface.
     */
    public static <K, V> Map<K, List<V>> groupBy(Collection<? extends V> objects, KeyProvider<K, V> keyProvider) {
        return groupBy(objects, keyProvider, 32);
    }

    /**
     * Static methods only; no instances.
     */
    private CollectionUtils() {
    }

    /**
     * Checks if all objects of the collection are instances of a class
     */
    private static void verifyElements(Collection<?> objects, Class<?> clazz) {
        for (Object o : objects) {
            // isAssignableFrom also accepts subclasses and implementers; null elements are
            // skipped, so a collection of nulls passes for any class.
            if (o != null && !clazz.isAssignableFrom(o.getClass())) {
                throw new IllegalArgumentException("invalid class: " + o.getClass().getName());
            }
        }
    }
}
