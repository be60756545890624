package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import java.util.NoSuchElementException;

import org.openide.util.NbBundle;

/**
 * An {@link EntityIterator} that iterates over a sequence of
 * {@link EntityCollection}s. Populates <code>myIterator</code> with the
 * iterator over the next non-<code>null</code>, non-empty sub-collection by
 * traversing the array in order until a populated sub-collection is found or
 * the array is exhausted.
 */
public class SequenceEntityIterator implements EntityIterator {

    private EntityCollection[] myCollections;
    private EntityIterator myIterator;
    /**
     * The iterator that returned the last entity. remove() targets it, so it can lag one
     * sub-iterator behind myIterator after a switch.
     */
    private EntityIterator myLastIterator;
    /**
     * Index of the next collection to examine. It starts at 0.
     */
    private int myIndex;

    /**
     * Public constructor.
     * 
     * @param collections
     *            an array of populated or non-populated
     *            <code>EntityCollection</code>s
     */
    public SequenceEntityIterator(EntityCollection[] collections) {
        if (collections == null) {
            String msg = NbBundle.getMessage(SequenceEntityIterator.class,
                    "NullCollections");
            throw new IllegalArgumentException(msg);
        }

        myCollections = collections;
        // myIterator stays null when no collection is populated, which makes hasNext() false from
        // the start.
        pickNextIterator();
        myLastIterator = myIterator;
    }

    /**
     * Returns the next <code>DomainEntity</code> by delegating to the current
     * internal iterator, or throws a <code>NoSuchElementException</code> if
     * the internal iterator is exhausted and all sub-collections have been
     * traversed.
     * 
     * @return the next <code>DomainEntity</code>
     */
    public DomainEntity next() throws NoSuchElementException, ModelException {
        if (myIterator == null) {
            String msg = NbBundle.getMessage(ReadOnlyEntityIterator.class,
                    "NoMoreSequenceEntities");
            throw new NoSuchElementException(msg);
        }

        DomainEntity ref = myIterator.next();

        // The previous sub-iterator is released only once an entity has come from the new one.
        // This way a remove() made before this next() still reached the previous sub-iterator.
        if (myLastIterator != myIterator) {
            myLastIterator.release();
            myLastIterator = myIterator;
        }

        if (!myIterator.hasNext()) {
            // Switching here keeps hasNext() accurate without a scan on each call. The exhausted
            // iterator is kept as myLastIterator.
            pickNextIterator();
        }

        return ref;
    }

    public boolean hasNext() {
        return ((myIterator != null) && myIterator.hasNext());
    }

    public boolean isReady() {
        return ((myIterator != null) && myIterator.isReady());
    }

    /*
     * Delegate object removal to the iterator that returned the last entity.
     */
    public void remove() {
        myLastIterator.remove();
    }

    /*
     * The myIterator != myLastIterator comparison prevents releasing the same
     * iterator twice.
     */
    public void release() {
        if (myIterator != null) {
            // When both fields refer to the same iterator, it is released only once, below.
            if (myIterator != myLastIterator) {
                myIterator.release();
            }

            myIterator = null;
        }

        if (myLastIterator != null) {
            myLastIterator.release();
            myLastIterator = null;
        }

        myCollections = null;
    }

    private void pickNextIterator() {
        // This only clears the reference. The old iterator is released later through
        // myLastIterator.
        if (myIterator != null) {
            myIterator = null;
        }

        int index = nextPopulatedCollection();

        if (index != -1) {
            myIterator = myCollections[index].iterator();
            // The next search resumes after the chosen collection.
            myIndex = index + 1;
        }
    }

    private int nextPopulatedCollection() {
        int index = -1;

        // The index < 0 test stops the loop at the first match.
        for (int i = myIndex; (i < myCollections.length) && (index < 0); i++) {
            // Null and empty entries are skipped. The size is checked only when the collection is
            // selected.
            if ((myCollections[i] != null) && (myCollections[i].size() > 0)) {
                index = i;
            }
        }

        return index;
    }
}
