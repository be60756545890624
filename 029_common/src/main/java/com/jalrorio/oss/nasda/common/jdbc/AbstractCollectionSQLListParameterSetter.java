package com.jalrorio.oss.nasda.common.jdbc;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.util.CollectionUtils;
import com.jalrorio.oss.nasda.common.util.Transformer;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

/**
 * A helper class that simplifies the use of a collection of domain objects or
 * simple types with a SQLList command. Subclasses need to implement
 * {@linkplain #doSetElement(SQLParameterSetter, Object)}, which is responsible
 * for adding values from given <code>element</code>(s) as parameters into the
 * provided <code>SQLParameterSetter</code> instance.
 * 
 * @param <V>
 *            the element type from which parameter values are read.
 */
public abstract class AbstractCollectionSQLListParameterSetter<V> implements SQLListParameterSetter {

    private final Collection<V> myValues;
    /**
     * The collection is kept beside the iterator so toString can show every value, not just the
     * ones not yet consumed.
     */
    private final Iterator<V> myIter;

    @Override
    public final boolean hasNext() {
        return myIter.hasNext();
    }

    /**
     * Delegates to {@link #doSetElement(SQLParameterSetter, Object)} if there
     * is an internal element that can be used to fill the list field. Otherwise
     * delegates to {@link #doSetUndefinedElement(SQLParameterSetter)}.
     */
    @Override
    public void setParameter(SQLParameterSetter parSetter) throws SQLException {
        // Once the elements run out, each further call adds the undefined element instead. This
        // lets the list be filled to a fixed number of slots.
        if (hasNext()) {
            doSetElement(parSetter, myIter.next());
        } else {
            doSetUndefinedElement(parSetter);
        }
    }

    @Override
    public String toString() {
        // Runs doSetElement again on every element into throwaway tuples, so the output does not
        // depend on how far the iterator has advanced.
        Collection<SQLParameterValueTuple> values = CollectionUtils.transform(myValues,
                new Transformer<V, SQLParameterValueTuple>() {
                    public SQLParameterValueTuple transform(V o) {
                        SQLParameterValueTuple parValues = new SQLParameterValueTuple();
                        try {
                            // An element that fails to convert is shown with whatever parameters
                            // were added before the failure.
                            doSetElement(parValues, o);
                        } catch (SQLException e) {
                            // Do nothing
                        }
                        return parValues;
                    }
                });
        Stringifier s = new Stringifier(getClass());
        s.add(values);
        return s.toString();
    }

    /**
     * Configures this object with a collection of elements of type <V> to be
     * processed. These elements are used to extract parameters and add them
     * into the <code>SQLParameterSetter</code> instance.
     * 
     * @param values
     *            elements of type <V> to be processed. Must not be
     *            {@code null}
     */
    protected AbstractCollectionSQLListParameterSetter(Collection<V> values) {
        myValues = values;
        // The collection is not copied. Changing it after construction breaks the iterator.
        myIter = values.iterator();
    }

    /**
     * Extracts parameters from the given <code>element</code>.
     * 
     * @param parSetter
     *            used to add values to. It must not be modified, only read.
     * @param element
     *            used to extract values from
     * 
     * @throws SQLException
     */
    protected abstract void doSetElement(SQLParameterSetter parSetter, V element) throws SQLException;

    /**
     * This method is called if there are no more elements to process. <br/>
     * Exactly one parameter must be added to <code>parSetter</code> .
     * 
     * @param parSetter
     *            to be used to add values to.
     * @throws SQLException
     * 
     * @see SQLParameterSetter
     */
    protected abstract void doSetUndefinedElement(SQLParameterSetter parSetter) throws SQLException;

}
