package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;

import java.util.NoSuchElementException;

import org.openide.util.NbBundle;

/**
 * An {@link EntityBodyIterator} implementation that automatically removes each
 * {@link DomainEntityBody} once it has been read. Once the iterator is fully
 * iterated on it is {@link #release() released} and the source collection, if
 * any, is emptied.
 */
public class ReadOnceEntityBodyIterator implements EntityBodyIterator {

    private EntityBodyIterator myIterator;
    private EntityBodyCollection myCollection;

    /**
     * A convenience constructor around {@link EntityBodyCollection#iterator()}.
     * 
     * @param bodies
     *            the collection of {@link DomainEntityBody}, must not be
     *            <code>null</code>
     */
    public ReadOnceEntityBodyIterator(EntityBodyCollection bodies) {
        // A null collection is passed on as null, so the other constructor throws
        // IllegalArgumentException.
        this((bodies != null) ? bodies.iterator() : null);
        // This is set after the delegated constructor returns. Only this constructor ties a
        // collection to the iterator, so only then does release() clear a collection.
        myCollection = bodies;
    }

    /**
     * The standard constructor.
     * 
     * @param bodies
     *            the {@link DomainEntityBody} iterator to wrap, must not be
     *            <code>null</code>
     */
    public ReadOnceEntityBodyIterator(EntityBodyIterator bodies) {
        if (bodies == null) {
            String msg = NbBundle.getMessage(ReadOnceEntityBodyIterator.class,
                    "ReadOnceNullIterator");
            throw new IllegalArgumentException(msg);
        }

        myIterator = bodies;
    }

    /**
     * Returns the next {@link DomainEntityBody} as described in
     * {@link EntityBodyIterator#next()}, with the exception that after
     * delegating to the wrapped iterator the {@link DomainEntityBody} is
     * removed through the wrapped iterator and if the wrapped iterator has no
     * more elements then this iterator is {@link #release() released}.
     * 
     * @return same as {@link EntityBodyIterator#next()}
     * @throws NoSuchElementException
     *             the next {@link DomainEntityBody} is not available in the
     *             iterator
     */
    public DomainEntityBody next() throws NoSuchElementException {
        // release() sets myIterator to null, so every call after the last element ends here.
        if (myIterator == null) {
            String msg = NbBundle.getMessage(ReadOnlyEntityIterator.class,
                    "NoMoreReadOnceEntities");
            throw new NoSuchElementException(msg);
        }

        // The element is read before remove() because the wrapped remove() acts on the element
        // last returned.
        DomainEntityBody next = myIterator.next();

        /*
         * Remove the DomainEntityBody from the collection because the
         * iterator is "read-once".
         */
        myIterator.remove();

        // Releasing as soon as the last element is taken clears the source collection without
        // waiting for a hasNext() call. An iterator that starts empty is released only by an
        // explicit release().
        if (!myIterator.hasNext()) {
            release();
        }

        return next;
    }

    /**
     * Returns <code>true</code> if the iterator has more {@link DomainEntityBody}
     * objects.
     * 
     * @return <code>true</code> if the iterator has more {@link DomainEntityBody}
     *         objects
     */
    public boolean hasNext() {
        return ((myIterator != null) && myIterator.hasNext());
    }

    /**
     * Returns the ready state of the wrapped iterator, or <code>false</code>
     * once this iterator has been released.
     * 
     * @return <code>true</code> if the wrapped iterator is ready
     */
    public boolean isReady() {
        return ((myIterator != null) && myIterator.isReady());
    }

    /**
     * Has no effect because the {@link DomainEntityBody}s are removed from the
     * underlying iterator when accessed.
     */
    public void remove() {
    }

    /**
     * Releases the underlying iterator and any
     * {@link EntityBodyCollection#clear() associated body collections} because
     * they are supposed to be "read-once."
     */
    public void release() {
        // Both references are nulled, so a second release() does nothing.
        if (myIterator != null) {
            myIterator.release();
            myIterator = null;
        }

        if (myCollection != null) {
            myCollection.clear();
            myCollection = null;
        }
    }
}
