package com.jalrorio.oss.nasda.common.jdbc;

import java.util.Collection;
import java.util.Iterator;

/**
 * A helper class that simplifies using {@linkplain BatchNamedParameterSetter}
 * with a collection of domain objects.<br>
 * Subclasses need to implement {@linkplain #doSetValues(NamedParameterValueSetter, Object)},
 * which is responsible for adding values from a given <code>domainObject</code>
 * as parameters into the provided <code>NamedParameterValueSetter</code>
 * instance.<br>
 * This implementation of {@linkplain BatchNamedParameterSetter#hasNext()}
 * delegates to the <code>hasNext()</code> of the internally held collection's
 * iterator.
 * 
 * @param <E>
 *            the domain object type from which parameter values are read.
 * 
 */
public abstract class AbstractCollectionBatchNamedParameterSetter<E> implements BatchNamedParameterSetter {

    /**
     * The iterator is taken once in the constructor, so an instance walks its collection only one
     * time. Changing the collection afterwards makes next fail for the standard collections.
     */
    private final Iterator<E> myIter;

    /**
     * Implementation of {@linkplain BatchNamedParameterSetter#hasNext()} that
     * delegates to the <code>hasNext</code> of the underlying iterator.
     */
    @Override
    public boolean hasNext() {
        return myIter.hasNext();
    }

    @Override
    public final void setValues(NamedParameterValueSetter vs) {
        // Advances the iterator. Calling this when hasNext is false throws NoSuchElementException
        // from the iterator.
        doSetValues(vs, myIter.next());
    }

    /**
     * Iterates over {@code values} in order to add the next values as
     * parameters into the provided {@code NamedParameterValueSetter} instance.
     * 
     * @param values
     *            must never be {@code null}
     */
    public AbstractCollectionBatchNamedParameterSetter(Collection<E> values) {
        // A null collection fails here with NullPointerException.
        myIter = values.iterator();
    }

    /**
     * Extracts parameters from the given {@code domainObject}.
     * 
     * @param vs
     *            a setter to add the extracted parameters to. Must not be
     *            modified only read.
     * @param domainObject
     *            the domain object to extract from.
     */
    protected abstract void doSetValues(NamedParameterValueSetter vs, E domainObject);

}
