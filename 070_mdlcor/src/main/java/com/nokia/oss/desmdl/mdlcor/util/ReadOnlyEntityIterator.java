package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import java.util.NoSuchElementException;

import org.openide.util.NbBundle;

/**
 * An {@link EntityIterator} implementation that is "read-only" or does not
 * permit changes to the underlying entity collection.
 */
public class ReadOnlyEntityIterator implements EntityIterator {

    /**
     * Package-private. It is null once release() has run.
     */
    EntityIterator myIterator;

    /**
     * A convenience constructor around {@link EntityCollection#iterator()}.
     * 
     * @param entities
     *            the collection of {@link DomainEntity}, must not be
     *            <code>null</code>
     */
    public ReadOnlyEntityIterator(EntityCollection entities) {
        // A null collection reaches the other constructor as null and is rejected there.
        this((entities != null) ? entities.iterator() : null);
    }

    /**
     * The standard constructor.
     * 
     * @param entities
     *            the {@link DomainEntity} iterator to wrap, must not be
     *            <code>null</code>
     */
    public ReadOnlyEntityIterator(EntityIterator entities) {
        if (entities == null) {
            String msg = NbBundle.getMessage(ReadOnceEntityBodyIterator.class,
                    "ReadOnlyEntityNullIterator");
            throw new IllegalArgumentException(msg);
        }

        myIterator = entities;
    }

    /**
     * Returns the next {@link DomainEntity} from the underlying iterator.
     * 
     * @return the next {@link DomainEntity} from the underlying iterator
     * @throws NoSuchElementException
     *             if there are no more {@link DomainEntity} in the wrapped
     *             iterator
     */
    public DomainEntity next() throws NoSuchElementException, ModelException {
        // myIterator is null only after release(), so next() then fails here instead of calling
        // the wrapped iterator.
        if (myIterator == null) {
            String msg = NbBundle.getMessage(ReadOnlyEntityIterator.class,
                    "NoMoreEntities");
            throw new NoSuchElementException(msg);
        }

        // Any ModelException from the wrapped iterator propagates unchanged.
        return myIterator.next();
    }

    /**
     * Returns <code>true</code> if the iterator has more
     * {@link DomainEntity} like described in
     * {@link EntityIterator#hasNext()}.
     * 
     * @return <code>true</code> if the iterator has more
     *         {@link DomainEntity} like described in
     *         {@link EntityIterator#hasNext()}
     */
    public boolean hasNext() {
        // After release() this reports false without touching the wrapped iterator.
        return ((myIterator != null) && myIterator.hasNext());
    }

    /**
     * Returns the ready state of the wrapped iterator as described in
     * {@link EntityIterator#isReady()}.
     * 
     * @return <code>true</code> if the wrapped iterator is ready
     */
    public boolean isReady() {
        return ((myIterator != null) && myIterator.isReady());
    }

    /**
     * Will throw a {@link UnsupportedOperationException} because this
     * implementation is "read-only".
     */
    public void remove() throws UnsupportedOperationException {
        // Removal is refused even before next() is called, so the wrapped collection is never
        // changed through this iterator.
        String msg = NbBundle.getMessage(ReadOnlyEntityIterator.class,
                "ReadOnlyEntityIterator");
        throw new UnsupportedOperationException(msg);
    }

    /**
     * Releases the underlying iterator.
     */
    public void release() {
        if (myIterator != null) {
            myIterator.release();
        }

        // Nulled so that a second release() does not release the wrapped iterator again.
        myIterator = null;
    }
}
