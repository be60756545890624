package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;

import java.util.NoSuchElementException;

import org.openide.util.NbBundle;

/**
 * An {@link EntityBodyIterator} implementation that is "read-only" or does not
 * permit changes to the underlying entity collection.
 */
public class ReadOnlyEntityBodyIterator implements EntityBodyIterator {

    /**
     * Package-private. It is null once release() has run.
     */
    EntityBodyIterator myIterator;

    /**
     * A convenience constructor around {@link EntityBodyCollection#iterator()}.
     * 
     * @param bodies
     *            the collection of {@link DomainEntityBody}, must not be
     *            <code>null</code>
     */
    public ReadOnlyEntityBodyIterator(EntityBodyCollection bodies) {
        // A null collection reaches the other constructor as null and is rejected there.
        this((bodies != null) ? bodies.iterator() : null);
    }

    /**
     * The standard constructor.
     * 
     * @param bodies
     *            the {@link DomainEntityBody} iterator to wrap, must not be
     *            <code>null</code>
     */
    public ReadOnlyEntityBodyIterator(EntityBodyIterator bodies) {
        if (bodies == null) {
            String msg = NbBundle.getMessage(ReadOnceEntityBodyIterator.class,
                    "ReadOnlyEntityBodyNullIterator");
            throw new IllegalArgumentException(msg);
        }

        myIterator = bodies;
    }

    /**
     * Returns the next {@link DomainEntityBody} from the underlying iterator.
     * 
     * @return the next {@link DomainEntityBody} from the underlying iterator
     * @throws NoSuchElementException
     *             if there are no more {@link DomainEntityBody} in the wrapped
     *             iterator
     */
    public DomainEntityBody next() throws NoSuchElementException {
        // myIterator is null only after release(), so next() then fails here instead of calling
        // the wrapped iterator.
        if (myIterator == null) {
            String msg = NbBundle.getMessage(ReadOnlyEntityBodyIterator.class,
                    "NoMoreEntityBodies");
            throw new NoSuchElementException(msg);
        }

        return myIterator.next();
    }

    /**
     * Returns <code>true</code> if the iterator has more
     * {@link DomainEntityBody} like described in
     * {@link EntityBodyIterator#hasNext()}.
     * 
     * @return <code>true</code> if the iterator has more
     *         {@link DomainEntityBody} like described in
     *         {@link EntityBodyIterator#hasNext()}
     */
    public boolean hasNext() {
        // After release() this reports false without touching the wrapped iterator.
        return ((myIterator != null) && myIterator.hasNext());
    }

    /**
     * Returns the ready state of the wrapped iterator as described in
     * {@link EntityBodyIterator#isReady()}.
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
        String msg = NbBundle.getMessage(ReadOnlyEntityBodyIterator.class,
                "ReadOnlyEntityBodyIterator");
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
