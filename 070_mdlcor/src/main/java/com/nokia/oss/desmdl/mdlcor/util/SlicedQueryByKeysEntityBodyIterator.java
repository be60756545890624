package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;

import java.util.NoSuchElementException;

import org.openide.util.NbBundle;

/**
 * An {@link EntityBodyIterator} implementation that fetches entity bodies
 * based on slices of an {@link EntityCollection} of keys. This implementation
 * does a "lazy-read" of the entity bodies based on the key slices.
 * <p>
 * {@link AgentException}s thrown by
 * {@link #fetchBodies(DomainEntity[], DomainEntityBody[])} are rethrown as
 * <code>NoSuchElementException</code>s, because checked exceptions are not
 * permitted by <code>hasNext()</code> and <code>next()</code>.
 * </p>
 */
public abstract class SlicedQueryByKeysEntityBodyIterator implements
        EntityBodyIterator {

    /**
     * Null once every key has been taken. After that only the cached bodies remain.
     */
    private EntityIterator myKeys;

    /**
     * Its length is the batch size, and so the number of keys sent per fetchBodies call.
     */
    private DomainEntityBody[] myCache;

    private int myCacheEndIndex;
    /**
     * Bodies from myCacheStartIndex up to myCacheEndIndex - 1 are still unread.
     */
    private int myCacheStartIndex;

    /**
     * The standard constructor with a source key <code>EntityCollection</code>
     * and the count of entities of that collection to proceed at a time.
     * 
     * @param keys
     *            the source {@link DomainEntity} to populate
     * @param batchSize
     *            the count of entities to proceed at a time
     */
    public SlicedQueryByKeysEntityBodyIterator(EntityCollection keys,
            int batchSize) {
        // Keys are read through an EntityList built from the given collection.
        myKeys = new EntityList(keys).iterator();

        // A negative batchSize fails here with NegativeArraySizeException.
        myCache = new DomainEntityBody[batchSize];
    }

    /*
     * Rethrows any AgentException as a NoSuchElementException.
     */
    public final DomainEntityBody next() throws NoSuchElementException {
        try {
            DomainEntityBody next = null;

            // Bodies are served from the cache without a query while unread ones remain.
            if (myCacheStartIndex < myCacheEndIndex) {
                next = myCache[myCacheStartIndex];
                myCacheStartIndex++;
            }
            else {
                fetchNextBodies();
                // Retries on the refilled window. A batch that yields no bodies leads to another
                // fetch, and once the keys are used up, fetchNextKeys throws
                // NoSuchElementException.
                next = next();
            }

            return next;
        }
        catch (AgentException e) {
            NoSuchElementException nse = new NoSuchElementException(
                    e.getMessage());
            // The AgentException stays reachable through getCause().
            nse.initCause(e);

            throw nse;
        }

    }

    /*
     * Fetches the next batch when the cache is exhausted and keys remain;
     * releases the iterator once all keys are consumed. Any AgentException is
     * rethrown as a NoSuchElementException.
     */
    public final boolean hasNext() {
        boolean next = (myCacheStartIndex < myCacheEndIndex);

        try {
            if (!next) {
                if (myKeys != null) {
                    fetchNextBodies();
                    // Rechecks after the refill, so an empty batch moves on to the next slice
                    // rather than ending the iteration.
                    next = hasNext();
                }
                else {
                    // Each call made after the end runs release(), and so releaseResorces(),
                    // again.
                    release();
                }
            }

            return next;
        }
        catch (AgentException e) {
            NoSuchElementException nse = new NoSuchElementException(
                    e.getMessage());
            nse.initCause(e);

            throw nse;
        }

    }

    /*
     * Only the current window is "ready" until the iterator moves forward.
     */
    public final boolean isReady() {
        // False before the first fetch and after release(), because both indexes are then equal.
        return (myCacheStartIndex < myCacheEndIndex);
    }

    /**
     * Always throws an {@link UnsupportedOperationException}.
     */
    public final void remove() throws UnsupportedOperationException {
        String msg = NbBundle.getMessage(
                SlicedQueryByKeysEntityBodyIterator.class,
                "SlicedQueryByKeysEntityBodyIterator.Remove");
        throw new UnsupportedOperationException(msg);
    }

    /**
     * Releases the source key collection and the internal cache.
     */
    public final void release() {
        if (myKeys != null) {
            myKeys.release();
            myKeys = null;
        }

        // Zeroing both indexes below keeps hasNext() and isReady() from reading the dropped cache.
        myCache = null;

        myCacheEndIndex = 0;
        myCacheStartIndex = 0;

        // Called last, after the keys and cache are dropped. release() is final, so subclasses
        // clean up here.
        releaseResorces();
    }

    /**
     * Implementation that reads the bodies for the given set of
     * <code>keys</code> and fills the <code>destination</code> array with the
     * resultant bodies.
     * 
     * @param keys
     *            the subset of keys to query
     * @param destination
     *            the array to fill with the query results
     * @return the number of bodies copied to the <code>destination</code> array
     * @throws AgentException
     *             if the underlying read fails
     */
    public abstract int fetchBodies(DomainEntity[] keys,
            DomainEntityBody[] destination) throws AgentException;

    /**
     * Extension point to perform specific resource cleanup for the specific
     * implementation. Called by {@link #release()}.
     */
    protected void releaseResorces() {
        // By default there is nothing to clean up.
        return;
    }

    /**
     * Performs a batch read for the next elements of the
     * <code>myKeys</code> source iterator. Takes as many keys from
     * <code>myKeys</code> as will fit in the cache.
     * 
     * @throws AgentException
     *             if the agent fails at performing the read operation
     */
    private void fetchNextBodies() throws AgentException {
        // The window restarts at 0, and its end becomes the count that fetchBodies reports.
        myCacheStartIndex = 0;

        DomainEntity[] keys = fetchNextKeys();

        myCacheEndIndex = fetchBodies(keys, myCache);
    }

    /**
     * Takes the next <i>n</i> DomainEntity objects from <code>myKeys</code>
     * for internal read request. Once <code>myKeys</code> is exhausted it is
     * {@link EntityIterator#release() released} and dereferenced.
     * 
     * @return the next set of keys
     */
    private DomainEntity[] fetchNextKeys() {
        if (myKeys == null) {
            String msg = NbBundle.getMessage(
                    SlicedQueryByKeysEntityBodyIterator.class,
                    "SlicedQueryByKeysEntityBodyIterator.NoSuchElement");
            throw new NoSuchElementException(msg);
        }

        DomainEntity[] keys = new DomainEntity[myCache.length];
        int i = 0;

        // Takes at most one cache length of keys.
        for (; myKeys.hasNext() && (i < keys.length); i++) {
            keys[i] = myKeys.next();
        }

        // A short slice means the keys are used up. With a batch size of 10, 25 keys give slices
        // of 10, 10 and 5. 20 keys give 10, 10 and then an empty slice, which releases myKeys.
        if (i < keys.length) {
            myKeys.release();
            myKeys = null;

            // The array is trimmed so fetchBodies receives only real keys and never null entries.
            DomainEntity[] lessKeys = new DomainEntity[i];
            System.arraycopy(keys, 0, lessKeys, 0, i);

            keys = lessKeys;
        }

        return keys;
    }
}
